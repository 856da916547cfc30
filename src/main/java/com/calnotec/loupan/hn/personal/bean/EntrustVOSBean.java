/*
 * Holds seven fields, six strings and one int, each with a plain getter and setter.
 * AuthRecordDetailBean keeps a list of these objects, and two of the field names, hh and zl, also
 * appear in that class.
 */
package com.calnotec.loupan.hn.personal.bean;

public class EntrustVOSBean {

    private String contractId;
    /**
     * This is the only int field, so it reads as 0 when never set, while the string fields read as
     * null.
     */
    private int currStepId;
    private String dmc;
    private String fileId;
    private String hh;
    private String htrq;
    private String zl;

    public String getContractId() {
        return contractId;
    }

    public int getCurrStepId() {
        return currStepId;
    }

    public String getDmc() {
        return dmc;
    }

    public String getFileId() {
        return fileId;
    }

    public String getHh() {
        return hh;
    }

    public String getHtrq() {
        return htrq;
    }

    public String getZl() {
        return zl;
    }

    public void setContractId(String contractId) {
        this.contractId = contractId;
    }

    public void setCurrStepId(int currStepId) {
        this.currStepId = currStepId;
    }

    public void setDmc(String dmc) {
        this.dmc = dmc;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public void setHh(String hh) {
        this.hh = hh;
    }

    public void setHtrq(String htrq) {
        this.htrq = htrq;
    }

    public void setZl(String zl) {
        this.zl = zl;
    }
}
