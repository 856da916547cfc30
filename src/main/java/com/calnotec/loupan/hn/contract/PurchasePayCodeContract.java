/*
 * Pairs a payment screen with its presenter for one request, paymentinfo, sent as a String map and
 * answered with a PaymentEntity.
 */
package com.calnotec.loupan.hn.contract;

import com.calnotec.loupan.hn.modle.entity.PaymentEntity;
import com.calnotec.loupan.hn.mvp.BasePresenter;
import com.calnotec.loupan.hn.mvp.BaseView;

import java.util.Map;

public class PurchasePayCodeContract {

    public interface View extends BaseView {

        void paymentinfo(PaymentEntity entity);
    }

    public interface Presenter extends BasePresenter<View> {

        /**
         * Both sides share the name paymentinfo, one taking the map, one the reply.
         */
        void  paymentinfo(Map<String, String> map) ;
    }
}
