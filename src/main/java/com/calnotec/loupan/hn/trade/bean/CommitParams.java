/*
 * Carries one signature submission: a signer id, a seal data string and a position made of page,
 * x, y, width, height, position id and merge type. It is a mutable holder with no logic, so every
 * accessor only reads or writes its own field and nothing is checked or converted. Its position
 * fields share their names with ContractPosBean.
 */
package com.calnotec.loupan.hn.trade.bean;

import java.io.Serializable;

public class CommitParams implements Serializable {
    private String height;
    private String posPage;
    /**
     * posx and posy are boxed Float and mergeType is a boxed Integer, so they start as null and
     * their getters return null until set; unboxing an unset one into float or int throws
     * NullPointerException.
     */
    private Float posx;
    private Float posy;
    private String signerId;
    /**
     * width, height and posPage are strings, so a caller must parse them before doing any
     * arithmetic.
     */
    private String width;
    private String posId;
    private String sealData;
    private Integer mergeType;

    public String getHeight() {
        return height;
    }

    public Integer getMergeType() {
        return mergeType;
    }

    public String getPosId() {
        return posId;
    }

    public String getPosPage() {
        return posPage;
    }

    public Float getPosx() {
        return posx;
    }

    public Float getPosy() {
        return posy;
    }

    public String getSealData() {
        return sealData;
    }

    public String getSignerId() {
        return signerId;
    }

    public String getWidth() {
        return width;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public void setMergeType(Integer mergeType) {
        this.mergeType = mergeType;
    }

    public void setPosId(String posId) {
        this.posId = posId;
    }

    public void setPosPage(String posPage) {
        this.posPage = posPage;
    }

    public void setPosx(Float posx) {
        this.posx = posx;
    }

    public void setPosy(Float posy) {
        this.posy = posy;
    }

    public void setSealData(String sealData) {
        this.sealData = sealData;
    }

    public void setSignerId(String signerId) {
        this.signerId = signerId;
    }

    public void setWidth(String width) {
        this.width = width;
    }
}
