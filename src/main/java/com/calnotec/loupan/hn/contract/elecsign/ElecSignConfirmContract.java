/*
 * Declares the View and Presenter pair for confirming an electronic signature. The Presenter has
 * two requests, confirming details and sending a code, and each takes a map of string parameters.
 * The View has callbacks for a confirm bean, a status bean, a code string, an error message,
 * logout and a timer.
 */
package com.calnotec.loupan.hn.contract.elecsign;

import com.calnotec.loupan.hn.modle.bean.ElecSignConfrimBean;
import com.calnotec.loupan.hn.modle.bean.ElecSignConfrimStatusBean;
import com.calnotec.loupan.hn.mvp.BasePresenter;
import com.calnotec.loupan.hn.mvp.BaseView;

import java.util.Map;

public class ElecSignConfirmContract {
    public interface View extends BaseView {

        void logout();

        void onElecSignConfrimBean(ElecSignConfrimBean bean);

        void onConfirmInfo(ElecSignConfrimStatusBean signConfrimStatusBean);

        void showDialogError(String msg);

        /**
         * onTick takes the milliseconds still left as a long, and onTimeFinish takes nothing, so a
         * View implementation tracks time only through these two calls.
         */
        void onTick(long millisUntilFinished);

        void onTimeFinish();

        void sendCodeSuccess(String code);
    }

    public interface Presenter extends BasePresenter<View> {
        void confirmInfo(Map<String, String> params);

        void sendSignCode(Map<String, String> params);
    }
}
