/*
 * Holds one authorization code string, exposed only through its getter.
 */
package com.calnotec.loupan.hn.modle.shbean;

/**
 * 撤销合同的授权码
 */
public class RevokeContractBean {

    private String authCode;

    public String getAuthCode() {
        return authCode;
    }
}
