/*
 * Serializable article record with text content, a publisher, pictures, counters for visits,
 * favorites and hits, and flags for whether a favorite or hit already exists. Accessors read and
 * write each field directly, with no checks and no derived values.
 */
package com.calnotec.loupan.hn.common.bean;

import java.io.Serializable;
import java.util.List;

public class ArticleBean implements Serializable {

    /**
     * Numeric fields are primitives, so unset values read as 0 rather than null.
     */
    private int articleId;
    private String title;
    private String articleType;
    private String summary;
    private String content;
    private String tags;
    /**
     * The date is kept as the received string; nothing here parses or checks it.
     */
    private String publishDate;
    /**
     * Java serialization of an article also serializes this field and pictures, so PublisherBean
     * and PicturesBean must be serializable too.
     */
    private PublisherBean publisher;
    private int visitNum;
    /**
     * The flag and favoriteNum are independent: setting one does not change the other, so callers
     * update both. The same holds for alreadyHit and hitNum.
     */
    private boolean alreadyFavorite;
    private int favoriteNum;
    private int hitNum;
    private boolean alreadyHit;
    private int divisionId;
    /**
     * Null until set; getPictures returns the stored list itself, so changes made through it
     * affect this article.
     */
    private List<PicturesBean> pictures;

    public boolean getAlreadyFavorite() {
        return alreadyFavorite;
    }

    public boolean getAlreadyHit() {
        return alreadyHit;
    }

    public int getArticleId() {
        return articleId;
    }

    public String getArticleType() {
        return articleType;
    }

    public String getContent() {
        return content;
    }

    public int getDivisionId() {
        return divisionId;
    }

    public int getFavoriteNum() {
        return favoriteNum;
    }

    public int getHitNum() {
        return hitNum;
    }

    public List<PicturesBean> getPictures() {
        return pictures;
    }

    public String getPublishDate() {
        return publishDate;
    }

    public PublisherBean getPublisher() {
        return publisher;
    }

    public String getSummary() {
        return summary;
    }

    public String getTags() {
        return tags;
    }

    public String getTitle() {
        return title;
    }

    public int getVisitNum() {
        return visitNum;
    }

    public void setAlreadyFavorite(boolean alreadyFavorite) {
        this.alreadyFavorite = alreadyFavorite;
    }

    public void setAlreadyHit(boolean alreadyHit) {
        this.alreadyHit = alreadyHit;
    }

    public void setArticleId(int articleId) {
        this.articleId = articleId;
    }

    public void setArticleType(String articleType) {
        this.articleType = articleType;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDivisionId(int divisionId) {
        this.divisionId = divisionId;
    }

    public void setFavoriteNum(int favoriteNum) {
        this.favoriteNum = favoriteNum;
    }

    public void setHitNum(int hitNum) {
        this.hitNum = hitNum;
    }

    public void setPictures(List<PicturesBean> pictures) {
        this.pictures = pictures;
    }

    public void setPublishDate(String publishDate) {
        this.publishDate = publishDate;
    }

    public void setPublisher(PublisherBean publisher) {
        this.publisher = publisher;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVisitNum(int visitNum) {
        this.visitNum = visitNum;
    }

}
