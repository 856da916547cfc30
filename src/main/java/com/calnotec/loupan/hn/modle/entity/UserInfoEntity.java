/*
 * Holds one person's record as a Serializable bean: a selection flag plus dozens of String fields,
 * each set and read through a plain accessor pair with no parsing or validation. Setters store
 * whatever they receive, null included. Nine of the getters turn null or empty into "" so callers
 * can use the result directly, while the others pass null through. toString reads the fields
 * directly rather than the getters, so unset values appear as null in its output.
 */
package com.calnotec.loupan.hn.modle.entity;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * Every field is a String or a boolean, so default Java serialization writes the whole record,
 * null fields included, with no custom hooks.
 */
public class UserInfoEntity implements Serializable {

    /**
     * A primitive, so it is never null; its accessors use the isChecked/setChecked pair rather
     * than get-style names.
     */
    private boolean isChecked;//是否是选中状态，默认为false

    private String hjfl;//户籍区分类
    private String hjlx;//户籍类型
    private String hjszd;//户籍所在地
    private String hyzk;//婚姻状况
    private String jtgx;//家庭关系
    private String lxdh;//联系电话
    private String lysj;//录音时间
    private String qtzjhm;//其他证件号码
    private String qtzjlx;//其他证件类型
    private String rwrq;//任务日期
    private String sfzcr;//仅供养关系人
    private String twbz;//同网标志
    private String xb;//性别
    private String xm;//姓名
    private String qrrq;//人员确认时间
    private String dq;//地区
    private String fydq;//非洋的国籍名称
    private String gj;//国籍
    /**
     * The only field in this class without a label; it is read only by toString and its raw
     * getter, so it may be null.
     */
    private String hzcs;
    private String qtzjcsrq;//其他证件出生日期
    private String qtzjyxq;//其他证件有效期
    private String sfjr;//是否金融
    private String sftsrc;//是否特殊人才
    private String sfzsjt;//优质居民家庭
    private String szssb;//所在市
    private String rwd;//任务点
    private String sfyfyq;//（本人）是否要发邀请函
    private String tsrclx;//特殊人才类型(人才证)
    private String zcgzlssc;//缴纳在职工资或养老保险证明起始时间
    private String zsbasj;//租售备案时间
    private String rzzt;//认证状态
    private String yhbh;//用户编号
    private String jtlh;//家庭流号
    private String rzbz;//认证标志

    private String zjlx;//证件类型
    private String rzrq;//认证日期
    private String zjhm;//证件号码
    private String sbrq;//申报日期

    private String mz;//民族
    private String csrq;//出生日期
    private String sfzzm;//身份证正面照
    private String sfzfm;//身份证反面照

    private String jgz;//家庭关系文件--结婚证证,收养关系证明,子女关系证明
    private String hz;//户籍证明
    private String txzzm;//同学证正面
    private String txzfm;//同学证反面
    private String hzqzy;//父母或爱人户籍
    private String zz;//居住证或地址证明
    private String qfjg;//证件签发机关
    private String yxq;//证件有效期
    private String cjrq;//创建日期
    private String sjhm;//手机号码
    private String shrq;//申报日期
    private String shyj;//申报意见

    /**
     * Builds name='value' pairs in field declaration order. Concatenation prints a null field as
     * the text null, so for an unset hjfl this shows hjfl='null' even though getHjfl() returns "".
     * A new field must be added here by hand to appear in the output.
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

    public boolean isChecked() {
        return isChecked;
    }

    /**
     * Only writes the flag; no other field changes with it.
     */
    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    /**
     * TextUtils.isEmpty is true for null and for length zero, so both give "". For example,
     * setHjfl(null) then getHjfl() returns "", and setHjfl("A") returns "A". A blank of spaces has
     * length above zero and is returned unchanged.
     */
    public String getHjfl() {
        return TextUtils.isEmpty(hjfl) ? "" : hjfl;
    }

    /**
     * Stores the argument as given, null included, with no trimming, so the getter's check is the
     * only normalisation applied.
     */
    public void setHjfl(String hjfl) {
        this.hjfl = hjfl;
    }

    /**
     * Returns the field untouched, so unlike getHjfl the result is null when nothing or null was
     * set; callers must check before using it.
     */
    public String getHjlx() {
        return hjlx;
    }

    public void setHjlx(String hjlx) {
        this.hjlx = hjlx;
    }

    /**
     * Same null-or-empty to "" rule as getHjfl.
     */
    public String getHjszd() {
        return TextUtils.isEmpty(hjszd)?"":hjszd;
    }

    public void setHjszd(String hjszd) {
        this.hjszd = hjszd;
    }

    /**
     * Falls back to "", so a caller can write getHyzk().equals(x) without hitting a null receiver.
     */
    public String getHyzk() {
        return TextUtils.isEmpty(hyzk) ? "" : hyzk;
    }

    public void setHyzk(String hyzk) {
        this.hyzk = hyzk;
    }

    /**
     * Raw value; may be null.
     */
    public String getJtgx() {
        return jtgx;
    }

    public void setJtgx(String jtgx) {
        this.jtgx = jtgx;
    }

    /**
     * Raw value with no fallback; an unset field returns null.
     */
    public String getLxdh() {
        return lxdh;
    }

    public void setLxdh(String lxdh) {
        this.lxdh = lxdh;
    }

    public String getLysj() {
        return lysj;
    }

    public void setLysj(String lysj) {
        this.lysj = lysj;
    }

    public String getQtzjhm() {
        return qtzjhm;
    }

    public void setQtzjhm(String qtzjhm) {
        this.qtzjhm = qtzjhm;
    }

    public String getQtzjlx() {
        return qtzjlx;
    }

    public void setQtzjlx(String qtzjlx) {
        this.qtzjlx = qtzjlx;
    }

    /**
     * Returned as stored; the class does not parse dates, so the format depends on whoever called
     * the setter.
     */
    public String getRwrq() {
        return rwrq;
    }

    public void setRwrq(String rwrq) {
        this.rwrq = rwrq;
    }

    public String getSfzcr() {
        return sfzcr;
    }

    public void setSfzcr(String sfzcr) {
        this.sfzcr = sfzcr;
    }

    public String getTwbz() {
        return twbz;
    }

    public void setTwbz(String twbz) {
        this.twbz = twbz;
    }

    /**
     * Null or empty becomes "", so the result can be compared or displayed without a null check.
     */
    public String getXb() {
        return TextUtils.isEmpty(xb) ? "" : xb;
    }

    public void setXb(String xb) {
        this.xb = xb;
    }

    /**
     * Same fallback. A record built with setXm("") and one never given a value both return ""
     * here, so callers cannot tell them apart through this getter.
     */
    public String getXm() {
        return TextUtils.isEmpty(xm) ? "" : xm;
    }

    public void setXm(String xm) {
        this.xm = xm;
    }

    /**
     * Stored text as is; null when never set.
     */
    public String getQrrq() {
        return qrrq;
    }

    public void setQrrq(String qrrq) {
        this.qrrq = qrrq;
    }

    public String getDq() {
        return dq;
    }

    public void setDq(String dq) {
        this.dq = dq;
    }

    public String getFydq() {
        return fydq;
    }

    public void setFydq(String fydq) {
        this.fydq = fydq;
    }

    public String getGj() {
        return gj;
    }

    public void setGj(String gj) {
        this.gj = gj;
    }

    public String getHzcs() {
        return hzcs;
    }

    public void setHzcs(String hzcs) {
        this.hzcs = hzcs;
    }

    /**
     * Null or empty gives ""; like the other date-like fields it stays an unparsed String.
     */
    public String getQtzjcsrq() {
        return TextUtils.isEmpty(qtzjcsrq) ? "" : qtzjcsrq;
    }

    public void setQtzjcsrq(String qtzjcsrq) {
        this.qtzjcsrq = qtzjcsrq;
    }

    /**
     * Same fallback as getQtzjcsrq; the value is not checked against any date format.
     */
    public String getQtzjyxq() {
        return TextUtils.isEmpty(qtzjyxq) ? "" : qtzjyxq;
    }

    public void setQtzjyxq(String qtzjyxq) {
        this.qtzjyxq = qtzjyxq;
    }

    public String getSfjr() {
        return sfjr;
    }

    public void setSfjr(String sfjr) {
        this.sfjr = sfjr;
    }

    public String getSftsrc() {
        return sftsrc;
    }

    public void setSftsrc(String sftsrc) {
        this.sftsrc = sftsrc;
    }

    public String getSfzsjt() {
        return sfzsjt;
    }

    public void setSfzsjt(String sfzsjt) {
        this.sfzsjt = sfzsjt;
    }

    public String getSzssb() {
        return szssb;
    }

    public void setSzssb(String szssb) {
        this.szssb = szssb;
    }

    /**
     * Raw; may be null.
     */
    public String getRwd() {
        return rwd;
    }

    public void setRwd(String rwd) {
        this.rwd = rwd;
    }

    public String getSfyfyq() {
        return sfyfyq;
    }

    public void setSfyfyq(String sfyfyq) {
        this.sfyfyq = sfyfyq;
    }

    public String getTsrclx() {
        return tsrclx;
    }

    public void setTsrclx(String tsrclx) {
        this.tsrclx = tsrclx;
    }

    public String getZcgzlssc() {
        return zcgzlssc;
    }

    public void setZcgzlssc(String zcgzlssc) {
        this.zcgzlssc = zcgzlssc;
    }

    public String getZsbasj() {
        return zsbasj;
    }

    public void setZsbasj(String zsbasj) {
        this.zsbasj = zsbasj;
    }

    /**
     * Maps null and "" to "", so both "1".equals(getRzzt()) and getRzzt().equals("1") work without
     * a null guard.
     */
    public String getRzzt() {
        return TextUtils.isEmpty(rzzt) ? "" : rzzt;
    }

    public void setRzzt(String rzzt) {
        this.rzzt = rzzt;
    }

    /**
     * Raw; may be null, unlike getZjhm.
     */
    public String getYhbh() {
        return yhbh;
    }

    public void setYhbh(String yhbh) {
        this.yhbh = yhbh;
    }

    public String getJtlh() {
        return jtlh;
    }

    public void setJtlh(String jtlh) {
        this.jtlh = jtlh;
    }

    /**
     * Returned as stored; no mapping between this and rzzt is done here.
     */
    public String getRzbz() {
        return rzbz;
    }

    public void setRzbz(String rzbz) {
        this.rzbz = rzbz;
    }

    public String getZjlx() {
        return zjlx;
    }

    public void setZjlx(String zjlx) {
        this.zjlx = zjlx;
    }

    public String getRzrq() {
        return rzrq;
    }

    public void setRzrq(String rzrq) {
        this.rzrq = rzrq;
    }

    /**
     * Null or empty becomes ""; the content is not validated for length or characters.
     */
    public String getZjhm() {
        return TextUtils.isEmpty(zjhm) ? "" : zjhm;
    }

    public void setZjhm(String zjhm) {
        this.zjhm = zjhm;
    }

    public String getSbrq() {
        return sbrq;
    }

    public void setSbrq(String sbrq) {
        this.sbrq = sbrq;
    }

    public String getMz() {
        return mz;
    }

    public void setMz(String mz) {
        this.mz = mz;
    }

    /**
     * Returns the stored String untouched; nothing here loads or checks what it refers to.
     */
    public String getSfzzm() {
        return sfzzm;
    }

    public void setSfzzm(String sfzzm) {
        this.sfzzm = sfzzm;
    }

    public String getSfzfm() {
        return sfzfm;
    }

    public void setSfzfm(String sfzfm) {
        this.sfzfm = sfzfm;
    }

    public String getJgz() {
        return jgz;
    }

    public void setJgz(String jgz) {
        this.jgz = jgz;
    }

    public String getHz() {
        return hz;
    }

    public void setHz(String hz) {
        this.hz = hz;
    }

    public String getTxzzm() {
        return txzzm;
    }

    public void setTxzzm(String txzzm) {
        this.txzzm = txzzm;
    }

    public String getTxzfm() {
        return txzfm;
    }

    public void setTxzfm(String txzfm) {
        this.txzfm = txzfm;
    }

    public String getHzqzy() {
        return hzqzy;
    }

    public void setHzqzy(String hzqzy) {
        this.hzqzy = hzqzy;
    }

    public String getZz() {
        return zz;
    }

    public void setZz(String zz) {
        this.zz = zz;
    }

    public String getQfjg() {
        return qfjg;
    }

    public void setQfjg(String qfjg) {
        this.qfjg = qfjg;
    }

    public String getYxq() {
        return yxq;
    }

    public void setYxq(String yxq) {
        this.yxq = yxq;
    }

    public String getCjrq() {
        return cjrq;
    }

    public void setCjrq(String cjrq) {
        this.cjrq = cjrq;
    }

    /**
     * Raw value; it is not checked against lxdh or against any phone format.
     */
    public String getSjhm() {
        return sjhm;
    }

    public void setSjhm(String sjhm) {
        this.sjhm = sjhm;
    }

    /**
     * Returned raw; the class keeps no link between this value and sbrq.
     */
    public String getShrq() {
        return shrq;
    }

    public void setShrq(String shrq) {
        this.shrq = shrq;
    }

    public String getShyj() {
        return shyj;
    }

    public void setShyj(String shyj) {
        this.shyj = shyj;
    }

    /**
     * Placed last although csrq is declared beside mz; returns null when unset.
     */
    public String getCsrq() {
        return csrq;
    }

    public void setCsrq(String csrq) {
        this.csrq = csrq;
    }
}
