/*
 * Plain mutable bean of twenty-one String fields, each with a get/set pair that stores and returns
 * the value unchanged. Unlike the sibling entities it implements neither Serializable nor
 * Parcelable and has no empty-string fallback, so every getter can return null. Dates, times and
 * staff entries are kept as separate unparsed Strings. Nothing here checks their format, or that
 * matching date and time fields are set together.
 */
package com.calnotec.loupan.hn.modle.entity;

/**
 * 申请信息
 */
public class ZgscEntity {

    private String jtlh;//家庭流号
    private String hzbz;//户主标志
    private String gxlx;//关系类型
    private String gxjl;//关系解除
    private String hjfq;//婚姻分区
    private String hzjl;//是否历史户主
    private String sfgx;//是否更新
    /**
     * Each step's date and time are separate fields that the bean never combines, so either one
     * can be null on its own.
     */
    private String dcrq;//调查日期
    private String dcsj;//调查时间
    private String dcry;//调查人员
    private String drrq;//导入日期
    private String drsj;//导入时间
    private String drry;//导入人员
    private String hzrq;//回执日期
    private String hzry;//回执人员
    private String hzsj;//回执时间
    /**
     * Held as a String, so any numeric comparison needs parsing by the caller, which must cope
     * with null or non-numeric text.
     */
    private String jtzfts;//家庭住房套数
    private String sbrq;//申报日期
    private String sbsj;//申报时间
    private String rgclbz;//人工处理标志
    private String tslxsh;//特殊类型审核

    /**
     * Returns null until setJtlh is called with a value; the same holds for every getter in this
     * class.
     */
    public String getJtlh() {
        return jtlh;
    }

    public void setJtlh(String jtlh) {
        this.jtlh = jtlh;
    }

    public String getHzbz() {
        return hzbz;
    }

    public void setHzbz(String hzbz) {
        this.hzbz = hzbz;
    }

    public String getGxlx() {
        return gxlx;
    }

    public void setGxlx(String gxlx) {
        this.gxlx = gxlx;
    }

    public String getGxjl() {
        return gxjl;
    }

    public void setGxjl(String gxjl) {
        this.gxjl = gxjl;
    }

    public String getHjfq() {
        return hjfq;
    }

    public void setHjfq(String hjfq) {
        this.hjfq = hjfq;
    }

    public String getHzjl() {
        return hzjl;
    }

    public void setHzjl(String hzjl) {
        this.hzjl = hzjl;
    }

    public String getSfgx() {
        return sfgx;
    }

    public void setSfgx(String sfgx) {
        this.sfgx = sfgx;
    }

    public String getDcrq() {
        return dcrq;
    }

    public void setDcrq(String dcrq) {
        this.dcrq = dcrq;
    }

    public String getDcsj() {
        return dcsj;
    }

    public void setDcsj(String dcsj) {
        this.dcsj = dcsj;
    }

    public String getDcry() {
        return dcry;
    }

    public void setDcry(String dcry) {
        this.dcry = dcry;
    }

    public String getDrrq() {
        return drrq;
    }

    public void setDrrq(String drrq) {
        this.drrq = drrq;
    }

    public String getDrsj() {
        return drsj;
    }

    public void setDrsj(String drsj) {
        this.drsj = drsj;
    }

    public String getDrry() {
        return drry;
    }

    public void setDrry(String drry) {
        this.drry = drry;
    }

    public String getHzrq() {
        return hzrq;
    }

    public void setHzrq(String hzrq) {
        this.hzrq = hzrq;
    }

    public String getHzry() {
        return hzry;
    }

    public void setHzry(String hzry) {
        this.hzry = hzry;
    }

    public String getHzsj() {
        return hzsj;
    }

    public void setHzsj(String hzsj) {
        this.hzsj = hzsj;
    }

    public String getJtzfts() {
        return jtzfts;
    }

    public void setJtzfts(String jtzfts) {
        this.jtzfts = jtzfts;
    }

    public String getSbrq() {
        return sbrq;
    }

    public void setSbrq(String sbrq) {
        this.sbrq = sbrq;
    }

    public String getSbsj() {
        return sbsj;
    }

    public void setSbsj(String sbsj) {
        this.sbsj = sbsj;
    }

    /**
     * Returned exactly as stored; the bean gives this flag no default, so an unset value is null
     * rather than any marker.
     */
    public String getRgclbz() {
        return rgclbz;
    }

    public void setRgclbz(String rgclbz) {
        this.rgclbz = rgclbz;
    }

    /**
     * Last accessor pair. A new field needs both accessors written by hand, since nothing in this
     * class derives them.
     */
    public String getTslxsh() {
        return tslxsh;
    }

    public void setTslxsh(String tslxsh) {
        this.tslxsh = tslxsh;
    }
}
