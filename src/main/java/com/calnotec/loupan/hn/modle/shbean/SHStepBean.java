/*
 * Describes one step of a contract's signing workflow: the step definition it comes from, its
 * order and dependencies, its status flags, and the files and times recorded before and after
 * signing. Every field is set and read through plain accessors with no validation or derived
 * values, so any check on status codes or dependency order happens in the code that uses the bean.
 */
package com.calnotec.loupan.hn.modle.shbean;

import java.io.Serializable;

public class SHStepBean implements Serializable {

   /* divisionId	int 		区县
    validStatus	String 	有效状态
    "N：无效
	Y：有效"
    stepDefineId	int 		环节定义ID
    contractId	String 	合同ID
    completeStatus	String 	完成状态
    "W：未做
	I：进行中
	C：已完成"
    preStep	int 		可前置环节列表。为空则表示为无前置或多环节
    stepName	String 	环节名称
    orderNum	int 		环节顺序号，与depSteps 字段同等作用
    depSteps	String 	依赖环节列表  这些环节通过后，才会触发该环节
            "例如1,2说明需要1,2环节都走完了，后面的环节触发
	*/
    private int divisionId;
    /**
     * Holds a status letter as a string; nothing here restricts it to the values in the comment
     * above, so compare it with equals, not identity.
     */
    private String validStatus;
    private int stepDefineId;
    private String contractId;
    private String completeStatus;
    /**
     * Stored as an int, so it cannot be left empty; when never set it reads 0.
     */
    private int preStep;
    private String stepName;
    private int orderNum;
    /**
     * Comma-separated step numbers kept as raw text; for "1,2" the caller must split on the comma
     * to get steps 1 and 2, since the bean does no parsing.
     */
    private String depSteps;
    private String bizId;
    private String initFileId;//原始文件路径
    private String fileId;//签字后文件路径
    private String beginTime;//开始时间
    private String completeTime;//完成时间

    public String getContractId() {
        return contractId;
    }

    public void setContractId(String contractId) {
        this.contractId = contractId;
    }

    public int getStepDefineId() {
        return stepDefineId;
    }

    public void setStepDefineId(int stepDefineId) {
        this.stepDefineId = stepDefineId;
    }

    public String getStepName() {
        return stepName;
    }

    public void setStepName(String stepName) {
        this.stepName = stepName;
    }

    public int getPreStep() {
        return preStep;
    }

    public void setPreStep(int preStep) {
        this.preStep = preStep;
    }

    public String getDepSteps() {
        return depSteps;
    }

    public void setDepSteps(String depSteps) {
        this.depSteps = depSteps;
    }

    public int getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(int orderNum) {
        this.orderNum = orderNum;
    }

    public String getBizId() {
        return bizId;
    }

    public void setBizId(String bizId) {
        this.bizId = bizId;
    }

    public String getValidStatus() {
        return validStatus;
    }

    public void setValidStatus(String validStatus) {
        this.validStatus = validStatus;
    }

    public String getCompleteStatus() {
        return completeStatus;
    }

    public void setCompleteStatus(String completeStatus) {
        this.completeStatus = completeStatus;
    }

    public String getInitFileId() {
        return initFileId;
    }

    public void setInitFileId(String initFileId) {
        this.initFileId = initFileId;
    }

    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public String getCompleteTime() {
        return completeTime;
    }

    public void setCompleteTime(String completeTime) {
        this.completeTime = completeTime;
    }

    /**
     * divisionId is an int here, while the other signing beans hold it as a String, so values
     * passed between them need converting.
     */
    public int getDivisionId() {
        return divisionId;
    }

    public void setDivisionId(int divisionId) {
        this.divisionId = divisionId;
    }
}
