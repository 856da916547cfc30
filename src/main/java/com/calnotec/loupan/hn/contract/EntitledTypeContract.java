/*
 * Pairs a screen with its presenter for one request, userStep, sent as a String map and answered
 * with a UserStopEntity on the View.
 */
package com.calnotec.loupan.hn.contract;

import com.calnotec.loupan.hn.modle.entity.UserStopEntity;
import com.calnotec.loupan.hn.mvp.BasePresenter;
import com.calnotec.loupan.hn.mvp.BaseView;

import java.util.Map;

public class EntitledTypeContract {

    public interface View extends BaseView {

        void userStep(UserStopEntity entity);
    }

    public interface Presenter extends BasePresenter<View> {

        /**
         * Both sides share the name userStep, one taking the request map, one the reply.
         */
        void  userStep(Map<String, String> map) ;
    }
}
