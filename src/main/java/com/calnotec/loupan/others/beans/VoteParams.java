/*
 * Carries four string values, wxbh, xmbh, xmmc and ywzh, through plain getters and setters with no
 * checks. Each stays null until set.
 */
package com.calnotec.loupan.others.beans;

public class VoteParams {
    private String wxbh;

    private String xmbh;

    private String xmmc;

    private String ywzh;

    public String getWxbh() {
        return wxbh;
    }

    public String getXmbh() {
        return xmbh;
    }

    public String getXmmc() {
        return xmmc;
    }

    public String getYwzh() {
        return ywzh;
    }

    public void setWxbh(String wxbh) {
        this.wxbh = wxbh;
    }

    public void setXmbh(String xmbh) {
        this.xmbh = xmbh;
    }

    public void setXmmc(String xmmc) {
        this.xmmc = xmmc;
    }

    public void setYwzh(String ywzh) {
        this.ywzh = ywzh;
    }
}
