/*
 * Holds thirteen fields, twelve strings and one int, each with a plain getter and setter. There
 * are no constructors, validation or derived values, so the object returns exactly what was last
 * set on it, or the Java defaults when nothing was set.
 */
package com.calnotec.loupan.hn.personal.bean;

public class AgentEmployeeBaseBean {

    private String cyrybh;
    private String czlx;
    private String fjlb;
    private String lxdh;
    /**
     * This is the only numeric field, and it defaults to 0 when never set. A stored 0 therefore
     * cannot be told apart from a missing value.
     */
    private int rybh;
    private String ryid;
    private String rylb;
    private String rymc;
    private String tjfs;
    private String zjhm;
    private String zjlx;
    private String zt;
    private String zyzh;

    public String getCyrybh() {
        return cyrybh;
    }

    public String getCzlx() {
        return czlx;
    }

    public String getFjlb() {
        return fjlb;
    }

    public String getLxdh() {
        return lxdh;
    }

    public int getRybh() {
        return rybh;
    }

    public String getRyid() {
        return ryid;
    }

    public String getRylb() {
        return rylb;
    }

    public String getRymc() {
        return rymc;
    }

    public String getTjfs() {
        return tjfs;
    }

    public String getZjhm() {
        return zjhm;
    }

    public String getZjlx() {
        return zjlx;
    }

    public String getZt() {
        return zt;
    }

    public String getZyzh() {
        return zyzh;
    }

    public void setCyrybh(String cyrybh) {
        this.cyrybh = cyrybh;
    }

    public void setCzlx(String czlx) {
        this.czlx = czlx;
    }

    public void setFjlb(String fjlb) {
        this.fjlb = fjlb;
    }

    public void setLxdh(String lxdh) {
        this.lxdh = lxdh;
    }

    public void setRybh(int rybh) {
        this.rybh = rybh;
    }

    public void setRyid(String ryid) {
        this.ryid = ryid;
    }

    public void setRylb(String rylb) {
        this.rylb = rylb;
    }

    public void setRymc(String rymc) {
        this.rymc = rymc;
    }

    public void setTjfs(String tjfs) {
        this.tjfs = tjfs;
    }

    public void setZjhm(String zjhm) {
        this.zjhm = zjhm;
    }

    public void setZjlx(String zjlx) {
        this.zjlx = zjlx;
    }

    public void setZt(String zt) {
        this.zt = zt;
    }

    public void setZyzh(String zyzh) {
        this.zyzh = zyzh;
    }
}
