/*
 * Holds the data of one detail response: string values, three media lists of ZstListEntity, a
 * PlotEntity, a DtEntity, a BuildingEntity, a KpxmEntity, HouseEntity lists, house types and two
 * int counts. It has no logic: each getter returns the stored reference or number, so object
 * fields are null and counts are 0 when they were never set.
 */
package com.calnotec.loupan.hn.modle.entity;

import java.util.ArrayList;
import java.util.List;

public class HouseDetailsEntity {
    /**
     * kprq is returned exactly as stored, null included, unlike HouseEntity.getKprq, which turns
     * null or empty into "".
     */
    private String kprq;


    /**
     * 是否关注
     */
    private String isfollow;

    private List<ZstListEntity> vr;
    /**
     * vr and vedio share ZstListEntity with zstList, so one item type backs all three media lists.
     */
    private List<ZstListEntity> vedio;

    private PlotEntity lp;

    private DtEntity dt;

    /**
     * zb, hxlistVo and zstList are typed as ArrayList rather than List, so their setters accept
     * only ArrayList instances.
     */
    private ArrayList<ZbListEntity> zb;

    private List<HouseEntity> list;

    private List<HouseEntity> near;

    /**
     * hxcount and imgcount are set on their own, apart from hxlistVo and zstList, so nothing here
     * keeps them equal to those list sizes.
     */
    private int hxcount;

    private ArrayList<HouseTypeEntity> hxlistVo;

    private ArrayList<ZstListEntity> zstList;

    private int imgcount;
    /**
     * lpzt is a plain String, also present on HouseEntity; no value given to it is checked.
     */
    private String lpzt;

    private BuildingEntity ldxx;

    private KpxmEntity kpxm;

    public String getLpzt() {
        return lpzt;
    }

    public void setLpzt(String lpzt) {
        this.lpzt = lpzt;
    }

    public String getKprq() {
        return kprq;
    }

    public void setKprq(String kprq) {
        this.kprq = kprq;
    }

    public String getIsfollow() {
        return isfollow;
    }

    public void setIsfollow(String isfollow) {
        this.isfollow = isfollow;
    }

    public List<ZstListEntity> getVr() {
        return vr;
    }

    public void setVr(List<ZstListEntity> vr) {
        this.vr = vr;
    }

    public List<ZstListEntity> getVedio() {
        return vedio;
    }

    public void setVedio(List<ZstListEntity> vedio) {
        this.vedio = vedio;
    }

    public PlotEntity getLp() {
        return lp;
    }

    public void setLp(PlotEntity lp) {
        this.lp = lp;
    }

    public DtEntity getDt() {
        return dt;
    }

    public void setDt(DtEntity dt) {
        this.dt = dt;
    }

    public ArrayList<ZbListEntity> getZb() {
        return zb;
    }

    public void setZb(ArrayList<ZbListEntity> zb) {
        this.zb = zb;
    }

    public List<HouseEntity> getList() {
        return list;
    }

    public void setList(List<HouseEntity> list) {
        this.list = list;
    }

    public List<HouseEntity> getNear() {
        return near;
    }

    public void setNear(List<HouseEntity> near) {
        this.near = near;
    }

    public int getHxcount() {
        return hxcount;
    }

    public void setHxcount(int hxcount) {
        this.hxcount = hxcount;
    }

    public ArrayList<HouseTypeEntity> getHxlistVo() {
        return hxlistVo;
    }

    public void setHxlistVo(ArrayList<HouseTypeEntity> hxlistVo) {
        this.hxlistVo = hxlistVo;
    }

    public ArrayList<ZstListEntity> getZstList() {
        return zstList;
    }

    public void setZstList(ArrayList<ZstListEntity> zstList) {
        this.zstList = zstList;
    }

    public int getImgcount() {
        return imgcount;
    }

    public void setImgcount(int imgcount) {
        this.imgcount = imgcount;
    }

    public BuildingEntity getLdxx() {
        return ldxx;
    }

    public void setLdxx(BuildingEntity ldxx) {
        this.ldxx = ldxx;
    }

    public KpxmEntity getKpxm() {
        return kpxm;
    }

    public void setKpxm(KpxmEntity kpxm) {
        this.kpxm = kpxm;
    }
}
