/*
 * Holds the details of one signature in a plain Serializable bean. Every field is private and is
 * read or written only through its getter and setter pair. Those accessors store and return the
 * value unchanged, with no checks, copying or conversion. Dates and times are kept as strings
 * exactly as given, so any format or parsing rule belongs to whoever fills or reads the bean.
 */
package com.calnotec.loupan.hn.trade.bean;

import java.io.Serializable;

public class SignInfo implements Serializable {

    private String cn;
    private String issuerCN;
    private String sn;
    private String startDate;
    /**
     * startDate, endDate, signDate and timeFrom are plain strings; nothing here checks their
     * format or that startDate comes before endDate.
     */
    private String endDate;
    private String sealName;
    private String id;
    private String signatureName;
    private String signDate;
    private String timeFrom;
    /**
     * A primitive flag, so a new bean reads false until setValidate(true) is called, and unlike
     * the String fields it can never be null.
     */
    private boolean validate;

    public String getCn() {
        return cn;
    }

    public void setCn(String cn) {
        this.cn = cn;
    }

    public String getIssuerCN() {
        return issuerCN;
    }

    public void setIssuerCN(String issuerCN) {
        this.issuerCN = issuerCN;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getSealName() {
        return sealName;
    }

    public void setSealName(String sealName) {
        this.sealName = sealName;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSignatureName() {
        return signatureName;
    }

    public void setSignatureName(String signatureName) {
        this.signatureName = signatureName;
    }

    public String getSignDate() {
        return signDate;
    }

    public void setSignDate(String signDate) {
        this.signDate = signDate;
    }

    public String getTimeFrom() {
        return timeFrom;
    }

    public void setTimeFrom(String timeFrom) {
        this.timeFrom = timeFrom;
    }

    /**
     * The getter uses the is prefix, so bean tools see this as a boolean property named validate.
     */
    public boolean isValidate() {
        return validate;
    }

    public void setValidate(boolean validate) {
        this.validate = validate;
    }
}
