/*
 * Serializable listing record mapped from JSON by fastjson. Each field's JSONField name equals the
 * field name, so the JSON keys match the Java names exactly. Renaming a Java field keeps the same
 * JSON key only if its annotation name stays unchanged. Numbers use Integer rather than int, so
 * absent keys stay null instead of becoming 0.
 */
package com.calnotec.loupan.hn.common.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

public class BuildMarketBean implements Serializable {

    /**
     * Text fields are stored as received, with no trimming or validation; a missing key leaves the
     * field null.
     */
    @JSONField(name = "address")
    private String address;
    @JSONField(name = "area")
    private String area;
    /**
     * Nullable, so unboxing getAreaCode into an int throws NullPointerException when the key is
     * absent.
     */
    @JSONField(name = "areaCode")
    private Integer areaCode;
    /**
     * Held as a string, not a number, so any arithmetic or sorting by price needs parsing first.
     */
    @JSONField(name = "avgPrice")
    private String avgPrice;
    @JSONField(name = "buildType")
    private String buildType;
    @JSONField(name = "businessArea")
    private String businessArea;
    @JSONField(name = "city")
    private String city;
    @JSONField(name = "decorateType")
    private String decorateType;
    /**
     * id and saleId are strings and should be compared with equals.
     */
    @JSONField(name = "id")
    private String id;
    @JSONField(name = "image")
    private String image;
    /**
     * isTop and showOrder are nullable, so a sort or check on them must handle null.
     */
    @JSONField(name = "isTop")
    private Integer isTop;
    @JSONField(name = "name")
    private String name;
    @JSONField(name = "saleId")
    private String saleId;
    @JSONField(name = "saleStatus")
    private String saleStatus;
    @JSONField(name = "selection")
    private String selection;
    @JSONField(name = "showOrder")
    private Integer showOrder;
    /**
     * The list fields are null when their key is absent. Their setters keep the given list itself
     * rather than a copy.
     */
    @JSONField(name = "buildAreaRange")
    private List<String> buildAreaRange;
    @JSONField(name = "houseType")
    private List<String> houseType;
    @JSONField(name = "promotions")
    private List<String> promotions;
    @JSONField(name = "subway")
    private List<String> subway;
    @JSONField(name = "tagList")
    private List<String> tagList;

    public String getAddress() {
        return address;
    }

    public String getArea() {
        return area;
    }

    public Integer getAreaCode() {
        return areaCode;
    }

    public String getAvgPrice() {
        return avgPrice;
    }

    public String getBuildType() {
        return buildType;
    }

    public String getBusinessArea() {
        return businessArea;
    }

    public String getCity() {
        return city;
    }

    public String getDecorateType() {
        return decorateType;
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    /**
     * Returns the boxed value directly, which may be null.
     */
    public Integer getIsTop() {
        return isTop;
    }

    public String getName() {
        return name;
    }

    public String getSaleId() {
        return saleId;
    }

    public String getSaleStatus() {
        return saleStatus;
    }

    public String getSelection() {
        return selection;
    }

    public Integer getShowOrder() {
        return showOrder;
    }

    public List<String> getBuildAreaRange() {
        return buildAreaRange;
    }

    public List<String> getHouseType() {
        return houseType;
    }

    public List<String> getPromotions() {
        return promotions;
    }

    public List<String> getSubway() {
        return subway;
    }

    public List<String> getTagList() {
        return tagList;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setAreaCode(Integer areaCode) {
        this.areaCode = areaCode;
    }

    public void setAvgPrice(String avgPrice) {
        this.avgPrice = avgPrice;
    }

    public void setBuildType(String buildType) {
        this.buildType = buildType;
    }

    public void setBusinessArea(String businessArea) {
        this.businessArea = businessArea;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setDecorateType(String decorateType) {
        this.decorateType = decorateType;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setIsTop(Integer isTop) {
        this.isTop = isTop;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSaleId(String saleId) {
        this.saleId = saleId;
    }

    public void setSaleStatus(String saleStatus) {
        this.saleStatus = saleStatus;
    }

    public void setSelection(String selection) {
        this.selection = selection;
    }

    public void setShowOrder(Integer showOrder) {
        this.showOrder = showOrder;
    }

    public void setBuildAreaRange(List<String> buildAreaRange) {
        this.buildAreaRange = buildAreaRange;
    }

    public void setHouseType(List<String> houseType) {
        this.houseType = houseType;
    }

    public void setPromotions(List<String> promotions) {
        this.promotions = promotions;
    }

    public void setSubway(List<String> subway) {
        this.subway = subway;
    }

    public void setTagList(List<String> tagList) {
        this.tagList = tagList;
    }

}
