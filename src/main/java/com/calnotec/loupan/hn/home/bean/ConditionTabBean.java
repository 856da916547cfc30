/*
 * Describes one top-level condition tab: an int id, a display name and a list of
 * ConditionTabTwoItem entries, each of which can nest further items.
 */
package com.calnotec.loupan.hn.home.bean;

import java.io.Serializable;
import java.util.List;

public class ConditionTabBean implements Serializable {
    /**
     * A primitive int, so it reads 0 when never set.
     */
    private int id;
    private List<ConditionTabTwoItem> showArray;
    private String showName;

    public int getId() {
        return id;
    }

    public List<ConditionTabTwoItem> getShowArray() {
        return showArray;
    }

    public String getShowName() {
        return showName;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setShowArray(List<ConditionTabTwoItem> showArray) {
        this.showArray = showArray;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }
}
