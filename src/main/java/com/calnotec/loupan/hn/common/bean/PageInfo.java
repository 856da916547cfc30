/*
 * Counts pages starting from 1: resetPage goes back to 1, nextPage adds one, and isFirstPage is
 * true only at 1.
 */
package com.calnotec.loupan.hn.common.bean;

import java.io.Serializable;

public class PageInfo implements Serializable {

    private int page = 1;

    public int getPage() {
        return page;
    }

    public boolean isFirstPage() {
        return page == 1;
    }

    public void nextPage(){
        ++page;
    }

    public void resetPage() {
        this.page = 1;
    }

    /**
     * Accepts any int, including 0 or negative values, without checking.
     */
    public void setPage(int page) {
        this.page = page;
    }
}
