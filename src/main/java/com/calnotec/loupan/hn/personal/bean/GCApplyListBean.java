/*
 * Holds one page of GCRecord entries together with the paging figures that come with it, plus two
 * boolean flags. It only stores what it is given and does no paging arithmetic, so pages and total
 * are never checked against the size of records.
 */
package com.calnotec.loupan.hn.personal.bean;

import java.util.List;

public class GCApplyListBean {

    private int current;
    private boolean hitCount;
    private int pages;
    private List<GCRecord> records;
    private boolean searchCount;
    private int size;
    private int total;

    public int getCurrent() {
        return current;
    }

    public boolean getHitCount() {
        return hitCount;
    }

    public int getPages() {
        return pages;
    }

    /**
     * Returns the stored list reference itself, so changes made through it change this bean's
     * contents. It is null until setRecords is called.
     */
    public List<GCRecord> getRecords() {
        return records;
    }

    public boolean getSearchCount() {
        return searchCount;
    }

    public int getSize() {
        return size;
    }

    public int getTotal() {
        return total;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public void setHitCount(boolean hitCount) {
        this.hitCount = hitCount;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public void setRecords(List<GCRecord> records) {
        this.records = records;
    }

    public void setSearchCount(boolean searchCount) {
        this.searchCount = searchCount;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
