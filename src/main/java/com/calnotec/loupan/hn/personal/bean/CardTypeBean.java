/*
 * Holds two string fields with plain getters and setters and no other behaviour.
 */
package com.calnotec.loupan.hn.personal.bean;

public class CardTypeBean {

    private String extCode;
    private String name;

    public String getExtCode() {
        return extCode;
    }

    public String getName() {
        return name;
    }

    public void setExtCode(String extCode) {
        this.extCode = extCode;
    }

    public void setName(String name) {
        this.name = name;
    }
}
