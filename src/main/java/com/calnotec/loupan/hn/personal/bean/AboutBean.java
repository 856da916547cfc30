/*
 * Holds four string fields, each with a plain getter and setter and no other logic. With no
 * constructor that sets them, every field stays null until its setter is called.
 */
package com.calnotec.loupan.hn.personal.bean;

public class AboutBean {

    private String nr;
    private String tjsj;
    private String xgrm;
    private String xgsj;

    public String getNr() {
        return nr;
    }

    public String getTjsj() {
        return tjsj;
    }

    public String getXgrm() {
        return xgrm;
    }

    public String getXgsj() {
        return xgsj;
    }

    public void setNr(String nr) {
        this.nr = nr;
    }

    public void setTjsj(String tjsj) {
        this.tjsj = tjsj;
    }

    public void setXgrm(String xgrm) {
        this.xgrm = xgrm;
    }

    public void setXgsj(String xgsj) {
        this.xgsj = xgsj;
    }
}
