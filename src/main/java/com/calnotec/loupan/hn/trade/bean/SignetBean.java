/*
 * Carries one seal and its placement in a Serializable bean whose getters and setters store and
 * return values with no checks.
 */
package com.calnotec.loupan.hn.trade.bean;

import java.io.Serializable;

public class SignetBean implements Serializable {

    /**
     * data is an opaque string, stored without any check on its content or length.
     */
    private String data;
    private String divisionId;
    /**
     * height, width and rotAngle are strings, not numbers, so callers must parse them before doing
     * arithmetic; a non-numeric string is stored as is.
     */
    private String height;
    private String rotAngle;
    /**
     * sealId is a primitive int, so an unset bean reports 0 rather than null, while every other
     * field starts as null.
     */
    private int sealId;
    private String sealName;
    private String sealType;
    private String signerId;
    private String width;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getDivisionId() {
        return divisionId;
    }

    public void setDivisionId(String divisionId) {
        this.divisionId = divisionId;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getRotAngle() {
        return rotAngle;
    }

    public void setRotAngle(String rotAngle) {
        this.rotAngle = rotAngle;
    }

    public int getSealId() {
        return sealId;
    }

    public void setSealId(int sealId) {
        this.sealId = sealId;
    }

    public String getSealName() {
        return sealName;
    }

    public void setSealName(String sealName) {
        this.sealName = sealName;
    }

    public String getSealType() {
        return sealType;
    }

    public void setSealType(String sealType) {
        this.sealType = sealType;
    }

    public String getSignerId() {
        return signerId;
    }

    public void setSignerId(String signerId) {
        this.signerId = signerId;
    }

    public String getWidth() {
        return width;
    }

    public void setWidth(String width) {
        this.width = width;
    }
}
