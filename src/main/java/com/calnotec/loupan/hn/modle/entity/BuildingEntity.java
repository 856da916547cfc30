/*
 * Holds five String fields (bh, img, lx, ms, lpbh) for one building record, each stored and
 * returned unchanged through a setter and getter. The class does not implement Serializable and
 * does no validation or defaulting, so every field reads null until set.
 */
package com.calnotec.loupan.hn.modle.entity;

public class BuildingEntity {

    private String bh;
    private String img;
    private String lx;
    private String ms;
    private String lpbh;

    public String getBh() {
        return bh;
    }

    public void setBh(String bh) {
        this.bh = bh;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getLx() {
        return lx;
    }

    public void setLx(String lx) {
        this.lx = lx;
    }

    public String getMs() {
        return ms;
    }

    public void setMs(String ms) {
        this.ms = ms;
    }

    public String getLpbh() {
        return lpbh;
    }

    public void setLpbh(String lpbh) {
        this.lpbh = lpbh;
    }

}
