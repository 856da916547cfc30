/*
 * Pairs a screen with its presenter for loading an entitlement detail record and for deleting and
 * saving an entry, each request answered on the View method of the same name.
 */
package com.calnotec.loupan.hn.contract;

import com.calnotec.loupan.hn.modle.entity.BaseEntity;
import com.calnotec.loupan.hn.modle.entity.EntitledDetailEntity;
import com.calnotec.loupan.hn.mvp.BasePresenter;
import com.calnotec.loupan.hn.mvp.BaseView;

import java.util.Map;

public class EntitledSpouseLMSAddContract {

    public interface View extends BaseView {

        /**
         * 个人信息
         */
        void allmessagenew(EntitledDetailEntity entity);

        /**
         * The delete reply carries only a plain BaseEntity.
         */
        void delpo(BaseEntity entity);

        void saveponew(BaseEntity entity);
    }

    public interface Presenter extends BasePresenter<View> {

        /**
         * 个人信息
         */
        void  allmessagenew() ;

        void  delpo() ;

        /**
         * Fields go in as String keys and values.
         */
        void  saveponew(Map<String, String> map) ;
    }
}
