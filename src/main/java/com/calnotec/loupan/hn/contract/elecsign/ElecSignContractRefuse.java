/*
 * Declares a View and Presenter pair for rejecting a contract: rejectElecContract takes a map of
 * string parameters, and onRejectElecContract takes no data.
 */
package com.calnotec.loupan.hn.contract.elecsign;

import com.calnotec.loupan.hn.mvp.BasePresenter;
import com.calnotec.loupan.hn.mvp.BaseView;

import java.util.Map;

public class ElecSignContractRefuse {
    public interface View extends BaseView {
        void onRejectElecContract();
    }

    public interface Presenter extends BasePresenter<View> {
        void rejectElecContract(Map<String, String> params);
    }
}
