package com.calnotec.loupan.hn.modle.bean;

import java.io.Serializable;

/**
 * 合同展示项: a title and its content.
 */
public class ShowDetail implements Serializable {

    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
