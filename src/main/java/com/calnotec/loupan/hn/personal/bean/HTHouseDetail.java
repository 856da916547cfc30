/*
 * Groups four sections of one record in a single serializable bean: an FkxxDTO, an HtxxDTO, an
 * SfxxDTO and a WxzjxxDTO. Each section is null until set. Each of the four types offers isNotNull
 * to tell whether that section holds any data.
 */
package com.calnotec.loupan.hn.personal.bean;

import java.io.Serializable;

public class HTHouseDetail implements Serializable {

    private FkxxDTO fkxx;
    private HtxxDTO htxx;
    private SfxxDTO sfxx;

    public FkxxDTO getFkxx() {
        return fkxx;
    }

    public HtxxDTO getHtxx() {
        return htxx;
    }

    public SfxxDTO getSfxx() {
        return sfxx;
    }

    public WxzjxxDTO getWxzjxx() {
        return wxzjxx;
    }

    private WxzjxxDTO wxzjxx;

    public void setFkxx(FkxxDTO fkxx) {
        this.fkxx = fkxx;
    }

    public void setHtxx(HtxxDTO htxx) {
        this.htxx = htxx;
    }

    public void setSfxx(SfxxDTO sfxx) {
        this.sfxx = sfxx;
    }

    public void setWxzjxx(WxzjxxDTO wxzjxx) {
        this.wxzjxx = wxzjxx;
    }
}
