/*
 * Holds one payment transaction, all stored as received. This covers the paying and supervised
 * accounts, bank and institution names, serial identifiers, the amount, times, and the type with
 * its description. It also carries two flags, history and isUnfold, which are not derived from the
 * data and are set separately through setHistory and setUnfold. Every text field, times included,
 * is a plain String, so no date parsing or formatting happens here.
 */
package com.calnotec.loupan.hn.personal.bean;

public class HousePaymentDetailBean {

    private String liquidationInstitution;
    private String loanBank;
    private String payAccount;
    private String payAccountBankName;
    private String payAccountName;
    private String paymentNotes;
    /**
     * recordedTime and transactionTime are separate strings, and nothing in this class compares or
     * orders them.
     */
    private String recordedTime;
    private String serialId;
    private String serialNo;
    private String statusDesc;
    private String superviseAccount;
    private String superviseAccountName;
    private String superviseAccountOpenBranch;
    /**
     * The amount is a double, so values such as 0.1 are held in binary floating point and may not
     * be exact. This class does no rounding.
     */
    private double transactionAmount;
    private String transactionTime;
    private String transactionType;
    private String transactionTypeDesc;

    public String getLiquidationInstitution() {
        return liquidationInstitution;
    }

    public String getLoanBank() {
        return loanBank;
    }

    public String getPayAccount() {
        return payAccount;
    }

    public String getPayAccountBankName() {
        return payAccountBankName;
    }

    public String getPayAccountName() {
        return payAccountName;
    }

    public String getPaymentNotes() {
        return paymentNotes;
    }

    public String getRecordedTime() {
        return recordedTime;
    }

    public String getSerialId() {
        return serialId;
    }

    public String getSerialNo() {
        return serialNo;
    }

    public String getStatusDesc() {
        return statusDesc;
    }

    public String getSuperviseAccount() {
        return superviseAccount;
    }

    public String getSuperviseAccountName() {
        return superviseAccountName;
    }

    public String getSuperviseAccountOpenBranch() {
        return superviseAccountOpenBranch;
    }

    public double getTransactionAmount() {
        return transactionAmount;
    }

    public String getTransactionTime() {
        return transactionTime;
    }

    public String getTransactionType() {
        return transactionType;
    }

    public String getTransactionTypeDesc() {
        return transactionTypeDesc;
    }

    public boolean isHistory() {
        return history;
    }

    /**
     * Reads the isUnfold field. Together with setUnfold, this follows the bean naming pattern for
     * a boolean property called unfold.
     */
    public boolean isUnfold() {
        return isUnfold;
    }

    /**
     * Both flags default to false, so a newly built entry is neither marked as history nor
     * unfolded until the setters run.
     */
    private boolean history;
    private boolean isUnfold;

    public void setHistory(boolean history) {
        this.history = history;
    }

    public void setLiquidationInstitution(String liquidationInstitution) {
        this.liquidationInstitution = liquidationInstitution;
    }

    public void setLoanBank(String loanBank) {
        this.loanBank = loanBank;
    }

    public void setPayAccount(String payAccount) {
        this.payAccount = payAccount;
    }

    public void setPayAccountBankName(String payAccountBankName) {
        this.payAccountBankName = payAccountBankName;
    }

    public void setPayAccountName(String payAccountName) {
        this.payAccountName = payAccountName;
    }

    public void setPaymentNotes(String paymentNotes) {
        this.paymentNotes = paymentNotes;
    }

    public void setRecordedTime(String recordedTime) {
        this.recordedTime = recordedTime;
    }

    public void setSerialId(String serialId) {
        this.serialId = serialId;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    public void setStatusDesc(String statusDesc) {
        this.statusDesc = statusDesc;
    }

    public void setSuperviseAccount(String superviseAccount) {
        this.superviseAccount = superviseAccount;
    }

    public void setSuperviseAccountName(String superviseAccountName) {
        this.superviseAccountName = superviseAccountName;
    }

    public void setSuperviseAccountOpenBranch(String superviseAccountOpenBranch) {
        this.superviseAccountOpenBranch = superviseAccountOpenBranch;
    }

    public void setTransactionAmount(double transactionAmount) {
        this.transactionAmount = transactionAmount;
    }

    public void setTransactionTime(String transactionTime) {
        this.transactionTime = transactionTime;
    }

    public void setTransactionType(String transactionType) {
        this.transactionType = transactionType;
    }

    public void setTransactionTypeDesc(String transactionTypeDesc) {
        this.transactionTypeDesc = transactionTypeDesc;
    }

    /**
     * Writes the isUnfold field. The parameter is named unfold, so the field needs no this
     * qualifier here.
     */
    public void setUnfold(boolean unfold) {
        isUnfold = unfold;
    }
}
