/*
 * Holds four independent boolean flags as a serializable bean. Each flag starts false until its
 * setter is called, and no flag depends on another. The getters use the get prefix rather than is,
 * even though the values are booleans.
 */
package com.calnotec.loupan.hn.personal.bean;

import java.io.Serializable;

public class GCPermissionBean implements Serializable {

    private boolean apply;
    private boolean applyRecords;
    private boolean approvalRecords;
    private boolean greenChannel;

    public boolean getApply() {
        return apply;
    }

    public boolean getApplyRecords() {
        return applyRecords;
    }

    public boolean getApprovalRecords() {
        return approvalRecords;
    }

    public boolean getGreenChannel() {
        return greenChannel;
    }

    public void setApply(boolean apply) {
        this.apply = apply;
    }

    public void setApplyRecords(boolean applyRecords) {
        this.applyRecords = applyRecords;
    }

    public void setApprovalRecords(boolean approvalRecords) {
        this.approvalRecords = approvalRecords;
    }

    public void setGreenChannel(boolean greenChannel) {
        this.greenChannel = greenChannel;
    }
}
