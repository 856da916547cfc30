/*
 * Describes one place where a seal goes on the contract: which page, the x and y position on it,
 * the width and height of the seal, its type, and the seal image once signed. The page is held as
 * text, so it must be parsed before use.
 */
package com.calnotec.loupan.hn.modle.bean;

import java.io.Serializable;

/**
 * 合同签章位置: the page (as text, counted from 1), the position on it, the seal size, and the
 * seal image as Base64 once signed.
 */
public class ElecSignContractTagsBean implements Serializable {

    private String id;
    /**
     * Counted from 1, unlike the 0-based pageIndex of ElecPdfPageBean, so posPage "3" is pageIndex
     * 2.
     */
    private String posPage;
    private float posX;
    private float posY;
    private int width;
    private int height;
    private String sealType;
    /**
     * Empty until the spot has been signed; afterwards it holds the seal image as Base64.
     */
    private String sealData;

    public String getId() {
        return id;
    }

    public String getPosPage() {
        return posPage;
    }

    public float getPosX() {
        return posX;
    }

    public void setPosX(float posX) {
        this.posX = posX;
    }

    public float getPosY() {
        return posY;
    }

    public void setPosY(float posY) {
        this.posY = posY;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public String getSealType() {
        return sealType;
    }

    public void setSealType(String sealType) {
        this.sealType = sealType;
    }

    public String getSealData() {
        return sealData;
    }

    public void setSealData(String sealData) {
        this.sealData = sealData;
    }
}
