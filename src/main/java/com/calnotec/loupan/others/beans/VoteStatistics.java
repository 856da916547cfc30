/*
 * Holds vote tallies and the current user's own vote: three int counts, one boolean and five
 * strings, each with a direct getter and setter. No totals are derived or checked here, so nothing
 * ties partakeCount to agreeCount plus disagreeCount.
 */
package com.calnotec.loupan.others.beans;

public class VoteStatistics {

    /**
     * The int counts read 0 until set, so an unset tally cannot be told apart from zero votes.
     */
    private int agreeCount;

    private int disagreeCount;

    /**
     * Read by isVote and written by setVote, so bean tools name the property vote, not isVote.
     */
    private boolean isVote;

    private int partakeCount;

    /**
     * Stored as text exactly as set. This class does not limit which values it may hold.
     */
    private String userVote;

    private String userVoteRemark;

    private String userVoteTime;

    private String wxbh;

    private String ywzh;

    public int getAgreeCount() {
        return agreeCount;
    }

    public int getDisagreeCount() {
        return disagreeCount;
    }

    public int getPartakeCount() {
        return partakeCount;
    }

    public String getUserVote() {
        return userVote;
    }

    public String getUserVoteRemark() {
        return userVoteRemark;
    }

    public String getUserVoteTime() {
        return userVoteTime;
    }

    public String getWxbh() {
        return wxbh;
    }

    public String getYwzh() {
        return ywzh;
    }

    public boolean isVote() {
        return isVote;
    }

    public void setAgreeCount(int agreeCount) {
        this.agreeCount = agreeCount;
    }

    public void setDisagreeCount(int disagreeCount) {
        this.disagreeCount = disagreeCount;
    }

    public void setPartakeCount(int partakeCount) {
        this.partakeCount = partakeCount;
    }

    public void setUserVote(String userVote) {
        this.userVote = userVote;
    }

    public void setUserVoteRemark(String userVoteRemark) {
        this.userVoteRemark = userVoteRemark;
    }

    public void setUserVoteTime(String userVoteTime) {
        this.userVoteTime = userVoteTime;
    }

    public void setVote(boolean vote) {
        isVote = vote;
    }

    public void setWxbh(String wxbh) {
        this.wxbh = wxbh;
    }

    public void setYwzh(String ywzh) {
        this.ywzh = ywzh;
    }
}
