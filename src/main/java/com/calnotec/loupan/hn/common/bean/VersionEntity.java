/*
 * Holds version data as three ints and four strings with plain accessors and is Serializable; its
 * one derived check, isForce, is computed from compulsory.
 */
package com.calnotec.loupan.hn.common.bean;

import java.io.Serializable;

public class VersionEntity implements Serializable {

    private int compulsory;
    private String contents;
    private String downUrl;
    private int type;
    private String versionName;
    private int versionNo;
    private String appCode;

    public String getAppCode() {
        return appCode;
    }

    public int getCompulsory() {
        return compulsory;
    }

    public String getContents() {
        return contents;
    }

    public String getDownUrl() {
        return downUrl;
    }

    public int getType() {
        return type;
    }

    public String getVersionName() {
        return versionName;
    }

    public int getVersionNo() {
        return versionNo;
    }

    /**
     * True only when compulsory equals 0; any other value, such as 1 or -1, gives false. Because
     * an int field defaults to 0, a new instance whose setCompulsory was never called reports
     * true.
     */
    public boolean isForce(){
        return compulsory==0;
    }


    public void setAppCode(String appCode) {
        this.appCode = appCode;
    }

    public void setCompulsory(int compulsory) {
        this.compulsory = compulsory;
    }

    public void setContents(String contents) {
        this.contents = contents;
    }

    public void setDownUrl(String downUrl) {
        this.downUrl = downUrl;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public void setVersionNo(int versionNo) {
        this.versionNo = versionNo;
    }
}
