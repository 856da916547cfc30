/*
 * Drives the LMS spouse-add screen by issuing three network calls: saving spouse data from a
 * parameter map, reading the entitlement detail, and removing the spouse. Each call is built from
 * the inherited apiService, subscribed on the io scheduler, and observed on the Android main
 * thread. Callbacks check mView for null before forwarding either the result or the Throwable, and
 * each subscription is kept in the inherited subscriptions collection. The three methods share no
 * state of their own.
 */
package com.calnotec.loupan.hn.presenter;

import com.calnotec.loupan.hn.contract.EntitledSpouseLMSAddContract;
import com.calnotec.loupan.hn.modle.entity.BaseEntity;
import com.calnotec.loupan.hn.modle.entity.EntitledDetailEntity;
import com.calnotec.loupan.hn.mvp.BasePresenterImpl;

import java.util.Map;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class EntitledSpouseLMSAddPresenter extends BasePresenterImpl<EntitledSpouseLMSAddContract.View> implements EntitledSpouseLMSAddContract.Presenter {

    /**
     * The params map is passed through dealParams, and the raw BaseEntity reply goes to
     * mView.saveponew.
     */
    @Override
    public void saveponew(Map<String, String> params) {
        Subscription subscribe = apiService.saveponew(dealParams(params))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<BaseEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    // Any Throwable emitted by the request chain ends up here and is passed to
                    // showError unchanged.
                    @Override
                    public void onError(Throwable e) {
                        if (mView != null) {
                            mView.showError(e);
                        }
                    }

                    @Override
                    public void onNext(BaseEntity baseEntity) {
                        if (mView != null) {
                            mView.saveponew(baseEntity);
                        }
                    }
                });
        subscriptions.add(subscribe);
    }

    @Override
    public void allmessagenew() {
        // The request takes no parameters, and its payload type is EntitledDetailEntity.
        Subscription subscribe = apiService.allmessagenew()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<BaseEntity<EntitledDetailEntity>>() {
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
                    public void onNext(BaseEntity<EntitledDetailEntity> baseEntity) {
                        if (mView != null) {
                            mView.allmessagenew(baseEntity.getData());
                        }
                    }
                });
        subscriptions.add(subscribe);
    }

    @Override
    public void delpo() {
        // The delete result arrives on the main thread because of the observeOn call that follows.
        Subscription subscribe = apiService.delpo()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<BaseEntity>() {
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
                    public void onNext(BaseEntity baseEntity) {
                        if (mView != null) {
                            mView.delpo(baseEntity);
                        }
                    }
                });
        // Adding to the inherited collection keeps a handle to the running request after this
        // method returns.
        subscriptions.add(subscribe);
    }
}
