/*
 * Describes one house type entry: name, use type, area, image, sale status and total price. Every
 * field is a boxed or reference type, so each reads as null until set.
 */
package com.calnotec.loupan.hn.buildings.bean;

import java.io.Serializable;
import java.math.BigDecimal;

public class HouseTypeDetailBean  implements Serializable{

    private String buildUseType;
    /**
     * A boxed Float, so unboxing a missing area into a float throws NullPointerException.
     */
    private Float consarea;
    private String houseTypeName;
    private String imgfile;
    private String saleStatus;
    /**
     * BigDecimal keeps decimal amounts exact, whereas a float such as consarea rounds: 1234567.89
     * held as a float becomes 1234567.875.
     */
    private BigDecimal totleprice;

    public String getBuildUseType() {
        return buildUseType;
    }

    public Float getConsarea() {
        return consarea;
    }

    public String getHouseTypeName() {
        return houseTypeName;
    }

    public String getImgfile() {
        return imgfile;
    }

    public String getSaleStatus() {
        return saleStatus;
    }

    public BigDecimal getTotleprice() {
        return totleprice;
    }

    public void setBuildUseType(String buildUseType) {
        this.buildUseType = buildUseType;
    }

    public void setConsarea(Float consarea) {
        this.consarea = consarea;
    }

    public void setHouseTypeName(String houseTypeName) {
        this.houseTypeName = houseTypeName;
    }

    public void setImgfile(String imgfile) {
        this.imgfile = imgfile;
    }

    public void setSaleStatus(String saleStatus) {
        this.saleStatus = saleStatus;
    }

    public void setTotleprice(BigDecimal totleprice) {
        this.totleprice = totleprice;
    }
}
