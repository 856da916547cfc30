/*
 * Pairs a screen with its presenter for two verification requests, verifys and newverify, each
 * sent as a String map.
 */
package com.calnotec.loupan.hn.contract;

import com.calnotec.loupan.hn.modle.entity.BaseEntity;
import com.calnotec.loupan.hn.mvp.BasePresenter;
import com.calnotec.loupan.hn.mvp.BaseView;

import java.util.Map;

public class IdentityContract {

    public interface View extends BaseView {

        void verifys(BaseEntity entity);

        /**
         * The failure callback for verifys takes no argument and so carries no reason.
         */
        void verifysFail();

        void newverify(BaseEntity entity);
    }

    public interface Presenter extends BasePresenter<View> {

        void  verifys(Map<String, String> map) ;

        void newverify(Map<String, String> map) ;
    }
}
