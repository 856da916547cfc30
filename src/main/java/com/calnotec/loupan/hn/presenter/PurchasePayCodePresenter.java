/*
 * Requests payment information for the view. paymentinfo passes the caller's map through
 * dealParams and sends it through the service from HttpMethods.createApiServiceCommon on the io
 * scheduler. On the Android main thread it hands the response's data to the view's paymentinfo, or
 * any error to showError. Nothing reaches the view when mView is null, and the subscription joins
 * the inherited subscriptions.
 */
package com.calnotec.loupan.hn.presenter;

import com.calnotec.loupan.hn.contract.PurchasePayCodeContract;
import com.calnotec.loupan.hn.modle.entity.BaseEntity;
import com.calnotec.loupan.hn.modle.entity.PaymentEntity;
import com.calnotec.loupan.hn.modle.http.HttpMethods;
import com.calnotec.loupan.hn.mvp.BasePresenterImpl;

import java.util.Map;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PurchasePayCodePresenter extends BasePresenterImpl<PurchasePayCodeContract.View> implements PurchasePayCodeContract.Presenter {
    @Override
    public void paymentinfo(Map<String, String> paramMap) {
        Subscription subscription = HttpMethods.createApiServiceCommon().paymentinfo(dealParams(paramMap)).
                observeOn(AndroidSchedulers.mainThread()).
                subscribeOn(Schedulers.io()).
                subscribe(new Observer<BaseEntity<PaymentEntity>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null) {
                            mView.showError(e);
                        }
                    }

                    @Override
                    public void onNext(BaseEntity<PaymentEntity> paymentEntityBaseEntity) {
                        // Only getData() is forwarded; the rest of the BaseEntity wrapper is
                        // dropped here.
                        if (mView != null) {
                            mView.paymentinfo(paymentEntityBaseEntity.getData());
                        }
                    }
                });
        subscriptions.add(subscription);

    }
}
