/*
 * Describes one listing entry as a plain bean of sixteen fields: four ints (count, gxts, ksts and
 * yxbz) and twelve Strings, each with a pass-through getter and setter. RenChouEnity holds a list
 * of these. Unlike PlotEntity, this class is not Serializable. Its int fields start at 0 rather
 * than null, so a missing count cannot be told apart from a real zero.
 */
package com.calnotec.loupan.hn.modle.entity;

public class SubscitEnity {

    private String addr;
    /**
     * An int with no range check, so the setter accepts negative values as readily as positive
     * ones.
     */
    private int count;
    private int gxts;//动态条数
    private String img;
    private String jj;//简介
    private int ksts;//可售套数
    private String kfsmc;//开发商
    /**
     * kprq, rcsj and qrsj are Strings that are never parsed, so their date format is whatever was
     * set.
     */
    private String kprq;//开盘日期
    private String lpbh;
    private String lpmc;//楼盘名称
    private String lpzt;
    private String rcsj;//认筹日期
    private String scsb;
    private String qrsj;
    /**
     * saleid and lpbh have the same names and String type as the fields in PlotEntity, so they can
     * be compared directly as text.
     */
    private String saleid;
    /**
     * An int flag with no range check; setYxbz stores any int it is given.
     */
    private int yxbz;

    public int getYxbz() {
        return yxbz;
    }

    public void setYxbz(int yxbz) {
        this.yxbz = yxbz;
    }

    public String getSaleid() {
        return saleid;
    }

    public void setSaleid(String saleid) {
        this.saleid = saleid;
    }

    public String getLpbh() {
        return lpbh;
    }

    public void setLpbh(String lpbh) {
        this.lpbh = lpbh;
    }

    public String getRcsj() {
        return rcsj;
    }

    public void setRcsj(String rcsj) {
        this.rcsj = rcsj;
    }

    public String getKprq() {
        return kprq;
    }

    public void setKprq(String kprq) {
        this.kprq = kprq;
    }

    public String getLpmc() {
        return lpmc;
    }

    public void setLpmc(String lpmc) {
        this.lpmc = lpmc;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public int getKsts() {
        return ksts;
    }

    public void setKsts(int ksts) {
        this.ksts = ksts;
    }

    public int getGxts() {
        return gxts;
    }

    public void setGxts(int gxts) {
        this.gxts = gxts;
    }

    public String getAddr() {
        return addr;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public String getKfsmc() {
        return kfsmc;
    }

    public void setKfsmc(String kfsmc) {
        this.kfsmc = kfsmc;
    }

    public String getJj() {
        return jj;
    }

    public void setJj(String jj) {
        this.jj = jj;
    }

    public String getLpzt() {
        return lpzt;
    }

    public void setLpzt(String lpzt) {
        this.lpzt = lpzt;
    }

    public String getScsb() {
        return scsb;
    }

    public void setScsb(String scsb) {
        this.scsb = scsb;
    }

    public String getQrsj() {
        return qrsj;
    }

    public void setQrsj(String qrsj) {
        this.qrsj = qrsj;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
