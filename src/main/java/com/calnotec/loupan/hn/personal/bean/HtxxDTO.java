/*
 * Holds five string fields plus a list of QdxxDTO entries as a serializable bean. isNotNull
 * reports whether any of the content has been filled in.
 */
package com.calnotec.loupan.hn.personal.bean;

import java.io.Serializable;
import java.util.List;

public class HtxxDTO implements Serializable {

    private String barq;
    private String dzqmwjid;
    private String gfr;
    private String htbh;
    private List<QdxxDTO> qdxx;
    private String sxrq;

    public String getBarq() {
        return barq;
    }

    public String getDzqmwjid() {
        return dzqmwjid;
    }

    public String getGfr() {
        return gfr;
    }

    public String getHtbh() {
        return htbh;
    }

    public List<QdxxDTO> getQdxx() {
        return qdxx;
    }

    public String getSxrq() {
        return sxrq;
    }

    public void setBarq(String barq) {
        this.barq = barq;
    }

    public void setDzqmwjid(String dzqmwjid) {
        this.dzqmwjid = dzqmwjid;
    }

    public void setGfr(String gfr) {
        this.gfr = gfr;
    }

    public void setHtbh(String htbh) {
        this.htbh = htbh;
    }

    public void setQdxx(List<QdxxDTO> qdxx) {
        this.qdxx = qdxx;
    }

    public void setSxrq(String sxrq) {
        this.sxrq = sxrq;
    }

    /**
     * Returns true if any of barq, gfr, htbh, qdxx or sxrq is non-null. dzqmwjid is not part of
     * the check, so a bean with only dzqmwjid set gives false. An empty but non-null qdxx list
     * still counts as set.
     */
    public boolean isNotNull() {
        if (barq != null || gfr != null || htbh != null || qdxx != null || sxrq != null) {
            return true;
        } else return false;
    }
}
