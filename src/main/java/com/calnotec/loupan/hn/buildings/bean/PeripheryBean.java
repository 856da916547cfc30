package com.calnotec.loupan.hn.buildings.bean;

/**
 * 周边配套分类: a name and the drawable shown beside it.
 */
public class PeripheryBean {

    private String name;

    private int resourceId;

    public PeripheryBean(String name, int resourceId) {
        this.name = name;
        this.resourceId = resourceId;
    }

    public String getName() {
        return name;
    }

    public int getResourceId() {
        return resourceId;
    }
}
