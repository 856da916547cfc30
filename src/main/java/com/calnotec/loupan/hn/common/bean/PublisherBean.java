/*
 * Keeps a publisher's nickname and avatar address as text. It is Serializable, so an object
 * holding it can be serialized whole, and both fields stay null until set.
 */
package com.calnotec.loupan.hn.common.bean;

import java.io.Serializable;

/**
 * Publisher of an article: nickname and avatar URL.
 */
public class PublisherBean implements Serializable {

    private String nickName;
    private String photo;

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }
}
