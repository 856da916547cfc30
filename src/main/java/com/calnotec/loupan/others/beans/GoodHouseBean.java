/*
 * Serializable record for one housing listing, held as a flat set of strings, one int and four
 * lists and exposed only through getters and setters. Each setter stores the exact reference it is
 * given, so the list setters share the caller's list, and later changes to that list show through
 * the getters.
 */
package com.calnotec.loupan.others.beans;

import java.io.Serializable;
import java.util.List;

public class GoodHouseBean implements Serializable {

    private String name;
    private String address;
    private String area;
    /**
     * Primitive int, so a value that was never set reads as 0 rather than null.
     */
    private int avgPrice;
    private String city;
    private String id;
    private String image;
    private String saleStatus;
    private String selection;
    private String subway;
    /**
     * The field keeps this name as it stands, and its accessors are named get住宅 and set住宅 to
     * match; renaming one without the others breaks the field-to-accessor pairing that
     * property-based mapping relies on.
     */
    private String 住宅;
    /**
     * None of these Integer or String lists has a size, order or range check here, and each one
     * stays null until its setter is called.
     */
    private List<Integer> buildAreaRange;
    private List<String> houseType;
    private List<Integer> totalPrice;
    private List<String> tagList;

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public String getArea() {
        return area;
    }

    public int getAvgPrice() {
        return avgPrice;
    }

    public String getCity() {
        return city;
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getSaleStatus() {
        return saleStatus;
    }

    public String getSelection() {
        return selection;
    }

    public String getSubway() {
        return subway;
    }

    public List<Integer> getBuildAreaRange() {
        return buildAreaRange;
    }

    public List<String> getHouseType() {
        return houseType;
    }

    public List<Integer> getTotalPrice() {
        return totalPrice;
    }

    public List<String> getTagList() {
        return tagList;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setAvgPrice(int avgPrice) {
        this.avgPrice = avgPrice;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setSaleStatus(String saleStatus) {
        this.saleStatus = saleStatus;
    }

    public void setSelection(String selection) {
        this.selection = selection;
    }

    public void setSubway(String subway) {
        this.subway = subway;
    }

    public void setBuildAreaRange(List<Integer> buildAreaRange) {
        this.buildAreaRange = buildAreaRange;
    }

    public void setHouseType(List<String> houseType) {
        this.houseType = houseType;
    }

    public void setTotalPrice(List<Integer> totalPrice) {
        this.totalPrice = totalPrice;
    }

    public void setTagList(List<String> tagList) {
        this.tagList = tagList;
    }

    public String get住宅() {
        return 住宅;
    }

    public void set住宅(String 住宅) {
        this.住宅 = 住宅;
    }
}
