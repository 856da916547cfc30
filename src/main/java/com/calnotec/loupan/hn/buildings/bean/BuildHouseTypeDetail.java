/*
 * Wraps a single list of house type details; the getter returns that stored list, which stays null
 * until set.
 */
package com.calnotec.loupan.hn.buildings.bean;

import java.io.Serializable;
import java.util.List;

public class BuildHouseTypeDetail  implements Serializable {

    private List<HouseTypeDetailBean> list;

    public List<HouseTypeDetailBean> getList() {
        return list;
    }

    public void setList(List<HouseTypeDetailBean> list) {
        this.list = list;
    }
}
