/*
 * Backs the entitled-user screen with four calls: saving the user's own data, saving the host
 * data, loading the entitlement detail, and verifying a token. All four run on the io scheduler
 * and report on the Android main thread, and each subscription is added to the inherited
 * subscriptions collection. Error handling differs by call: savemyNew sends only one exact message
 * to showError and turns any other error into a BaseEntity for its success callback, savehost
 * reports failure through verifysFail without the Throwable, and the other two use showError.
 */
package com.calnotec.loupan.hn.presenter;

import com.calnotec.loupan.hn.contract.EntitledUserContract;
import com.calnotec.loupan.hn.modle.entity.BaseEntity;
import com.calnotec.loupan.hn.modle.entity.EntitledDetailEntity;
import com.calnotec.loupan.hn.mvp.BasePresenterImpl;

import java.util.Map;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class EntitledUserPresenter extends BasePresenterImpl<EntitledUserContract.View> implements EntitledUserContract.Presenter {
    @Override
    public void savemyNew(Map<String, String> params) {
        Subscription subscribe = apiService.savemynew(dealParams(params))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<BaseEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null) {
                            // Only an error whose message equals this literal exactly goes to
                            // showError; a null message does not match, because equals is called
                            // on the literal.
                            if ("当前网络不可用".equals(e.getMessage())) {
                                mView.showError(e);
                            } else {
                                // Any other error, even one with a null message, becomes a fresh
                                // BaseEntity whose msg is e.getMessage(), so the view handles it
                                // through the same savemyNew path as a server reply.
                                BaseEntity baseEntity = new BaseEntity();
                                baseEntity.setMsg(e.getMessage());
                                mView.savemyNew(baseEntity);
                            }
                        }
                    }

                    @Override
                    public void onNext(BaseEntity baseEntity) {
                        if (mView != null) {
                            mView.savemyNew(baseEntity);
                        }
                    }
                });
        subscriptions.add(subscribe);
    }

    /**
     * Uses dealParams on the map like savemyNew, but its error path differs.
     */
    @Override
    public void savehost(Map<String, String> params) {
        Subscription subscribe = apiService.savehost(dealParams(params))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<BaseEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null) {
                            // The Throwable is not passed on; the view learns only that the save
                            // failed.
                            mView.verifysFail();
                        }
                    }

                    @Override
                    public void onNext(BaseEntity baseEntity) {
                        if (mView != null) {
                            mView.savehost(baseEntity);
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
                            // The view gets the unwrapped EntitledDetailEntity rather than the
                            // BaseEntity wrapper.
                            mView.allmessagenew(baseEntity.getData());
                        }
                    }
                });
        subscriptions.add(subscribe);
    }

    @Override
    public void verifys(Map<String, String> params) {
        // Unlike the other calls here, params go to verifyToken as given, without dealParams.
        Subscription subscribe = apiService.verifyToken(params)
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
                            // Success forwards the whole BaseEntity to mView.verifys, while
                            // failures take the shared showError path.
                            mView.verifys(baseEntity);
                        }
                    }
                });
        subscriptions.add(subscribe);
    }
}
