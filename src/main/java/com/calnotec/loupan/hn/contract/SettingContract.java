/*
 * Pairs a settings screen with its presenter: getVesion is answered by onGetVersion with a
 * VersionEntity, and delUser by the View's delUser.
 */
package com.calnotec.loupan.hn.contract;

import com.calnotec.loupan.hn.modle.entity.VersionEntity;
import com.calnotec.loupan.hn.mvp.BasePresenter;
import com.calnotec.loupan.hn.mvp.BaseView;

public class SettingContract {

    public interface View extends BaseView {

        void  onGetVersion(VersionEntity entity);

        /**
         * Takes no argument, so the View learns only that the request finished.
         */
        void  delUser();
    }

    public interface Presenter extends BasePresenter<View> {

        void  getVesion();

        void  delUser();
    }
}
