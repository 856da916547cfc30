/*
 * Carries four strings (xm, zjlx, zjhm, bizId) through plain getters and setters with no checks
 * and no null handling. Unlike UserInfoEntity it is not Serializable, and its getZjhm returns null
 * when the value was never set.
 */
package com.calnotec.loupan.hn.common.bean;

public class VerityParams {
    private String xm;
    private String zjlx;
    private String zjhm;
    private String bizId;

    public String getBizId() {
        return bizId;
    }

    public String getXm() {
        return xm;
    }

    public String getZjhm() {
        return zjhm;
    }

    public String getZjlx() {
        return zjlx;
    }

    public void setBizId(String bizId) {
        this.bizId = bizId;
    }

    public void setXm(String xm) {
        this.xm = xm;
    }

    public void setZjhm(String zjhm) {
        this.zjhm = zjhm;
    }

    public void setZjlx(String zjlx) {
        this.zjlx = zjlx;
    }
}
