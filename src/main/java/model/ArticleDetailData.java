package model;

import com.calnotec.loupan.hn.common.bean.ArticleBean;
import com.calnotec.loupan.hn.common.bean.BuildMarketBean;

import java.util.List;

/**
 * What an article detail page shows besides the article: the buildings it is about, recommended
 * articles, and the link (a page or a phone number) of the house-viewing button.
 */
public class ArticleDetailData {

    private String link;
    private List<ArticleBean> articles;
    private List<BuildMarketBean> buildings;

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public List<ArticleBean> getArticles() {
        return articles;
    }

    public void setArticles(List<ArticleBean> articles) {
        this.articles = articles;
    }

    public List<BuildMarketBean> getBuildings() {
        return buildings;
    }

    public void setBuildings(List<BuildMarketBean> buildings) {
        this.buildings = buildings;
    }
}
