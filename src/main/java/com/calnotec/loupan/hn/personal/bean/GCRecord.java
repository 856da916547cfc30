/*
 * Holds one entry of a GCApplyListBean page, with person, agent and time fields stored as given.
 * Two getters do not return the stored value directly: getApplyTtl and getApplyType turn the
 * stored ints into display text. Their return types are therefore String while their setters take
 * int.
 */
package com.calnotec.loupan.hn.personal.bean;

public class GCRecord {

    private boolean agent;
    private String agentName;
    private String applyReason;
    private int applyTtl;
    private int applyType;
    private String approvedTime;
    private String createTime;
    private String id;
    private String personId;
    private String personMobile;
    private String personName;
    private int status;

    public boolean getAgent() {
        return agent;
    }

    public String getAgentName() {
        return agentName;
    }

    public String getApplyReason() {
        return applyReason;
    }

    /**
     * Appends the hour unit to the stored number, so an applyTtl of 24 reads as "24小时". An unset
     * field gives "0小时".
     */
    public String getApplyTtl() {
        return applyTtl + "小时";
    }

    /**
     * Maps the stored code to a label. Only 1 gives "一网通办". Every other value, including the
     * default 0 of an unset field, falls through to "湖南住房".
     */
    public String getApplyType() {
        switch (applyType) {
            case 1:
                return "一网通办";
            default:
                return "湖南住房";

        }
    }

    public String getApprovedTime() {
        return approvedTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getId() {
        return id;
    }

    public String getPersonId() {
        return personId;
    }

    public String getPersonMobile() {
        return personMobile;
    }

    public String getPersonName() {
        return personName;
    }

    public int getStatus() {
        return status;
    }

    public void setAgent(boolean agent) {
        this.agent = agent;
    }

    public void setAgentName(String agentName) {
        this.agentName = agentName;
    }

    public void setApplyReason(String applyReason) {
        this.applyReason = applyReason;
    }

    public void setApplyTtl(int applyTtl) {
        this.applyTtl = applyTtl;
    }

    public void setApplyType(int applyType) {
        this.applyType = applyType;
    }

    public void setApprovedTime(String approvedTime) {
        this.approvedTime = approvedTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPersonId(String personId) {
        this.personId = personId;
    }

    public void setPersonMobile(String personMobile) {
        this.personMobile = personMobile;
    }

    public void setPersonName(String personName) {
        this.personName = personName;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
