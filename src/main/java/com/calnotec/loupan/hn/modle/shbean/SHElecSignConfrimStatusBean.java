/*
 * Serializable carrier for one signing step's identifiers: contract, step, role, signer, contract
 * file, division and business ids. It also holds an open type, a needPos flag and an SHDetailBean.
 * It holds values only, through plain getters and setters.
 */
package com.calnotec.loupan.hn.modle.shbean;

import java.io.Serializable;

public class SHElecSignConfrimStatusBean implements Serializable {

    private String contractId;
    private String stepId;
    private String roleId;
    private String signerId;
    private String contractFileId;
    /**
     * divisionId is a String here, while QueryContractPosBean keeps it as an int, so values passed
     * between them need conversion.
     */
    private String divisionId;

    private String bizId;

    public String getBizId() {
        return bizId;
    }

    public void setBizId(String bizId) {
        this.bizId = bizId;
    }

    /**
     * This is a field of a Serializable class, so a non-null SHDetailBean must itself be
     * Serializable for this object to be written out.
     */
    private SHDetailBean secondHouseDetailBean;

    private String openType;
    /**
     * needPos defaults to false until set.
     */
    private boolean needPos;

    public String getOpenType() {
        return openType;
    }

    public void setOpenType(String openType) {
        this.openType = openType;
    }

    public boolean isNeedPos() {
        return needPos;
    }

    public void setNeedPos(boolean needPos) {
        this.needPos = needPos;
    }

    public String getContractId() {
        return contractId;
    }

    public void setContractId(String contractId) {
        this.contractId = contractId;
    }

    public String getStepId() {
        return stepId;
    }

    public void setStepId(String stepId) {
        this.stepId = stepId;
    }

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public String getSignerId() {
        return signerId;
    }

    public void setSignerId(String signerId) {
        this.signerId = signerId;
    }

    public String getContractFileId() {
        return contractFileId;
    }

    public void setContractFileId(String contractFileId) {
        this.contractFileId = contractFileId;
    }

    public String getDivisionId() {
        return divisionId;
    }

    public void setDivisionId(String divisionId) {
        this.divisionId = divisionId;
    }

    public SHDetailBean getSecondHouseDetailBean() {
        return secondHouseDetailBean;
    }

    public void setSecondHouseDetailBean(SHDetailBean secondHouseDetailBean) {
        this.secondHouseDetailBean = secondHouseDetailBean;
    }
}
