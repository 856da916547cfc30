/*
 * Holds a confirmation status: bizId, idCard and area, together with a nested ElecSignConfrimBean
 * that carries its own bizId and area. Nothing here keeps the outer and nested values in step, so
 * code that sets one must set the other itself.
 */
package com.calnotec.loupan.hn.modle.bean;

import java.io.Serializable;

/**
 * 电子签约确认状态, carrying the confirmed contract information.
 */
public class ElecSignConfrimStatusBean implements Serializable {

    private String area;
    private String bizId;
    private String idCard;
    private ElecSignConfrimBean elecSignConfrimBean;

    public String getArea() {
        return area;
    }

    public String getBizId() {
        return bizId;
    }

    public void setBizId(String bizId) {
        this.bizId = bizId;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public ElecSignConfrimBean getElecSignConfrimBean() {
        return elecSignConfrimBean;
    }

    public void setElecSignConfrimBean(ElecSignConfrimBean elecSignConfrimBean) {
        this.elecSignConfrimBean = elecSignConfrimBean;
    }
}
