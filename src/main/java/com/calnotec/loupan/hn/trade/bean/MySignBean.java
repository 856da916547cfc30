/*
 * Holds one signing record as plain mutable properties: the contract and its definition, the
 * signing step and signer, the current step and signer, times, flags for what the signing needs,
 * and the related business entry with its BizData. Every accessor only reads or writes its own
 * field, with no validation, defaults or links between fields. Implementing Serializable lets an
 * instance be written with Java serialization, which succeeds only if the BizData it holds is
 * serializable too.
 */
package com.calnotec.loupan.hn.trade.bean;

import com.calnotec.loupan.hn.common.bean.BizData;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class's structure; adding,
 * removing or retyping a field changes it, and data serialized before the change then fails to
 * deserialize with InvalidClassException.
 */
public class MySignBean implements Serializable {

    /**
     * Times stay as the strings passed to the setters; no format is parsed or checked here.
     */
    private String completeTime;
    private String createTime;
    private String signerName;
    private boolean needReturnContract;
    private String bizDesc;
    private String contractDefineName;
    private String openType;
    private String stepName;
    /**
     * isArcive is a String, not a boolean, so its accessor is getIsArcive and any yes/no meaning
     * depends on the text stored.
     */
    private String isArcive;
    private String outContractId;
    private String contractId;
    /**
     * Unset int fields read as 0 and unset booleans as false, so a zero signerId or stepId cannot
     * be told apart from a value never set.
     */
    private int signerId;
    private int stepId;

    /**
     * bizData is held by reference; the getter returns that same object, so changes made through
     * it show in this bean.
     */
    private BizData bizData;
    private String bizId;
    private String bizName;
    private int bizType;
    private int contractDefineId;
    private String contractFileId;
    private int currSignerId;
    private String currSignerName;
    /**
     * currStepId and currStepName sit beside stepId and stepName with no code tying them together;
     * setting one pair leaves the other unchanged.
     */
    private int currStepId;
    private String currStepName;
    /**
     * JavaBeans introspection names this property signed, from isSigned() and setSigned(boolean),
     * while tools that read fields directly see isSigned, so the two naming schemes give different
     * keys when mapping data into this class.
     */
    private boolean isSigned;
    private boolean needAttachment;
    private boolean needCancelSign;
    private boolean needPos;
    private int roleId;
    private String signTime;
    private String signerType;

    public String getCompleteTime() {
        return completeTime;
    }

    public void setCompleteTime(String completeTime) {
        this.completeTime = completeTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getSignerName() {
        return signerName;
    }

    public void setSignerName(String signerName) {
        this.signerName = signerName;
    }

    public boolean isNeedReturnContract() {
        return needReturnContract;
    }

    public void setNeedReturnContract(boolean needReturnContract) {
        this.needReturnContract = needReturnContract;
    }

    public String getBizDesc() {
        return bizDesc;
    }

    public void setBizDesc(String bizDesc) {
        this.bizDesc = bizDesc;
    }

    public String getContractDefineName() {
        return contractDefineName;
    }

    public void setContractDefineName(String contractDefineName) {
        this.contractDefineName = contractDefineName;
    }

    public String getOpenType() {
        return openType;
    }

    public void setOpenType(String openType) {
        this.openType = openType;
    }

    public String getStepName() {
        return stepName;
    }

    public void setStepName(String stepName) {
        this.stepName = stepName;
    }

    public String getIsArcive() {
        return isArcive;
    }

    public void setIsArcive(String isArcive) {
        this.isArcive = isArcive;
    }

    public String getOutContractId() {
        return outContractId;
    }

    public void setOutContractId(String outContractId) {
        this.outContractId = outContractId;
    }

    public String getContractId() {
        return contractId;
    }

    public void setContractId(String contractId) {
        this.contractId = contractId;
    }

    public int getSignerId() {
        return signerId;
    }

    public void setSignerId(int signerId) {
        this.signerId = signerId;
    }

    public int getStepId() {
        return stepId;
    }

    public void setStepId(int stepId) {
        this.stepId = stepId;
    }

    public BizData getBizData() {
        return bizData;
    }

    public void setBizData(BizData bizData) {
        this.bizData = bizData;
    }

    public String getBizId() {
        return bizId;
    }

    public void setBizId(String bizId) {
        this.bizId = bizId;
    }

    public String getBizName() {
        return bizName;
    }

    public void setBizName(String bizName) {
        this.bizName = bizName;
    }

    public int getBizType() {
        return bizType;
    }

    public void setBizType(int bizType) {
        this.bizType = bizType;
    }

    public int getContractDefineId() {
        return contractDefineId;
    }

    public void setContractDefineId(int contractDefineId) {
        this.contractDefineId = contractDefineId;
    }

    public String getContractFileId() {
        return contractFileId;
    }

    public void setContractFileId(String contractFileId) {
        this.contractFileId = contractFileId;
    }

    public int getCurrSignerId() {
        return currSignerId;
    }

    public void setCurrSignerId(int currSignerId) {
        this.currSignerId = currSignerId;
    }

    public String getCurrSignerName() {
        return currSignerName;
    }

    public void setCurrSignerName(String currSignerName) {
        this.currSignerName = currSignerName;
    }

    public int getCurrStepId() {
        return currStepId;
    }

    public void setCurrStepId(int currStepId) {
        this.currStepId = currStepId;
    }

    public String getCurrStepName() {
        return currStepName;
    }

    public void setCurrStepName(String currStepName) {
        this.currStepName = currStepName;
    }

    public boolean isNeedAttachment() {
        return needAttachment;
    }

    public void setNeedAttachment(boolean needAttachment) {
        this.needAttachment = needAttachment;
    }

    public boolean isNeedCancelSign() {
        return needCancelSign;
    }

    public void setNeedCancelSign(boolean needCancelSign) {
        this.needCancelSign = needCancelSign;
    }

    public boolean isNeedPos() {
        return needPos;
    }

    public void setNeedPos(boolean needPos) {
        this.needPos = needPos;
    }

    public int getRoleId() {
        return roleId;
    }

    public void setRoleId(int roleId) {
        this.roleId = roleId;
    }

    public String getSignTime() {
        return signTime;
    }

    public void setSignTime(String signTime) {
        this.signTime = signTime;
    }

    public String getSignerType() {
        return signerType;
    }

    public void setSignerType(String signerType) {
        this.signerType = signerType;
    }
    public boolean isSigned() {
        return isSigned;
    }

    /**
     * The parameter is named signed, so the bare isSigned on the left already means the field and
     * needs no this qualifier.
     */
    public void setSigned(boolean signed) {
        isSigned = signed;
    }

}
