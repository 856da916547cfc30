/*
 * Serializable bean for a person-and-spouse record with per-section boolean marks and a nested
 * JtcyEntity. The fields sit below the accessors, which makes no difference to Java. The grsf,
 * grhyzh and posf getters turn null or empty into "", while yhbh and poyhbh are returned raw. The
 * four booleans start false.
 */
package com.calnotec.loupan.hn.modle.entity;

import android.text.TextUtils;

import java.io.Serializable;

public class UserStopEntity implements Serializable {
    private String grsf;//个人身份
    private String yhbh;//用户编号
    private String grhyzh;//个人缓押账户
    private String posf;//配偶身份

    public String getGrsf() {
        return TextUtils.isEmpty(grsf) ? "" : grsf;
    }

    public void setGrsf(String grsf) {
        this.grsf = grsf;
    }

    public String getYhbh() {
        return yhbh;
    }

    public void setYhbh(String yhbh) {
        this.yhbh = yhbh;
    }

    public String getGrhyzh() {
        return TextUtils.isEmpty(grhyzh) ? "" : grhyzh;
    }

    public void setGrhyzh(String grhyzh) {
        this.grhyzh = grhyzh;
    }

    public String getPosf() {
        return TextUtils.isEmpty(posf) ? "" : posf;
    }

    public void setPosf(String posf) {
        this.posf = posf;
    }

    /**
     * Returns the raw value, unlike getPosf, so the result may be null.
     */
    public String getPoyhbh() {
        return poyhbh;
    }

    public void setPoyhbh(String poyhbh) {
        this.poyhbh = poyhbh;
    }

    public boolean isGrxx() {
        return grxx;
    }

    public void setGrxx(boolean grxx) {
        this.grxx = grxx;
    }

    public boolean isPoxx() {
        return poxx;
    }

    public void setPoxx(boolean poxx) {
        this.poxx = poxx;
    }

    public boolean isZnxx() {
        return znxx;
    }

    public void setZnxx(boolean znxx) {
        this.znxx = znxx;
    }

    public boolean isBcxx() {
        return bcxx;
    }

    public void setBcxx(boolean bcxx) {
        this.bcxx = bcxx;
    }

    private String poyhbh;//配偶用户编号
    private boolean grxx;//是否个人选中
    private boolean poxx;//是否配偶选中
    private boolean znxx;//是否子女选中
    private boolean bcxx;//是否保存
    /**
     * Java serialization of this object succeeds only if jtcy is null or its runtime class is
     * itself Serializable; otherwise NotSerializableException is thrown.
     */
    private JtcyEntity jtcy;//子女

    public JtcyEntity getJtcy() {
        return jtcy;
    }

    public void setJtcy(JtcyEntity jtcy) {
        this.jtcy = jtcy;
    }
}
