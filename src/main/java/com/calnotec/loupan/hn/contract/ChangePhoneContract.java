/*
 * MVP pair for changing the phone number. queding and code take string maps, and the view's code
 * callback carries no result. onTick and onFinish match the signatures of Android's CountDownTimer
 * callbacks.
 */
package com.calnotec.loupan.hn.contract;

import com.calnotec.loupan.hn.modle.entity.BaseEntity;
import com.calnotec.loupan.hn.mvp.BasePresenter;
import com.calnotec.loupan.hn.mvp.BaseView;

import java.util.Map;

public class ChangePhoneContract {

    public interface Presenter extends BasePresenter<View> {
        void queding(Map<String,String> map);
        void code(Map<String,String> map);
    }

    public interface View extends BaseView {
        void queding(BaseEntity entity);
        void code();
        void onTick(long millisUntilFinished);
        void onFinish();

    }
}
