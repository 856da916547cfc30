/*
 * Groups the seven String identifiers that name one confirmation: business, contract file,
 * contract, division, role, signer and step. It has no logic; every field starts null and the
 * accessors copy references in and out unchanged.
 */
package com.calnotec.loupan.hn.trade.bean;

import java.io.Serializable;

public class ContractConfirm implements Serializable {

    /**
     * bizId is the only field without a description, and like the others it is a plain String with
     * no format check.
     */
    private String bizId;
    /**
     * 合同文件标识
     */
    private String contractFileId;
    /**
     * 合同Id
     */
    private String contractId;
    /**
     * 标段Id
     */
    private String divisionId;
    /**
     * 角色标识
     */
    private String roleId;
    /**
     * 签署人信息
     */
    private String signerId;
    /**
     * 步骤标识
     */
    private String stepId;

    public String getBizId() {
        return bizId;
    }

    public String getContractFileId() {
        return contractFileId;
    }

    public String getContractId() {
        return contractId;
    }

    public String getDivisionId() {
        return divisionId;
    }

    public String getRoleId() {
        return roleId;
    }

    public String getSignerId() {
        return signerId;
    }

    public String getStepId() {
        return stepId;
    }

    public void setBizId(String bizId) {
        this.bizId = bizId;
    }

    public void setContractFileId(String contractFileId) {
        this.contractFileId = contractFileId;
    }

    public void setContractId(String contractId) {
        this.contractId = contractId;
    }

    /**
     * divisionId is a String here, while ContractStep and ContractPosBean store divisionId as int,
     * so copying between them needs an explicit conversion that can fail on non-numeric text.
     */
    public void setDivisionId(String divisionId) {
        this.divisionId = divisionId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public void setSignerId(String signerId) {
        this.signerId = signerId;
    }

    public void setStepId(String stepId) {
        this.stepId = stepId;
    }



}
