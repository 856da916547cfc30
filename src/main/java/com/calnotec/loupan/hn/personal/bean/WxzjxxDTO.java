/*
 * Holds two double amounts and three strings as a serializable bean. isNotNull reports whether any
 * of them is set.
 */
package com.calnotec.loupan.hn.personal.bean;

import java.io.Serializable;

public class WxzjxxDTO implements Serializable {

    private String jnbz;
    private double sj;
    private double yj;
    private String zhmc;
    private String zjzh;

    public String getJnbz() {
        return jnbz;
    }

    public double getSj() {
        return sj;
    }

    public double getYj() {
        return yj;
    }

    public String getZhmc() {
        return zhmc;
    }

    public String getZjzh() {
        return zjzh;
    }

    public void setJnbz(String jnbz) {
        this.jnbz = jnbz;
    }

    public void setSj(double sj) {
        this.sj = sj;
    }

    public void setYj(double yj) {
        this.yj = yj;
    }

    public void setZhmc(String zhmc) {
        this.zhmc = zhmc;
    }

    public void setZjzh(String zjzh) {
        this.zjzh = zjzh;
    }

    /**
     * Returns true when sj or yj is non-zero or any string is non-null. All five fields are
     * checked, so false comes only from a bean whose amounts are both exactly 0 and whose strings
     * are all null.
     */
    public boolean isNotNull() {
        if (sj != 0 || yj != 0 || jnbz != null || zhmc != null || zjzh != null) {
            return true;
        } else return false;


    }
}
