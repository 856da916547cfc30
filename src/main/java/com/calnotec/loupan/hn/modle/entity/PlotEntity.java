/*
 * Holds the descriptive record of one property project as a plain serializable bean. Every value
 * is a String except the coordinates jd and wd, which are primitive doubles. Each field has a
 * getter and setter that pass the value straight through, with one exception: getSlclxdh turns
 * null or empty into an empty string. toString concatenates every field for logging. No field is
 * validated, parsed or derived from another, so the object holds exactly what its setters were
 * given.
 */
package com.calnotec.loupan.hn.modle.entity;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * Implements Serializable with no custom hooks, so Java default serialization writes every field,
 * all forty of which are non-static and non-transient.
 */
public class PlotEntity implements Serializable {
    /**
     * Kept as a String, so an identifier with leading zeros or letters survives exactly as
     * received; the setter checks no format.
     */
    private String saleid;//预售许可证
    /**
     * PoplurEnity and SubscitEnity also have a String field named lpbh, so values can be compared
     * as text without conversion.
     */
    private String lpbh;//楼盘编号
    private String cwpb;
    /**
     * Like jhztz, lhl, rjl, xmzjzmj, xmzzdmj and zds, this quantity is held as a String. Any
     * caller that needs arithmetic must parse it and handle null or non-numeric content itself.
     */
    private String ghzts;//规划总套数
    private String gjlx;
    private String jgsjdw;//结构设计单位
    /**
     * Dates here, like sjkgrq and sxsj, are plain Strings that are never parsed, so their format
     * is whatever the setter received.
     */
    private String jhjgrq;//计划竣工日期
    private String jhztz;//计划总投资
    private String jzsjdw;//建筑设计单位
    private String kfgsmc;//开发商名称
    private String lhl;//绿化率
    private String lxpwh;
    private String rjl;//容积率
    private String sgdw;//施工单位
    private String sjkgrq;//实际开工日期
    /**
     * The raw field may be null even though getSlclxdh never returns null. toString reads the
     * field directly and can therefore print slclxdh='null'.
     */
    private String slclxdh;//售楼处联系电话
    private String ssjd;//所属街道
    private String wygsmc;//物业公司
    private String wysfbz;//物业收费标准
    private String xmdz;//小区地址
    private String xmjj;//项目简介
    private String xmjszqs;
    private String xmlx;
    private String xmmc;//项目名称
    private String xmzjzmj;//项目总建筑面积
    private String xmzzdmj;//项目总占地面积
    private String xsqj;
    private String zbpt;//周边配套
    private String zds;//幢栋数
    private String xzq;//行政区
    /**
     * A primitive double, so it is 0.0 until setJd is called and can never be null. toString
     * prints it without quotes, e.g. jd=0.0.
     */
    private double jd;//经度
    /**
     * Behaves like jd: it defaults to 0.0, so an unset value cannot be told apart from a real
     * zero.
     */
    private double wd;//纬度
    private String bq;//标签
    /**
     * sfsc, sfsx and sftj are Strings, not booleans, so no fixed set of values is enforced. Any
     * text passes through the setter and getter unchanged.
     */
    private String sfsc;//是否删除
    private String sfsx;//是否生效
    private String sftj;//是否推荐
    private String sheng;//省
    private String shi;//市
    private String sxsj;//生效时间
    private String tgmc;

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

    public String getCwpb() {
        return cwpb;
    }

    public void setCwpb(String cwpb) {
        this.cwpb = cwpb;
    }

    public String getGhzts() {
        return ghzts;
    }

    public void setGhzts(String ghzts) {
        this.ghzts = ghzts;
    }

    public String getGjlx() {
        return gjlx;
    }

    public void setGjlx(String gjlx) {
        this.gjlx = gjlx;
    }

    public String getJgsjdw() {
        return jgsjdw;
    }

    public void setJgsjdw(String jgsjdw) {
        this.jgsjdw = jgsjdw;
    }

    public String getJhjgrq() {
        return jhjgrq;
    }

    public void setJhjgrq(String jhjgrq) {
        this.jhjgrq = jhjgrq;
    }

    public String getJhztz() {
        return jhztz;
    }

    public void setJhztz(String jhztz) {
        this.jhztz = jhztz;
    }

    public String getJzsjdw() {
        return jzsjdw;
    }

    public void setJzsjdw(String jzsjdw) {
        this.jzsjdw = jzsjdw;
    }

    public String getKfgsmc() {
        return kfgsmc;
    }

    public void setKfgsmc(String kfgsmc) {
        this.kfgsmc = kfgsmc;
    }

    public String getLhl() {
        return lhl;
    }

    public void setLhl(String lhl) {
        this.lhl = lhl;
    }

    public String getLxpwh() {
        return lxpwh;
    }

    public void setLxpwh(String lxpwh) {
        this.lxpwh = lxpwh;
    }

    public String getRjl() {
        return rjl;
    }

    public void setRjl(String rjl) {
        this.rjl = rjl;
    }

    public String getSgdw() {
        return sgdw;
    }

    public void setSgdw(String sgdw) {
        this.sgdw = sgdw;
    }

    public String getSjkgrq() {
        return sjkgrq;
    }

    public void setSjkgrq(String sjkgrq) {
        this.sjkgrq = sjkgrq;
    }

    public String getSlclxdh() {
        // TextUtils.isEmpty is true for both null and "", so both return "". A field holding a
        // single space is not empty, so it is returned unchanged as " ".
        return TextUtils.isEmpty(slclxdh) ? "" : slclxdh;
    }

    public void setSlclxdh(String slclxdh) {
        this.slclxdh = slclxdh;
    }

    public String getSsjd() {
        return ssjd;
    }

    public void setSsjd(String ssjd) {
        this.ssjd = ssjd;
    }

    public String getWygsmc() {
        return wygsmc;
    }

    public void setWygsmc(String wygsmc) {
        this.wygsmc = wygsmc;
    }

    public String getWysfbz() {
        return wysfbz;
    }

    public void setWysfbz(String wysfbz) {
        this.wysfbz = wysfbz;
    }

    public String getXmdz() {
        return xmdz;
    }

    public void setXmdz(String xmdz) {
        this.xmdz = xmdz;
    }

    public String getXmjj() {
        return xmjj;
    }

    public void setXmjj(String xmjj) {
        this.xmjj = xmjj;
    }

    public String getXmjszqs() {
        return xmjszqs;
    }

    public void setXmjszqs(String xmjszqs) {
        this.xmjszqs = xmjszqs;
    }

    public String getXmlx() {
        return xmlx;
    }

    public void setXmlx(String xmlx) {
        this.xmlx = xmlx;
    }

    public String getXmmc() {
        return xmmc;
    }

    public void setXmmc(String xmmc) {
        this.xmmc = xmmc;
    }

    public String getXmzjzmj() {
        return xmzjzmj;
    }

    public void setXmzjzmj(String xmzjzmj) {
        this.xmzjzmj = xmzjzmj;
    }

    public String getXmzzdmj() {
        return xmzzdmj;
    }

    public void setXmzzdmj(String xmzzdmj) {
        this.xmzzdmj = xmzzdmj;
    }

    public String getXsqj() {
        return xsqj;
    }

    public void setXsqj(String xsqj) {
        this.xsqj = xsqj;
    }

    public String getZbpt() {
        return zbpt;
    }

    public void setZbpt(String zbpt) {
        this.zbpt = zbpt;
    }

    public String getZds() {
        return zds;
    }

    public void setZds(String zds) {
        this.zds = zds;
    }

    public String getXzq() {
        return xzq;
    }

    public void setXzq(String xzq) {
        this.xzq = xzq;
    }

    /**
     * Returns 0.0 until setJd is called, because a primitive field starts at zero. Callers cannot
     * tell an unset coordinate from a real 0.0 value.
     */
    public double getJd() {
        return jd;
    }

    public void setJd(double jd) {
        this.jd = jd;
    }

    public double getWd() {
        return wd;
    }

    public void setWd(double wd) {
        this.wd = wd;
    }

    public String getBq() {
        return bq;
    }

    public void setBq(String bq) {
        this.bq = bq;
    }

    public String getSfsc() {
        return sfsc;
    }

    public void setSfsc(String sfsc) {
        this.sfsc = sfsc;
    }

    public String getSfsx() {
        return sfsx;
    }

    public void setSfsx(String sfsx) {
        this.sfsx = sfsx;
    }

    public String getSftj() {
        return sftj;
    }

    public void setSftj(String sftj) {
        this.sftj = sftj;
    }

    public String getSheng() {
        return sheng;
    }

    public void setSheng(String sheng) {
        this.sheng = sheng;
    }

    public String getShi() {
        return shi;
    }

    public void setShi(String shi) {
        this.shi = shi;
    }

    public String getSxsj() {
        return sxsj;
    }

    public void setSxsj(String sxsj) {
        this.sxsj = sxsj;
    }

    public String getTgmc() {
        return tgmc;
    }

    public void setTgmc(String tgmc) {
        this.tgmc = tgmc;
    }

    @Override
    public String toString() {
        // Builds one line in declaration order, wrapping each String field in single quotes, so a
        // null field prints as 'null'. jd and wd print bare. slclxdh is read directly, so the
        // output can show null where getSlclxdh would give "".
        return "PlotEntity{" +
                "saleid='" + saleid + '\'' +
                ", lpbh='" + lpbh + '\'' +
                ", cwpb='" + cwpb + '\'' +
                ", ghzts='" + ghzts + '\'' +
                ", gjlx='" + gjlx + '\'' +
                ", jgsjdw='" + jgsjdw + '\'' +
                ", jhjgrq='" + jhjgrq + '\'' +
                ", jhztz='" + jhztz + '\'' +
                ", jzsjdw='" + jzsjdw + '\'' +
                ", kfgsmc='" + kfgsmc + '\'' +
                ", lhl='" + lhl + '\'' +
                ", lxpwh='" + lxpwh + '\'' +
                ", rjl='" + rjl + '\'' +
                ", sgdw='" + sgdw + '\'' +
                ", sjkgrq='" + sjkgrq + '\'' +
                ", slclxdh='" + slclxdh + '\'' +
                ", ssjd='" + ssjd + '\'' +
                ", wygsmc='" + wygsmc + '\'' +
                ", wysfbz='" + wysfbz + '\'' +
                ", xmdz='" + xmdz + '\'' +
                ", xmjj='" + xmjj + '\'' +
                ", xmjszqs='" + xmjszqs + '\'' +
                ", xmlx='" + xmlx + '\'' +
                ", xmmc='" + xmmc + '\'' +
                ", xmzjzmj='" + xmzjzmj + '\'' +
                ", xmzzdmj='" + xmzzdmj + '\'' +
                ", xsqj='" + xsqj + '\'' +
                ", zbpt='" + zbpt + '\'' +
                ", zds='" + zds + '\'' +
                ", xzq='" + xzq + '\'' +
                ", jd=" + jd +
                ", wd=" + wd +
                ", bq='" + bq + '\'' +
                ", sfsc='" + sfsc + '\'' +
                ", sfsx='" + sfsx + '\'' +
                ", sftj='" + sftj + '\'' +
                ", sheng='" + sheng + '\'' +
                ", shi='" + shi + '\'' +
                ", sxsj='" + sxsj + '\'' +
                ", tgmc='" + tgmc + '\'' +
                '}';
    }
}
