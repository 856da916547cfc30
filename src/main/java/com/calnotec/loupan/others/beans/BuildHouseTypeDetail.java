/*
 * Serializable holder that wraps a list of HouseTypeDetailBean entries; the setter keeps the
 * caller's list reference rather than copying it.
 */
package com.calnotec.loupan.others.beans;

import java.io.Serializable;
import java.util.List;

public class BuildHouseTypeDetail implements Serializable {

    private List<HouseTypeDetailBean> list;

    public List<HouseTypeDetailBean> getList() {
        return list;
    }

    public void setList(List<HouseTypeDetailBean> list) {
        this.list = list;
    }
}
