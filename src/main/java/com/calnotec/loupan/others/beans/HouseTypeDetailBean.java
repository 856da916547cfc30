/*
 * Serializable record used as the element type of BuildHouseTypeDetail's list, holding names and a
 * status as strings and an area and a total price as numbers.
 */
package com.calnotec.loupan.others.beans;

import java.io.Serializable;

public class HouseTypeDetailBean implements Serializable {

    private String houseTypeName;
    private String buildUseType;
    /**
     * Boxed Float, so a missing area stays null, and unboxing it without a check throws
     * NullPointerException.
     */
    private Float consarea;//户型面积
    private String imgfile;//户型图
    private String saleStatus;
    /**
     * Primitive double that defaults to 0.0, so a missing price cannot be told apart from a real
     * price of zero.
     */
    private double totleprice;

    public String getHouseTypeName() {
        return houseTypeName;
    }

    public void setHouseTypeName(String houseTypeName) {
        this.houseTypeName = houseTypeName;
    }

    public String getBuildUseType() {
        return buildUseType;
    }

    public void setBuildUseType(String buildUseType) {
        this.buildUseType = buildUseType;
    }

    public Float getConsarea() {
        return consarea;
    }

    public void setConsarea(Float consarea) {
        this.consarea = consarea;
    }

    public String getImgfile() {
        return imgfile;
    }

    public void setImgfile(String imgfile) {
        this.imgfile = imgfile;
    }

    public String getSaleStatus() {
        return saleStatus;
    }

    public void setSaleStatus(String saleStatus) {
        this.saleStatus = saleStatus;
    }

    public double getTotleprice() {
        return totleprice;
    }

    public void setTotleprice(double totleprice) {
        this.totleprice = totleprice;
    }
}
