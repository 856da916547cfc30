/*
 * Holds one InfoNewsEntity under xw, a HouseEntity list under gllp and an InfoNewsEntity list
 * under list, each with a plain getter and setter.
 */
package com.calnotec.loupan.hn.modle.entity;

import java.util.List;

public class DetailWebViewEnity {

    private InfoNewsEntity xw;


    private List<HouseEntity> gllp;


    private List<InfoNewsEntity> list;

    public InfoNewsEntity getXw() {
        return xw;
    }

    public void setXw(InfoNewsEntity xw) {
        this.xw = xw;
    }

    public List<HouseEntity> getGllp() {
        return gllp;
    }

    public void setGllp(List<HouseEntity> gllp) {
        this.gllp = gllp;
    }

    public List<InfoNewsEntity> getList() {
        return list;
    }

    public void setList(List<InfoNewsEntity> list) {
        this.list = list;
    }
}
