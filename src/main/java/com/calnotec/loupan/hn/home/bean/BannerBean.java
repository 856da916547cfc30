/*
 * Holds one banner record as mutable fields with plain getters and setters, plus a nested list of
 * BannerItemBean entries. Because the class is Serializable, default Java serialization also
 * writes the data list, which then needs serializable elements at runtime.
 */
package com.calnotec.loupan.hn.home.bean;

import java.io.Serializable;
import java.util.List;

public class BannerBean implements Serializable {
    private String adType;
    private String code;
    /**
     * The setter keeps the caller's list reference rather than a copy, so later changes to that
     * list show through getData.
     */
    private List<BannerItemBean> data;
    private String id;
    private String picture;
    private String url;

    public String getAdType() {
        return adType;
    }

    public String getCode() {
        return code;
    }

    public List<BannerItemBean> getData() {
        return data;
    }

    public String getId() {
        return id;
    }

    public String getPicture() {
        return picture;
    }

    public String getUrl() {
        return url;
    }

    public void setAdType(String adType) {
        this.adType = adType;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(List<BannerItemBean> data) {
        this.data = data;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
