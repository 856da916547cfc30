/*
 * Pairs a count with a list of houses; nothing links the two, so count need not equal the list's
 * size, and hsxx is null until set.
 */
package com.calnotec.loupan.hn.common.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The user's houses (hsxx) with their count.
 */
public class HouseCommonBean implements Serializable {

    private int count;
    private List<HouseInfoBean> hsxx;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<HouseInfoBean> getHsxx() {
        return hsxx;
    }

    public void setHsxx(List<HouseInfoBean> hsxx) {
        this.hsxx = hsxx;
    }
}
