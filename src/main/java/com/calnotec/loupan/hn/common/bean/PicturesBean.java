/*
 * Holds one picture entry with big and small image strings, a main flag and an article id;
 * fastjson maps the three annotated fields to JSON keys of the same names.
 */
package com.calnotec.loupan.hn.common.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class PicturesBean implements Serializable {

    private int articleId;

    @JSONField(name = "big")
    private String big;
    /**
     * A boxed Boolean, so it stays null when no value is set, and unboxing it directly would then
     * throw.
     */
    @JSONField(name = "main")
    private Boolean main;
    @JSONField(name = "small")
    private String small;

    public int getArticleId() {
        return articleId;
    }

    public String getBig() {
        return big;
    }

    public Boolean getMain() {
        return main;
    }

    public String getSmall() {
        return small;
    }

    public void setArticleId(int articleId) {
        this.articleId = articleId;
    }

    public void setBig(String big) {
        this.big = big;
    }

    public void setMain(Boolean main) {
        this.main = main;
    }

    public void setSmall(String small) {
        this.small = small;
    }
}
