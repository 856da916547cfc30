/*
 * Holds four news_-prefixed values: three strings and a boxed Integer id.
 */
package com.calnotec.loupan.others.beans;

public class JPLoupanBean {
    private String news_date;
    /**
     * Boxed Integer, so an absent id stays null instead of becoming 0, and unboxing it without a
     * check throws NullPointerException.
     */
    private Integer news_id;
    private String news_image;
    private String news_name;

    public String getNews_date() {
        return news_date;
    }

    public Integer getNews_id() {
        return news_id;
    }

    public String getNews_image() {
        return news_image;
    }

    public String getNews_name() {
        return news_name;
    }

    public void setNews_date(String news_date) {
        this.news_date = news_date;
    }

    public void setNews_id(Integer news_id) {
        this.news_id = news_id;
    }

    public void setNews_image(String news_image) {
        this.news_image = news_image;
    }

    public void setNews_name(String news_name) {
        this.news_name = news_name;
    }
}
