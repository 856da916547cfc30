/*
 * Holds one title and content line of a notification; both are text returned exactly as set and
 * null until set.
 */
package com.calnotec.loupan.hn.common.bean;

/**
 * One title/content line inside a notification.
 */
public class NotifyDataListDTO {
    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
