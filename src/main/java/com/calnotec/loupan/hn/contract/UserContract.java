/*
 * Pairs a user screen with its presenter: myshow returns a UserEntity and recommit a BaseEntity,
 * each to the like-named View method.
 */
package com.calnotec.loupan.hn.contract;

import com.calnotec.loupan.hn.modle.entity.BaseEntity;
import com.calnotec.loupan.hn.common.bean.UserEntity;
import com.calnotec.loupan.hn.mvp.BasePresenter;
import com.calnotec.loupan.hn.mvp.BaseView;

public class UserContract {

    public interface View extends BaseView {

        void myshow(UserEntity entity);

        void recommit(BaseEntity entity);
    }

    public interface Presenter extends BasePresenter<View> {

        /**
         * Both requests take no arguments, so the presenter supplies the user.
         */
        void  myshow();

        void recommit();
    }
}
