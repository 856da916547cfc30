/*
 * Describes one project record as plain properties: addresses, areas, rates, fees, names, contacts
 * and a tag list. fastjson maps JSON keys onto the fields. Each annotation names the same key as
 * its field, and saleStatus, which has no annotation, is matched through its accessors under
 * fastjson's default naming. Nothing is validated or derived; getters hand back the stored values
 * and references as they are.
 */
package com.calnotec.loupan.hn.buildings.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

public class BuildLPBean implements Serializable {

    /**
     * The annotation name, not the Java field name, decides the JSON key. Renaming the field alone
     * keeps the key "address", while editing the annotation text changes which key is read and
     * written.
     */
    @JSONField(name = "address")
    private String address;
    @JSONField(name = "builtuparea")
    private String builtuparea;
    @JSONField(name = "business")
    private String business;
    /**
     * Primitive doubles, so when the JSON lacks these keys they stay 0.0 instead of null.
     */
    @JSONField(name = "bx")
    private double bx;
    @JSONField(name = "by")
    private double by;
    @JSONField(name = "greeningrate")
    private String greeningrate;
    /**
     * A boxed Integer, so it is null when absent. Unboxing it, as in int x = getId(), throws
     * NullPointerException in that case.
     */
    @JSONField(name = "id")
    private Integer id;
    @JSONField(name = "imgfile")
    private String imgfile;
    @JSONField(name = "landarea")
    private String landarea;
    @JSONField(name = "markAddress")
    private String markAddress;
    @JSONField(name = "name")
    private String name;
    @JSONField(name = "nickName")
    private String nickName;
    @JSONField(name = "note")
    private String note;
    @JSONField(name = "orgName")
    private String orgName;
    /**
     * An Integer here, unlike the String parkingRate in BuildInfoBean. A missing value is null,
     * not 0.
     */
    @JSONField(name = "parkingRate")
    private Integer parkingRate;
    @JSONField(name = "plotratio")
    private String plotratio;
    @JSONField(name = "pmc")
    private String pmc;
    @JSONField(name = "pmfee")
    private String pmfee;
    @JSONField(name = "projectId")
    private String projectId;
    /**
     * The key is propetyOwnership exactly as written in the annotation; any change to that text
     * changes which JSON key is matched.
     */
    @JSONField(name = "propetyOwnership")
    private String propetyOwnership;
    @JSONField(name = "saleAddress")
    private String saleAddress;
    private String saleStatus;
    @JSONField(name = "saleTell")
    private String saleTell;
    /**
     * Stored and returned as the same reference and null when the key is absent, so code that
     * iterates it needs a null check.
     */
    @JSONField(name = "tagList")
    private List<String> tagList;

    public String getAddress() {
        return address;
    }

    public String getBuiltuparea() {
        return builtuparea;
    }

    public String getBusiness() {
        return business;
    }

    public double getBx() {
        return bx;
    }

    public double getBy() {
        return by;
    }

    public String getGreeningrate() {
        return greeningrate;
    }

    public Integer getId() {
        return id;
    }

    public String getImgfile() {
        return imgfile;
    }

    public String getLandarea() {
        return landarea;
    }

    public String getMarkAddress() {
        return markAddress;
    }

    public String getName() {
        return name;
    }

    public String getNickName() {
        return nickName;
    }

    public String getNote() {
        return note;
    }

    public String getOrgName() {
        return orgName;
    }

    public Integer getParkingRate() {
        return parkingRate;
    }

    public String getPlotratio() {
        return plotratio;
    }

    public String getPmc() {
        return pmc;
    }

    public String getPmfee() {
        return pmfee;
    }

    public String getProjectId() {
        return projectId;
    }

    public String getPropetyOwnership() {
        return propetyOwnership;
    }

    public String getSaleAddress() {
        return saleAddress;
    }

    public String getSaleStatus() {
        return saleStatus;
    }

    public String getSaleTell() {
        return saleTell;
    }

    public List<String> getTagList() {
        return tagList;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setBuiltuparea(String builtuparea) {
        this.builtuparea = builtuparea;
    }

    public void setBusiness(String business) {
        this.business = business;
    }

    public void setBx(double bx) {
        this.bx = bx;
    }

    public void setBy(double by) {
        this.by = by;
    }

    public void setGreeningrate(String greeningrate) {
        this.greeningrate = greeningrate;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setImgfile(String imgfile) {
        this.imgfile = imgfile;
    }

    public void setLandarea(String landarea) {
        this.landarea = landarea;
    }

    public void setMarkAddress(String markAddress) {
        this.markAddress = markAddress;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public void setParkingRate(Integer parkingRate) {
        this.parkingRate = parkingRate;
    }

    public void setPlotratio(String plotratio) {
        this.plotratio = plotratio;
    }

    public void setPmc(String pmc) {
        this.pmc = pmc;
    }

    public void setPmfee(String pmfee) {
        this.pmfee = pmfee;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public void setPropetyOwnership(String propetyOwnership) {
        this.propetyOwnership = propetyOwnership;
    }

    public void setSaleAddress(String saleAddress) {
        this.saleAddress = saleAddress;
    }

    public void setSaleStatus(String saleStatus) {
        this.saleStatus = saleStatus;
    }

    public void setSaleTell(String saleTell) {
        this.saleTell = saleTell;
    }

    /**
     * Keeps the caller's list by reference, so later changes to that list show through getTagList.
     */
    public void setTagList(List<String> tagList) {
        this.tagList = tagList;
    }
}
