/*
 * Declares a View and Presenter pair for second-hand house data. Each of the two requests takes a
 * map of string parameters. The callbacks take a list of HouseResourceBean and one SHDetailBean.
 */
package com.calnotec.loupan.hn.contract.sh;

import com.calnotec.loupan.hn.modle.shbean.HouseResourceBean;
import com.calnotec.loupan.hn.modle.shbean.SHDetailBean;
import com.calnotec.loupan.hn.mvp.BasePresenter;
import com.calnotec.loupan.hn.mvp.BaseView;

import java.util.List;
import java.util.Map;

public class SHContract {
    public interface View extends BaseView {

        void secondHouseBizInfo(List<HouseResourceBean> houseResourceBeans);

        void secondHouseDetail(SHDetailBean detailBean);
    }

    /**
     * The type argument SHContract.View is the qualified name of the View nested just above.
     */
    public interface Presenter extends BasePresenter<SHContract.View> {
        void secondHouseBizInfo(Map<String, String> params);

        void secondHouseDetail(Map<String, String> params);
    }
}
