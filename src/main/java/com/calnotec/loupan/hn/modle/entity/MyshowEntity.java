/*
 * Groups a household member record, a UserEntity, a ZgscEntity and three counters on top of
 * BaseEntity. The counter getters turn a missing value into 0, while the object getters return
 * null when unset.
 */
package com.calnotec.loupan.hn.modle.entity;

import com.calnotec.loupan.hn.common.bean.UserEntity;

public class MyshowEntity extends BaseEntity {
    private JtcyEntity jtcy;        //家庭成员信息
    private Integer guanzhu;        //关注数量
    private Integer liulan;         //浏览数量
    private Integer renchou;        //认筹数量
    private UserEntity zcyh;
    private ZgscEntity zgsc;


    public ZgscEntity getZgsc() {
        return zgsc;
    }

    public void setZgsc(ZgscEntity zgsc) {
        this.zgsc = zgsc;
    }

    public Integer getLiulan() {
        // The conditional unboxes liulan only after the null check, so a missing value yields 0
        // instead of a NullPointerException. Passing null to the setter is allowed and still reads
        // back as 0.
        return liulan == null ? 0 : liulan;
    }

    public void setLiulan(Integer liulan) {
        this.liulan = liulan;
    }

    public Integer getGuanzhu() {
        return guanzhu == null ? 0 : guanzhu;
    }

    public void setGuanzhu(Integer guanzhu) {
        this.guanzhu = guanzhu;
    }

    public Integer getRenchou() {
        return renchou == null ? 0 : renchou;
    }

    public void setRenchou(Integer renchou) {
        this.renchou = renchou;
    }

    public JtcyEntity getJtcy() {
        // No default is applied here, so callers must handle null when the member record is
        // absent.
        return jtcy;
    }

    public void setJtcy(JtcyEntity jtcy) {
        this.jtcy = jtcy;
    }

    public UserEntity getZcyh() {
        return zcyh;
    }

    public void setZcyh(UserEntity zcyh) {
        this.zcyh = zcyh;
    }

}
