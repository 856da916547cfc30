/*
 * Loads the entitlement detail for the entitlement-state screen through a single call that runs on
 * the io scheduler and reports on the Android main thread. The view receives the unwrapped
 * EntitledDetailEntity on success, or the Throwable through showError on failure, and nothing
 * happens on completion. Both callbacks skip the view when mView is null, and the subscription is
 * added to the inherited subscriptions collection.
 */
package com.calnotec.loupan.hn.presenter;

import com.calnotec.loupan.hn.contract.EntitledStateContract;
import com.calnotec.loupan.hn.modle.entity.BaseEntity;
import com.calnotec.loupan.hn.modle.entity.EntitledDetailEntity;
import com.calnotec.loupan.hn.mvp.BasePresenterImpl;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class EntitledStatePresenter extends BasePresenterImpl<EntitledStateContract.View> implements EntitledStateContract.Presenter {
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
                            // getData() is passed as returned, without a null check of its own.
                            mView.allmessagenew(baseEntity.getData());
                        }
                    }
                });
        subscriptions.add(subscribe);
    }
}
