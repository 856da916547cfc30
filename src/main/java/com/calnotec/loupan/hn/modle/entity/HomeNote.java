package com.calnotec.loupan.hn.modle.entity;

import java.util.List;

/**
 * 页面提醒. type 1 is a reminder that must be agreed to, type 2 a notice; version tells a note
 * already seen from a new one. links name the pages that words of the note open.
 */
public class HomeNote {

    private int type;
    private String version;
    private String title;
    private String note;
    private List<Link> links;

    public int getType() {
        return type;
    }

    public String getVersion() {
        return version;
    }

    public String getTitle() {
        return title;
    }

    public String getNote() {
        return note;
    }

    public List<Link> getLinks() {
        return links;
    }

    /**
     * name is the text in the note (e.g. 《用户协议》), url the page it opens.
     */
    public static class Link {
        private String name;
        private String url;

        public String getName() {
            return name;
        }

        public String getUrl() {
            return url;
        }
    }
}
