/*
 * Plain holder, with no logic, for several pieces of data: banner entries, two HouseEntity lists
 * (recommend and like), a UserEntity, SpecialEntity items under zt and one ZgscEntity. Every
 * getter returns the stored reference, null when it was never set.
 */
package com.calnotec.loupan.hn.modle.entity;

import com.calnotec.loupan.hn.common.bean.UserEntity;

import java.util.List;

public class CoverEntity {
    private List<BannerEntity> banner;
    private List<HouseEntity> recommend;
    private List<HouseEntity> like;
    /**
     * Stored as user but exposed only through getNewuser and setNewuser. Anything that maps values
     * by field name sees the name user, not newuser.
     */
    private UserEntity user;
    private List<SpecialEntity> zt;
    private ZgscEntity zgsc;

    public List<BannerEntity> getBanner() {
        return banner;
    }

    public void setBanner(List<BannerEntity> banner) {
        this.banner = banner;
    }

    public List<SpecialEntity> getZt() {
        return zt;
    }

    public void setZt(List<SpecialEntity> zt) {
        this.zt = zt;
    }

    public List<HouseEntity> getRecommend() {
        return recommend;
    }

    public void setRecommend(List<HouseEntity> recommend) {
        this.recommend = recommend;
    }

    public List<HouseEntity> getLike() {
        return like;
    }

    public void setLike(List<HouseEntity> like) {
        this.like = like;
    }

    public UserEntity getNewuser() {
        return user;
    }

    public ZgscEntity getZgsc() {
        return zgsc;
    }

    public void setZgsc(ZgscEntity zgsc) {
        this.zgsc = zgsc;
    }

    public void setNewuser(UserEntity newuser) {
        this.user = newuser;
    }
}
