/*
 * Groups a business record (id, type, name, description and archive marker) with its ContractsInfo
 * list. It has only accessors, no toString override and no BizData field. Every field, including
 * the list, is null until set.
 */
package com.calnotec.loupan.hn.trade.bean;

import java.io.Serializable;
import java.util.List;

public class SignBean implements Serializable {

    private String bizId;
    /**
     * bizType is a String here but an int in ScanSignBean, and the contract list is named
     * contracts here but contractResponses there.
     */
    private String bizType;
    private String bizName;
    private String bizDesc;
    private String isArcive;
    private List<ContractsInfo> contracts;

    public String getBizDesc() {
        return bizDesc;
    }

    public String getBizId() {
        return bizId;
    }

    public String getBizName() {
        return bizName;
    }

    public String getBizType() {
        return bizType;
    }

    /**
     * Returns the stored list itself, so adding to or removing from it changes this bean's
     * contents.
     */
    public List<ContractsInfo> getContracts() {
        return contracts;
    }

    public String getIsArcive() {
        return isArcive;
    }

    public void setBizDesc(String bizDesc) {
        this.bizDesc = bizDesc;
    }

    public void setBizId(String bizId) {
        this.bizId = bizId;
    }

    public void setBizName(String bizName) {
        this.bizName = bizName;
    }

    public void setBizType(String bizType) {
        this.bizType = bizType;
    }

    public void setContracts(List<ContractsInfo> contracts) {
        this.contracts = contracts;
    }

    public void setIsArcive(String isArcive) {
        this.isArcive = isArcive;
    }
}
