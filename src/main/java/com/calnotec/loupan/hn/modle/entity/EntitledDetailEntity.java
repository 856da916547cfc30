/*
 * Aggregates a UserEntity under zcyh, a ZgscEntity, GrxxEntity data under grxx and poxx and in the
 * znxxlist list, a ZsjtEntity, and SzsbEntity and TsrcEntity lists. It only stores references: a
 * getter returns the same list object that was set, so changes made through it are seen by
 * everything holding that list.
 */
package com.calnotec.loupan.hn.modle.entity;

import com.calnotec.loupan.hn.common.bean.UserEntity;

import java.util.List;

public class EntitledDetailEntity {

    private UserEntity zcyh;

    private List<SzsbEntity> szsbList;

    private ZgscEntity zgsc;
    /**
     * grxx and poxx share the GrxxEntity type, which itself holds a UserInfoEntity, a ZzxxEntity
     * and a SfzEntity; znxxlist holds more values of that same type.
     */
    private GrxxEntity grxx;

    private GrxxEntity poxx;

    private List<GrxxEntity> znxxlist;

    private ZsjtEntity zsjt;

    private List<TsrcEntity> tsrcList;

    public UserEntity getZcyh() {
        return zcyh;
    }

    public void setZcyh(UserEntity zcyh) {
        this.zcyh = zcyh;
    }

    public ZgscEntity getZgsc() {
        return zgsc;
    }

    public void setZgsc(ZgscEntity zgsc) {
        this.zgsc = zgsc;
    }

    public GrxxEntity getGrxx() {
        return grxx;
    }

    public void setGrxx(GrxxEntity grxx) {
        this.grxx = grxx;
    }

    public GrxxEntity getPoxx() {
        return poxx;
    }

    public void setPoxx(GrxxEntity poxx) {
        this.poxx = poxx;
    }

    public List<GrxxEntity> getZnxxlist() {
        return znxxlist;
    }

    public void setZnxxlist(List<GrxxEntity> znxxlist) {
        this.znxxlist = znxxlist;
    }

    public ZsjtEntity getZsjt() {
        return zsjt;
    }

    public void setZsjt(ZsjtEntity zsjt) {
        this.zsjt = zsjt;
    }

    public List<TsrcEntity> getTsrcList() {
        return tsrcList;
    }

    public void setTsrcList(List<TsrcEntity> tsrcList) {
        this.tsrcList = tsrcList;
    }

    public List<SzsbEntity> getSzsbList() {
        return szsbList;
    }

    public void setSzsbList(List<SzsbEntity> szsbList) {
        this.szsbList = szsbList;
    }
}
