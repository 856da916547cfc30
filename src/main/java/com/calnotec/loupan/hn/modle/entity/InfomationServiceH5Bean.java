/*
 * Holds one information-service entry: its name, an explanation, an icon and a website, all as
 * text and only read.
 */
package com.calnotec.loupan.hn.modle.entity;

/**
 * 信息服务链接
 */
public class InfomationServiceH5Bean {

    private String name;
    private String explain;
    private String icon;
    private String website;

    public String getName() {
        return name;
    }

    public String getExplain() {
        return explain;
    }

    public String getIcon() {
        return icon;
    }

    public String getWebsite() {
        return website;
    }
}
