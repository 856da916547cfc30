/*
 * Holds nine double amounts and three strings as a serializable bean. isNotNull reports whether
 * any of them has been filled in. HTHouseDetail carries one instance of it. Nothing here computes
 * one value from another; each is stored as given.
 */
package com.calnotec.loupan.hn.personal.bean;

import java.io.Serializable;

public class SfxxDTO implements Serializable {

    private double hj;
    private double jsje;
    private String nsrmc;
    private String nsrsbh;
    private String sbrq;
    private double sjse;
    private double sl;
    private double yhsjsje;
    private double yhssjse;
    private double yhssl;
    private double yhsyjse;
    private double yjse;

    public double getHj() {
        return hj;
    }

    public double getJsje() {
        return jsje;
    }

    public String getNsrmc() {
        return nsrmc;
    }

    public String getNsrsbh() {
        return nsrsbh;
    }

    public String getSbrq() {
        return sbrq;
    }

    public double getSjse() {
        return sjse;
    }

    public double getSl() {
        return sl;
    }

    public double getYhsjsje() {
        return yhsjsje;
    }

    public double getYhssjse() {
        return yhssjse;
    }

    public double getYhssl() {
        return yhssl;
    }

    public double getYhsyjse() {
        return yhsyjse;
    }

    public double getYjse() {
        return yjse;
    }

    public void setHj(double hj) {
        this.hj = hj;
    }

    public void setJsje(double jsje) {
        this.jsje = jsje;
    }

    public void setNsrmc(String nsrmc) {
        this.nsrmc = nsrmc;
    }

    public void setNsrsbh(String nsrsbh) {
        this.nsrsbh = nsrsbh;
    }

    public void setSbrq(String sbrq) {
        this.sbrq = sbrq;
    }

    public void setSjse(double sjse) {
        this.sjse = sjse;
    }

    public void setSl(double sl) {
        this.sl = sl;
    }

    public void setYhsjsje(double yhsjsje) {
        this.yhsjsje = yhsjsje;
    }

    public void setYhssjse(double yhssjse) {
        this.yhssjse = yhssjse;
    }

    public void setYhssl(double yhssl) {
        this.yhssl = yhssl;
    }

    public void setYhsyjse(double yhsyjse) {
        this.yhsyjse = yhsyjse;
    }

    public void setYjse(double yjse) {
        this.yjse = yjse;
    }

    /**
     * Returns true when any double differs from 0 or any string is non-null. It returns false only
     * when all twelve fields hold their defaults. The comparison is exact, so 0.0 and -0.0 both
     * count as unset, while a tiny value such as 1e-9 counts as set. NaN also counts as set,
     * because NaN != 0 is true.
     */
    public boolean isNotNull(){
        if(hj!=0||jsje!=0||sjse!=0||sl!=0||yhsjsje!=0||yhssjse!=0||yhssl!=0||yhsyjse!=0||yjse!=0||nsrmc!=null||nsrsbh!=null||sbrq!=null){
            return true;
        }else return false;
    }
}
