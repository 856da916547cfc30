/*
 * Holds a bizId and token pair. toString prints both, including the token, in the form
 * AuthCodeResult{bizId='…', token='…'}.
 */
package com.calnotec.loupan.hn.common.bean;

public class AuthCodeResult {
    private String bizId;
    private String token;

    public String getBizId() {
        return bizId;
    }

    public String getToken() {
        return token;
    }

    public void setBizId(String bizId) {
        this.bizId = bizId;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * Null fields print as the text null inside the quotes.
     */
    @Override
    public String toString() {
        return "AuthCodeResult{" +
                "bizId='" + bizId + '\'' +
                ", token='" + token + '\'' +
                '}';
    }
}
