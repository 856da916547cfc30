/*
 * Pairs two lists of SignetBean, legal seats and public seats. Either list is null until it is
 * set, and each getter returns the stored list itself, so changes made through it are seen by
 * every holder.
 */
package com.calnotec.loupan.hn.trade.bean;

import java.io.Serializable;
import java.util.List;

/**
 * .Description: 获取印章list
 */
public class OrgSeats implements Serializable {
    /**
     * 获取法人印章list
     */
    private List<SignetBean> legalSeats;
    /**
     * 获取公章list
     */
    private List<SignetBean> publicSeats;

    public List<SignetBean> getLegalSeats() {
        return legalSeats;
    }

    public List<SignetBean> getPublicSeats() {
        return publicSeats;
    }

    public void setLegalSeats(List<SignetBean> legalSeats) {
        this.legalSeats = legalSeats;
    }

    public void setPublicSeats(List<SignetBean> publicSeats) {
        this.publicSeats = publicSeats;
    }
}
