/*
 * Serializable holder of an item list plus an image string; each item carries an int and a title
 * string, accessed directly without checks.
 */
package com.calnotec.loupan.hn.modle.bean;

import java.io.Serializable;
import java.util.List;

public class NewsMarketBean implements Serializable {
    private List<NewsMarketItemBean> list;
    private String newsImg;

    public List<NewsMarketItemBean> getList() {
        return list;
    }

    public void setList(List<NewsMarketItemBean> list) {
        this.list = list;
    }

    public String getNewsImg() {
        return newsImg;
    }

    public void setNewsImg(String newsImg) {
        this.newsImg = newsImg;
    }

    /**
     * Being a non-static inner class, each item needs an enclosing NewsMarketBean to be created,
     * and serializing it also writes that outer bean.
     */
    public class NewsMarketItemBean implements Serializable{
        private int fl;
        private String flTitle;

        public int getFl() {
            return fl;
        }

        public void setFl(int fl) {
            this.fl = fl;
        }

        public String getFlTitle() {
            return flTitle;
        }

        public void setFlTitle(String flTitle) {
            this.flTitle = flTitle;
        }
    }
}
