package com.calnotec.loupan.hn.home.bean;

/**
 * An article category: its id filters the list (cate3) and its name titles the tab.
 */
public class WatchesTypeBean {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }
}
