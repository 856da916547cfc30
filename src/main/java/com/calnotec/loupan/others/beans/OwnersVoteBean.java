/*
 * Fastjson-mapped record of two strings and an int count, where each JSONField annotation fixes
 * the JSON key to the field's own name.
 */
package com.calnotec.loupan.others.beans;

import com.alibaba.fastjson.annotation.JSONField;

public class OwnersVoteBean {
    @JSONField(name = "ywmc")
    private String ywmc;
    @JSONField(name = "ywlx")
    private String ywlx;
    /**
     * voteNum is primitive, so if the key is absent it stays at 0.
     */
    @JSONField(name = "voteNum")
    private int voteNum;

    public int getVoteNum() {
        return voteNum;
    }

    public String getYwlx() {
        return ywlx;
    }

    public String getYwmc() {
        return ywmc;
    }

    public void setVoteNum(int voteNum) {
        this.voteNum = voteNum;
    }

    public void setYwlx(String ywlx) {
        this.ywlx = ywlx;
    }

    public void setYwmc(String ywmc) {
        this.ywmc = ywmc;
    }
}
