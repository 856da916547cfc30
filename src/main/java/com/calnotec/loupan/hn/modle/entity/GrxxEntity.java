/*
 * Bundles three objects: a UserInfoEntity under jtcy, a ZzxxEntity under zzxx and a SfzEntity
 * under sfz. EntitledDetailEntity uses this type for grxx, poxx and each entry of znxxlist.
 */
package com.calnotec.loupan.hn.modle.entity;

public class GrxxEntity {

    private UserInfoEntity jtcy;

    private ZzxxEntity zzxx;

    private SfzEntity sfz;

    public UserInfoEntity getJtcy() {
        return jtcy;
    }

    public void setJtcy(UserInfoEntity jtcy) {
        this.jtcy = jtcy;
    }

    public ZzxxEntity getZzxx() {
        return zzxx;
    }

    public void setZzxx(ZzxxEntity zzxx) {
        this.zzxx = zzxx;
    }

    public SfzEntity getSfz() {
        return sfz;
    }

    public void setSfz(SfzEntity sfz) {
        this.sfz = sfz;
    }
}
