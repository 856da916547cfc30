/*
 * Holds one household member's record as String fields with a getter and setter for each. Being
 * Serializable, it can be written whole with Java object serialization, including as a field of
 * another serialized object. No field is parsed or converted: dates, flags and codes keep whatever
 * text the setter received. Every getter except getRzzt returns the raw field, so null means the
 * value was never set. The accessors are not in field order, which has no effect because each pair
 * touches only its own field.
 */
package com.calnotec.loupan.hn.modle.entity;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * 家庭成员实体类
 */
public class JtcyEntity implements Serializable {

    /**
     * Every field is a String, which default Java serialization handles without custom code.
     * Default serialization matches fields by name, so renaming a field or changing its type stops
     * older serialized copies from restoring it. With no explicit serialVersionUID declared, the
     * identifier is computed from the class shape, so adding or removing members also makes
     * previously serialized data unreadable.
     */
    private String dq;              //地区
    private String fydq;
    private String gj;              //国籍
    private String hjfl;            //户籍分类
    private String hjlx;            //户籍类型
    private String hjszd;           // 户籍所在地
    private String hyzk;            // 婚姻状况
    private String hzcs;
    private String jtgx;            // 家庭关系
    private String jtlh;
    private String lxdh;           // 联系电话
    private String yhbh;
    private String lysj;
    private String qtzjhm;         //其他证件号码
    private String qtzjlx;         //其他证件类型
    private String rwrq;           //入伍日期
    private String rzbz;
    private String sbrq;
    private String sfzcr;
    private String twbz;
    private String xb;          // 性别
    private String xm;          //姓名
    private String zjhm;          //证件号码
    private String zjlx;           //证件类型

    /**
     * This second group follows the same pattern. The only accessor with extra handling is the one
     * for rzzt.
     */
    private String qrrq;              //确认日期
    private String qtzjcsrq;          //其他证件出生日期
    private String qtzjyxq;           // 其他证件有效期
    private String sfjr;            // 是否军人
    private String sftsrc;          // 是否特殊人才
    private String sfyfyq;
    private String sfzsjt;
    private String szssb;
    private String rwd;
    private String tsrclx;         //特殊人才类型
    private String zcgzlssc;
    private String zsbasj;
    private String rzrq;
    private String rzzt;            //认证状态

    public String getZjlx() {
        return zjlx;
    }

    public void setZjlx(String zjlx) {
        this.zjlx = zjlx;
    }

    public String getHjfl() {
        return hjfl;
    }

    public void setHjfl(String hjfl) {
        this.hjfl = hjfl;
    }

    public String getHjlx() {
        return hjlx;
    }

    public void setHjlx(String hjlx) {
        this.hjlx = hjlx;
    }

    public String getHjszd() {
        return hjszd;
    }

    public void setHjszd(String hjszd) {
        this.hjszd = hjszd;
    }

    public String getHyzk() {
        return hyzk;
    }

    public void setHyzk(String hyzk) {
        this.hyzk = hyzk;
    }

    public String getJtgx() {
        return jtgx;
    }

    public void setJtgx(String jtgx) {
        this.jtgx = jtgx;
    }

    public String getJtlh() {
        return jtlh;
    }

    public void setJtlh(String jtlh) {
        this.jtlh = jtlh;
    }

    /**
     * Kept as text, so leading zeros, spaces or a plus sign reach the caller exactly as set.
     */
    public String getLxdh() {
        return lxdh;
    }

    public void setLxdh(String lxdh) {
        this.lxdh = lxdh;
    }

    public String getYhbh() {
        return yhbh;
    }

    public void setYhbh(String yhbh) {
        this.yhbh = yhbh;
    }

    public String getLysj() {
        return lysj;
    }

    public void setLysj(String lysj) {
        this.lysj = lysj;
    }

    public String getQtzjhm() {
        return qtzjhm;
    }

    public void setQtzjhm(String qtzjhm) {
        this.qtzjhm = qtzjhm;
    }

    public String getQtzjlx() {
        return qtzjlx;
    }

    public void setQtzjlx(String qtzjlx) {
        this.qtzjlx = qtzjlx;
    }

    public String getRwrq() {
        return rwrq;
    }

    public void setRwrq(String rwrq) {
        this.rwrq = rwrq;
    }

    public String getRzbz() {
        return rzbz;
    }

    public void setRzbz(String rzbz) {
        this.rzbz = rzbz;
    }

    public String getSbrq() {
        return sbrq;
    }

    public void setSbrq(String sbrq) {
        this.sbrq = sbrq;
    }

    public String getSfzcr() {
        return sfzcr;
    }

    public void setSfzcr(String sfzcr) {
        this.sfzcr = sfzcr;
    }

    public String getTwbz() {
        return twbz;
    }

    public void setTwbz(String twbz) {
        this.twbz = twbz;
    }

    public String getXb() {
        return xb;
    }

    public void setXb(String xb) {
        this.xb = xb;
    }

    public String getXm() {
        return xm;
    }

    public void setXm(String xm) {
        this.xm = xm;
    }

    public String getQrrq() {
        return qrrq;
    }

    public void setQrrq(String qrrq) {
        this.qrrq = qrrq;
    }

    public String getDq() {
        return dq;
    }

    public void setDq(String dq) {
        this.dq = dq;
    }

    public String getFydq() {
        return fydq;
    }

    public void setFydq(String fydq) {
        this.fydq = fydq;
    }

    public String getGj() {
        return gj;
    }

    public void setGj(String gj) {
        this.gj = gj;
    }

    public String getHzcs() {
        return hzcs;
    }

    public void setHzcs(String hzcs) {
        this.hzcs = hzcs;
    }

    public String getQtzjcsrq() {
        return qtzjcsrq;
    }

    public void setQtzjcsrq(String qtzjcsrq) {
        this.qtzjcsrq = qtzjcsrq;
    }

    public String getQtzjyxq() {
        return qtzjyxq;
    }

    public void setQtzjyxq(String qtzjyxq) {
        this.qtzjyxq = qtzjyxq;
    }

    public String getSfjr() {
        return sfjr;
    }

    public void setSfjr(String sfjr) {
        this.sfjr = sfjr;
    }

    public String getSftsrc() {
        return sftsrc;
    }

    public void setSftsrc(String sftsrc) {
        this.sftsrc = sftsrc;
    }

    public String getSfzsjt() {
        return sfzsjt;
    }

    public void setSfzsjt(String sfzsjt) {
        this.sfzsjt = sfzsjt;
    }

    public String getSzssb() {
        return szssb;
    }

    public void setSzssb(String szssb) {
        this.szssb = szssb;
    }

    public String getRwd() {
        return rwd;
    }

    public void setRwd(String rwd) {
        this.rwd = rwd;
    }

    public String getSfyfyq() {
        return sfyfyq;
    }

    public void setSfyfyq(String sfyfyq) {
        this.sfyfyq = sfyfyq;
    }

    public String getTsrclx() {
        return tsrclx;
    }

    public void setTsrclx(String tsrclx) {
        this.tsrclx = tsrclx;
    }

    public String getZcgzlssc() {
        return zcgzlssc;
    }

    public void setZcgzlssc(String zcgzlssc) {
        this.zcgzlssc = zcgzlssc;
    }

    public String getZsbasj() {
        return zsbasj;
    }

    public void setZsbasj(String zsbasj) {
        this.zsbasj = zsbasj;
    }

    public String getRzrq() {
        return rzrq;
    }

    public void setRzrq(String rzrq) {
        this.rzrq = rzrq;
    }

    public String getRzzt() {
        // Maps null to an empty string and returns an empty value unchanged, so callers can call
        // equals or length on the result without a null check. The stored field itself stays null
        // and is serialized as null.
        return TextUtils.isEmpty(rzzt)?"":rzzt;
    }

    public void setRzzt(String rzzt) {
        // Stores the argument as given, including null. Normalisation happens only when the value
        // is read.
        this.rzzt = rzzt;
    }

    /**
     * Returned exactly as stored, with no masking or format check.
     */
    public String getZjhm() {
        return zjhm;
    }

    public void setZjhm(String zjhm) {
        this.zjhm = zjhm;
    }
}
