/*
 * Pairs a password screen with its presenter: code requests a code and updatepwd sends the change,
 * both as String maps answered with a BaseEntity.
 */
package com.calnotec.loupan.hn.contract;

import com.calnotec.loupan.hn.modle.entity.BaseEntity;
import com.calnotec.loupan.hn.mvp.BasePresenter;
import com.calnotec.loupan.hn.mvp.BaseView;

import java.util.Map;

public class PwdContract {

    public interface View extends BaseView {

        /**
         * onFinish and onTick have no request in the Presenter; onTick passes milliseconds left as
         * a long.
         */
        void onFinish();

        void onTick(long millisUntilFinished) ;

        void code(BaseEntity entity);

        void updatepwd(BaseEntity entity);
    }

    public interface Presenter extends BasePresenter<View> {

        void code(Map<String, String> map) ;

        void updatepwd(Map<String, String> map);
    }
}
