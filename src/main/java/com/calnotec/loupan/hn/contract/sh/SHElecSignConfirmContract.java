/*
 * Declares the View and Presenter pair for confirming a second-hand signature. The Presenter sends
 * a code, confirms and loads steps, each from a map of string parameters. The View takes a message
 * for the code, a status bean for the confirm, and a list of SHStepBean for the steps. It also
 * takes a timer, an error message and logout.
 */
package com.calnotec.loupan.hn.contract.sh;

import com.calnotec.loupan.hn.modle.bean.ElecSignConfrimBean;
import com.calnotec.loupan.hn.modle.shbean.SHElecSignConfrimStatusBean;
import com.calnotec.loupan.hn.modle.shbean.SHStepBean;
import com.calnotec.loupan.hn.mvp.BasePresenter;
import com.calnotec.loupan.hn.mvp.BaseView;

import java.util.List;
import java.util.Map;

public class SHElecSignConfirmContract {
    public interface View extends BaseView {

        void logout();

        /**
         * This callback takes the same ElecSignConfrimBean as ElecSignConfirmContract, while the
         * confirm status here uses its own SHElecSignConfrimStatusBean.
         */
        void onElecSignConfrimBean(ElecSignConfrimBean bean);

        void showDialogError(String msg);

        void onTick(long millisUntilFinished);

        void onTimeFinish();

        void secondHouseStep(List<SHStepBean> shStepBeans);

        void secondHouseConfirm(SHElecSignConfrimStatusBean shElecSignConfrimStatusBean);

        /**
         * Takes a message string, where ElecSignConfirmContract's sendCodeSuccess takes a code
         * string.
         */
        void secondHouseCode(String msg);
    }

    public interface Presenter extends BasePresenter<View> {
        void secondHouseCode(Map<String, String> params);

        void secondHouseConfirm(Map<String, String> params);

        void secondHouseStep(Map<String, String> params);
    }
}
