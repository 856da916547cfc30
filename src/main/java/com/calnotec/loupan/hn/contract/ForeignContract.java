/*
 * Pairs a screen with its presenter for two verification requests sent as String maps, verifys and
 * newverify.
 */
package com.calnotec.loupan.hn.contract;

import com.calnotec.loupan.hn.modle.entity.BaseEntity;
import com.calnotec.loupan.hn.mvp.BasePresenter;
import com.calnotec.loupan.hn.mvp.BaseView;

import java.util.Map;

public class ForeignContract {

    public interface View extends BaseView {

        void verifys(BaseEntity entity);

        /**
         * Takes no entity, so a failed verifys reaches the View without details.
         */
        void verifysFail();

        void newverify(BaseEntity entity);
    }

    public interface Presenter extends BasePresenter<View> {

        void  verifys(Map<String, String> map) ;

        void newverify(Map<String, String> map) ;
    }
}
