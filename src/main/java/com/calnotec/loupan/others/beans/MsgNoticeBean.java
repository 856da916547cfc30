/*
 * Serializable notice payload that holds an unread-message count and a list of DevRegBean records,
 * each of which describes one registration with string fields and an int division id. Both classes
 * override toString. The outer toString delegates to the list's own toString, so printing a
 * MsgNoticeBean prints every nested record as well.
 */
package com.calnotec.loupan.others.beans;

import java.io.Serializable;
import java.util.ArrayList;

public class MsgNoticeBean implements Serializable {

    private ArrayList<DevRegBean> devRegList;
    /**
     * Kept as a String rather than a number, so callers must parse it themselves and deal with
     * null.
     */
    private String unReadMsgCnt;

    public ArrayList<DevRegBean> getDevRegList() {
        return devRegList;
    }

    public String getUnReadMsgCnt() {
        return unReadMsgCnt;
    }

    public void setDevRegList(ArrayList<DevRegBean> devRegList) {
        this.devRegList = devRegList;
    }

    public void setUnReadMsgCnt(String unReadMsgCnt) {
        this.unReadMsgCnt = unReadMsgCnt;
    }

    /**
     * As a non-static inner class, an instance can only be created through an enclosing
     * MsgNoticeBean, as in outer.new DevRegBean().
     */
    public class DevRegBean implements Serializable {

        private String userId;
        private String platId;
        private String platType;
        private String platAlias;
        private String platTags;
        private String registDate;
        private String state;
        /**
         * Primitive int, so it reads 0 when it is never set.
         */
        private int divisionId;
        private String gmtCreate;
        private String gmtModified;

        public String getUserId() {
            return userId;
        }

        public String getPlatId() {
            return platId;
        }

        public String getPlatType() {
            return platType;
        }

        public String getPlatAlias() {
            return platAlias;
        }

        public String getPlatTags() {
            return platTags;
        }

        public String getRegistDate() {
            return registDate;
        }

        public String getState() {
            return state;
        }

        public int getDivisionId() {
            return divisionId;
        }

        public String getGmtCreate() {
            return gmtCreate;
        }

        public String getGmtModified() {
            return gmtModified;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setPlatId(String platId) {
            this.platId = platId;
        }

        public void setPlatType(String platType) {
            this.platType = platType;
        }

        public void setPlatAlias(String platAlias) {
            this.platAlias = platAlias;
        }

        public void setPlatTags(String platTags) {
            this.platTags = platTags;
        }

        public void setRegistDate(String registDate) {
            this.registDate = registDate;
        }

        public void setState(String state) {
            this.state = state;
        }

        public void setDivisionId(int divisionId) {
            this.divisionId = divisionId;
        }

        public void setGmtCreate(String gmtCreate) {
            this.gmtCreate = gmtCreate;
        }

        public void setGmtModified(String gmtModified) {
            this.gmtModified = gmtModified;
        }

        @Override
        public String toString() {
            // Each string field is wrapped in single quotes, and a null one prints as 'null'; with
            // userId set to "u1" and everything else unset, the output begins
            // DevRegBean{userId='u1', platId='null' and ends divisionId=0, gmtCreate='null',
            // gmtModified='null'}.
            return "DevRegBean{" +
                    "userId='" + userId + '\'' +
                    ", platId='" + platId + '\'' +
                    ", platType='" + platType + '\'' +
                    ", platAlias='" + platAlias + '\'' +
                    ", platTags='" + platTags + '\'' +
                    ", registDate='" + registDate + '\'' +
                    ", state='" + state + '\'' +
                    ", divisionId=" + divisionId +
                    ", gmtCreate='" + gmtCreate + '\'' +
                    ", gmtModified='" + gmtModified + '\'' +
                    '}';
        }
    }

    @Override
    public String toString() {
        // Neither value is quoted, and a null list prints as devRegList=null; a list of two
        // records prints as [DevRegBean{...}, DevRegBean{...}] through ArrayList's toString.
        return "MsgNoticeBean{" +
                "unReadMsgCnt=" + unReadMsgCnt +
                ", devRegList=" + devRegList +
                '}';
    }
}
