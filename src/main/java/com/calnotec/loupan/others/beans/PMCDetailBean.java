/*
 * Plain data holder for one record: fourteen private fields, each with a getter and setter that
 * read or write it directly, with no checks, conversion or logic in between. Three values are
 * doubles and the rest are strings, including the ones ending in rq, so any parsing or date
 * handling is left to the caller.
 */
package com.calnotec.loupan.others.beans;

public class PMCDetailBean {
    /**
     * bfje, sbje and ykbfje are primitive doubles. An object whose setter was never called reports
     * 0.0, which cannot be told apart from a real zero amount.
     */
    private double bfje;
    /**
     * Held as raw text. Nothing here parses or validates it, and it stays null until set.
     */
    private String bfrq;
    private String blwd;//办理网点
    private String gcmc;//工程名称
    private double sbje;//申报金额
    private String sjdh;
    private String wxbh;
    private String wxlx;
    private String wxnr;
    private String xmbh;//项目编号
    private String xmmc;//项目名称
    /**
     * Kept separately from bfje. The two setters are independent, so nothing in this class keeps
     * the values in step.
     */
    private double ykbfje;
    private String ykbfrq;
    private String ywzh;

    public double getBfje() {
        return bfje;
    }

    public String getBfrq() {
        return bfrq;
    }

    public String getBlwd() {
        return blwd;
    }

    public String getGcmc() {
        return gcmc;
    }

    public double getSbje() {
        return sbje;
    }

    public String getSjdh() {
        return sjdh;
    }

    public String getWxbh() {
        return wxbh;
    }

    public String getWxlx() {
        return wxlx;
    }

    public String getWxnr() {
        return wxnr;
    }

    public String getXmbh() {
        return xmbh;
    }

    public String getXmmc() {
        return xmmc;
    }

    public double getYkbfje() {
        return ykbfje;
    }

    public String getYkbfrq() {
        return ykbfrq;
    }

    public String getYwzh() {
        return ywzh;
    }

    public void setBfje(double bfje) {
        this.bfje = bfje;
    }

    public void setBfrq(String bfrq) {
        this.bfrq = bfrq;
    }

    public void setBlwd(String blwd) {
        this.blwd = blwd;
    }

    public void setGcmc(String gcmc) {
        this.gcmc = gcmc;
    }

    public void setSbje(double sbje) {
        this.sbje = sbje;
    }

    public void setSjdh(String sjdh) {
        this.sjdh = sjdh;
    }

    public void setWxbh(String wxbh) {
        this.wxbh = wxbh;
    }

    public void setWxlx(String wxlx) {
        this.wxlx = wxlx;
    }

    public void setWxnr(String wxnr) {
        this.wxnr = wxnr;
    }

    public void setXmbh(String xmbh) {
        this.xmbh = xmbh;
    }

    public void setXmmc(String xmmc) {
        this.xmmc = xmmc;
    }

    public void setYkbfje(double ykbfje) {
        this.ykbfje = ykbfje;
    }

    public void setYkbfrq(String ykbfrq) {
        this.ykbfrq = ykbfrq;
    }

    public void setYwzh(String ywzh) {
        this.ywzh = ywzh;
    }
}
