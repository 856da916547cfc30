/*
 * Holds one signing record as a plain mutable bean. It covers identifiers and names for the
 * contract, its definition and business item, the step, role and signer the record belongs to, a
 * parallel set of curr* step, role and signer fields, timing strings, and flags for the actions
 * offered on it. Each accessor only reads or writes its own field, so nothing validates, converts
 * or links values, and no field depends on another. Being Serializable, the object can be written
 * out whole; that only succeeds when any non-null bizData is itself serializable.
 */
package com.calnotec.loupan.hn.common.bean;

import java.io.Serializable;

public class MySignBean implements Serializable {

    /**
     * Contract identifiers are strings kept exactly as set; outContractId and contractFileId are
     * separate values, and nothing here derives one from another.
     */
    private String contractId;
    private String outContractId;
    private String contractFileId;
    /**
     * completeTime, like signTime and createTime below, is a raw string with no format enforced or
     * parsed, so any comparison or sorting by time is up to the caller.
     */
    private String completeTime;
    private String bizName;
    /**
     * Numeric ids are primitive ints, so an id that was never set reads as 0 rather than null, and
     * a caller cannot tell an unset id from a real id of 0.
     */
    private int signerId;
    private String signerName;
    private int contractDefineId;
    private String contractDefineName;
    private String stepName;
    private String openType;
    private String signTime;
    private String createTime;
    /**
     * Kept as a String rather than a boolean and returned unchanged, so callers must compare its
     * text.
     */
    private String isArcive;
    private int stepId;
    private int roleId;
    private String signerType;
    /**
     * isSigned and the four need* flags default to false until a setter runs, so an unset record
     * reads as unsigned with every flag off.
     */
    private boolean isSigned;
    private boolean needCancelSign;
    private boolean needReturnContract;
    private boolean needAttachment;
    private boolean needPos;
    /**
     * The curr* fields are stored independently of stepId, roleId and signerId; nothing here keeps
     * the two sets equal or copies one into the other.
     */
    private int currStepId;
    private int currRoleId;
    private int currSignerId;
    private String currSignerName;
    private String currRoleCode;
    private String currStepName;
    private String agentSignerId;
    private String bizId;
    /**
     * bizType is an int while bizId is a String, so when unset they default to 0 and null
     * respectively.
     */
    private int bizType;
    private String bizDesc;
    /**
     * Held by reference: getBizData returns the same object, so changes made through it show up in
     * this bean.
     */
    private BizData bizData;


    /**
     * Getters return fields as stored, so every String getter here may return null, unlike the
     * getters in UserEntity that fall back to an empty string.
     */
    public String getAgentSignerId() {
        return agentSignerId;
    }

    public BizData getBizData() {
        return bizData;
    }

    public String getBizDesc() {
        return bizDesc;
    }

    public String getBizId() {
        return bizId;
    }

    public String getBizName() {
        return bizName;
    }

    public int getBizType() {
        return bizType;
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

    public String getCurrRoleCode() {
        return currRoleCode;
    }

    public int getCurrRoleId() {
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

    public String getIsArcive() {
        return isArcive;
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

    public boolean isNeedAttachment() {
        return needAttachment;
    }

    public boolean isNeedCancelSign() {
        return needCancelSign;
    }

    public boolean isNeedPos() {
        return needPos;
    }

    public boolean isNeedReturnContract() {
        return needReturnContract;
    }

    /**
     * Under JavaBeans naming, the property read by isSigned() and written by setSigned is called
     * signed, not isSigned.
     */
    public boolean isSigned() {
        return isSigned;
    }



    /**
     * Setters assign without checks; null and empty strings are stored exactly as given.
     */
    public void setAgentSignerId(String agentSignerId) {
        this.agentSignerId = agentSignerId;
    }

    public void setBizData(BizData bizData) {
        this.bizData = bizData;
    }

    public void setBizDesc(String bizDesc) {
        this.bizDesc = bizDesc;
    }

    public void setBizId(String bizId) {
        this.bizId = bizId;
    }

    public void setBizName(String bizName) {
        this.bizName = bizName;
    }

    public void setBizType(int bizType) {
        this.bizType = bizType;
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

    public void setCurrRoleCode(String currRoleCode) {
        this.currRoleCode = currRoleCode;
    }

    public void setCurrRoleId(int currRoleId) {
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

    public void setIsArcive(String isArcive) {
        this.isArcive = isArcive;
    }

    public void setNeedAttachment(boolean needAttachment) {
        this.needAttachment = needAttachment;
    }

    public void setNeedCancelSign(boolean needCancelSign) {
        this.needCancelSign = needCancelSign;
    }

    public void setNeedPos(boolean needPos) {
        this.needPos = needPos;
    }

    public void setNeedReturnContract(boolean needReturnContract) {
        this.needReturnContract = needReturnContract;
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
