package com.calnotec.loupan.hn.common.bean;

/**
 * Where a notification leads. android holds the screen type as text, parsed to an int by the
 * caller.
 */
public class NotifyGotoDTO {
    private String android;

    public String getAndroid() {
        return android;
    }

    public void setAndroid(String android) {
        this.android = android;
    }
}
