/*
 * Holds a user's account data: identity and contact fields, a login token, an IM token, an accid
 * and an access_token, plus a nested ZgscEntity. Most getters return fields as stored, but
 * getRzzt, getSjhm, getToken and getYhxm turn null or empty into "", so callers can use those four
 * without a null check while the other getters may return null. Being Serializable, the object can
 * be written whole, which requires any non-null zgsc to be serializable too.
 */
package com.calnotec.loupan.hn.common.bean;

import android.text.TextUtils;

import java.io.Serializable;

public class UserEntity implements Serializable {

    /**
     * 注册时间
     */
    private String rzrq;
    /**
     * 证件类型
     */
    private String zjlx;
    /**
     * 整个签章信息
     */
    private ZgscEntity zgsc;
    /**
     * 证件号码
     */
    private String zjhm;
    /**
     * 登陆Token
     */
    private String token;
    /**
     * 用户编号
     */
    private String yhbh;
    /**
     * 用户密码
     */
    private String yhmm;
    /**
     * 用户类型:、
     * 1：自然人，2：法人，3：其他组织
     */
    private String yhzt;
    /**
     * 是否签合同
     * 0：没有 1：签合同
     */
    private String htrz;
    /**
     * 用户名称:自然人一般是姓名，其它类型机构是机构名
     */
    private String yhxm;
    /***
     * 头像地址
     */
    private String yhtx;
    /**
     * 手机号码
     */
    private String sjhm;
    /**
     * 认证状态:
     * 1：未认证  2：待审核  3：审核通过  4：被驳回
     */
    private String rzzt;

    /**
     * iMTOKEN and aCCID keep a lowercase first letter, so their accessors are
     * getiMTOKEN/setiMTOKEN and getaCCID/setaCCID; renaming a field means renaming its accessor
     * pair too.
     */
    private String iMTOKEN;
    /**
     * 盾盾返回参数，登录 盾盾需要的accid
     */
    private String aCCID;

    /**
     * 盾盾 新返回的 access_token
     */
    private String access_token;

    public String getAccess_token() {
        return access_token;
    }

    public String getHtrz() {
        return htrz;
    }

    public String getRzrq() {
        return rzrq;
    }

    /**
     * TextUtils.isEmpty treats null and "" alike, so both come back as ""; a value such as " " is
     * not empty and is returned unchanged.
     */
    public String getRzzt() {
        return TextUtils.isEmpty(rzzt)  ? "" : rzzt;
    }

    public String getSjhm() {
        return  TextUtils.isEmpty(sjhm)  ? "" : sjhm;
    }

    /**
     * An absent token reads as "", so a test for a missing token must check for empty, not null.
     */
    public String getToken() {
        return  TextUtils.isEmpty(token)  ? "" : token;
    }

    public String getYhbh() {
        return yhbh;
    }

    public String getYhmm() {
        return yhmm;
    }

    public String getYhtx() {
        return yhtx;
    }

    public String getYhxm() {
        return TextUtils.isEmpty(yhxm)  ? "" : yhxm;
    }

    public String getYhzt() {
        return yhzt;
    }

    /**
     * Returns the same ZgscEntity object, so changes made through it affect this bean.
     */
    public ZgscEntity getZgsc() {
        return zgsc;
    }

    public String getZjhm() {
        return zjhm;
    }

    public String getZjlx() {
        return zjlx;
    }

    public String getaCCID() {
        return aCCID;
    }

    public String getiMTOKEN() {
        return iMTOKEN;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public void setHtrz(String htrz) {
        this.htrz = htrz;
    }

    public void setRzrq(String rzrq) {
        this.rzrq = rzrq;
    }

    /**
     * Setters store values as given; the empty-string fallback happens only on read, so the field
     * itself can still hold null.
     */
    public void setRzzt(String rzzt) {
        this.rzzt = rzzt;
    }

    public void setSjhm(String sjhm) {
        this.sjhm = sjhm;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setYhbh(String yhbh) {
        this.yhbh = yhbh;
    }

    public void setYhmm(String yhmm) {
        this.yhmm = yhmm;
    }

    public void setYhtx(String yhtx) {
        this.yhtx = yhtx;
    }

    public void setYhxm(String yhxm) {
        this.yhxm = yhxm;
    }

    public void setYhzt(String yhzt) {
        this.yhzt = yhzt;
    }

    public void setZgsc(ZgscEntity zgsc) {
        this.zgsc = zgsc;
    }

    public void setZjhm(String zjhm) {
        this.zjhm = zjhm;
    }

    public void setZjlx(String zjlx) {
        this.zjlx = zjlx;
    }

    public void setaCCID(String aCCID) {
        this.aCCID = aCCID;
    }

    public void setiMTOKEN(String iMTOKEN) {
        this.iMTOKEN = iMTOKEN;
    }
}
