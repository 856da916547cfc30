/*
 * Holds one person's record as a flat set of string fields plus a boolean selection flag, with a
 * getter and a setter for each. It is Serializable, so whole instances can go through Java
 * serialization, for example an Android Intent or Bundle extra. Setters store whatever they
 * receive, including null, with no checks. Nine getters (hjfl, hjszd, hyzk, qtzjcsrq, qtzjyxq,
 * rzzt, xb, xm, zjhm) turn a null or zero-length value into "", while every other getter returns
 * the raw field, which may be null. toString reads the fields directly rather than through the
 * getters, so it can print null where the matching getter gives "".
 */
package com.calnotec.loupan.hn.common.bean;

import android.text.TextUtils;

import java.io.Serializable;

public class UserInfoEntity implements Serializable {

    /**
     * Selection state kept beside the record data and tied to none of the string fields; as a
     * primitive it starts false and never holds null, and toString prints it first.
     */
    private boolean isChecked;

    /**
     * Every string field starts as null and stays null until its setter runs; only the getters
     * that wrap the field in TextUtils.isEmpty hide that null from callers.
     */
    private String hjfl;
    private String hjlx;
    private String hjszd;
    private String hyzk;
    private String jtgx;
    private String lxdh;
    private String lysj;
    private String qtzjhm;
    private String qtzjlx;
    private String rwrq;
    private String sfzcr;
    private String twbz;
    private String xb;
    private String xm;
    private String qrrq;
    private String dq;
    private String fydq;
    private String gj;
    private String hzcs;
    private String qtzjcsrq;
    private String qtzjyxq;
    private String sfjr;
    private String sftsrc;
    private String sfzsjt;
    private String szssb;
    private String rwd;
    private String sfyfyq;
    private String tsrclx;
    private String zcgzlssc;
    private String zsbasj;
    private String rzzt;
    private String yhbh;
    private String jtlh;
    private String rzbz;
    private String zjlx;
    private String rzrq;
    private String zjhm;
    private String sbrq;
    private String mz;
    private String csrq;
    private String sfzzm;
    private String sfzfm;
    private String jgz;
    private String hz;
    private String txzzm;
    private String txzfm;
    private String hzqzy;
    private String zz;
    private String qfjg;
    private String yxq;
    private String cjrq;
    private String sjhm;
    private String shrq;
    private String shyj;

    /**
     * The boolean flag follows JavaBean naming, so its accessor pair is isChecked/setChecked
     * rather than a get-prefixed name.
     */
    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public String getCjrq() {
        return cjrq;
    }

    public String getCsrq() {
        return csrq;
    }

    public String getDq() {
        return dq;
    }

    public String getFydq() {
        return fydq;
    }

    public String getGj() {
        return gj;
    }

    public String getHjfl() {
        // TextUtils.isEmpty is true for both null and "", so either comes back as ""; a value such
        // as " " is not empty and is returned unchanged. For example, after setHjfl(null),
        // getHjfl() returns "".
        return TextUtils.isEmpty(hjfl)?"":hjfl;
    }

    public String getHjlx() {
        // Unlike getHjfl, this returns the field exactly as stored, so a caller must handle null.
        return hjlx;
    }

    public String getHjszd() {
        // Same rule as getHjfl: null or "" both read back as "".
        return TextUtils.isEmpty(hjszd)?"":hjszd;
    }

    public String getHyzk() {
        return TextUtils.isEmpty(hyzk)?"":hyzk;
    }

    public String getHz() {
        return hz;
    }

    public String getHzcs() {
        return hzcs;
    }

    public String getHzqzy() {
        return hzqzy;
    }

    public String getJgz() {
        return jgz;
    }

    public String getJtgx() {
        return jtgx;
    }

    public String getJtlh() {
        return jtlh;
    }

    public String getLxdh() {
        return lxdh;
    }

    public String getLysj() {
        return lysj;
    }

    public String getMz() {
        return mz;
    }

    public String getQfjg() {
        return qfjg;
    }

    public String getQrrq() {
        return qrrq;
    }

    public String getQtzjcsrq() {
        // Same rule as getHjfl, so after setQtzjcsrq(null) the caller gets "" instead of null.
        return TextUtils.isEmpty(qtzjcsrq)?"":qtzjcsrq;
    }

    public String getQtzjhm() {
        return qtzjhm;
    }

    public String getQtzjlx() {
        return qtzjlx;
    }

    public String getQtzjyxq() {
        return TextUtils.isEmpty(qtzjyxq)?"":qtzjyxq;
    }

    public String getRwd() {
        return rwd;
    }

    public String getRwrq() {
        return rwrq;
    }

    public String getRzbz() {
        return rzbz;
    }

    public String getRzrq() {
        return rzrq;
    }

    public String getRzzt() {
        // Same rule as getHjfl, so a caller can compare the result with equals without a null
        // guard.
        return TextUtils.isEmpty(rzzt)?"":rzzt;
    }

    public String getSbrq() {
        return sbrq;
    }

    public String getSfjr() {
        return sfjr;
    }

    public String getSftsrc() {
        return sftsrc;
    }

    public String getSfyfyq() {
        return sfyfyq;
    }

    public String getSfzcr() {
        return sfzcr;
    }

    public String getSfzfm() {
        return sfzfm;
    }

    public String getSfzsjt() {
        return sfzsjt;
    }

    public String getSfzzm() {
        return sfzzm;
    }

    public String getShrq() {
        return shrq;
    }

    public String getShyj() {
        return shyj;
    }

    public String getSjhm() {
        return sjhm;
    }

    /**
     * Reads a field that is declared after the setters; field position does not matter to Java
     * methods.
     */
    public String getSqsj() {
        return sqsj;
    }

    public String getSzssb() {
        return szssb;
    }

    public String getTsrclx() {
        return tsrclx;
    }

    public String getTwbz() {
        return twbz;
    }

    public String getTxzfm() {
        return txzfm;
    }

    public String getTxzzm() {
        return txzzm;
    }

    public String getXb() {
        // Same empty-to-"" rule as getHjfl, written with spaces around the ternary.
        return TextUtils.isEmpty(xb)? "" : xb;
    }

    public String getXm() {
        // Worked case: setXm(null) makes getXm() return "" while toString shows xm='null';
        // setXm("") gives "" from the getter and xm='' in toString.
        return TextUtils.isEmpty(xm)? "" : xm;
    }

    public String getYhbh() {
        return yhbh;
    }

    public String getYxq() {
        return yxq;
    }

    public String getZcgzlssc() {
        return zcgzlssc;
    }

    /**
     * Same empty-to-"" rule as getHjfl, kept on one line.
     */
    public String getZjhm() {  return TextUtils.isEmpty(zjhm)?"":zjhm;     }

    public String getZjlx() {
        return zjlx;
    }

    public String getZsbasj() {
        return zsbasj;
    }

    public String getZz() {
        return zz;
    }

    /**
     * Each setter assigns its argument directly, with no trim, null check or format check; whether
     * null later becomes "" depends only on the matching getter.
     */
    public void setCjrq(String cjrq) {
        this.cjrq = cjrq;
    }

    public void setCsrq(String csrq) {
        this.csrq = csrq;
    }

    public void setDq(String dq) {
        this.dq = dq;
    }

    public void setFydq(String fydq) {
        this.fydq = fydq;
    }

    public void setGj(String gj) {
        this.gj = gj;
    }

    /**
     * Stores null as is; the conversion to "" happens only on read in getHjfl, so the field itself
     * can still be null.
     */
    public void setHjfl(String hjfl) {
        this.hjfl = hjfl;
    }

    public void setHjlx(String hjlx) {
        this.hjlx = hjlx;
    }

    public void setHjszd(String hjszd) {
        this.hjszd = hjszd;
    }

    public void setHyzk(String hyzk) {
        this.hyzk = hyzk;
    }

    public void setHz(String hz) {
        this.hz = hz;
    }

    public void setHzcs(String hzcs) {
        this.hzcs = hzcs;
    }

    public void setHzqzy(String hzqzy) {
        this.hzqzy = hzqzy;
    }

    public void setJgz(String jgz) {
        this.jgz = jgz;
    }

    public void setJtgx(String jtgx) {
        this.jtgx = jtgx;
    }

    public void setJtlh(String jtlh) {
        this.jtlh = jtlh;
    }

    public void setLxdh(String lxdh) {
        this.lxdh = lxdh;
    }

    public void setLysj(String lysj) {
        this.lysj = lysj;
    }

    public void setMz(String mz) {
        this.mz = mz;
    }

    public void setQfjg(String qfjg) {
        this.qfjg = qfjg;
    }

    public void setQrrq(String qrrq) {
        this.qrrq = qrrq;
    }

    public void setQtzjcsrq(String qtzjcsrq) {
        this.qtzjcsrq = qtzjcsrq;
    }

    public void setQtzjhm(String qtzjhm) {
        this.qtzjhm = qtzjhm;
    }

    public void setQtzjlx(String qtzjlx) {
        this.qtzjlx = qtzjlx;
    }

    public void setQtzjyxq(String qtzjyxq) {
        this.qtzjyxq = qtzjyxq;
    }

    public void setRwd(String rwd) {
        this.rwd = rwd;
    }

    public void setRwrq(String rwrq) {
        this.rwrq = rwrq;
    }

    public void setRzbz(String rzbz) {
        this.rzbz = rzbz;
    }

    public void setRzrq(String rzrq) {
        this.rzrq = rzrq;
    }

    public void setRzzt(String rzzt) {
        this.rzzt = rzzt;
    }

    public void setSbrq(String sbrq) {
        this.sbrq = sbrq;
    }

    public void setSfjr(String sfjr) {
        this.sfjr = sfjr;
    }

    public void setSftsrc(String sftsrc) {
        this.sftsrc = sftsrc;
    }

    public void setSfyfyq(String sfyfyq) {
        this.sfyfyq = sfyfyq;
    }

    public void setSfzcr(String sfzcr) {
        this.sfzcr = sfzcr;
    }

    public void setSfzfm(String sfzfm) {
        this.sfzfm = sfzfm;
    }

    public void setSfzsjt(String sfzsjt) {
        this.sfzsjt = sfzsjt;
    }

    public void setSfzzm(String sfzzm) {
        this.sfzzm = sfzzm;
    }

    public void setShrq(String shrq) {
        this.shrq = shrq;
    }

    public void setShyj(String shyj) {
        this.shyj = shyj;
    }

    public void setSjhm(String sjhm) {
        this.sjhm = sjhm;
    }

    /**
     * Writes the field that is declared below the setters, next to toString.
     */
    public void setSqsj(String sqsj) {
        this.sqsj = sqsj;
    }

    public void setSzssb(String szssb) {
        this.szssb = szssb;
    }

    public void setTsrclx(String tsrclx) {
        this.tsrclx = tsrclx;
    }

    public void setTwbz(String twbz) {
        this.twbz = twbz;
    }

    public void setTxzfm(String txzfm) {
        this.txzfm = txzfm;
    }

    public void setTxzzm(String txzzm) {
        this.txzzm = txzzm;
    }

    public void setXb(String xb) {
        this.xb = xb;
    }

    public void setXm(String xm) {
        this.xm = xm;
    }

    public void setYhbh(String yhbh) {
        this.yhbh = yhbh;
    }

    public void setYxq(String yxq) {
        this.yxq = yxq;
    }

    public void setZcgzlssc(String zcgzlssc) {
        this.zcgzlssc = zcgzlssc;
    }

    public void setZjhm(String zjhm) {
        this.zjhm = zjhm;
    }

    public void setZjlx(String zjlx) {
        this.zjlx = zjlx;
    }

    public void setZsbasj(String zsbasj) {
        this.zsbasj = zsbasj;
    }

    public void setZz(String zz) {
        this.zz = zz;
    }

    /**
     * Declared after the accessors; it has its own getter and setter like the other string fields,
     * and its getter returns it without the empty-to-"" rule.
     */
    private String sqsj;

    /**
     * Builds text in the form UserInfoEntity{isChecked=false, hjfl='...', ...} by string
     * concatenation. Each string field is wrapped in single quotes, and a null field prints as the
     * text null because concatenating a null reference yields "null". For example, with only xm
     * set to "A", the result contains xm='A' and hjfl='null'.
     */
    @Override
    public String toString() {
        return "UserInfoEntity{" +
                "isChecked=" + isChecked +
                ", hjfl='" + hjfl + '\'' +
                ", hjlx='" + hjlx + '\'' +
                ", hjszd='" + hjszd + '\'' +
                ", hyzk='" + hyzk + '\'' +
                ", jtgx='" + jtgx + '\'' +
                ", lxdh='" + lxdh + '\'' +
                ", lysj='" + lysj + '\'' +
                ", qtzjhm='" + qtzjhm + '\'' +
                ", qtzjlx='" + qtzjlx + '\'' +
                ", rwrq='" + rwrq + '\'' +
                ", sfzcr='" + sfzcr + '\'' +
                ", twbz='" + twbz + '\'' +
                ", xb='" + xb + '\'' +
                ", xm='" + xm + '\'' +
                ", qrrq='" + qrrq + '\'' +
                ", dq='" + dq + '\'' +
                ", fydq='" + fydq + '\'' +
                ", gj='" + gj + '\'' +
                ", hzcs='" + hzcs + '\'' +
                ", qtzjcsrq='" + qtzjcsrq + '\'' +
                ", qtzjyxq='" + qtzjyxq + '\'' +
                ", sfjr='" + sfjr + '\'' +
                ", sftsrc='" + sftsrc + '\'' +
                ", sfzsjt='" + sfzsjt + '\'' +
                ", szssb='" + szssb + '\'' +
                ", rwd='" + rwd + '\'' +
                ", sfyfyq='" + sfyfyq + '\'' +
                ", tsrclx='" + tsrclx + '\'' +
                ", zcgzlssc='" + zcgzlssc + '\'' +
                ", zsbasj='" + zsbasj + '\'' +
                ", rzzt='" + rzzt + '\'' +
                ", yhbh='" + yhbh + '\'' +
                ", jtlh='" + jtlh + '\'' +
                ", rzbz='" + rzbz + '\'' +
                ", zjlx='" + zjlx + '\'' +
                ", rzrq='" + rzrq + '\'' +
                ", zjhm='" + zjhm + '\'' +
                ", sbrq='" + sbrq + '\'' +
                ", mz='" + mz + '\'' +
                ", csrq='" + csrq + '\'' +
                ", sfzzm='" + sfzzm + '\'' +
                ", sfzfm='" + sfzfm + '\'' +
                ", jgz='" + jgz + '\'' +
                ", hz='" + hz + '\'' +
                ", txzzm='" + txzzm + '\'' +
                ", txzfm='" + txzfm + '\'' +
                ", hzqzy='" + hzqzy + '\'' +
                ", zz='" + zz + '\'' +
                ", qfjg='" + qfjg + '\'' +
                ", yxq='" + yxq + '\'' +
                ", cjrq='" + cjrq + '\'' +
                ", sjhm='" + sjhm + '\'' +
                ", shrq='" + shrq + '\'' +
                ", shyj='" + shyj + '\'' +
                '}';
    }
}
