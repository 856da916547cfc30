/*
 * Stores one house record as eighteen plain fields, sixteen of them text and two int, read and
 * written through accessors with no checks or conversion. Text flags are compared as strings, so a
 * test for "1" needs equals rather than ==, and an unset flag is null rather than "0".
 * Serializable lets the whole record travel between screens as one extra.
 */
package com.calnotec.loupan.hn.common.bean;

import java.io.Serializable;

/**
 * One house of the user (or of a queried person). Serializable, since screens pass it as
 * "houseInfoBean". Flags are text ("1" = set), except ztDy and ztXzjy, which are 0 when clear.
 */
public class HouseInfoBean implements Serializable {

    /**
     * Every String field is null until its setter runs, so display code has to handle null for
     * each of them.
     */
    private String fyid;
    private String htbh;
    private String xmmc;
    private String dmc;
    private String sh;
    private String hsmc;
    private String fwAddress;
    /**
     * The area fields next to this one are text and must be parsed before any sum or comparison.
     */
    private String zlms;
    private String jzmj;
    private String tnjzmj;
    private String kfqymc;
    private String wygsmc;
    private String fwStatus;
    private String gdbj;
    private String showType;
    private String showValue;
    /**
     * Unlike the text flags, both int flags are 0 when clear or unset, so a check compares with 0
     * and never meets null.
     */
    private int ztDy;
    private int ztXzjy;

    public String getFyid() {
        return fyid;
    }

    public void setFyid(String fyid) {
        this.fyid = fyid;
    }

    public String getHtbh() {
        return htbh;
    }

    public void setHtbh(String htbh) {
        this.htbh = htbh;
    }

    public String getXmmc() {
        return xmmc;
    }

    public void setXmmc(String xmmc) {
        this.xmmc = xmmc;
    }

    public String getDmc() {
        return dmc;
    }

    public void setDmc(String dmc) {
        this.dmc = dmc;
    }

    public String getSh() {
        return sh;
    }

    public void setSh(String sh) {
        this.sh = sh;
    }

    public String getHsmc() {
        return hsmc;
    }

    public void setHsmc(String hsmc) {
        this.hsmc = hsmc;
    }

    public String getFwAddress() {
        return fwAddress;
    }

    public void setFwAddress(String fwAddress) {
        this.fwAddress = fwAddress;
    }

    public String getZlms() {
        return zlms;
    }

    public void setZlms(String zlms) {
        this.zlms = zlms;
    }

    public String getJzmj() {
        return jzmj;
    }

    public void setJzmj(String jzmj) {
        this.jzmj = jzmj;
    }

    public String getTnjzmj() {
        return tnjzmj;
    }

    public void setTnjzmj(String tnjzmj) {
        this.tnjzmj = tnjzmj;
    }

    public String getKfqymc() {
        return kfqymc;
    }

    public void setKfqymc(String kfqymc) {
        this.kfqymc = kfqymc;
    }

    public String getWygsmc() {
        return wygsmc;
    }

    public void setWygsmc(String wygsmc) {
        this.wygsmc = wygsmc;
    }

    public String getFwStatus() {
        return fwStatus;
    }

    public void setFwStatus(String fwStatus) {
        this.fwStatus = fwStatus;
    }

    public String getGdbj() {
        return gdbj;
    }

    public void setGdbj(String gdbj) {
        this.gdbj = gdbj;
    }

    public String getShowType() {
        return showType;
    }

    public void setShowType(String showType) {
        this.showType = showType;
    }

    public String getShowValue() {
        return showValue;
    }

    public void setShowValue(String showValue) {
        this.showValue = showValue;
    }

    public int getZtDy() {
        return ztDy;
    }

    public void setZtDy(int ztDy) {
        this.ztDy = ztDy;
    }

    public int getZtXzjy() {
        return ztXzjy;
    }

    public void setZtXzjy(int ztXzjy) {
        this.ztXzjy = ztXzjy;
    }
}
