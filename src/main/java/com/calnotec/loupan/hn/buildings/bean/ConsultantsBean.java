/*
 * Carries one consultant's name, description, image file and phone as text, read and written
 * through plain accessors with no checks; each field stays null until its setter runs.
 */
package com.calnotec.loupan.hn.buildings.bean;

import java.io.Serializable;

/**
 * 置业顾问. Part of BuildDetailBean, so it is Serializable like the other detail beans.
 */
public class ConsultantsBean implements Serializable {

    private String name;

    private String description;

    private String imgfile;

    /**
     * Kept as text, so leading zeros and separators stay exactly as received.
     */
    private String phone;

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getImgfile() {
        return imgfile;
    }

    public String getPhone() {
        return phone;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setImgfile(String imgfile) {
        this.imgfile = imgfile;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
