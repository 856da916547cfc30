/*
 * Holds the fields read from an identity card. All of them, the birth date and the validity period
 * included, are strings with only getters, so any date checks must parse them first.
 */
package com.calnotec.loupan.hn.modle.entity;

/**
 * 身份证信息
 */
public class SfzEntity {

    private String xm;//姓名
    private String xb;//性别
    private String mz;//民族
    private String csrq;//出生日期
    private String zz;//住址
    private String zjhm;//证件号码
    private String qfjg;//签发机关
    private String yxq;//有效期

    public String getXm() {
        return xm;
    }

    public String getXb() {
        return xb;
    }

    public String getMz() {
        return mz;
    }

    public String getCsrq() {
        return csrq;
    }

    public String getZz() {
        return zz;
    }

    public String getZjhm() {
        return zjhm;
    }

    public String getQfjg() {
        return qfjg;
    }

    public String getYxq() {
        return yxq;
    }
}
