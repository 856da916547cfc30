/*
 * Holds a message and an integer verifyStatus that is 0 until set; nothing here interprets the
 * status value.
 */
package com.calnotec.loupan.hn.common.bean;

public class AuthResult {
    private String msg;
    private int verifyStatus;

    public String getMsg() {
        return msg;
    }

    public int getVerifyStatus() {
        return verifyStatus;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setVerifyStatus(int verifyStatus) {
        this.verifyStatus = verifyStatus;
    }
}
