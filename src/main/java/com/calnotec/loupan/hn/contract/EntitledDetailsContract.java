/*
 * MVP pair for entitlement details: allmessagenew, recommit and submitgfsq take no arguments. Each
 * view callback of the same name receives its result, an EntitledDetailEntity for allmessagenew
 * and BaseEntity otherwise.
 */
package com.calnotec.loupan.hn.contract;

import com.calnotec.loupan.hn.modle.entity.BaseEntity;
import com.calnotec.loupan.hn.modle.entity.EntitledDetailEntity;
import com.calnotec.loupan.hn.mvp.BasePresenter;
import com.calnotec.loupan.hn.mvp.BaseView;

public class EntitledDetailsContract {
    public interface Presenter extends BasePresenter<EntitledDetailsContract.View> {
        void allmessagenew();
        void recommit();
        void submitgfsq();
    }
    public interface View extends BaseView {
        void allmessagenew(EntitledDetailEntity notes);
        void recommit(BaseEntity notes);
        void submitgfsq(BaseEntity notes);
    }

}
