/*
 * Sends three independent requests for the spouse-add screen: save a spouse record from form
 * parameters, load the entitlement detail, and delete the spouse record. Each method subscribes on
 * the io scheduler, observes on the Android main thread, and forwards the response or error to
 * mView. Every subscription is added to the inherited subscriptions collection, and the methods
 * need no particular call order.
 */
package com.calnotec.loupan.hn.presenter;

import com.calnotec.loupan.hn.contract.EntitledSpouseAddContract;
import com.calnotec.loupan.hn.modle.entity.BaseEntity;
import com.calnotec.loupan.hn.modle.entity.EntitledDetailEntity;
import com.calnotec.loupan.hn.mvp.BasePresenterImpl;

import java.util.Map;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class EntitledSpouseAddPresenter extends BasePresenterImpl<EntitledSpouseAddContract.View> implements EntitledSpouseAddContract.Presenter {

    @Override
    public void saveponew(Map<String, String> params) {
        // The map goes through the inherited dealParams first, so the server gets that result
        // rather than the raw params.
        Subscription subscribe = apiService.saveponew(dealParams(params))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<BaseEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // With no view attached, the error is dropped rather than dereferencing
                        // null.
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
                            // Only the unwrapped payload is passed on; the view receives getData()
                            // exactly as returned.
                            mView.allmessagenew(baseEntity.getData());
                        }
                    }
                });
        subscriptions.add(subscribe);
    }

    @Override
    public void delpo() {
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
        // The subscription is stored in the inherited collection, which is the only reference kept
        // to it once this method returns.
        subscriptions.add(subscribe);
    }

}
