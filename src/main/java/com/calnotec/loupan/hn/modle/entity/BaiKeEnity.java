/*
 * Carries one serializable record of ten String fields that are set and read unchanged through
 * setters and getters, with a toString that prints every field in declaration order. No field is
 * parsed, trimmed or checked, so values such as px or sfxs stay as whatever text was stored.
 */
package com.calnotec.loupan.hn.modle.entity;

import java.io.Serializable;

public class BaiKeEnity implements Serializable {

    /**
     * All fields are Strings, including id, so any comparison or sorting by them is textual: for
     * example "10" sorts before "9".
     */
    private String id;
    private String nr;
    private String img;
    private String bt;
    private String fbsj;
    private String fl;
    private String lpbh;
    private String px;
    private String rdl;
    private String sfxs;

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

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getBt() {
        return bt;
    }

    public void setBt(String bt) {
        this.bt = bt;
    }

    public String getFbsj() {
        return fbsj;
    }

    public void setFbsj(String fbsj) {
        this.fbsj = fbsj;
    }

    public String getFl() {
        return fl;
    }

    public void setFl(String fl) {
        this.fl = fl;
    }

    public String getLpbh() {
        return lpbh;
    }

    public void setLpbh(String lpbh) {
        this.lpbh = lpbh;
    }

    public String getPx() {
        return px;
    }

    public void setPx(String px) {
        this.px = px;
    }

    public String getRdl() {
        return rdl;
    }

    public void setRdl(String rdl) {
        this.rdl = rdl;
    }

    public String getSfxs() {
        return sfxs;
    }

    public void setSfxs(String sfxs) {
        this.sfxs = sfxs;
    }

    /**
     * Each value is wrapped in single quotes, so a null field prints as 'null' and an empty one as
     * ''.
     */
    @Override
    public String toString() {
        return "XingChengEnity{" +
                "id='" + id + '\'' +
                ", nr='" + nr + '\'' +
                ", img='" + img + '\'' +
                ", bt='" + bt + '\'' +
                ", fbsj='" + fbsj + '\'' +
                ", fl='" + fl + '\'' +
                ", lpbh='" + lpbh + '\'' +
                ", px='" + px + '\'' +
                ", rdl='" + rdl + '\'' +
                ", sfxs='" + sfxs + '\'' +
                '}';
    }
}
