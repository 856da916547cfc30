/*
 * Serializable data holder whose fields are strings, doubles and booleans, each read and written
 * by a plain accessor pair with no validation. toString prints only four of the fields, so log
 * output leaves out the amounts, the flags and most identifiers. The two boolean flags use
 * different getter prefixes, which matters to code that looks accessors up by name.
 */
package com.calnotec.loupan.others.beans;

import java.io.Serializable;

public class PMCHouseInfo implements Serializable{

    private String dh;
    private String qybh;
    private String xmmc;
    private String xmdz;
    private String xmbh;
    private String address;
    /**
     * The primitive doubles lx, hsmj, jjzje, syje and jnbz read 0.0 when never set, so zero and
     * absent look the same to callers.
     */
    private double lx;

    private String jkzt;
    private String jjzh;
    private double hsmj;
    private double jjzje;
    private double syje;
    private String sh;
    private String dbh;
    private double jnbz;
    /**
     * Read through isXsJkzt, the usual JavaBeans form for a boolean, which gives the property name
     * xsJkzt.
     */
    private boolean xsJkzt;
    /**
     * Read through getXsDzpj rather than an is-prefixed getter. JavaBeans introspection accepts
     * get for booleans too, so the property is still xsDzpj, but code that looks for an is-method
     * will not find it.
     */
    private boolean xsDzpj;

    /**
     * These accessors sit above the scClh declaration. Java resolves fields regardless of where
     * they are declared, so the placement has no effect.
     */
    public String getScClh() {
        return scClh;
    }

    public void setScClh(String scClh) {
        this.scClh = scClh;
    }

    private String scClh;
    private String ycClh;

    public String getDh() {
        return dh;
    }

    public void setDh(String dh) {
        this.dh = dh;
    }

    public String getQybh() {
        return qybh;
    }

    public void setQybh(String qybh) {
        this.qybh = qybh;
    }

    public String getXmmc() {
        return xmmc;
    }

    public void setXmmc(String xmmc) {
        this.xmmc = xmmc;
    }

    public String getXmdz() {
        return xmdz;
    }

    public void setXmdz(String xmdz) {
        this.xmdz = xmdz;
    }

    public String getXmbh() {
        return xmbh;
    }

    public void setXmbh(String xmbh) {
        this.xmbh = xmbh;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * Lists only qybh, xmmc, xmdz and xmbh, and a null field prints as the text null. A field
     * added to the class does not appear here unless it is added by hand.
     */
    @Override
    public String toString() {
        return "PMCHouseInfo{" +
                "qybh='" + qybh + '\'' +
                ", xmmc='" + xmmc + '\'' +
                ", xmdz='" + xmdz + '\'' +
                ", xmbh='" + xmbh + '\'' +
                '}';
    }

    public double getLx() {
        return lx;
    }

    public void setLx(double lx) {
        this.lx = lx;
    }

    public String getJkzt() {
        return jkzt;
    }

    public void setJkzt(String jkzt) {
        this.jkzt = jkzt;
    }

    public String getJjzh() {
        return jjzh;
    }

    public void setJjzh(String jjzh) {
        this.jjzh = jjzh;
    }

    public double getHsmj() {
        return hsmj;
    }

    public void setHsmj(double hsmj) {
        this.hsmj = hsmj;
    }

    public double getJjzje() {
        return jjzje;
    }

    public void setJjzje(double jjzje) {
        this.jjzje = jjzje;
    }

    public double getSyje() {
        return syje;
    }

    public void setSyje(double syje) {
        this.syje = syje;
    }

    public String getSh() {
        return sh;
    }

    public void setSh(String sh) {
        this.sh = sh;
    }

    public String getDbh() {
        return dbh;
    }

    public void setDbh(String dbh) {
        this.dbh = dbh;
    }

    public double getJnbz() {
        return jnbz;
    }

    public void setJnbz(double jnbz) {
        this.jnbz = jnbz;
    }

    public boolean isXsJkzt() {
        return xsJkzt;
    }

    public void setXsJkzt(boolean xsJkzt) {
        this.xsJkzt = xsJkzt;
    }

    public boolean getXsDzpj() {
        return xsDzpj;
    }

    public void setXsDzpj(boolean xsDzpj) {
        this.xsDzpj = xsDzpj;
    }

    public String getYcClh() {
        return ycClh;
    }

    public void setYcClh(String ycClh) {
        this.ycClh = ycClh;
    }
}
