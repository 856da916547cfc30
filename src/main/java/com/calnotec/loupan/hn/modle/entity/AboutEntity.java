/*
 * Holds one serializable record of ten fields that are filled only through setters and read back
 * unchanged through getters, with no validation, defaulting or derived values.
 */
package com.calnotec.loupan.hn.modle.entity;

import java.io.Serializable;

/**
 * Implements Serializable without a serialVersionUID, so the runtime computes one from the class
 * shape, and adding or removing a field changes it.
 */
public class AboutEntity implements Serializable {

    /**
     * The three int fields (bh, tjrbh, xgrbh) read as 0 until set, while the seven String fields
     * read as null, so callers must handle both defaults.
     */
    private int bh;
    private String area;
    private String nr;
    private int tjrbh;
    private String tjrm;
    private String tjsj;
    private int xgrbh;
    private String xgrm;
    private String xgsj;
    private String zt;

    public void setBh(int bh) {
        this.bh = bh;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setNr(String nr) {
        this.nr = nr;
    }

    public void setTjrbh(int tjrbh) {
        this.tjrbh = tjrbh;
    }

    public void setTjrm(String tjrm) {
        this.tjrm = tjrm;
    }

    public void setTjsj(String tjsj) {
        this.tjsj = tjsj;
    }

    public void setXgrbh(int xgrbh) {
        this.xgrbh = xgrbh;
    }

    public void setXgrm(String xgrm) {
        this.xgrm = xgrm;
    }

    public void setXgsj(String xgsj) {
        this.xgsj = xgsj;
    }

    public void setZt(String zt) {
        this.zt = zt;
    }

    public int getBh() {
        return bh;
    }

    public String getArea() {
        return area;
    }

    public String getNr() {
        return nr;
    }

    public int getTjrbh() {
        return tjrbh;
    }

    public String getTjrm() {
        return tjrm;
    }

    public String getTjsj() {
        return tjsj;
    }

    public int getXgrbh() {
        return xgrbh;
    }

    public String getXgrm() {
        return xgrm;
    }

    public String getXgsj() {
        return xgsj;
    }

    public String getZt() {
        return zt;
    }
}
