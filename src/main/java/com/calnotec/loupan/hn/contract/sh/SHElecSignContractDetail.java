/*
 * Declares a View and Presenter pair for a second-hand sign check: checkSign takes a map of string
 * parameters, and onCheckSign takes a list of CheckBean rather than a single bean.
 */
package com.calnotec.loupan.hn.contract.sh;

import com.calnotec.loupan.hn.modle.shbean.CheckBean;
import com.calnotec.loupan.hn.mvp.BasePresenter;
import com.calnotec.loupan.hn.mvp.BaseView;

import java.util.List;
import java.util.Map;

public class SHElecSignContractDetail {
    public interface View extends BaseView {
        void onCheckSign(List<CheckBean> checkBeans);
    }

    public interface Presenter extends BasePresenter<View> {
        void checkSign(Map<String, String> params);
    }
}
