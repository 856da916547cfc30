/*
 * Four string fields with direct getters and setters and no logic. Both amount fields are text, so
 * a caller that sums or compares them must parse them first, and each is null until its setter
 * runs.
 */
package com.calnotec.loupan.others.beans;

public class PMCVillageEntity {

    private String allocateAmount;

    private String content;

    private String declareAmount;

    private String payTime;

    public String getAllocateAmount() {
        return allocateAmount;
    }

    public String getContent() {
        return content;
    }

    public String getDeclareAmount() {
        return declareAmount;
    }

    public String getPayTime() {
        return payTime;
    }

    public void setAllocateAmount(String allocateAmount) {
        this.allocateAmount = allocateAmount;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDeclareAmount(String declareAmount) {
        this.declareAmount = declareAmount;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }
}
