/*
 * Holds a user's social insurance record in the city: user number, name, the insurance value and
 * its proof.
 */
package com.calnotec.loupan.hn.modle.entity;

/**
 * 所在市社保
 */
public class SzsbEntity {

    private String yhbh;//用户编号
    private String xm;//姓名
    private String szsb;//所在市社保
    private String szssbzm;//所在市社保证明

    public String getYhbh() {
        return yhbh;
    }

    public String getXm() {
        return xm;
    }

    public String getSzsb() {
        return szsb;
    }

    public String getSzssbzm() {
        return szssbzm;
    }
}
