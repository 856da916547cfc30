/*
 * Holds one banner record of eight String fields behind getters and setters; unlike the
 * serializable entities it does not implement Serializable. Only the img getter alters its value,
 * mapping a null or empty image to an empty string so callers can pass it on without a null check.
 */
package com.calnotec.loupan.hn.modle.entity;

import android.text.TextUtils;

public class BannerEntity {

    private String id;
    private String xmmc;
    private String px;
    private String sfxs;
    private String img;
    private String lpbh;
    private String type;
    private String type_id;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getType_id() {
        return type_id;
    }

    public void setType_id(String type_id) {
        this.type_id = type_id;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getXmmc() {
        return xmmc;
    }

    public void setXmmc(String xmmc) {
        this.xmmc = xmmc;
    }

    public String getPx() {
        return px;
    }

    public void setPx(String px) {
        this.px = px;
    }

    public String getSfxs() {
        return sfxs;
    }

    public void setSfxs(String sfxs) {
        this.sfxs = sfxs;
    }

    /**
     * TextUtils.isEmpty is true for both null and "", so this getter never returns null, even when
     * setImg was never called.
     */
    public String getImg() {
        return TextUtils.isEmpty(img) ? "" : img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getLpbh() {
        return lpbh;
    }

    public void setLpbh(String lpbh) {
        this.lpbh = lpbh;
    }

    /**
     * Reads the raw img field, so a missing image prints as img='null' here while getImg returns
     * "".
     */
    @Override
    public String toString() {
        return "BannerEntity{" +
                "id='" + id + '\'' +
                ", xmmc='" + xmmc + '\'' +
                ", px='" + px + '\'' +
                ", sfxs='" + sfxs + '\'' +
                ", img='" + img + '\'' +
                ", lpbh='" + lpbh + '\'' +
                ", type='" + type + '\'' +
                ", type_id='" + type_id + '\'' +
                '}';
    }
}
