/*
 * Data holder mapped to JSON by fastjson: each field carries a JSONField name that fixes its key
 * in written and parsed JSON. It nests a list of SxmxListDTO entries, and one field's Java name
 * differs from its JSON key.
 */
package com.calnotec.loupan.others.beans;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class TpsxVoListDTO {
    @JSONField(name = "id")
    private String id;
    /**
     * maxrs and minrs are primitive ints, so a missing key leaves 0. Nothing here checks that
     * minrs stays at or below maxrs.
     */
    @JSONField(name = "maxrs")
    private int maxrs;
    @JSONField(name = "minrs")
    private int minrs;
    @JSONField(name = "sxid")
    private String sxid;
    @JSONField(name = "sxlx")
    private String sxlx;
    @JSONField(name = "sxmc")
    private String sxmc;

    public String getId() {
        return id;
    }

    public int getMaxrs() {
        return maxrs;
    }

    public int getMinrs() {
        return minrs;
    }

    public String getSxid() {
        return sxid;
    }

    public String getSxlx() {
        return sxlx;
    }

    public String getSxmc() {
        return sxmc;
    }

    public List<SxmxListDTO> getSxmxList() {
        return sxmxList;
    }

    public String getYwzhX() {
        return ywzhX;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMaxrs(int maxrs) {
        this.maxrs = maxrs;
    }

    public void setMinrs(int minrs) {
        this.minrs = minrs;
    }

    public void setSxid(String sxid) {
        this.sxid = sxid;
    }

    public void setSxlx(String sxlx) {
        this.sxlx = sxlx;
    }

    public void setSxmc(String sxmc) {
        this.sxmc = sxmc;
    }

    public void setSxmxList(List<SxmxListDTO> sxmxList) {
        this.sxmxList = sxmxList;
    }

    public void setYwzhX(String ywzhX) {
        this.ywzhX = ywzhX;
    }

    /**
     * Declared after the accessors, which does not affect the mapping. The list is stored as
     * given, so it stays null when no value was set.
     */
    @JSONField(name = "sxmxList")
    private List<SxmxListDTO> sxmxList;
    /**
     * The Java name is ywzhX but the JSON key is ywzh. Renaming the field or its accessors leaves
     * the wire key as ywzh for as long as this annotation keeps that name.
     */
    @JSONField(name = "ywzh")
    private String ywzhX;
}
