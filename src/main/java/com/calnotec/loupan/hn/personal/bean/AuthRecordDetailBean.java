/*
 * Holds the fields of one record together with a list of EntrustVOSBean entries. Every getter
 * returns its field as stored, except getWtlx, which turns the int code into a fixed text label.
 * Callers therefore write wtlx as an int through the setter but read back a String, and the raw
 * code is not readable through any getter.
 */
package com.calnotec.loupan.hn.personal.bean;

import java.util.List;

public class AuthRecordDetailBean {

    private String agencyType;
    private String bwtppbh;
    private String cjyhmc;
    /**
     * The list is stored and returned as the same reference passed to the setter. It stays null
     * until set, so callers must handle null before iterating.
     */
    private List<EntrustVOSBean> entrustVOS;
    private String fbzsjhm;
    /**
     * This is a double rather than a string, so it reads as 0.0 when never set.
     */
    private double gpj;
    private String hh;
    private String jssj;
    private String kssj;
    private String sqm;
    private String validDay;
    private int wtlx;
    private String xmmc;
    private String zl;
    private String zt;

    public String getAgencyType() {
        return agencyType;
    }

    public String getBwtppbh() {
        return bwtppbh;
    }

    public String getCjyhmc() {
        return cjyhmc;
    }

    public List<EntrustVOSBean> getEntrustVOS() {
        return entrustVOS;
    }

    public String getFbzsjhm() {
        return fbzsjhm;
    }

    public double getGpj() {
        return gpj;
    }

    public String getHh() {
        return hh;
    }

    public String getJssj() {
        return jssj;
    }

    public String getKssj() {
        return kssj;
    }

    public String getSqm() {
        return sqm;
    }

    public String getValidDay() {
        return validDay;
    }

    /**
     * The return type differs from the int setter, so this getter cannot be used to read back or
     * copy the stored code.
     */
    public String getWtlx() {
//        2:出租授权,3：出租加出售授权
        switch (wtlx){
            case 2:
                return "出租授权";
            case 3:
                return "出租出售授权";
            // Any code other than 2 or 3 falls here, including the default 0 of an unset field, so
            // an unset record reads as the sale label.
            default:
                return "出售授权";
        }
    }

    public String getXmmc() {
        return xmmc;
    }

    public String getZl() {

        return zl;
    }

    public String getZt() {
        return zt;
    }

    public void setAgencyType(String agencyType) {
        this.agencyType = agencyType;
    }

    public void setBwtppbh(String bwtppbh) {
        this.bwtppbh = bwtppbh;
    }

    public void setCjyhmc(String cjyhmc) {
        this.cjyhmc = cjyhmc;
    }

    public void setEntrustVOS(List<EntrustVOSBean> entrustVOS) {
        this.entrustVOS = entrustVOS;
    }

    public void setFbzsjhm(String fbzsjhm) {
        this.fbzsjhm = fbzsjhm;
    }

    public void setGpj(double gpj) {
        this.gpj = gpj;
    }

    public void setHh(String hh) {
        this.hh = hh;
    }

    public void setJssj(String jssj) {
        this.jssj = jssj;
    }

    public void setKssj(String kssj) {
        this.kssj = kssj;
    }

    public void setSqm(String sqm) {
        this.sqm = sqm;
    }

    public void setValidDay(String validDay) {
        this.validDay = validDay;
    }

    public void setWtlx(int wtlx) {
        this.wtlx = wtlx;
    }

    public void setXmmc(String xmmc) {
        this.xmmc = xmmc;
    }

    public void setZl(String zl) {
        this.zl = zl;
    }

    public void setZt(String zt) {
        this.zt = zt;
    }
}
