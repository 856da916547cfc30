/*
 * Data holder for one vote list entry, with string fields and two booleans. Each boolean has two
 * setters that write the same field, so the value is filled whether a bean tool maps the property
 * as end or isEnd, vote or isVote.
 */
package com.calnotec.loupan.others.beans;

public class VoteList {

    private String tpfqr;

    private String tpfqrq;

    private String wxbh;

    private String xmbh;

    private String xmmc;

    private String ywzh;

    /**
     * Read through isEnd(), so introspection reports the property as end. It is false until either
     * of its setters runs.
     */
    private boolean isEnd;

    private boolean isVote;

    public String getTpfqr() {
        return tpfqr;
    }

    public String getTpfqrq() {
        return tpfqrq;
    }

    public String getWxbh() {
        return wxbh;
    }

    public String getXmbh() {
        return xmbh;
    }

    public String getXmmc() {
        return xmmc;
    }

    public String getYwzh() {
        return ywzh;
    }

    public boolean isEnd() {
        return isEnd;
    }

    public boolean isVote() {
        return isVote;
    }

    public void setEnd(boolean isEnd) {
        this.isEnd = isEnd;
    }

    /**
     * Has the same effect as setEnd. A change to one of the pair should be mirrored in the other.
     */
    public void setIsEnd(boolean isEnd) {
        this.isEnd = isEnd;
    }

    /**
     * Has the same effect as setVote. The two must keep writing the same field.
     */
    public void setIsVote(boolean isVote) {
        this.isVote = isVote;
    }

    public void setTpfqr(String tpfqr) {
        this.tpfqr = tpfqr;
    }

    public void setTpfqrq(String tpfqrq) {
        this.tpfqrq = tpfqrq;
    }

    public void setVote(boolean isVote) {
        this.isVote = isVote;
    }

    public void setWxbh(String wxbh) {
        this.wxbh = wxbh;
    }

    public void setXmbh(String xmbh) {
        this.xmbh = xmbh;
    }

    public void setXmmc(String xmmc) {
        this.xmmc = xmmc;
    }

    public void setYwzh(String ywzh) {
        this.ywzh = ywzh;
    }

}
