/*
 * Serializable holder that pairs an integer total with a list of HousetypeBean entries.
 */
package com.calnotec.loupan.others.beans;

import java.io.Serializable;
import java.util.List;

public class BuildTypeBean implements Serializable {
    /**
     * Stored apart from the list, so nothing here keeps it equal to list.size(), and an object
     * that was never filled holds 0.
     */
    private int houseTypesTotal;

    private List<HousetypeBean> list;

    public int getHouseTypesTotal() {
        return houseTypesTotal;
    }

    public List<HousetypeBean> getList() {
        return list;
    }

    public void setHouseTypesTotal(int houseTypesTotal) {
        this.houseTypesTotal = houseTypesTotal;
    }

    public void setList(List<HousetypeBean> list) {
        this.list = list;
    }
}
