/*
 * Pairs a contract detail screen with its presenter: getContractDetail sends a String map and
 * showContractDetail takes the ContractDetailEntity.
 */
package com.calnotec.loupan.hn.contract;

import com.calnotec.loupan.hn.modle.bean.ElecSignConfrimBean;
import com.calnotec.loupan.hn.modle.entity.ContractDetailEntity;
import com.calnotec.loupan.hn.mvp.BasePresenter;
import com.calnotec.loupan.hn.mvp.BaseView;

import java.util.Map;

public class PurchaseDetailsContract {

    /**
     * logout and onQueryElecContract have no request in this Presenter; the latter takes an
     * ElecSignConfrimBean.
     */
    public interface View extends BaseView {

        void showContractDetail(ContractDetailEntity entity);

        void logout();

        void onQueryElecContract(ElecSignConfrimBean entity);
    }

    public interface Presenter extends BasePresenter<View> {

        /**
         * Its only request; the reply name differs, show against get.
         */
        void getContractDetail(Map<String, String> map) ;
    }
}
