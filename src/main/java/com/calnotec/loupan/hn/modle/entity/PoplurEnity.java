/*
 * Carries five String values (sfzd, lpbh, ssmc, ssxh and id) as a serializable bean. Its getters
 * and setters pass each value through unchanged, and an unset field reads as null.
 */
package com.calnotec.loupan.hn.modle.entity;

import java.io.Serializable;

/**
 * Uses default Java serialization, so all five fields are written with the object.
 */
public class PoplurEnity implements Serializable {
    private String sfzd;
    private String lpbh;
    private String ssmc;
    private String ssxh;
    private String id;

    public String getSfzd() {
        return sfzd;
    }

    public void setSfzd(String sfzd) {
        this.sfzd = sfzd;
    }

    public String getLpbh() {
        return lpbh;
    }

    public void setLpbh(String lpbh) {
        this.lpbh = lpbh;
    }

    public String getSsmc() {
        return ssmc;
    }

    public void setSsmc(String ssmc) {
        this.ssmc = ssmc;
    }

    public String getSsxh() {
        return ssxh;
    }

    public void setSsxh(String ssxh) {
        this.ssxh = ssxh;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
