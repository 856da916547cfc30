/*
 * Holds twenty-one string fields, each with a getter that returns it unchanged and a setter that
 * stores its argument unchanged, so any field never set reads back as null. Unlike UserInfoEntity
 * it is not Serializable, has no selection flag and does not override toString, so printing it
 * gives Object's class-name-and-hash form. It shares the field names jtlh and sbrq with
 * UserInfoEntity, but nothing here copies values between the two classes.
 */
package com.calnotec.loupan.hn.common.bean;

public class ZgscEntity {

    /**
     * dcrq : string
     * dcry : string
     * dcsj : string
     * drrq : string
     * drry : string
     * drsj : string
     * gxjl : string
     * gxlx : string
     * hjfq : string
     * hzbz : string
     * hzjl : string
     * hzrq : string
     * hzry : string
     * hzsj : string
     * jtlh : string
     * jtzfts : string
     * rgclbz : string
     * sbrq : string
     * sbsj : string
     * sfgx : string
     * tslxsh : string
     */

    private String dcrq;
    /**
     * dcrq, declared just above, and the fields from here down all start as null; no constructor
     * is declared, so the implicit one leaves every field unset.
     */
    private String dcry;
    private String dcsj;
    private String drrq;
    private String drry;
    private String drsj;
    private String gxjl;
    private String gxlx;
    private String hjfq;
    private String hzbz;
    private String hzjl;
    private String hzrq;
    private String hzry;
    private String hzsj;
    private String jtlh;
    private String jtzfts;
    private String rgclbz;
    private String sbrq;
    private String sbsj;
    private String sfgx;
    private String tslxsh;

    /**
     * The getters return the stored reference with no empty check, so a caller that compares or
     * displays these values must handle null itself, where the empty-to-"" getters of
     * UserInfoEntity would have given "".
     */
    public String getDcrq() {
        return dcrq;
    }

    public String getDcry() {
        return dcry;
    }

    public String getDcsj() {
        return dcsj;
    }

    public String getDrrq() {
        return drrq;
    }

    public String getDrry() {
        return drry;
    }

    public String getDrsj() {
        return drsj;
    }

    public String getGxjl() {
        return gxjl;
    }

    public String getGxlx() {
        return gxlx;
    }

    public String getHjfq() {
        return hjfq;
    }

    public String getHzbz() {
        return hzbz;
    }

    public String getHzjl() {
        return hzjl;
    }

    public String getHzrq() {
        return hzrq;
    }

    public String getHzry() {
        return hzry;
    }

    public String getHzsj() {
        return hzsj;
    }

    public String getJtlh() {
        return jtlh;
    }

    public String getJtzfts() {
        return jtzfts;
    }

    public String getRgclbz() {
        return rgclbz;
    }

    public String getSbrq() {
        return sbrq;
    }

    public String getSbsj() {
        return sbsj;
    }

    public String getSfgx() {
        return sfgx;
    }

    public String getTslxsh() {
        return tslxsh;
    }

    /**
     * The setters overwrite their field with any value, null and "" included; nothing checks
     * format or length, and a second call to the same setter keeps only the last value.
     */
    public void setDcrq(String dcrq) {
        this.dcrq = dcrq;
    }

    public void setDcry(String dcry) {
        this.dcry = dcry;
    }

    public void setDcsj(String dcsj) {
        this.dcsj = dcsj;
    }

    public void setDrrq(String drrq) {
        this.drrq = drrq;
    }

    public void setDrry(String drry) {
        this.drry = drry;
    }

    public void setDrsj(String drsj) {
        this.drsj = drsj;
    }

    public void setGxjl(String gxjl) {
        this.gxjl = gxjl;
    }

    public void setGxlx(String gxlx) {
        this.gxlx = gxlx;
    }

    public void setHjfq(String hjfq) {
        this.hjfq = hjfq;
    }

    public void setHzbz(String hzbz) {
        this.hzbz = hzbz;
    }

    public void setHzjl(String hzjl) {
        this.hzjl = hzjl;
    }

    public void setHzrq(String hzrq) {
        this.hzrq = hzrq;
    }

    public void setHzry(String hzry) {
        this.hzry = hzry;
    }

    public void setHzsj(String hzsj) {
        this.hzsj = hzsj;
    }

    public void setJtlh(String jtlh) {
        this.jtlh = jtlh;
    }

    public void setJtzfts(String jtzfts) {
        this.jtzfts = jtzfts;
    }

    public void setRgclbz(String rgclbz) {
        this.rgclbz = rgclbz;
    }

    public void setSbrq(String sbrq) {
        this.sbrq = sbrq;
    }

    public void setSbsj(String sbsj) {
        this.sbsj = sbsj;
    }

    public void setSfgx(String sfgx) {
        this.sfgx = sfgx;
    }

    /**
     * Like every setter here it returns void, so calls cannot be chained and each must be a
     * separate statement.
     */
    public void setTslxsh(String tslxsh) {
        this.tslxsh = tslxsh;
    }
}
