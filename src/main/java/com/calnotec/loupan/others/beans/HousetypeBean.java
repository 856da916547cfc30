/*
 * Serializable pair of a string index and an int count, used as the element type of
 * BuildTypeBean's list.
 */
package com.calnotec.loupan.others.beans;

import java.io.Serializable;

public class HousetypeBean implements Serializable {

    private String typeindex;
    /**
     * Defaults to 0 when it is never set.
     */
    private int typetotal;

    public String getTypeindex() {
        return typeindex;
    }

    public int getTypetotal() {
        return typetotal;
    }

    public void setTypeindex(String typeindex) {
        this.typeindex = typeindex;
    }

    public void setTypetotal(int typetotal) {
        this.typetotal = typetotal;
    }
}
