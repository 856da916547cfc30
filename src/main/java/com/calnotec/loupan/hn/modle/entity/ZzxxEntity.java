/*
 * Bean of string fields that getImgs and getImgsAll turn into a list of image paths, passing each
 * field value through addImags, which keeps only values longer than 20 characters. getImgs reads
 * ten of the fields and keeps the list in the imgs field. getImgsAll reads thirteen and builds a
 * fresh list each time. yhbh and yshjzm are never put into either list.
 */
package com.calnotec.loupan.hn.modle.entity;

import android.text.TextUtils;

import java.util.ArrayList;

public class ZzxxEntity {
    private String yhbh;
    private String hkb;
    private String lhz;
    private String yshjzm;
    private String hz;
    private String hzqzy;
    private String jgz;
    private String jhz;
    private String sfzfm;
    private String sfzzm;
    private String tsrczm;
    private String txzfm;
    private String txzzm;
    private String zsjtzm;
    private String szssbzm;
    /**
     * Cache for getImgs; stays null until the first getImgs call and is neither printed by
     * toString nor touched by getImgsAll.
     */
    private ArrayList<String> imgs;

    @Override
    public String toString() {
        return "ZzxxEntity{" +
                "yhbh='" + yhbh + '\'' +
                ", hkb='" + hkb + '\'' +
                ", lhz='" + lhz + '\'' +
                ", yshjzm='" + yshjzm + '\'' +
                ", hz='" + hz + '\'' +
                ", hzqzy='" + hzqzy + '\'' +
                ", jgz='" + jgz + '\'' +
                ", jhz='" + jhz + '\'' +
                ", sfzfm='" + sfzfm + '\'' +
                ", sfzzm='" + sfzzm + '\'' +
                ", tsrczm='" + tsrczm + '\'' +
                ", txzfm='" + txzfm + '\'' +
                ", txzzm='" + txzzm + '\'' +
                ", zsjtzm='" + zsjtzm + '\'' +
                ", szssbzm='" + szssbzm + '\'' +
                '}';
    }

    /**
     * getImgs fills the cached imgs field once and then returns that same list, so setters called
     * later are not reflected. getImgsAll builds a new list on every call and leaves the cache alone.
     */
    public ArrayList<String> getImgs() {
        // The result is also the caller's handle on the cache: adding to or clearing the returned
        // list changes what later getImgs calls return.
        if(imgs == null){
            imgs = new ArrayList<>();
            // Call order here sets the list order. Fields whose value is null, empty or 20
            // characters or fewer leave no gap, so list positions do not map to fixed fields.
            addImags(imgs,getHkb());
            addImags(imgs,getLhz());
            addImags(imgs,getHz());
            addImags(imgs,getHzqzy());
            addImags(imgs,getJgz());
            addImags(imgs,getJhz());
            addImags(imgs,getSfzfm());
            addImags(imgs,getSfzzm());
            addImags(imgs,getTxzzm());
            addImags(imgs,getTxzfm());
        }
        return imgs;
    }

    public ArrayList<String> getImgsAll() {
            // This local list shadows the imgs field, which is why this method never fills or
            // reads the cache.
            ArrayList<String> imgs = new ArrayList<>();
            addImags(imgs,getHkb());
            addImags(imgs,getLhz());
            addImags(imgs,getHz());
            addImags(imgs,getHzqzy());
            addImags(imgs,getJgz());
            addImags(imgs,getJhz());
            addImags(imgs,getSfzfm());
            addImags(imgs,getSfzzm());
            // Compared with getImgs, this adds tsrczm, zsjtzm and szssbzm, with tsrczm placed
            // between sfzzm and txzzm.
            addImags(imgs,getTsrczm());
            addImags(imgs,getTxzzm());
            addImags(imgs,getTxzfm());
            addImags(imgs,getZsjtzm());
            addImags(imgs,getSzssbzm());
        return imgs;
    }

    public String getYhbh() {
        return yhbh;
    }

    public void setYhbh(String yhbh) {
        this.yhbh = yhbh;
    }

    public String getHkb() {

        // A null or empty hkb becomes an empty string; addImags would reject either anyway, so
        // this matters only to other callers of getHkb.
        String hkbStr = "";

        if(!TextUtils.isEmpty(this.hkb)) hkbStr = this.hkb;

        return hkbStr;
    }

    public void setHkb(String hkb) {
        this.hkb = hkb;
    }

    public String getLhz() {
        return lhz;
    }

    public void setLhz(String lhz) {
        this.lhz = lhz;
    }

    public String getYshjzm() {
        return yshjzm;
    }

    public void setYshjzm(String yshjzm) {
        this.yshjzm = yshjzm;
    }

    public String getHz() {
        return hz;
    }

    public void setHz(String hz) {
        this.hz = hz;
    }

    public String getHzqzy() {
        return hzqzy;
    }

    public void setHzqzy(String hzqzy) {
        this.hzqzy = hzqzy;
    }

    public String getJgz() {
        return jgz;
    }

    public void setJgz(String jgz) {
        this.jgz = jgz;
    }

    public String getJhz() {
        return jhz;
    }

    public void setJhz(String jhz) {
        this.jhz = jhz;
    }

    public String getSfzfm() {
        return sfzfm;
    }

    public void setSfzfm(String sfzfm) {
        this.sfzfm = sfzfm;
    }

    public String getSfzzm() {
        return sfzzm;
    }

    public void setSfzzm(String sfzzm) {
        this.sfzzm = sfzzm;
    }

    public String getTsrczm() {
        return tsrczm;
    }

    public void setTsrczm(String tsrczm) {
        this.tsrczm = tsrczm;
    }

    public String getTxzfm() {
        return txzfm;
    }

    public void setTxzfm(String txzfm) {
        this.txzfm = txzfm;
    }

    public String getTxzzm() {
        return txzzm;
    }

    public void setTxzzm(String txzzm) {
        this.txzzm = txzzm;
    }

    public String getZsjtzm() {
        return zsjtzm;
    }

    public void setZsjtzm(String zsjtzm) {
        this.zsjtzm = zsjtzm;
    }

    public String getSzssbzm() {
        return szssbzm;
    }

    public void setSzssbzm(String szssbzm) {
        this.szssbzm = szssbzm;
    }

    /**
     * 路径非空且长度大于20时加入列表
     * @param strs
     * @param path
     */
    private void addImags(ArrayList<String> strs, String path){
        if(strs == null) strs = new ArrayList<>();

        // TextUtils.isEmpty treats null as empty, so the length check is never reached for null. A
        // 20-character path is dropped, while a 21-character one is added.
        if(!TextUtils.isEmpty(path) && path.length() > 20){
            strs.add(path);
        }
    }
}
