/*
 * Serializable holder of seven string fields split into broker and organisation details, each with
 * a plain getter and setter. No validation or formatting happens here: phone, certificate and
 * number values are kept exactly as set, stay null until then, and are serialized with the object.
 */
package com.calnotec.loupan.others.beans;

import java.io.Serializable;

public class TraderInfo implements Serializable {
    /**
     * The setters accept any string, including null or empty, and the getters return the same
     * reference that was stored.
     */
    private String brokerName;

    private String brokerNumber;

    private String brokerPhone;

    private String orgAddress;

    private String orgCert;

    private String orgName;

    private String orgNum;

    public String getBrokerName() {
        return brokerName;
    }

    public String getBrokerNumber() {
        return brokerNumber;
    }

    public String getBrokerPhone() {
        return brokerPhone;
    }

    public String getOrgAddress() {
        return orgAddress;
    }

    public String getOrgCert() {
        return orgCert;
    }

    public String getOrgName() {
        return orgName;
    }

    public String getOrgNum() {
        return orgNum;
    }

    public void setBrokerName(String brokerName) {
        this.brokerName = brokerName;
    }

    public void setBrokerNumber(String brokerNumber) {
        this.brokerNumber = brokerNumber;
    }

    public void setBrokerPhone(String brokerPhone) {
        this.brokerPhone = brokerPhone;
    }

    public void setOrgAddress(String orgAddress) {
        this.orgAddress = orgAddress;
    }

    public void setOrgCert(String orgCert) {
        this.orgCert = orgCert;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public void setOrgNum(String orgNum) {
        this.orgNum = orgNum;
    }
}
