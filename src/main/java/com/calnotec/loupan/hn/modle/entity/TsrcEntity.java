/*
 * Holds five String values for one record with pass-through accessors. The exception is
 * getZcgzlssc, which maps null or empty to an empty string so that callers never receive null from
 * it.
 */
package com.calnotec.loupan.hn.modle.entity;

import android.text.TextUtils;

public class TsrcEntity {
    private String yhbh;
    private String xm;
    private String tsrczm;
    private String tsrclx;
    private String zcgzlssc;

    public String getYhbh() {
        return yhbh;
    }

    public void setYhbh(String yhbh) {
        this.yhbh = yhbh;
    }

    public String getXm() {
        return xm;
    }

    public void setXm(String xm) {
        this.xm = xm;
    }

    public String getTsrczm() {
        return tsrczm;
    }

    public void setTsrczm(String tsrczm) {
        this.tsrczm = tsrczm;
    }

    public String getTsrclx() {
        return tsrclx;
    }

    public void setTsrclx(String tsrclx) {
        this.tsrclx = tsrclx;
    }

    public String getZcgzlssc() {
        // TextUtils.isEmpty treats null and "" alike, so both yield "". A value of " " is not
        // empty and is returned as is.
        return TextUtils.isEmpty(zcgzlssc) ? "" : zcgzlssc;
    }

    public void setZcgzlssc(String zcgzlssc) {
        this.zcgzlssc = zcgzlssc;
    }
}
