/*
 * Serializable holder of five string fields, each reached by a getter and setter that pass the
 * value through unchanged with no checks.
 */
package com.calnotec.loupan.others.beans;

import java.io.Serializable;

public class PoplurEnity implements Serializable {

    /**
     * Every field is a String that starts as null. None is transient, so default serialization
     * writes all of them with the object.
     */
    private String id;
    private String lpbh;
    private String sfzd;
    private String ssmc;
    private String ssxh;

    public String getId() {
        return id;
    }

    public String getLpbh() {
        return lpbh;
    }

    public String getSfzd() {
        return sfzd;
    }

    public String getSsmc() {
        return ssmc;
    }

    public String getSsxh() {
        return ssxh;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLpbh(String lpbh) {
        this.lpbh = lpbh;
    }

    public void setSfzd(String sfzd) {
        this.sfzd = sfzd;
    }

    public void setSsmc(String ssmc) {
        this.ssmc = ssmc;
    }

    public void setSsxh(String ssxh) {
        this.ssxh = ssxh;
    }
}
