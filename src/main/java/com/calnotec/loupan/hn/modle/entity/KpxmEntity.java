/*
 * Holds a record of fifteen String values with a getter and setter for each, and has no other
 * behaviour. Getters return the stored field unchanged, so an unset value reads as null, and
 * nothing is parsed or validated. The class implements neither Parcelable nor Serializable, so as
 * it stands it cannot be put into an Intent extra or a Bundle.
 */
package com.calnotec.loupan.hn.modle.entity;

/**
 * Only the implicit no-argument constructor exists, so a new instance starts with every field
 * null.
 */
public class KpxmEntity {

    /**
     * All values are kept as text, so equals and compareTo on them work character by character,
     * not by numeric or calendar value.
     */
    private String xmbh;
    private String kprq;
    private String gxts;
    private String kpbh;
    private String xmmc;
    private String kfgsmc;
    private String xmdz;
    private String ewmbh;
    private String rgxh;
    private String jsrq;
    private String ksts;
    private String ssqy;
    private String kppc;
    private String sfxsrc;
    private String yxbz;

    public String getXmbh() {
        return xmbh;
    }

    public void setXmbh(String xmbh) {
        this.xmbh = xmbh;
    }

    public String getKprq() {
        return kprq;
    }

    public void setKprq(String kprq) {
        this.kprq = kprq;
    }

    /**
     * Accessors are not in field order. Each pair reads and writes only its own field, so they can
     * be moved freely.
     */
    public String getJsrq() {
        return jsrq;
    }

    public void setJsrq(String jsrq) {
        this.jsrq = jsrq;
    }

    public String getKpbh() {
        return kpbh;
    }

    public void setKpbh(String kpbh) {
        this.kpbh = kpbh;
    }

    public String getXmmc() {
        return xmmc;
    }

    public void setXmmc(String xmmc) {
        this.xmmc = xmmc;
    }

    public String getKfgsmc() {
        return kfgsmc;
    }

    public void setKfgsmc(String kfgsmc) {
        this.kfgsmc = kfgsmc;
    }

    public String getXmdz() {
        return xmdz;
    }

    public void setXmdz(String xmdz) {
        this.xmdz = xmdz;
    }

    public String getSsqy() {
        return ssqy;
    }

    public void setSsqy(String ssqy) {
        this.ssqy = ssqy;
    }

    public String getGxts() {
        return gxts;
    }

    public void setGxts(String gxts) {
        this.gxts = gxts;
    }

    public String getKsts() {
        return ksts;
    }

    public void setKsts(String ksts) {
        this.ksts = ksts;
    }

    public String getEwmbh() {
        return ewmbh;
    }

    public void setEwmbh(String ewmbh) {
        this.ewmbh = ewmbh;
    }

    public String getRgxh() {
        return rgxh;
    }

    public void setRgxh(String rgxh) {
        this.rgxh = rgxh;
    }

    public String getKppc() {
        return kppc;
    }

    public void setKppc(String kppc) {
        this.kppc = kppc;
    }

    public String getSfxsrc() {
        return sfxsrc;
    }

    public void setSfxsrc(String sfxsrc) {
        this.sfxsrc = sfxsrc;
    }

    public String getYxbz() {
        return yxbz;
    }

    public void setYxbz(String yxbz) {
        this.yxbz = yxbz;
    }
}
