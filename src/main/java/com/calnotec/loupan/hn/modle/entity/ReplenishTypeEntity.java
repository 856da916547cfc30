/*
 * Holds three independent boolean flags, tsrc, zsjt and szssb. Each is false until its setter is
 * called, and they are read through plain is/set accessors.
 */
package com.calnotec.loupan.hn.modle.entity;

public class ReplenishTypeEntity {
    private boolean tsrc;
    private boolean zsjt;
    private boolean szssb;

    public boolean isTsrc() {
        return tsrc;
    }

    public void setTsrc(boolean tsrc) {
        this.tsrc = tsrc;
    }

    public boolean isZsjt() {
        return zsjt;
    }

    public void setZsjt(boolean zsjt) {
        this.zsjt = zsjt;
    }

    public boolean isSzssb() {
        return szssb;
    }

    public void setSzssb(boolean szssb) {
        this.szssb = szssb;
    }
}
