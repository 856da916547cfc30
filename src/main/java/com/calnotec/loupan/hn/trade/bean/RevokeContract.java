/*
 * Holds an authorisation code and its expiry as two Strings, with no parsing of the expiry and no
 * check that the code is still valid.
 */
package com.calnotec.loupan.hn.trade.bean;

import java.io.Serializable;

/**
 * .Description: 服务授权码
 */
public class RevokeContract implements Serializable {
    /**
     * 有效日期
     */
    private String expireTime;
    /**
     * 授权码
     */
    private String authCode;

    public String getAuthCode() {
        return authCode;
    }

    public String getExpireTime() {
        return expireTime;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    public void setExpireTime(String expireTime) {
        this.expireTime = expireTime;
    }
}
