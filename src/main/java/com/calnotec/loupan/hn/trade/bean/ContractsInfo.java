/*
 * Summarises one contract in a list: its ids, its definition and file, the current step, signer
 * and role, the caller's own signer, role and step, create, sign and complete times, and flags for
 * signed and needs position. It has no logic; ScanSignBean and SignBean hold lists of it. It does
 * not override toString, so printing such a list shows the default Object text for each element.
 */
package com.calnotec.loupan.hn.trade.bean;

import java.io.Serializable;

/**
 * .Description: 合同信息
 */
public class ContractsInfo implements Serializable {

    private String contractId;
    private int contractDefineId;
    private String contractDefineName;
    private String contractFileId;
    /**
     * currSignerId and currStepId are primitive ints that read 0 when unset, while currSignerName
     * and currStepName start null.
     */
    private int currSignerId;
    private String currSignerName;
    private int currStepId;
    private String currStepName;
    private String openType;
    /**
     * agentSignerId is a String here, but ContractDetail stores agentSignerId as int, so moving
     * the value between the two needs a conversion.
     */
    private String agentSignerId;
    /**
     * currRoleId is a String while roleId is an int, so comparing the current role with this
     * record's role needs a conversion first.
     */
    private String currRoleId;
    private String completeTime;
    private String createTime;
    /**
     * The field is named isSigned, the getter isSigned() and the setter setSigned(), so JavaBeans
     * naming exposes it as the property "signed".
     */
    private boolean isSigned;
    private String outContractId;
    private int roleId;
    private String signTime;
    private int signerId;
    private String signerName;
    private String signerType;
    private int stepId;
    private String stepName;
    /**
     * needPos defaults to false; the class never derives it from the other fields, so it must be
     * set explicitly.
     */
    private boolean needPos;

    public String getAgentSignerId() {
        return agentSignerId;
    }

    public String getCompleteTime() {
        return completeTime;
    }

    public int getContractDefineId() {
        return contractDefineId;
    }

    public String getContractDefineName() {
        return contractDefineName;
    }

    public String getContractFileId() {
        return contractFileId;
    }

    public String getContractId() {
        return contractId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCurrRoleId() {
        return currRoleId;
    }

    public int getCurrSignerId() {
        return currSignerId;
    }

    public String getCurrSignerName() {
        return currSignerName;
    }

    public int getCurrStepId() {
        return currStepId;
    }

    public String getCurrStepName() {
        return currStepName;
    }

    public String getOpenType() {
        return openType;
    }

    public String getOutContractId() {
        return outContractId;
    }

    public int getRoleId() {
        return roleId;
    }

    public String getSignTime() {
        return signTime;
    }

    public int getSignerId() {
        return signerId;
    }

    public String getSignerName() {
        return signerName;
    }

    public String getSignerType() {
        return signerType;
    }

    public int getStepId() {
        return stepId;
    }

    public String getStepName() {
        return stepName;
    }

    public boolean isNeedPos() {
        return needPos;
    }

    /**
     * Returns the stored flag only; it does not look at signTime or completeTime.
     */
    public boolean isSigned() {
        return isSigned;
    }

    public void setAgentSignerId(String agentSignerId) {
        this.agentSignerId = agentSignerId;
    }

    public void setCompleteTime(String completeTime) {
        this.completeTime = completeTime;
    }

    public void setContractDefineId(int contractDefineId) {
        this.contractDefineId = contractDefineId;
    }

    public void setContractDefineName(String contractDefineName) {
        this.contractDefineName = contractDefineName;
    }

    public void setContractFileId(String contractFileId) {
        this.contractFileId = contractFileId;
    }

    public void setContractId(String contractId) {
        this.contractId = contractId;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCurrRoleId(String currRoleId) {
        this.currRoleId = currRoleId;
    }

    public void setCurrSignerId(int currSignerId) {
        this.currSignerId = currSignerId;
    }

    public void setCurrSignerName(String currSignerName) {
        this.currSignerName = currSignerName;
    }

    public void setCurrStepId(int currStepId) {
        this.currStepId = currStepId;
    }

    public void setCurrStepName(String currStepName) {
        this.currStepName = currStepName;
    }

    public void setNeedPos(boolean needPos) {
        this.needPos = needPos;
    }

    public void setOpenType(String openType) {
        this.openType = openType;
    }

    public void setOutContractId(String outContractId) {
        this.outContractId = outContractId;
    }

    public void setRoleId(int roleId) {
        this.roleId = roleId;
    }

    public void setSignTime(String signTime) {
        this.signTime = signTime;
    }

    /**
     * The parameter is named signed and the field isSigned, so the assignment needs no this
     * prefix.
     */
    public void setSigned(boolean signed) {
        isSigned = signed;
    }

    public void setSignerId(int signerId) {
        this.signerId = signerId;
    }

    public void setSignerName(String signerName) {
        this.signerName = signerName;
    }

    public void setSignerType(String signerType) {
        this.signerType = signerType;
    }

    public void setStepId(int stepId) {
        this.stepId = stepId;
    }

    public void setStepName(String stepName) {
        this.stepName = stepName;
    }
}
