/*
 * Holds an electronic signing confirmation: the signing step, the business and contract ids, the
 * signer's name, id type, id number and mobile, and the project, building, house and two area
 * figures of the property. Only bizId, contractId and area can be set through this class; the
 * other fields have getters alone. signStep is a string, so it is compared as text, not as a
 * number.
 */
package com.calnotec.loupan.hn.modle.bean;

import java.io.Serializable;

/**
 * 电子签约确认信息. signStep "0" means signing has not started.
 */
public class ElecSignConfrimBean implements Serializable {

    /**
     * Kept as text: a check for the not-started step must compare with the string "0", not the
     * number.
     */
    private String signStep;
    private String bizId;
    private String contractId;
    private String area;
    private String name;
    private String idType;
    private String idCard;
    private String mobile;
    private String prjName;
    private String building;
    private String house;
    private String consArea;
    private String consInarea;

    public String getSignStep() {
        return signStep;
    }

    public String getBizId() {
        return bizId;
    }

    public void setBizId(String bizId) {
        this.bizId = bizId;
    }

    public String getContractId() {
        return contractId;
    }

    public void setContractId(String contractId) {
        this.contractId = contractId;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getName() {
        return name;
    }

    public String getIdType() {
        return idType;
    }

    public String getIdCard() {
        return idCard;
    }

    public String getMobile() {
        return mobile;
    }

    public String getPrjName() {
        return prjName;
    }

    public String getBuilding() {
        return building;
    }

    public String getHouse() {
        return house;
    }

    public String getConsArea() {
        return consArea;
    }

    public String getConsInarea() {
        return consInarea;
    }
}
