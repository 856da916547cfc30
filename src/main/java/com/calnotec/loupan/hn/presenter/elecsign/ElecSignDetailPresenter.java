/*
 * Fetches the verification details of an e-signed contract through apiService.checkSign, showing a
 * loading message first and passing the returned ElecSignContractDetailBean to the view on the
 * main thread. Every view call is skipped when mView is null.
 */
package com.calnotec.loupan.hn.presenter.elecsign;

import com.calnotec.loupan.hn.contract.elecsign.ElecSignContractDetail;
import com.calnotec.loupan.hn.modle.bean.ElecSignContractDetailBean;
import com.calnotec.loupan.hn.modle.entity.BaseEntity;
import com.calnotec.loupan.hn.mvp.BasePresenterImpl;

import java.util.Map;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 电子签约详情实现层
 */
public class ElecSignDetailPresenter extends BasePresenterImpl<ElecSignContractDetail.View> implements ElecSignContractDetail.Presenter {

    @Override
    public void checkSign(Map<String, String> params) {
        if (mView != null) {
            mView.loadingShow("正在查询验证信息...");
        }
        // The request runs on io and results arrive on the main thread; an error goes to
        // showError, and loading is hidden only in onCompleted.
        Subscription subscription = apiService.checkSign(params).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer<com.calnotec.loupan.hn.modle.entity.BaseEntity<ElecSignContractDetailBean>>() {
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
            public void onNext(BaseEntity<ElecSignContractDetailBean> baseEntity) {
                if (mView != null) {
                    ElecSignContractDetailBean dataBean = baseEntity.getData();
                    // The response data is passed on unchanged, without any check of its fields.
                    mView.onCheckSign(dataBean);
                }
            }
        });
        subscriptions.add(subscription);
    }
}
