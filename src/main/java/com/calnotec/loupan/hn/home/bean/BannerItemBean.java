package com.calnotec.loupan.hn.home.bean;

import java.io.Serializable;

/**
 * One banner slide: the picture shown and the URL a tap opens.
 */
public class BannerItemBean implements Serializable {
    private String picture;
    private String url;

    public String getPicture() {
        return picture;
    }

    public String getUrl() {
        return url;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
