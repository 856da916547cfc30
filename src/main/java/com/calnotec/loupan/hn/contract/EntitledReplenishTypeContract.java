/*
 * MVP pair for choosing a replenish type: both requests take no arguments, and the view receives
 * an EntitledDetailEntity from allmessagenew and a ReplenishTypeEntity from pdspecial.
 */
package com.calnotec.loupan.hn.contract;

import com.calnotec.loupan.hn.modle.entity.EntitledDetailEntity;
import com.calnotec.loupan.hn.modle.entity.ReplenishTypeEntity;
import com.calnotec.loupan.hn.mvp.BasePresenter;
import com.calnotec.loupan.hn.mvp.BaseView;

public class EntitledReplenishTypeContract {

    public interface Presenter extends BasePresenter<EntitledReplenishTypeContract.View> {

        void allmessagenew();
        void pdspecial();

    }
    public interface View extends BaseView {
        void allmessagenew(EntitledDetailEntity detail);
        void pdspecial(ReplenishTypeEntity obj);
    }

}
