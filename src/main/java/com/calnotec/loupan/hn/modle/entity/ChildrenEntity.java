/*
 * Holds two groups of string data together so they can be passed around as one Serializable
 * object. The outer class stores one reference to each nested class; nothing links or checks the
 * two, and either stays null until its setter is called. Each nested class is a plain bean. Every
 * field starts null (the single boolean starts false), setters store the argument as given,
 * getters return it, and toString prints every field in declaration order. Both nested classes
 * have their own yhbh field, and no code here keeps the two values equal.
 */
package com.calnotec.loupan.hn.modle.entity;

import java.io.Serializable;

/**
 * Writing this object through Java serialization covers the whole graph only because both nested
 * types also implement Serializable. A field added here with a type that is not Serializable would
 * make writing a ChildrenEntity throw NotSerializableException. No serialVersionUID is declared,
 * so the runtime derives one from the class shape, and adding, removing or renaming a field makes
 * earlier serialized forms unreadable.
 */
public class ChildrenEntity implements Serializable {
    /**
     * Null until setJtcy is called. The getter hands out this same reference, so changes made
     * through the returned object show up in this ChildrenEntity.
     */
    private JtcyEntity jtcy;
    /**
     * Independent of jtcy: setting one never fills or clears the other.
     */
    private ZzxxEntity zzxx;

    public JtcyEntity getJtcy() {
        return jtcy;
    }

    /**
     * Stores the argument as given, including null, with no copy or check.
     */
    public void setJtcy(JtcyEntity jtcy) {
        this.jtcy = jtcy;
    }

    /**
     * Returns null when setZzxx was never called, so callers that reach into the result need a
     * null check.
     */
    public ZzxxEntity getZzxx() {
        return zzxx;
    }

    public void setZzxx(ZzxxEntity zzxx) {
        this.zzxx = zzxx;
    }

    /**
     * Declared static so it can be created and serialized without an enclosing ChildrenEntity. A
     * non-static inner class would carry a hidden reference to its outer object into
     * serialization.
     */
    public static class JtcyEntity implements Serializable {
        /**
         * This is the only field that is not a String, and it defaults to false. Its accessors are
         * named isChecked and setChecked, so tools that map beans by accessor name see a property
         * called checked, not isChecked.
         */
        private boolean isChecked;
        private String tsrclx;
        private String zcgzlssc;
        private String zsbasj;
        private String lysj;
        private String sfzcr;
        private String sftsrc;
        private String hyzk;
        private String fydq;
        private String rwd;
        private String rwrq;
        private String hjfl;
        private String hjlx;
        private String hjszd;
        private String qrrq;
        private String jtgx;
        private String xm;
        private String xb;
        private String sfyfyq;
        private String dq;
        private String qtzjhm;
        private String qtzjlx;
        private String qtzjyxq;
        private String sfjr;
        private String sfzsjt;
        private String szssb;
        private String qtzjcsrq;
        private String hzcs;
        private String gj;
        private String lxdh;
        private String twbz;
        private String rzrq;
        private String zjhm;
        private String zjlx;
        /**
         * Has the same name as ZzxxEntity.yhbh but is a separate value. Setting one leaves the
         * other unchanged, and nothing here copies between them.
         */
        private String yhbh;
        private String rzzt;
        private String rzbz;
        private String jtlh;
        private String sbrq;

        /**
         * Returns a primitive, so it is never null, unlike the String getters, which return null
         * for any field not yet set.
         */
        public boolean isChecked() {
            return isChecked;
        }

        public void setChecked(boolean checked) {
            isChecked = checked;
        }

        public String getTsrclx() {
            return tsrclx;
        }

        /**
         * Like every String setter here, it stores the text unchanged: no trimming, no format
         * check, and null or empty input is kept as is.
         */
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

        public String getLysj() {
            return lysj;
        }

        public void setLysj(String lysj) {
            this.lysj = lysj;
        }

        public String getSfzcr() {
            return sfzcr;
        }

        public void setSfzcr(String sfzcr) {
            this.sfzcr = sfzcr;
        }

        public String getSftsrc() {
            return sftsrc;
        }

        public void setSftsrc(String sftsrc) {
            this.sftsrc = sftsrc;
        }

        public String getHyzk() {
            return hyzk;
        }

        public void setHyzk(String hyzk) {
            this.hyzk = hyzk;
        }

        public String getFydq() {
            return fydq;
        }

        public void setFydq(String fydq) {
            this.fydq = fydq;
        }

        public String getRwd() {
            return rwd;
        }

        public void setRwd(String rwd) {
            this.rwd = rwd;
        }

        public String getRwrq() {
            return rwrq;
        }

        public void setRwrq(String rwrq) {
            this.rwrq = rwrq;
        }

        public String getHjfl() {
            return hjfl;
        }

        public void setHjfl(String hjfl) {
            this.hjfl = hjfl;
        }

        public String getHjlx() {
            return hjlx;
        }

        public void setHjlx(String hjlx) {
            this.hjlx = hjlx;
        }

        public String getHjszd() {
            return hjszd;
        }

        public void setHjszd(String hjszd) {
            this.hjszd = hjszd;
        }

        public String getQrrq() {
            return qrrq;
        }

        public void setQrrq(String qrrq) {
            this.qrrq = qrrq;
        }

        public String getJtgx() {
            return jtgx;
        }

        public void setJtgx(String jtgx) {
            this.jtgx = jtgx;
        }

        public String getXm() {
            return xm;
        }

        public void setXm(String xm) {
            this.xm = xm;
        }

        public String getXb() {
            return xb;
        }

        public void setXb(String xb) {
            this.xb = xb;
        }

        public String getSfyfyq() {
            return sfyfyq;
        }

        public void setSfyfyq(String sfyfyq) {
            this.sfyfyq = sfyfyq;
        }

        public String getDq() {
            return dq;
        }

        public void setDq(String dq) {
            this.dq = dq;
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

        public String getQtzjyxq() {
            return qtzjyxq;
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

        public String getQtzjcsrq() {
            return qtzjcsrq;
        }

        public void setQtzjcsrq(String qtzjcsrq) {
            this.qtzjcsrq = qtzjcsrq;
        }

        public String getHzcs() {
            return hzcs;
        }

        public void setHzcs(String hzcs) {
            this.hzcs = hzcs;
        }

        public String getGj() {
            return gj;
        }

        public void setGj(String gj) {
            this.gj = gj;
        }

        public String getLxdh() {
            return lxdh;
        }

        public void setLxdh(String lxdh) {
            this.lxdh = lxdh;
        }

        public String getTwbz() {
            return twbz;
        }

        public void setTwbz(String twbz) {
            this.twbz = twbz;
        }

        public String getRzrq() {
            return rzrq;
        }

        public void setRzrq(String rzrq) {
            this.rzrq = rzrq;
        }

        public String getZjhm() {
            return zjhm;
        }

        public void setZjhm(String zjhm) {
            this.zjhm = zjhm;
        }

        public String getZjlx() {
            return zjlx;
        }

        public void setZjlx(String zjlx) {
            this.zjlx = zjlx;
        }

        public String getYhbh() {
            return yhbh;
        }

        public void setYhbh(String yhbh) {
            this.yhbh = yhbh;
        }

        public String getRzzt() {
            return rzzt;
        }

        public void setRzzt(String rzzt) {
            this.rzzt = rzzt;
        }

        public String getRzbz() {
            return rzbz;
        }

        public void setRzbz(String rzbz) {
            this.rzbz = rzbz;
        }

        public String getJtlh() {
            return jtlh;
        }

        public void setJtlh(String jtlh) {
            this.jtlh = jtlh;
        }

        public String getSbrq() {
            return sbrq;
        }

        public void setSbrq(String sbrq) {
            this.sbrq = sbrq;
        }

        @Override
        public String toString() {
            // Builds the text by plain concatenation. Each String field is wrapped in single
            // quotes and isChecked is left bare. A null field prints as the word null inside the
            // quotes, e.g. an unset xm gives xm='null', so an unset field and one set to the text
            // null look the same. A field added to the class must also be added here by hand, or
            // it will be missing from the output.
            return "JtcyEntity{" +
                    "isChecked=" + isChecked +
                    ", tsrclx='" + tsrclx + '\'' +
                    ", zcgzlssc='" + zcgzlssc + '\'' +
                    ", zsbasj='" + zsbasj + '\'' +
                    ", lysj='" + lysj + '\'' +
                    ", sfzcr='" + sfzcr + '\'' +
                    ", sftsrc='" + sftsrc + '\'' +
                    ", hyzk='" + hyzk + '\'' +
                    ", fydq='" + fydq + '\'' +
                    ", rwd='" + rwd + '\'' +
                    ", rwrq='" + rwrq + '\'' +
                    ", hjfl='" + hjfl + '\'' +
                    ", hjlx='" + hjlx + '\'' +
                    ", hjszd='" + hjszd + '\'' +
                    ", qrrq='" + qrrq + '\'' +
                    ", jtgx='" + jtgx + '\'' +
                    ", xm='" + xm + '\'' +
                    ", xb='" + xb + '\'' +
                    ", sfyfyq='" + sfyfyq + '\'' +
                    ", dq='" + dq + '\'' +
                    ", qtzjhm='" + qtzjhm + '\'' +
                    ", qtzjlx='" + qtzjlx + '\'' +
                    ", qtzjyxq='" + qtzjyxq + '\'' +
                    ", sfjr='" + sfjr + '\'' +
                    ", sfzsjt='" + sfzsjt + '\'' +
                    ", szssb='" + szssb + '\'' +
                    ", qtzjcsrq='" + qtzjcsrq + '\'' +
                    ", hzcs='" + hzcs + '\'' +
                    ", gj='" + gj + '\'' +
                    ", lxdh='" + lxdh + '\'' +
                    ", twbz='" + twbz + '\'' +
                    ", rzrq='" + rzrq + '\'' +
                    ", zjhm='" + zjhm + '\'' +
                    ", zjlx='" + zjlx + '\'' +
                    ", yhbh='" + yhbh + '\'' +
                    ", rzzt='" + rzzt + '\'' +
                    ", rzbz='" + rzbz + '\'' +
                    ", jtlh='" + jtlh + '\'' +
                    ", sbrq='" + sbrq + '\'' +
                    '}';
        }
    }

    /**
     * Like JtcyEntity, this class is static and Serializable, and every field is a String that
     * starts null. It has no boolean and no checked state.
     */
    public static class ZzxxEntity implements Serializable {
        private String jhz;
        private String tsrczm;
        private String szssbzm;
        private String zsjtzm;
        private String hkb;
        private String hz;
        private String hzqzy;
        private String jgz;
        private String lhz;
        private String sfzfm;
        private String sfzzm;
        private String txzfm;
        private String txzzm;
        private String yshjzm;
        /**
         * Separate from JtcyEntity.yhbh, even inside the same ChildrenEntity.
         */
        private String yhbh;

        public String getJhz() {
            return jhz;
        }

        public void setJhz(String jhz) {
            this.jhz = jhz;
        }

        public String getTsrczm() {
            return tsrczm;
        }

        public void setTsrczm(String tsrczm) {
            this.tsrczm = tsrczm;
        }

        public String getSzssbzm() {
            return szssbzm;
        }

        public void setSzssbzm(String szssbzm) {
            this.szssbzm = szssbzm;
        }

        public String getZsjtzm() {
            return zsjtzm;
        }

        public void setZsjtzm(String zsjtzm) {
            this.zsjtzm = zsjtzm;
        }

        public String getHkb() {
            return hkb;
        }

        public void setHkb(String hkb) {
            this.hkb = hkb;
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

        public String getLhz() {
            return lhz;
        }

        public void setLhz(String lhz) {
            this.lhz = lhz;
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

        public String getYshjzm() {
            return yshjzm;
        }

        public void setYshjzm(String yshjzm) {
            this.yshjzm = yshjzm;
        }

        public String getYhbh() {
            return yhbh;
        }

        public void setYhbh(String yhbh) {
            this.yhbh = yhbh;
        }

        @Override
        public String toString() {
            // Follows the same scheme as JtcyEntity.toString: each field is quoted, a null prints
            // as null, and the order follows the declarations from jhz to yhbh.
            return "ZzxxEntity{" +
                    "jhz='" + jhz + '\'' +
                    ", tsrczm='" + tsrczm + '\'' +
                    ", szssbzm='" + szssbzm + '\'' +
                    ", zsjtzm='" + zsjtzm + '\'' +
                    ", hkb='" + hkb + '\'' +
                    ", hz='" + hz + '\'' +
                    ", hzqzy='" + hzqzy + '\'' +
                    ", jgz='" + jgz + '\'' +
                    ", lhz='" + lhz + '\'' +
                    ", sfzfm='" + sfzfm + '\'' +
                    ", sfzzm='" + sfzzm + '\'' +
                    ", txzfm='" + txzfm + '\'' +
                    ", txzzm='" + txzzm + '\'' +
                    ", yshjzm='" + yshjzm + '\'' +
                    ", yhbh='" + yhbh + '\'' +
                    '}';
        }
    }
}
