/*
 * Wraps a single list of SubscitEnity entries. The getter returns the stored list reference, or
 * null if it was never set.
 */
package com.calnotec.loupan.hn.modle.entity;

import java.util.List;

public class RenChouEnity {
    private List<SubscitEnity> list;

    public List<SubscitEnity> getList() {
        return list;
    }

    public void setList(List<SubscitEnity> list) {
        this.list = list;
    }
}
