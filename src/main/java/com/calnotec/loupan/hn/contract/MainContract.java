/*
 * Pairs the main screen with its presenter for one request, getVesion, answered by onGetVersion
 * with a VersionEntity.
 */
package com.calnotec.loupan.hn.contract;

import com.calnotec.loupan.hn.modle.entity.VersionEntity;
import com.calnotec.loupan.hn.mvp.BasePresenter;
import com.calnotec.loupan.hn.mvp.BaseView;

public class MainContract {

    public interface View extends BaseView {

        void onGetVersion(VersionEntity entity);
    }

    public interface Presenter extends BasePresenter<View> {

        /**
         * The request and reply differ in name: getVesion here, onGetVersion on the View.
         */
        void  getVesion() ;
    }
}
