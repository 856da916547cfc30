/*
 * Holds the details shown for one contract: the house and building, the signer's name, mobile and
 * licence, areas, content, project name, and the step and role it is at. An optional agent is
 * described by its own id, name, mobile and licence number, plus the agent flag. The class has no
 * logic; each setter overwrites one field and each getter returns it as stored.
 */
package com.calnotec.loupan.hn.trade.bean;

import java.io.Serializable;

/**
 * .Description: 合同详情
 */
public class ContractDetail implements Serializable {

    /**
     * house and name sit apart from the other fields but behave like them: they are plain Strings
     * that start null.
     */
    private String house;
    private String name;

    private String bizId;
    private String consArea;
    private String consInarea;
    private String content;
    private String contractId;
    private String mobile;
    private String outContractId;
    private String projectName;
    private String signerId;
    private String stepId;
    /**
     * stepId and currStepId are independent fields; nothing here keeps them equal or ordered, so a
     * caller must set each one it relies on.
     */
    private String currStepId;
    private String currStepName;
    private String roleId;

    /**
     * agentSignerId is a primitive int and defaults to 0, so an unset agent id cannot be told
     * apart from a real id of 0. signerId, by contrast, is a String and starts null.
     */
    private int agentSignerId;
    private String agentSignerLicenseNumber;
    private String agentSignerMobile;
    private String agentSignerName;
    private String building;
    /**
     * licenseNumber and licenseType describe the signer, and agentSignerLicenseNumber describes
     * the agent; there is no agent licence type field.
     */
    private String licenseNumber;
    private String licenseType;
    /**
     * Because the getter is isAgent() and the setter is setAgent(), JavaBeans naming exposes this
     * flag as the property "agent", not "isAgent". Tools that bind by property name see "agent".
     */
    private boolean isAgent;

    public int getAgentSignerId() {
        return agentSignerId;
    }

    public String getAgentSignerLicenseNumber() {
        return agentSignerLicenseNumber;
    }

    public String getAgentSignerMobile() {
        return agentSignerMobile;
    }

    public String getAgentSignerName() {
        return agentSignerName;
    }

    public String getBizId() {
        return bizId;
    }

    public String getBuilding() {
        return building;
    }

    public String getConsArea() {
        return consArea;
    }

    public String getConsInarea() {
        return consInarea;
    }

    public String getContent() {
        return content;
    }

    public String getContractId() {
        return contractId;
    }

    public String getCurrStepId() {
        return currStepId;
    }

    public String getCurrStepName() {
        return currStepName;
    }

    public String getHouse() {
        return house;
    }

    public String getLicenseNumber() {
        return licenseNumber;
    }

    public String getLicenseType() {
        return licenseType;
    }

    public String getMobile() {
        return mobile;
    }

    public String getName() {
        return name;
    }

    public String getOutContractId() {
        return outContractId;
    }

    public String getProjectName() {
        return projectName;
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

    public boolean isAgent() {
        return isAgent;
    }

    /**
     * The parameter is named agent and the field isAgent, so the plain assignment needs no this
     * prefix.
     */
    public void setAgent(boolean agent) {
        isAgent = agent;
    }

    public void setAgentSignerId(int agentSignerId) {
        this.agentSignerId = agentSignerId;
    }

    public void setAgentSignerLicenseNumber(String agentSignerLicenseNumber) {
        this.agentSignerLicenseNumber = agentSignerLicenseNumber;
    }

    public void setAgentSignerMobile(String agentSignerMobile) {
        this.agentSignerMobile = agentSignerMobile;
    }

    public void setAgentSignerName(String agentSignerName) {
        this.agentSignerName = agentSignerName;
    }

    public void setBizId(String bizId) {
        this.bizId = bizId;
    }

    public void setBuilding(String building) {
        this.building = building;
    }

    public void setConsArea(String consArea) {
        this.consArea = consArea;
    }

    public void setConsInarea(String consInarea) {
        this.consInarea = consInarea;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setContractId(String contractId) {
        this.contractId = contractId;
    }

    public void setCurrStepId(String currStepId) {
        this.currStepId = currStepId;
    }

    public void setCurrStepName(String currStepName) {
        this.currStepName = currStepName;
    }

    public void setHouse(String house) {
        this.house = house;
    }

    public void setLicenseNumber(String licenseNumber) {
        this.licenseNumber = licenseNumber;
    }

    public void setLicenseType(String licenseType) {
        this.licenseType = licenseType;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOutContractId(String outContractId) {
        this.outContractId = outContractId;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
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
