/*
 * Holds three string fields with plain getters and setters. Because it implements Serializable and
 * has only String fields, the whole object can be written with standard Java serialization.
 */
package com.calnotec.loupan.hn.personal.bean;

import java.io.Serializable;

public class AuthResultBean implements Serializable {
    /**
     * Both time values are kept as strings, so any parsing or comparison of them is left to the
     * caller.
     */
    private String expireTime;
    private String authCode;
    private String createAuthTime;

    public String getAuthCode() {
        return authCode;
    }

    public String getCreateAuthTime() {
        return createAuthTime;
    }

    public String getExpireTime() {
        return expireTime;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    public void setCreateAuthTime(String createAuthTime) {
        this.createAuthTime = createAuthTime;
    }

    public void setExpireTime(String expireTime) {
        this.expireTime = expireTime;
    }
}
