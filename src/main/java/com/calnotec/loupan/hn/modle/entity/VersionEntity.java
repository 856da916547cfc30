package com.calnotec.loupan.hn.modle.entity;

/**
 * 版本信息. id 0 means there is no newer version; compulsory "0" is a forced update.
 */
public class VersionEntity {

    private int id;
    private String androidurl;
    private String compulsory;
    private String explain;

    public int getId() {
        return id;
    }

    public String getAndroidurl() {
        return androidurl;
    }

    public String getCompulsory() {
        return compulsory;
    }

    public String getExplain() {
        return explain;
    }
}
