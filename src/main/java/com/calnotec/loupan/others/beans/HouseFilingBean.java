/*
 * Holds seven string fields, each null until it is set, with one plain getter and one setter per
 * field and no validation or conversion.
 */
package com.calnotec.loupan.others.beans;

public class HouseFilingBean {

    private String bwms;
    private String bz;
    /**
     * Every field, fcmj and fzrq included, stays a raw String, and nothing here parses or checks
     * its format.
     */
    private String fcmj;
    private String fzrq;
    private String lx;
    private String qlrmc;
    private String zlms;

    public String getBwms() {
        return bwms;
    }

    public String getBz() {
        return bz;
    }

    public String getFcmj() {
        return fcmj;
    }

    public String getFzrq() {
        return fzrq;
    }

    public String getLx() {
        return lx;
    }

    public String getQlrmc() {
        return qlrmc;
    }

    public String getZlms() {
        return zlms;
    }

    public void setBwms(String bwms) {
        this.bwms = bwms;
    }

    public void setBz(String bz) {
        this.bz = bz;
    }

    public void setFcmj(String fcmj) {
        this.fcmj = fcmj;
    }

    public void setFzrq(String fzrq) {
        this.fzrq = fzrq;
    }

    public void setLx(String lx) {
        this.lx = lx;
    }

    public void setQlrmc(String qlrmc) {
        this.qlrmc = qlrmc;
    }

    public void setZlms(String zlms) {
        this.zlms = zlms;
    }
}
