/*
 * Declares a View and Presenter pair whose only request, getContractList, takes no arguments, and
 * whose only callback takes a list of ContractShowEntity, the same shapes MyTransactionContract
 * uses.
 */
package com.calnotec.loupan.hn.contract.sh;

import com.calnotec.loupan.hn.modle.entity.ContractShowEntity;
import com.calnotec.loupan.hn.mvp.BasePresenter;
import com.calnotec.loupan.hn.mvp.BaseView;

import java.util.List;

public class NewHouseContract {
    public interface View extends BaseView {
        void showContractList(List<ContractShowEntity> contractShowEntities);
    }

    public interface Presenter extends BasePresenter<View> {
        void getContractList ();
    }
}
