/*
 * Holds fifteen string fields, each null until it is set, with one getter and one setter per field
 * and no other logic.
 */
package com.calnotec.loupan.others.beans;

/****
 * 开盘项目实体
 */
public class KpxmEntity {

    /**
     * Every value is kept as a raw String whatever it represents; nothing is parsed, trimmed or
     * checked on get or set, so callers that compare or convert these values must deal with null
     * and unexpected text themselves.
     */
    private String ewmbh;
    private String gxts;
    private String jsrq;
    private String kfgsmc;
    private String kpbh;
    private String kppc;
    private String kprq;
    private String ksts;
    private String rgxh;
    private String sfxsrc;
    private String ssqy;
    private String xmbh;
    private String xmdz;
    private String xmmc;
    /**
     * The getters below follow the alphabetical order of the field names, followed by the setters
     * in that same order, and new fields fit most easily by keeping that layout.
     */
    private String yxbz;

    public String getEwmbh() {
        return ewmbh;
    }

    public String getGxts() {
        return gxts;
    }

    public String getJsrq() {
        return jsrq;
    }

    public String getKfgsmc() {
        return kfgsmc;
    }

    public String getKpbh() {
        return kpbh;
    }

    public String getKppc() {
        return kppc;
    }

    public String getKprq() {
        return kprq;
    }

    public String getKsts() {
        return ksts;
    }

    public String getRgxh() {
        return rgxh;
    }

    public String getSfxsrc() {
        return sfxsrc;
    }

    public String getSsqy() {
        return ssqy;
    }

    public String getXmbh() {
        return xmbh;
    }

    public String getXmdz() {
        return xmdz;
    }

    public String getXmmc() {
        return xmmc;
    }

    public String getYxbz() {
        return yxbz;
    }

    /**
     * Each setter stores exactly what it is given, null and empty strings included, and the
     * matching getter returns it unchanged.
     */
    public void setEwmbh(String ewmbh) {
        this.ewmbh = ewmbh;
    }

    public void setGxts(String gxts) {
        this.gxts = gxts;
    }

    public void setJsrq(String jsrq) {
        this.jsrq = jsrq;
    }

    public void setKfgsmc(String kfgsmc) {
        this.kfgsmc = kfgsmc;
    }

    public void setKpbh(String kpbh) {
        this.kpbh = kpbh;
    }

    public void setKppc(String kppc) {
        this.kppc = kppc;
    }

    public void setKprq(String kprq) {
        this.kprq = kprq;
    }

    public void setKsts(String ksts) {
        this.ksts = ksts;
    }

    public void setRgxh(String rgxh) {
        this.rgxh = rgxh;
    }

    public void setSfxsrc(String sfxsrc) {
        this.sfxsrc = sfxsrc;
    }

    public void setSsqy(String ssqy) {
        this.ssqy = ssqy;
    }

    public void setXmbh(String xmbh) {
        this.xmbh = xmbh;
    }

    public void setXmdz(String xmdz) {
        this.xmdz = xmdz;
    }

    public void setXmmc(String xmmc) {
        this.xmmc = xmmc;
    }

    public void setYxbz(String yxbz) {
        this.yxbz = yxbz;
    }
}
