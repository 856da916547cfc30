package com.calnotec.loupan.hn.common.bean;

/**
 * One item of the share sheet: its name (also the key the sheet dispatches on) and its icon.
 */
public class ShareBean {

    private String name;
    private int imageRes;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getImageRes() {
        return imageRes;
    }

    public void setImageRes(int imageRes) {
        this.imageRes = imageRes;
    }
}
