/*
 * MVP pair for changing the password: updatePwd and code take string maps and answer with
 * BaseEntity. onTick and onFinish mirror the signatures of Android's CountDownTimer callbacks.
 */
package com.calnotec.loupan.hn.contract;

import com.calnotec.loupan.hn.modle.entity.BaseEntity;
import com.calnotec.loupan.hn.mvp.BasePresenter;
import com.calnotec.loupan.hn.mvp.BaseView;

import java.util.Map;

public class ChangePwdContract {

    public interface Presenter extends BasePresenter<View> {

        void updatePwd(Map<String, String> map);

        void code(Map<String, String> map);
    }

    public interface View extends BaseView {

        void updatePwd(BaseEntity obj);

        void code(BaseEntity obj);

        void onTick(long millisUntilFinished);

        void onFinish();
    }
}
