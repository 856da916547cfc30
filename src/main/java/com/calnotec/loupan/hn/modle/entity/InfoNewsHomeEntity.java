/*
 * Holds one item of the news list: its id, title, time and image, all as text and only read.
 */
package com.calnotec.loupan.hn.modle.entity;

/**
 * 资讯列表项
 */
public class InfoNewsHomeEntity {

    private String id;
    private String title;
    private String time;
    private String img;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getTime() {
        return time;
    }

    public String getImg() {
        return img;
    }
}
