/*
 * Carries one home recommendation: an id, a type code, a title, a cover picture, a location, an
 * average price and a list of tags. Values are stored and returned unchanged with no checks, so
 * opening the entry depends on the caller pairing type with id.
 */
package com.calnotec.loupan.hn.common.bean;

import java.util.List;

/**
 * One entry of the home recommendation list. type "A" is an article and "P" a building project;
 * both are opened by id.
 */
public class HomeTopVO {
    /**
     * A long, so large server ids fit without overflow; it stays 0 until set.
     */
    private long id;
    private String type;
    private String title;
    private String coverPic;
    private String location;
    /**
     * Kept as text and shown as received; it must be parsed before any comparison or sorting.
     */
    private String avgPrice;
    /**
     * Null until set; the returned list is the stored one, not a copy.
     */
    private List<String> aroundTags;

    public long getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getCoverPic() {
        return coverPic;
    }

    public String getLocation() {
        return location;
    }

    public String getAvgPrice() {
        return avgPrice;
    }

    public List<String> getAroundTags() {
        return aroundTags;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setCoverPic(String coverPic) {
        this.coverPic = coverPic;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setAvgPrice(String avgPrice) {
        this.avgPrice = avgPrice;
    }

    public void setAroundTags(List<String> aroundTags) {
        this.aroundTags = aroundTags;
    }
}
