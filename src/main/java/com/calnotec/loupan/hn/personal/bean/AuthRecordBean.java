/*
 * Holds five fields, each with a plain getter and setter. Unlike AuthRecordDetailBean, its getWtlx
 * returns the raw int code unchanged.
 */
package com.calnotec.loupan.hn.personal.bean;

public class AuthRecordBean {

    private String bwtmdmc;
    private String sqm;
    /**
     * The int code defaults to 0 when never set, and callers must map it to text themselves.
     */
    private int wtlx;
    private String xtCjsj;
    private String zt;

    public String getBwtmdmc() {
        return bwtmdmc;
    }

    public String getSqm() {
        return sqm;
    }

    public int getWtlx() {
        return wtlx;
    }

    public String getXtCjsj() {
        return xtCjsj;
    }

    public String getZt() {
        return zt;
    }

    public void setBwtmdmc(String bwtmdmc) {
        this.bwtmdmc = bwtmdmc;
    }

    public void setSqm(String sqm) {
        this.sqm = sqm;
    }

    public void setWtlx(int wtlx) {
        this.wtlx = wtlx;
    }

    public void setXtCjsj(String xtCjsj) {
        this.xtCjsj = xtCjsj;
    }

    public void setZt(String zt) {
        this.zt = zt;
    }
}
