/*
 * Holds everything a building detail view is built from in one object: a BuildLPBean project
 * record, a BuildInfoBean of sales figures, and several lists, each paired with its own count.
 * Callers fill it through the setters, usually from deserialized data, and read it back through
 * the getters. No method computes or checks anything. Getters return the stored references, so
 * changing a returned list changes this bean's contents too.
 */
package com.calnotec.loupan.hn.buildings.bean;

import com.calnotec.loupan.hn.common.bean.ArticleBean;
import com.calnotec.loupan.hn.common.bean.BuildMarketBean;

import java.io.Serializable;
import java.util.List;

/**
 * It is Serializable with no serialVersionUID, so the JVM derives one from the class shape. Adding
 * or removing a field therefore makes earlier serialized instances unreadable. Every held object,
 * including list elements such as ZSTBean and HouseTypeBean, must also be serializable.
 */
public class BuildDetailBean implements Serializable {

    private List<ZSTBean> albums;

    /**
     * Kept apart from albums, and nothing ties it to albums.size(). It can report 20 while the
     * list holds only 5 items, and it stays 0 when never set.
     */
    private int albumsTotal;

    private boolean follow;

    private int followTotal;

    private BuildLPBean lp;

    private BuildInfoBean lpInfo;

    private List<BuildMarketBean> recommends;

    private int visitTotal;

    /**
     * The list and houseTypesTotal are the same pair that BuildTypeBean carries as list and
     * houseTypesTotal.
     */
    private List<HouseTypeBean> houseTypes;

    private int houseTypesTotal;

    private List<ArticleBean> dynamics;

    private int dynamicsTotal;


    /**
     * Like the other totals, this is an int that defaults to 0, so an absent count and a real zero
     * look the same.
     */
    private int consultantsTotal;

    private List<ConsultantsBean> consultants;

    public List<ZSTBean> getAlbums() {
        return albums;
    }

    public int getAlbumsTotal() {
        return albumsTotal;
    }

    public List<ConsultantsBean> getConsultants() {
        return consultants;
    }

    public int getConsultantsTotal() {
        return consultantsTotal;
    }

    public List<ArticleBean> getDynamics() {
        return dynamics;
    }

    public int getDynamicsTotal() {
        return dynamicsTotal;
    }

    public int getFollowTotal() {
        return followTotal;
    }

    public List<HouseTypeBean> getHouseTypes() {
        return houseTypes;
    }

    public int getHouseTypesTotal() {
        return houseTypesTotal;
    }

    public BuildLPBean getLp() {
        return lp;
    }

    public BuildInfoBean getLpInfo() {
        return lpInfo;
    }

    public List<BuildMarketBean> getRecommends() {
        return recommends;
    }

    public int getVisitTotal() {
        return visitTotal;
    }

    public boolean isFollow() {
        return follow;
    }

    /**
     * Stores the caller's list by reference, so later changes the caller makes to that list show
     * through this bean.
     */
    public void setAlbums(List<ZSTBean> albums) {
        this.albums = albums;
    }

    public void setAlbumsTotal(int albumsTotal) {
        this.albumsTotal = albumsTotal;
    }

    public void setConsultants(List<ConsultantsBean> consultants) {
        this.consultants = consultants;
    }

    public void setConsultantsTotal(int consultantsTotal) {
        this.consultantsTotal = consultantsTotal;
    }

    public void setDynamics(List<ArticleBean> dynamics) {
        this.dynamics = dynamics;
    }

    public void setDynamicsTotal(int dynamicsTotal) {
        this.dynamicsTotal = dynamicsTotal;
    }

    public void setFollow(boolean follow) {
        this.follow = follow;
    }

    public void setFollowTotal(int followTotal) {
        this.followTotal = followTotal;
    }

    public void setHouseTypes(List<HouseTypeBean> houseTypes) {
        this.houseTypes = houseTypes;
    }

    public void setHouseTypesTotal(int houseTypesTotal) {
        this.houseTypesTotal = houseTypesTotal;
    }

    public void setLp(BuildLPBean lp) {
        this.lp = lp;
    }

    public void setLpInfo(BuildInfoBean lpInfo) {
        this.lpInfo = lpInfo;
    }

    public void setRecommends(List<BuildMarketBean> recommends) {
        this.recommends = recommends;
    }

    public void setVisitTotal(int visitTotal) {
        this.visitTotal = visitTotal;
    }
}
