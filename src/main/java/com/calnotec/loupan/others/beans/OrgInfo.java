/*
 * Holds an organisation's identity and contact strings together with four counts, each with a
 * plain getter and setter that only stores or returns the value.
 */
package com.calnotec.loupan.others.beans;

public class OrgInfo {

    /**
     * This count and pushHouseCount, signContractCount and storeCount are boxed Integers, so a
     * count that was never set is null rather than 0, and unboxing one into an int without a null
     * check throws NullPointerException.
     */
    private Integer employeCount;
    private String leaderName;
    private String leaderPhone;
    private String orgBizNumber;
    /**
     * orgId is a String rather than a number, so two ids must be compared with equals; == only
     * tests whether they are the same object.
     */
    private String orgId;
    private String orgName;
    private String orgRegistryAddress;
    private Integer pushHouseCount;
    private Integer signContractCount;
    private Integer storeCount;

    public Integer getEmployeCount() {
        return employeCount;
    }

    public String getLeaderName() {
        return leaderName;
    }

    public String getLeaderPhone() {
        return leaderPhone;
    }

    public String getOrgBizNumber() {
        return orgBizNumber;
    }

    public String getOrgId() {
        return orgId;
    }

    public String getOrgName() {
        return orgName;
    }

    public String getOrgRegistryAddress() {
        return orgRegistryAddress;
    }

    public Integer getPushHouseCount() {
        return pushHouseCount;
    }

    public Integer getSignContractCount() {
        return signContractCount;
    }

    public Integer getStoreCount() {
        return storeCount;
    }

    public void setEmployeCount(Integer employeCount) {
        this.employeCount = employeCount;
    }

    public void setLeaderName(String leaderName) {
        this.leaderName = leaderName;
    }

    public void setLeaderPhone(String leaderPhone) {
        this.leaderPhone = leaderPhone;
    }

    public void setOrgBizNumber(String orgBizNumber) {
        this.orgBizNumber = orgBizNumber;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public void setOrgRegistryAddress(String orgRegistryAddress) {
        this.orgRegistryAddress = orgRegistryAddress;
    }

    public void setPushHouseCount(Integer pushHouseCount) {
        this.pushHouseCount = pushHouseCount;
    }

    public void setSignContractCount(Integer signContractCount) {
        this.signContractCount = signContractCount;
    }

    public void setStoreCount(Integer storeCount) {
        this.storeCount = storeCount;
    }
}
