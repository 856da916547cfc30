/*
 * Holds one group of string and integer values as a serializable bean with plain getters and
 * setters. isNotNull reports whether any of the values has been filled in. HTHouseDetail carries
 * one instance of it alongside its other sections.
 */
package com.calnotec.loupan.hn.personal.bean;

import java.io.Serializable;

public class FkxxDTO implements Serializable {

    private String appid;
    private String bz;
    /**
     * dkje, sfk, yjn and zfk are ints, so they start at 0 rather than null, and isNotNull treats 0
     * as unset.
     */
    private int dkje;
    private String externalNo;
    private String jch;
    private String jczh;
    private String jgyh;
    private String jgzh;
    private int sfk;
    private int yjn;
    private String yzm;
    private int zfk;

    public String getAppid() {
        return appid;
    }

    public String getBz() {
        return bz;
    }

    public int getDkje() {
        return dkje;
    }

    public String getExternalNo() {
        return externalNo;
    }

    public String getJch() {
        return jch;
    }

    public String getJczh() {
        return jczh;
    }

    public String getJgyh() {
        return jgyh;
    }

    public String getJgzh() {
        return jgzh;
    }

    public int getSfk() {
        return sfk;
    }

    public int getYjn() {
        return yjn;
    }

    public String getYzm() {
        return yzm;
    }

    public int getZfk() {
        return zfk;
    }

    /**
     * Returns true as soon as any string field is non-null or any int field is non-zero. It
     * returns false only when all twelve fields are at their defaults. A value set explicitly to 0
     * therefore counts as unset: dkje set to 0 with every string null gives false. A non-null
     * string counts as set whatever its content.
     */
    public boolean isNotNull(){
        if(appid!=null||bz!=null||externalNo!=null||yzm!=null||jch!=null||jczh!=null||jgyh!=null||jgzh!=null
                ||dkje!=0||sfk!=0||yjn!=0||zfk!=0
        ){
            return true;
        }else return false;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public void setBz(String bz) {
        this.bz = bz;
    }

    public void setDkje(int dkje) {
        this.dkje = dkje;
    }

    public void setExternalNo(String externalNo) {
        this.externalNo = externalNo;
    }

    public void setJch(String jch) {
        this.jch = jch;
    }

    public void setJczh(String jczh) {
        this.jczh = jczh;
    }

    public void setJgyh(String jgyh) {
        this.jgyh = jgyh;
    }

    public void setJgzh(String jgzh) {
        this.jgzh = jgzh;
    }

    public void setSfk(int sfk) {
        this.sfk = sfk;
    }

    public void setYjn(int yjn) {
        this.yjn = yjn;
    }

    public void setYzm(String yzm) {
        this.yzm = yzm;
    }

    public void setZfk(int zfk) {
        this.zfk = zfk;
    }
}
