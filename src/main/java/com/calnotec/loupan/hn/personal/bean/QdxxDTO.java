/*
 * Holds three string fields as one serializable entry, and HtxxDTO keeps a list of these. Nothing
 * here checks or formats the values, so each stays null until its setter runs.
 */
package com.calnotec.loupan.hn.personal.bean;

import java.io.Serializable;

public class QdxxDTO implements Serializable {

    private String qdrq;
    private String qsr;
    private String roleCode;

    public String getQdrq() {
        return qdrq;
    }

    public String getQsr() {
        return qsr;
    }

    public String getRoleCode() {
        return roleCode;
    }

    public void setQdrq(String qdrq) {
        this.qdrq = qdrq;
    }

    public void setQsr(String qsr) {
        this.qsr = qsr;
    }

    public void setRoleCode(String roleCode) {
        this.roleCode = roleCode;
    }
}
