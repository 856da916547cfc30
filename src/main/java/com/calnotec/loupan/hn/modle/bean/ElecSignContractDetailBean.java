/*
 * Serializable holder for a list of check beans, stored and returned as the same reference, null
 * until set.
 */
package com.calnotec.loupan.hn.modle.bean;

import java.io.Serializable;
import java.util.List;

public class ElecSignContractDetailBean implements Serializable {

    private List<ElecSignContractCheckBean> checks;

    public List<ElecSignContractCheckBean> getChecks() {
        return checks;
    }

    public void setChecks(List<ElecSignContractCheckBean> checks) {
        this.checks = checks;
    }
}
