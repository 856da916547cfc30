/*
 * Pairs a type index, kept as text, with a count. BuildDetailBean and BuildTypeBean each hold
 * lists of it next to a separate total.
 */
package com.calnotec.loupan.hn.buildings.bean;

import java.io.Serializable;

public class HouseTypeBean implements Serializable {

    private String typeIndex;

    private int typeTotal;

    public String getTypeIndex() {
        return typeIndex;
    }

    public int getTypeTotal() {
        return typeTotal;
    }

    public void setTypeIndex(String typeIndex) {
        this.typeIndex = typeIndex;
    }

    public void setTypeTotal(int typeTotal) {
        this.typeTotal = typeTotal;
    }
}
