/*
 * Pairs a news screen with its presenter for one request, groupTitle, which takes no input and
 * answers with a NewsMarketBean.
 */
package com.calnotec.loupan.hn.contract;

import com.calnotec.loupan.hn.modle.bean.NewsMarketBean;
import com.calnotec.loupan.hn.mvp.BasePresenter;
import com.calnotec.loupan.hn.mvp.BaseView;

public class NewsMarketContract {

    public interface View extends BaseView {

        void groupTitle(NewsMarketBean entity);
    }

    public interface Presenter extends BasePresenter<View> {

        /**
         * Shares its name with the View reply.
         */
        void groupTitle();
    }
}
