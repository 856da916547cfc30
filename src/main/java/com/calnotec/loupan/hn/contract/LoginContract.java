/*
 * Pairs the login screen with its presenter: it fetches reminder notes, requests a code and offers
 * three login routes, loginSign, loginPwd and logincode, each returning a UserEntity to its
 * like-named View method.
 */
package com.calnotec.loupan.hn.contract;

import com.calnotec.loupan.hn.modle.entity.BaseEntity;
import com.calnotec.loupan.hn.modle.entity.HomeNote;
import com.calnotec.loupan.hn.common.bean.UserEntity;
import com.calnotec.loupan.hn.mvp.BasePresenter;
import com.calnotec.loupan.hn.mvp.BaseView;

import java.util.List;
import java.util.Map;

public class LoginContract {

    public interface View extends BaseView {

        /**
         * onFinish and onTick have no request in the Presenter; onTick passes the milliseconds
         * left as a long.
         */
        void onFinish();

        void onTick(long millisUntilFinished) ;

        void remind(List<HomeNote> list);

        void code(BaseEntity entity);

        void loginSign(UserEntity entity);

        void loginPwd(UserEntity entity);

        void logincode(UserEntity entity);
    }

    public interface Presenter extends BasePresenter<View> {

        void  remind() ;

        /**
         * Code requests go as a String map, and the reply is a plain BaseEntity.
         */
        void code(Map<String, String> map) ;

        void  loginSign(Map<String, String> map) ;

        void  loginPwd(Map<String, String> map) ;

        void logincode(Map<String, String> map) ;
    }
}
