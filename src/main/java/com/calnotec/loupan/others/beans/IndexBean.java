/*
 * Wraps a list of IndexInfo entries under modelConfigs, and the setter keeps the caller's list
 * reference.
 */
package com.calnotec.loupan.others.beans;

import java.util.List;

public class IndexBean {

    private List<IndexInfo> modelConfigs;

    public List<IndexInfo> getModelConfigs() {
        return modelConfigs;
    }

    public void setModelConfigs(List<IndexInfo> modelConfigs) {
        this.modelConfigs = modelConfigs;
    }
}
