package com.calnotec.loupan.others.beans;

import java.util.List;

/**
 * One page of a list answer: the rows are in list.
 */
public class JsonTmpList<T> {

    private List<T> list;

    public List<T> getList() {
        return list;
    }

    public void setList(List<T> list) {
        this.list = list;
    }
}
