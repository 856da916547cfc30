/*
 * Pairs a screen with its presenter for one step: the presenter loads the entitlement detail
 * record and hands it to allmessagenew.
 */
package com.calnotec.loupan.hn.contract;

import com.calnotec.loupan.hn.modle.entity.EntitledDetailEntity;
import com.calnotec.loupan.hn.mvp.BasePresenter;
import com.calnotec.loupan.hn.mvp.BaseView;

public class EntitledStateContract {

    public interface View extends BaseView {

        void allmessagenew(EntitledDetailEntity entity);
    }

    public interface Presenter extends BasePresenter<View> {

        /**
         * Takes no input, so the record to load is chosen by the presenter.
         */
        void  allmessagenew() ;
    }
}
