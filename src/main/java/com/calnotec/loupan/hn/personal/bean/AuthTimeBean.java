/*
 * Pairs an int field with a string field through plain getters and setters. It is Serializable, so
 * both fields go through standard Java serialization.
 */
package com.calnotec.loupan.hn.personal.bean;

import java.io.Serializable;

public class AuthTimeBean implements Serializable {

    private  int timeInt;
    private String timeStr;

    public int getTimeInt() {
        return timeInt;
    }

    public String getTimeStr() {
        return timeStr;
    }

    public void setTimeInt(int timeInt) {
        this.timeInt = timeInt;
    }

    public void setTimeStr(String timeStr) {
        this.timeStr = timeStr;
    }
}
