/*
 * Plain holder of thirteen string fields with one getter and one setter for each. No value is
 * parsed, checked or defaulted, so every field keeps the exact string it was given, or null.
 * HouseDetailsEntity holds one of these under dt.
 */
package com.calnotec.loupan.hn.modle.entity;

public class DtEntity {
    /**
     * Every field starts as null and every getter returns the field unchanged, so callers must
     * handle null for any value that was never set.
     */
    private String id;
    private String nr;
    private String xmbh;
    private String xgr;
    private String sj;
    private String shyj;
    private String shr;
    /**
     * sfsh is a String, not a boolean, so callers must compare its text themselves; this class
     * gives it no meaning.
     */
    private String sfsh;
    private String tjr;
    private String xgsj;
    private String shsj;
    private String bt;
    /**
     * No setter touches more than its own field, so setting one value never changes another.
     */
    private String tjsj;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNr() {
        return nr;
    }

    public void setNr(String nr) {
        this.nr = nr;
    }

    public String getXmbh() {
        return xmbh;
    }

    public void setXmbh(String xmbh) {
        this.xmbh = xmbh;
    }

    public String getXgr() {
        return xgr;
    }

    public void setXgr(String xgr) {
        this.xgr = xgr;
    }

    public String getSj() {
        return sj;
    }

    public void setSj(String sj) {
        this.sj = sj;
    }

    public String getShyj() {
        return shyj;
    }

    public void setShyj(String shyj) {
        this.shyj = shyj;
    }

    public String getShr() {
        return shr;
    }

    public void setShr(String shr) {
        this.shr = shr;
    }

    public String getSfsh() {
        return sfsh;
    }

    public void setSfsh(String sfsh) {
        this.sfsh = sfsh;
    }

    public String getTjr() {
        return tjr;
    }

    public void setTjr(String tjr) {
        this.tjr = tjr;
    }

    public String getXgsj() {
        return xgsj;
    }

    public void setXgsj(String xgsj) {
        this.xgsj = xgsj;
    }

    public String getShsj() {
        return shsj;
    }

    public void setShsj(String shsj) {
        this.shsj = shsj;
    }

    public String getBt() {
        return bt;
    }

    public void setBt(String bt) {
        this.bt = bt;
    }

    public String getTjsj() {
        return tjsj;
    }

    public void setTjsj(String tjsj) {
        this.tjsj = tjsj;
    }
}
