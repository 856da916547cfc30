/*
 * Declares a View and Presenter pair for the second-hand electronic contract entry. The entrance
 * and detail requests each take a map of string parameters. The View callbacks with the same names
 * take an SHBean and an SHDetailBean.
 */
package com.calnotec.loupan.hn.contract.sh;

import com.calnotec.loupan.hn.modle.shbean.SHBean;
import com.calnotec.loupan.hn.modle.shbean.SHDetailBean;
import com.calnotec.loupan.hn.mvp.BasePresenter;
import com.calnotec.loupan.hn.mvp.BaseView;

import java.util.Map;

public class SHElecContract {
    public interface View extends BaseView {
        void secondHouseEntrance(SHBean bean);

        void secondHouseDetail(SHDetailBean detailBean);
    }

    public interface Presenter extends BasePresenter<SHElecContract.View> {
        void secondHouseEntrance(Map<String, String> params);

        void secondHouseDetail(Map<String, String> params);
    }
}
