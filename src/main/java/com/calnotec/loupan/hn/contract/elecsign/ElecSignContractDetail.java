/*
 * Declares a View and Presenter pair for checking a signing contract: checkSign takes a map of
 * string parameters, and onCheckSign takes one ElecSignContractDetailBean.
 */
package com.calnotec.loupan.hn.contract.elecsign;

import com.calnotec.loupan.hn.modle.bean.ElecSignContractDetailBean;
import com.calnotec.loupan.hn.mvp.BasePresenter;
import com.calnotec.loupan.hn.mvp.BaseView;

import java.util.Map;

public class ElecSignContractDetail {
    public interface View extends BaseView {
        void onCheckSign(ElecSignContractDetailBean signContractDetailBean);
    }

    public interface Presenter extends BasePresenter<View> {
        void checkSign(Map<String, String> params);
    }
}
