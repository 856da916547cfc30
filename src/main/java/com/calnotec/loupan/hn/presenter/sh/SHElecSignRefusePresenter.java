/*
 * Sends a second-hand-house contract rejection and reports the result to the view. The indicator
 * is shown first, the request runs on the io scheduler, and callbacks arrive on the main thread.
 * onNext calls onRejectElecContract without passing response data, and the Subscription joins the
 * inherited subscriptions collection.
 */
package com.calnotec.loupan.hn.presenter.sh;

import com.calnotec.loupan.hn.contract.sh.SHElecSignContractRefuse;
import com.calnotec.loupan.hn.modle.entity.BaseEntity;
import com.calnotec.loupan.hn.mvp.BasePresenterImpl;

import java.util.Map;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SHElecSignRefusePresenter extends BasePresenterImpl<SHElecSignContractRefuse.View> implements SHElecSignContractRefuse.Presenter {

    @Override
    public void rejectElecContract(Map<String, String> data) {
        if (mView != null) {
            mView.loadingShow("正在拒签申请...");
        }
        // data is sent as given, without dealParams.
        Subscription subscribe = apiService.secondHouseReject(data)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<BaseEntity>() {
                    @Override
                    public void onCompleted() {
                        if (mView != null) {
                            mView.loadingHide();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null) {
                            // The full Throwable goes to the view's showError.
                            mView.showError(e);
                        }
                    }

                    @Override
                    public void onNext(BaseEntity baseEntity) {
                        if (mView != null) {
                            mView.onRejectElecContract();
                        }
                    }
                });

        subscriptions.add(subscribe);
    }

}
