/*
 * Records one step of a contract's workflow: its step definition, name, order number, previous
 * step, dependent steps, division, business and contract ids, two file ids, begin and completion
 * times, and its completion and validity status. The class holds data only; nothing here orders
 * steps or checks that the statuses and times agree.
 */
package com.calnotec.loupan.hn.trade.bean;

import java.io.Serializable;

public class ContractStep implements Serializable {

    /**
     * beginTime and completeTime are kept as raw strings; nothing here parses or compares them, so
     * their format is whatever the setter received.
     */
    private String beginTime;
    private String bizId;
    /**
     * completeStatus and validStatus are free strings, not enums, so any value is accepted and
     * comparisons must use equals.
     */
    private String completeStatus;
    private String completeTime;
    private String contractId;
    /**
     * depSteps is one String while preStep is a single int; any list held in depSteps must be
     * split by the caller.
     */
    private String depSteps;
    private int divisionId;
    /**
     * fileId and initFileId are separate references and nothing links them, so updating one leaves
     * the other unchanged.
     */
    private String fileId;
    private String initFileId;
    /**
     * orderNum and preStep are ints that default to 0 when unset.
     */
    private int orderNum;
    private int preStep;
    private int stepDefineId;
    private String stepName;
    private String validStatus;

    public String getBeginTime() {
        return beginTime;
    }

    public String getBizId() {
        return bizId;
    }

    public String getCompleteStatus() {
        return completeStatus;
    }

    public String getCompleteTime() {
        return completeTime;
    }

    public String getContractId() {
        return contractId;
    }

    public String getDepSteps() {
        return depSteps;
    }

    public int getDivisionId() {
        return divisionId;
    }

    public String getFileId() {
        return fileId;
    }

    public String getInitFileId() {
        return initFileId;
    }

    public int getOrderNum() {
        return orderNum;
    }

    public int getPreStep() {
        return preStep;
    }

    public int getStepDefineId() {
        return stepDefineId;
    }

    public String getStepName() {
        return stepName;
    }

    public String getValidStatus() {
        return validStatus;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public void setBizId(String bizId) {
        this.bizId = bizId;
    }

    public void setCompleteStatus(String completeStatus) {
        this.completeStatus = completeStatus;
    }

    public void setCompleteTime(String completeTime) {
        this.completeTime = completeTime;
    }

    public void setContractId(String contractId) {
        this.contractId = contractId;
    }

    public void setDepSteps(String depSteps) {
        this.depSteps = depSteps;
    }

    public void setDivisionId(int divisionId) {
        this.divisionId = divisionId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public void setInitFileId(String initFileId) {
        this.initFileId = initFileId;
    }

    public void setOrderNum(int orderNum) {
        this.orderNum = orderNum;
    }

    public void setPreStep(int preStep) {
        this.preStep = preStep;
    }

    public void setStepDefineId(int stepDefineId) {
        this.stepDefineId = stepDefineId;
    }

    public void setStepName(String stepName) {
        this.stepName = stepName;
    }

    public void setValidStatus(String validStatus) {
        this.validStatus = validStatus;
    }
}
