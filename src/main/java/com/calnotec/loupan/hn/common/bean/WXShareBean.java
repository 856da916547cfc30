package com.calnotec.loupan.hn.common.bean;

import java.io.Serializable;

/**
 * Share content of a page: given by the server (share info) or by an H5 page through appShare.
 * Serializable, so it can travel in the intent that starts WXShareIntentService.
 */
public class WXShareBean implements Serializable {

    private String title;
    private String content;
    private String contentLink;
    private String imgUrl;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getContentLink() {
        return contentLink;
    }

    public void setContentLink(String contentLink) {
        this.contentLink = contentLink;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
