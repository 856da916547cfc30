/*
 * Serializable holder for one position entry: its id, a merge type, x and y coordinates, width,
 * height and page, seal type and data, sign type and a file path. It also holds the step,
 * contract, signer, division, role and tag ids the entry belongs to. It has only getters and
 * setters, with no checks or conversions.
 */
package com.calnotec.loupan.hn.modle.shbean;

import java.io.Serializable;

public class QueryContractPosBean implements Serializable{
    private  String  posId;
    /**
     * Int fields default to 0 when never set, so a stored 0 cannot be told apart from a missing
     * value.
     */
    private  int  mergeType;
    /**
     * The coordinates are floats while width, height and page below are Strings, so callers
     * working with size or page have to parse them.
     */
    private  float  posx;
    private  float  posy;
    private  String  sealType;
    private  String  width;
    private  String    height;
    private  String    posPage;
    /**
     * sealData is kept as plain text; the class does not interpret or check it.
     */
    private  String    sealData;
    private  int stepDefineId;
    private  int contractDefineId;
    private  int signerId;
    private  int divisionId;
    private  int roleId;
    /**
     * tagId is a String, unlike the int ids around it.
     */
    private  String tagId;
    private  int paintOrPicture;
    private  String  signType;
    private  String filePath;

    /**
     * Accessors do no validation; setters store whatever value they get, including null for the
     * String fields.
     */
    public int getPaintOrPicture() {
        return paintOrPicture;
    }
    public void setPaintOrPicture(int paintOrPicture) {
        this.paintOrPicture = paintOrPicture;
    }
    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getSignType() {
        return signType;
    }

    public void setSignType(String signType) {
        this.signType = signType;
    }

    public String getTagId() {
        return tagId;
    }

    public void setTagId(String tagId) {
        this.tagId = tagId;
    }

    public int getRoleId() {
        return roleId;
    }

    public void setRoleId(int roleId) {
        this.roleId = roleId;
    }

    public int getMergeType() {
        return mergeType;
    }

    public void setMergeType(int mergeType) {
        this.mergeType = mergeType;
    }


    public int getSignerId() {
        return signerId;
    }

    public void setSignerId(int signerId) {
        this.signerId = signerId;
    }

    public int getDivisionId() {
        return divisionId;
    }

    public void setDivisionId(int divisionId) {
        this.divisionId = divisionId;
    }

    public String getWidth() {
        return width;
    }

    public void setWidth(String width) {
        this.width = width;
    }

    public String getPosPage() {
        return posPage;
    }

    public void setPosPage(String posPage) {
        this.posPage = posPage;
    }

    public String getSealType() {
        return sealType;
    }

    public void setSealType(String sealType) {
        this.sealType = sealType;
    }

    public int getContractDefineId() {
        return contractDefineId;
    }

    public void setContractDefineId(int contractDefineId) {
        this.contractDefineId = contractDefineId;
    }

    public int getStepDefineId() {
        return stepDefineId;
    }

    public void setStepDefineId(int stepDefineId) {
        this.stepDefineId = stepDefineId;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public float getPosy() {
        return posy;
    }

    public void setPosy(float posy) {
        this.posy = posy;
    }

    public String getSealData() {
        return sealData;
    }

    public void setSealData(String sealData) {
        this.sealData = sealData;
    }

    public float getPosx() {
        return posx;
    }

    public void setPosx(float posx) {
        this.posx = posx;
    }



    public String getPosId() {
        return posId;
    }

    public void setPosId(String posId) {
        this.posId = posId;
    }

}
