/*
 * Carries one business record for signing: its type, id, name, description, an archive marker, a
 * BizData object and a list of ContractsInfo. Besides plain accessors it overrides toString to
 * print all seven fields. SignBean holds the same business fields, but keeps bizType as a String
 * and has no BizData.
 */
package com.calnotec.loupan.hn.trade.bean;

import com.calnotec.loupan.hn.common.bean.BizData;

import java.io.Serializable;
import java.util.List;

public class ScanSignBean implements Serializable {

    /**
     * bizType is an int here but a String in SignBean, so the two cannot share values without a
     * conversion.
     */
    private int bizType;
    private String bizId;
    private String bizName;
    private String bizDesc;
    /**
     * isArcive is a String, not a boolean, so any value is accepted and a caller must compare it
     * as text.
     */
    private String isArcive;

    private BizData bizData;
    private List<ContractsInfo> contractResponses;

    public BizData getBizData() {
        return bizData;
    }

    public String getBizDesc() {
        return bizDesc;
    }

    public String getBizId() {
        return bizId;
    }

    public String getBizName() {
        return bizName;
    }

    public int getBizType() {
        return bizType;
    }

    public List<ContractsInfo> getContractResponses() {
        return contractResponses;
    }

    public String getIsArcive() {
        return isArcive;
    }

    public void setBizData(BizData bizData) {
        this.bizData = bizData;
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

    public void setBizType(int bizType) {
        this.bizType = bizType;
    }

    public void setContractResponses(List<ContractsInfo> contractResponses) {
        this.contractResponses = contractResponses;
    }

    public void setIsArcive(String isArcive) {
        this.isArcive = isArcive;
    }

    /**
     * The text begins with the literal label SecondHouseBean, not this class's name, so searches
     * in logs must use that label. Null fields print as "null" through string concatenation.
     * bizType is printed inside quotes even though it is an int.
     */
    @Override
    public String toString() {
        return "SecondHouseBean{" +
                "bizId='" + bizId + '\'' +
                ", bizType='" + bizType + '\'' +
                ", bizName='" + bizName + '\'' +
                ", bizDesc='" + bizDesc + '\'' +
                ", isArcive='" + isArcive + '\'' +
                ", bizData=" + bizData +
                ", contractResponses=" + contractResponses +
                '}';
    }
}
