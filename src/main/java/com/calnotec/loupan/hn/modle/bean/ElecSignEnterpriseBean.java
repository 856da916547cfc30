/*
 * Holds an enterprise seal as received: its name, type, width, height and Base64 image. Every
 * field is only read, as the class has getters alone.
 */
package com.calnotec.loupan.hn.modle.bean;

import java.io.Serializable;

/**
 * 企业（法人）印章: name, type, size and the seal image as Base64.
 */
public class ElecSignEnterpriseBean implements Serializable {

    private String sealName;
    private String sealType;
    private String sealData;
    private int width;
    private int height;

    public String getSealName() {
        return sealName;
    }

    public String getSealType() {
        return sealType;
    }

    public String getSealData() {
        return sealData;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
