/*
 * Pairs a screen with its presenter for loading the entitlement detail record, running verifys and
 * saving through savemyNew and savehost, each reply landing on the like-named View method.
 */
package com.calnotec.loupan.hn.contract;

import com.calnotec.loupan.hn.modle.entity.BaseEntity;
import com.calnotec.loupan.hn.modle.entity.EntitledDetailEntity;
import com.calnotec.loupan.hn.mvp.BasePresenter;
import com.calnotec.loupan.hn.mvp.BaseView;

import java.util.Map;

public class EntitledUserContract {

    public interface View extends BaseView {

        void allmessagenew(EntitledDetailEntity entity);

        void verifys(BaseEntity entity);

        /**
         * The failure path of verifys carries no entity, so the View gets no reason for the
         * failure from this call.
         */
        void verifysFail();

        void savemyNew(BaseEntity entity);

        void savehost(BaseEntity entity);
    }

    public interface Presenter extends BasePresenter<View> {

        void  allmessagenew() ;

        void  verifys(Map<String, String> map) ;

        void savemyNew(Map<String, String> map) ;

        /**
         * Takes its fields as a String map, like the other writes here.
         */
        void savehost(Map<String, String> map) ;
    }
}
