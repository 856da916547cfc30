/*
 * Represents one node of a condition tree: each item holds a query key and value, a parent id and
 * its own showArray of children of the same type, so nesting can go to any depth. Implementing
 * MultiItemEntity lets a multi-type list adapter ask each item for a layout through getItemType,
 * which maps multStyletype onto the MultiLayout constants.
 */
package com.calnotec.loupan.hn.home.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

public class ConditionTabTwoItem implements Serializable, MultiItemEntity {
    private int id;
    private int multStyletype;
    /**
     * Stored as given; nothing here checks that an item with this id exists.
     */
    private int parentId;
    private String queryKey;
    private String queryVal;
    private List<ConditionTabTwoItem> showArray;
    private String showName;
    private boolean type;
    private boolean lastLevel;

    public int getId() {
        return id;
    }

    @Override
    public int getItemType() {
        // Values 1 to 4 map to the matching layout. Anything else falls back to TYPE_LAYOUT_FIVE,
        // including the 0 of an unset field; for example, 7 yields 5.
        switch (multStyletype) {
            case 1:
                return MultiLayout.TYPE_LAYOUT_ONE;
            case 2:
                return MultiLayout.TYPE_LAYOUT_TWO;
            case 3:
                return MultiLayout.TYPE_LAYOUT_THREE;
            case 4:
                return MultiLayout.TYPE_LAYOUT_FOUR;
            default:
                return MultiLayout.TYPE_LAYOUT_FIVE;
        }
    }

    public int getMultStyletype() {
        return multStyletype;
    }

    public int getParentId() {
        return parentId;
    }

    public String getQueryKey() {
        return queryKey;
    }

    public String getQueryVal() {
        return queryVal;
    }

    public List<ConditionTabTwoItem> getShowArray() {
        return showArray;
    }

    public String getShowName() {
        return showName;
    }

    public boolean isType() {
        return type;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMultStyletype(int multStyletype) {
        this.multStyletype = multStyletype;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public void setQueryKey(String queryKey) {
        this.queryKey = queryKey;
    }

    public void setQueryVal(String queryVal) {
        this.queryVal = queryVal;
    }

    public void setShowArray(List<ConditionTabTwoItem> showArray) {
        this.showArray = showArray;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    public void setType(boolean type) {
        this.type = type;
    }
}
