package com.calnotec.loupan.hn.common.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of a list answer: the rows are in list.
 */
public class BaseListBean<T> implements Serializable {
    private List<T> list;

    public List<T> getList() {
        return list;
    }

    public void setList(List<T> list) {
        this.list = list;
    }
}
