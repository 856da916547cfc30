/*
 * Requests the user's step for the entitlement-type screen: the params map goes through the
 * inherited dealParams, the call runs on the io scheduler, and the result is observed on the
 * Android main thread. On success the view receives the UserStopEntity payload, and on failure it
 * receives the Throwable through showError. Both paths do nothing when mView is null.
 */
package com.calnotec.loupan.hn.presenter;

import com.calnotec.loupan.hn.contract.EntitledTypeContract;
import com.calnotec.loupan.hn.modle.entity.BaseEntity;
import com.calnotec.loupan.hn.modle.entity.UserStopEntity;
import com.calnotec.loupan.hn.mvp.BasePresenterImpl;

import java.util.Map;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class EntitledTypePresenter extends BasePresenterImpl<EntitledTypeContract.View> implements EntitledTypeContract.Presenter {
    @Override
    public void userStep(Map<String, String> params) {
        Subscription subscribe = apiService.userStep(dealParams(params))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<BaseEntity<UserStopEntity>>() {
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
                    public void onNext(BaseEntity<UserStopEntity> baseEntity) {
                        if (mView != null) {
                            mView.userStep(baseEntity.getData());
                        }
                    }
                });
        // The subscription is held in the inherited subscriptions collection after this method
        // returns.
        subscriptions.add(subscribe);
    }
}
