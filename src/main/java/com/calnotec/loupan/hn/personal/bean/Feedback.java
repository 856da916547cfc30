/*
 * Holds twelve fields, eight strings and four ints, each with a plain getter and setter and no
 * logic. It is Serializable, so all twelve fields go through standard Java serialization.
 */
package com.calnotec.loupan.hn.personal.bean;

import java.io.Serializable;

public class Feedback implements Serializable {

    private String createdAt;
    /**
     * The four int fields (id, isRead, isReply and sfcl) default to 0 when absent, so an unset
     * value and a stored 0 look the same to callers.
     */
    private int id;
    private int isRead;
    private int isReply;
    private String lxsj;
    private String ms;
    private int sfcl;
    private String tjsj;
    /**
     * The timestamp fields are plain strings, so formatting and ordering are left to the code that
     * reads them.
     */
    private String updatedAt;
    private String xmbh;
    private String yhbh;
    private String yhxm;

    public String getCreatedAt() {
        return createdAt;
    }

    public int getId() {
        return id;
    }

    public int getIsRead() {
        return isRead;
    }

    public int getIsReply() {
        return isReply;
    }

    public String getLxsj() {
        return lxsj;
    }

    public String getMs() {
        return ms;
    }

    public int getSfcl() {
        return sfcl;
    }

    public String getTjsj() {
        return tjsj;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public String getXmbh() {
        return xmbh;
    }

    public String getYhbh() {
        return yhbh;
    }

    public String getYhxm() {
        return yhxm;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }

    public void setIsReply(int isReply) {
        this.isReply = isReply;
    }

    public void setLxsj(String lxsj) {
        this.lxsj = lxsj;
    }

    public void setMs(String ms) {
        this.ms = ms;
    }

    public void setSfcl(int sfcl) {
        this.sfcl = sfcl;
    }

    public void setTjsj(String tjsj) {
        this.tjsj = tjsj;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setXmbh(String xmbh) {
        this.xmbh = xmbh;
    }

    public void setYhbh(String yhbh) {
        this.yhbh = yhbh;
    }

    public void setYhxm(String yhxm) {
        this.yhxm = yhxm;
    }
}
