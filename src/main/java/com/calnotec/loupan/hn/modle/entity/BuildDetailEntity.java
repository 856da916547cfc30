/*
 * Holds the detail of one building as eighteen String fields, each stored and returned unchanged
 * by a setter and getter pair, with no constructor logic, validation or toString override. Seven
 * of the names, dh, kprq, zxzk, zts, zt, ldbh and ssqs, also appear in BuildInfoEntity, so
 * renaming one of them should be checked against both classes.
 */
package com.calnotec.loupan.hn.modle.entity;

public class BuildDetailEntity {

    /**
     * All fields are Strings and start as null, so any numeric or date use of a value must be
     * parsed by the caller and guarded against null.
     */
    private String dh;
    private String jzjg;
    private String zcs;
    private String dscs;
    private String zlms;
    private String xsqj;
    private String zxzk;
    private String yszh;
    private String kprq;
    private String kgrq;
    private String jgrq;
    private String zt;

    /**
     * zts, ksts and ysts are stored independently; no code here derives one from the others or
     * compares them.
     */
    private String zts;
    private String ksts;
    private String ysts;

    private String ysfw;

    /**
     * ldbh and ssqs are among the fields shared with BuildInfoEntity. Neither class refers to the
     * other, so copying values between the two must be done by the caller, field by field.
     */
    private String ldbh;
    private String ssqs;

    public String getLdbh() {
        return ldbh;
    }

    public void setLdbh(String ldbh) {
        this.ldbh = ldbh;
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

    public String getJzjg() {
        return jzjg;
    }

    public void setJzjg(String jzjg) {
        this.jzjg = jzjg;
    }

    public String getZcs() {
        return zcs;
    }

    public void setZcs(String zcs) {
        this.zcs = zcs;
    }

    public String getDscs() {
        return dscs;
    }

    public void setDscs(String dscs) {
        this.dscs = dscs;
    }

    public String getZlms() {
        return zlms;
    }

    public void setZlms(String zlms) {
        this.zlms = zlms;
    }

    public String getXsqj() {
        return xsqj;
    }

    public void setXsqj(String xsqj) {
        this.xsqj = xsqj;
    }

    public String getZxzk() {
        return zxzk;
    }

    public void setZxzk(String zxzk) {
        this.zxzk = zxzk;
    }

    public String getYszh() {
        return yszh;
    }

    public void setYszh(String yszh) {
        this.yszh = yszh;
    }

    public String getKprq() {
        return kprq;
    }

    public void setKprq(String kprq) {
        this.kprq = kprq;
    }

    public String getKgrq() {
        return kgrq;
    }

    public void setKgrq(String kgrq) {
        this.kgrq = kgrq;
    }

    public String getJgrq() {
        return jgrq;
    }

    public void setJgrq(String jgrq) {
        this.jgrq = jgrq;
    }

    public String getZt() {
        return zt;
    }

    public void setZt(String zt) {
        this.zt = zt;
    }

    public String getYsfw() {
        return ysfw;
    }

    public void setYsfw(String ysfw) {
        this.ysfw = ysfw;
    }


    public String getZts() {
        return zts;
    }

    public void setZts(String zts) {
        this.zts = zts;
    }

    public String getKsts() {
        return ksts;
    }

    public void setKsts(String ksts) {
        this.ksts = ksts;
    }

    public String getYsts() {
        return ysts;
    }

    public void setYsts(String ysts) {
        this.ysts = ysts;
    }


}
