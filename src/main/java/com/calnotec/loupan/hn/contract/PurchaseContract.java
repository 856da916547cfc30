/*
 * Pairs a contract list screen with its presenter: getContractList takes no input and
 * showContractList gets the ContractShowEntity list.
 */
package com.calnotec.loupan.hn.contract;

import com.calnotec.loupan.hn.modle.entity.ContractShowEntity;
import com.calnotec.loupan.hn.mvp.BasePresenter;
import com.calnotec.loupan.hn.mvp.BaseView;

import java.util.List;

public class PurchaseContract {

    public interface View extends BaseView {

        void showContractList(List<ContractShowEntity> entity);
    }

    public interface Presenter extends BasePresenter<View> {

        /**
         * Takes no arguments, so the presenter decides whose contracts to load.
         */
        void  getContractList();
    }
}
