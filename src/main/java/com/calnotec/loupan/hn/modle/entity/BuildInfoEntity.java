/*
 * Holds a short summary of one building as seven String fields and one boxed Integer, all set and
 * read unchanged through setters and getters.
 */
package com.calnotec.loupan.hn.modle.entity;

public class BuildInfoEntity {

    private String dh;
    private String kprq;
    private String zxzk;
    private String zts;
    private String zt;

    private String ssqs;
    /**
     * saleid is an Integer rather than an int, so it reads as null until set, and unboxing it into
     * an int while it is null throws a NullPointerException.
     */
    private Integer saleid;
    private String ldbh;

    public String getLdbh() {
        return ldbh;
    }

    public void setLdbh(String ldbh) {
        this.ldbh = ldbh;
    }

    public Integer getSaleid() {
        return saleid;
    }

    public void setSaleid(Integer saleid) {
        this.saleid = saleid;
    }

    public String getSsqs() {
        return ssqs;
    }

    public void setSsqs(String ssqs) {
        this.ssqs = ssqs;
    }


    public String getDh() {
        return dh;
    }

    public void setDh(String dh) {
        this.dh = dh;
    }

    public String getKprq() {
        return kprq;
    }

    public void setKprq(String kprq) {
        this.kprq = kprq;
    }


    public String getZxzk() {
        return zxzk;
    }

    public void setZxzk(String zxzk) {
        this.zxzk = zxzk;
    }

    public String getZts() {
        return zts;
    }

    public void setZts(String zts) {
        this.zts = zts;
    }

    public String getZt() {
        return zt;
    }

    public void setZt(String zt) {
        this.zt = zt;
    }

}
