/*
 * Holds two AreaBean lists, all areas and the open ones. Both stay null until set, and the setters
 * keep the given list itself.
 */
package com.calnotec.loupan.hn.common.bean;

import java.util.List;

public class AreaResult {
    private List<AreaBean> areaList;
    private List<AreaBean> openAreaList;

    public List<AreaBean> getAreaList() {
        return areaList;
    }

    public List<AreaBean> getOpenAreaList() {
        return openAreaList;
    }

    public void setAreaList(List<AreaBean> areaList) {
        this.areaList = areaList;
    }

    public void setOpenAreaList(List<AreaBean> openAreaList) {
        this.openAreaList = openAreaList;
    }
}
