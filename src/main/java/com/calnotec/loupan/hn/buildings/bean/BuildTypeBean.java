/*
 * Pairs a list of house types with a count kept separately, the same pair BuildDetailBean carries
 * as houseTypes and houseTypesTotal. The count is not derived from the list size.
 */
package com.calnotec.loupan.hn.buildings.bean;

import java.io.Serializable;
import java.util.List;

public class BuildTypeBean  implements Serializable {

    private int houseTypesTotal;
    private List<HouseTypeBean> list;

    public int getHouseTypesTotal() {
        return houseTypesTotal;
    }

    public List<HouseTypeBean> getList() {
        return list;
    }

    public void setHouseTypesTotal(int houseTypesTotal) {
        this.houseTypesTotal = houseTypesTotal;
    }

    public void setList(List<HouseTypeBean> list) {
        this.list = list;
    }
}
