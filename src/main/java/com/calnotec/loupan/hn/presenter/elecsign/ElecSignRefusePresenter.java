/*
 * Sends a rejection of an electronic contract through apiService.rejectElecContract, showing a
 * loading message first and telling the view on the main thread when the server accepts it. Errors
 * go to showError, and every view call is skipped when mView is null.
 */
package com.calnotec.loupan.hn.presenter.elecsign;

import com.calnotec.loupan.hn.contract.elecsign.ElecSignContractRefuse;
import com.calnotec.loupan.hn.modle.bean.ElecSignContractTagsBean;
import com.calnotec.loupan.hn.modle.entity.BaseEntity;
import com.calnotec.loupan.hn.mvp.BasePresenterImpl;

import java.util.Map;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 拒签
 */
public class ElecSignRefusePresenter extends BasePresenterImpl<ElecSignContractRefuse.View> implements ElecSignContractRefuse.Presenter {
    @Override
    public void rejectElecContract(Map<String, String> params) {
        if (mView != null) {
            mView.loadingShow("正在拒签申请...");
        }
        // The request runs on io; loading is hidden only in onCompleted, which is not called after
        // an error.
        Subscription subscription = apiService.rejectElecContract(params).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer<BaseEntity<ElecSignContractTagsBean>>() {
            @Override
            public void onCompleted() {
                if (mView != null) {
                    mView.loadingHide();
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    mView.showError(e);
                }
            }

            @Override
            public void onNext(BaseEntity<ElecSignContractTagsBean> baseEntity) {
                if (mView != null) {
                    // The returned bean is ignored; the view is only told that the rejection
                    // succeeded.
                    mView.onRejectElecContract();
                }
            }
        });
        subscriptions.add(subscription);
    }
}
