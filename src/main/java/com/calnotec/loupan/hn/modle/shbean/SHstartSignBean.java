/*
 * Carries the identifiers needed to start a signing action: business, contract, step, signer,
 * role, contract file, signer type and division. Every field is a String with plain accessors and
 * no checks.
 */
package com.calnotec.loupan.hn.modle.shbean;

import java.io.Serializable;

public class SHstartSignBean implements Serializable {

   /* bizId	String 	业务id
    contractId	String 	合同Id
    stepId	String 	环节id
    signerId	String 	签署节点id
    roleId	String 	角色id
	*/
    private String bizId;
    private String contractId;
    /**
     * stepId is a String here, although SHStepBean keeps step definition ids as int, so callers
     * convert between the two.
     */
    private String stepId;
    private String signerId;
    private String roleId;
    private String contractFileId;
    /**
     * signerType has no fixed set of values in this class; whatever the caller sets is returned
     * unchanged.
     */
    private String signerType;
    private String divisionId;

    public String getSignerType() {
        return signerType;
    }

    public void setSignerType(String signerType) {
        this.signerType = signerType;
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

    public String getStepId() {
        return stepId;
    }

    public void setStepId(String stepId) {
        this.stepId = stepId;
    }

    public String getSignerId() {
        return signerId;
    }

    public void setSignerId(String signerId) {
        this.signerId = signerId;
    }

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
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
}
