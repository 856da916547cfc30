/*
 * Groups eight string identifiers (business, contract, step, contract file, division, role, signer
 * and signer type) in a Serializable bean. Each getter and setter pair stores and returns its
 * value unchanged, with no validation.
 */
package com.calnotec.loupan.hn.trade.bean;

import java.io.Serializable;

public class StartSign implements Serializable {

    /**
     * All fields start as null and stay strings, so the caller must convert any numeric id;
     * TagBean in the same package keeps divisionId and signerId as int.
     */
    private String bizId;
    private String contractId;
    private String stepId;
    private String contractFileId;
    private String divisionId;
    private String roleId;
    private String signerId;
    /**
     * signerType is free text; no set of allowed values is enforced here.
     */
    private String signerType;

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

    public String getStepId() {
        return stepId;
    }

    public void setStepId(String stepId) {
        this.stepId = stepId;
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

    public String getSignerType() {
        return signerType;
    }

    public void setSignerType(String signerType) {
        this.signerType = signerType;
    }
}
