/*
 * Fetches a ReplenishTypeEntity with pdspecial and the current detail record with allmessagenew,
 * both without arguments. Each request runs on the IO scheduler. It hands the unwrapped data to
 * the view on the main thread, or hands the Throwable to showError. The two calls are independent
 * and share only the inherited subscriptions collection.
 */
package com.calnotec.loupan.hn.presenter;

import com.calnotec.loupan.hn.contract.EntitledReplenishTypeContract;
import com.calnotec.loupan.hn.modle.entity.BaseEntity;
import com.calnotec.loupan.hn.modle.entity.EntitledDetailEntity;
import com.calnotec.loupan.hn.modle.entity.ReplenishTypeEntity;
import com.calnotec.loupan.hn.mvp.BasePresenterImpl;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * @describe: 选择补录类型
 */

public class EntitledReplenishTypePresenter extends BasePresenterImpl<EntitledReplenishTypeContract.View> implements EntitledReplenishTypeContract.Presenter {

    @Override
    public void pdspecial() {
        // subscribeOn puts the request on an IO thread. observeOn then delivers onNext and onError
        // on the main thread, where the view can be touched.
        Subscription subscription = apiService.pdspecial()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<BaseEntity<ReplenishTypeEntity>>() {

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
                    public void onNext(BaseEntity<ReplenishTypeEntity> baseEntity) {
                        if (mView != null) {
                            // The view receives getData() rather than the envelope, so the rest of
                            // the BaseEntity is not passed on.
                            mView.pdspecial(baseEntity.getData());
                        }
                    }
                });
        // Registering the Subscription keeps a handle that can be unsubscribed later. Skipping
        // this step would leave the request impossible to cancel from here.
        subscriptions.add(subscription);
    }

    @Override
    public void allmessagenew() {
        Subscription subscription = apiService.allmessagenew()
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
                            // A null mView means the reply is dropped. No retry or caching happens
                            // here.
                            mView.allmessagenew(baseEntity.getData());
                        }
                    }
                });
        subscriptions.add(subscription);
    }
}
