/*
 * Data holder for one vote record: string fields, two booleans and a list of TpsxVoListDTO items,
 * each with a plain getter and setter. Every date and time value is kept as a string, and nothing
 * here parses, orders or compares them. The isStatistics field is reached through isStatistics and
 * setStatistics, so bean tools see a property named statistics rather than the field name.
 */
package com.calnotec.loupan.others.beans;

import java.util.List;

public class VoteDetail {
    private String appBz;

    private String createtime;

    private String tpfqr;

    private String tpfqrq;

    private String tpfqsj;

    private String tpjsrq;

    private String tpksrq;

    private String tpsm;

    private String updatetime;

    private String userVoteTime;

    private String wxbh;

    private String wxnr;

    private String xmbh;

    private String xmmc;

    private String ywzh;

    private String zxbz;

    /**
     * Exposed as the property startVote through isStartVote and setStartVote. As a primitive it is
     * false until set.
     */
    private boolean startVote;

    /**
     * The field keeps its is prefix but the accessor pair drops it, so JavaBeans introspection
     * names the property statistics. Renaming either accessor changes that property name.
     */
    private boolean isStatistics;

    /**
     * 投票事项
     */
    private List<TpsxVoListDTO> tpsxVoList;

    public String getAppBz() {
        return appBz;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getTpfqr() {
        return tpfqr;
    }

    public String getTpfqrq() {
        return tpfqrq;
    }

    public String getTpfqsj() {
        return tpfqsj;
    }

    public String getTpjsrq() {
        return tpjsrq;
    }

    public String getTpksrq() {
        return tpksrq;
    }

    public String getTpsm() {
        return tpsm;
    }

    /**
     * Returns the stored list itself, which is null until setTpsxVoList runs. Changes made through
     * it alter this object's contents.
     */
    public List<TpsxVoListDTO> getTpsxVoList() {
        return tpsxVoList;
    }

    public String getUpdatetime() {
        return updatetime;
    }

    public String getUserVoteTime() {
        return userVoteTime;
    }

    public String getWxbh() {
        return wxbh;
    }

    public String getWxnr() {
        return wxnr;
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

    public String getZxbz() {
        return zxbz;
    }

    public boolean isStartVote() {
        return startVote;
    }

    public boolean isStatistics() {
        return isStatistics;
    }

    public void setAppBz(String appBz) {
        this.appBz = appBz;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public void setStartVote(boolean startVote) {
        this.startVote = startVote;
    }

    /**
     * The parameter shadows the field, hence this. on the assignment. Without it, the value would
     * be written back into the parameter and the field would stay unchanged.
     */
    public void setStatistics(boolean isStatistics) {
        this.isStatistics = isStatistics;
    }

    public void setTpfqr(String tpfqr) {
        this.tpfqr = tpfqr;
    }

    public void setTpfqrq(String tpfqrq) {
        this.tpfqrq = tpfqrq;
    }

    public void setTpfqsj(String tpfqsj) {
        this.tpfqsj = tpfqsj;
    }

    public void setTpjsrq(String tpjsrq) {
        this.tpjsrq = tpjsrq;
    }

    public void setTpksrq(String tpksrq) {
        this.tpksrq = tpksrq;
    }

    public void setTpsm(String tpsm) {
        this.tpsm = tpsm;
    }

    public void setTpsxVoList(List<TpsxVoListDTO> tpsxVoList) {
        this.tpsxVoList = tpsxVoList;
    }

    public void setUpdatetime(String updatetime) {
        this.updatetime = updatetime;
    }

    public void setUserVoteTime(String userVoteTime) {
        this.userVoteTime = userVoteTime;
    }

    public void setWxbh(String wxbh) {
        this.wxbh = wxbh;
    }

    public void setWxnr(String wxnr) {
        this.wxnr = wxnr;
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

    public void setZxbz(String zxbz) {
        this.zxbz = zxbz;
    }
}
