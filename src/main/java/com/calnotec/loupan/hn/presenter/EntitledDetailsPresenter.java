/*
 * Drives a details screen with three calls that take no arguments: allmessagenew fetches the full
 * record, submitgfsq submits it, and recommit submits it again. Each call starts an independent
 * request on the IO scheduler and returns at once. The view learns the outcome through a callback
 * of the same name on the main thread, or through showError. Calls are not queued, so replies
 * reach the view in the order the network returns them, not the order of the calls.
 */
package com.calnotec.loupan.hn.presenter;

import com.calnotec.loupan.hn.contract.EntitledDetailsContract;
import com.calnotec.loupan.hn.modle.entity.BaseEntity;
import com.calnotec.loupan.hn.modle.entity.EntitledDetailEntity;
import com.calnotec.loupan.hn.mvp.BasePresenterImpl;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * @describe: 详情
 */

public class EntitledDetailsPresenter extends BasePresenterImpl<EntitledDetailsContract.View> implements EntitledDetailsContract.Presenter {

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
                            // Only the payload of the envelope reaches the view. The rest of the
                            // BaseEntity is not passed on.
                            mView.allmessagenew(baseEntity.getData());
                        }
                    }
                });
        subscriptions.add(subscribe);
    }

    @Override
    public void submitgfsq() {
        Subscription subscribe = apiService.submitgfsq()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<BaseEntity>() {
                    // The order of the callbacks in the class body doesn't matter. RxJava calls
                    // onNext for the reply before onCompleted, and on failure it calls onError
                    // instead of both.
                    @Override
                    public void onNext(BaseEntity baseEntity) {
                        if (mView != null) {
                            // If the view method throws, RxJava 1's safe subscriber turns the
                            // exception into onError, so showError runs for the same request.
                            mView.submitgfsq(baseEntity);
                        }
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null) {
                            mView.showError(e);
                        }
                    }
                });
        // The Subscription is kept so the request can be unsubscribed later together with the
        // other entries in subscriptions.
        subscriptions.add(subscribe);
    }

    @Override
    public void recommit() {
        Subscription subscribe = apiService.recommit()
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
                            mView.recommit(baseEntity);
                        }
                    }
                });
        subscriptions.add(subscribe);
    }
}
