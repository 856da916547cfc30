/*
 * Declares the View and Presenter pair for the transaction list in the second-hand house package.
 * The Presenter loads the contract list and business info. The View takes a list of
 * ContractShowEntity, a list of HouseResourceBean, an SHBean for navigation, an error message and
 * logout.
 */
package com.calnotec.loupan.hn.contract.sh;

import com.calnotec.loupan.hn.modle.entity.ContractShowEntity;
import com.calnotec.loupan.hn.modle.shbean.HouseResourceBean;
import com.calnotec.loupan.hn.modle.shbean.SHBean;
import com.calnotec.loupan.hn.mvp.BasePresenter;
import com.calnotec.loupan.hn.mvp.BaseView;

import java.util.List;
import java.util.Map;

public class MyTransactionContract {
    public interface View extends BaseView {
        void logout();

        void go2Transaction(SHBean shBean);

        void showContractList(List<ContractShowEntity> contractShowEntities);

        void secondHouseBizInfo(List<HouseResourceBean> houseResourceBeans);

        void showDialogError(String msg);
    }

    public interface Presenter extends BasePresenter<View> {
        /**
         * getContractList takes no arguments, unlike secondHouseBizInfo, which needs a map of
         * string parameters.
         */
        void getContractList ();

        void secondHouseBizInfo(Map<String, String> params);
    }
}
