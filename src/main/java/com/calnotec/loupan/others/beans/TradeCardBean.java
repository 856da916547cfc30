/*
 * fastjson-mapped holder in which each field carries a JSONField key. getZtList substitutes an
 * empty list for null, so its callers never see null even though the field itself may hold it.
 */
package com.calnotec.loupan.others.beans;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.List;

public class TradeCardBean {

    @JSONField(name = "remarks")
    private String remarks;
    /**
     * role and zlws are primitives, so a missing key leaves 0 and false.
     */
    @JSONField(name = "role")
    private int role;
    @JSONField(name = "ywzh")
    private String ywzh;
    @JSONField(name = "zl")
    private String zl;
    @JSONField(name = "zlws")
    private boolean zlws;
    @JSONField(name = "zt")
    private String zt;

    public String getRemarks() {
        return remarks;
    }

    public int getRole() {
        return role;
    }

    public String getYwzh() {
        return ywzh;
    }

    public String getZl() {
        return zl;
    }

    public String getZt() {
        return zt;
    }

    public List<String> getZtList() {
        // Returns a fresh ArrayList each time ztList is null. That list is not stored, so anything
        // added to it is lost. Once setZtList has stored a list, the same reference comes back,
        // and changes made through it reach that list.
        return ztList == null ? new ArrayList<>() : ztList;
    }

    public boolean isZlws() {
        return zlws;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public void setYwzh(String ywzh) {
        this.ywzh = ywzh;
    }

    public void setZl(String zl) {
        this.zl = zl;
    }

    public void setZlws(boolean zlws) {
        this.zlws = zlws;
    }

    public void setZt(String zt) {
        this.zt = zt;
    }

    public void setZtList(List<String> ztList) {
        this.ztList = ztList;
    }

    @JSONField(name = "ztList")
    private List<String> ztList;
}
