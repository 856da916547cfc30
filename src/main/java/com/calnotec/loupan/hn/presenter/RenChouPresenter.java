/*
 * Requests list data for a parameter map and shows it in the view. getList passes the map through
 * dealParams to the inherited apiService's getRenChouLisr and runs the request on the io
 * scheduler. It handles results on the main thread and registers the subscription in the inherited
 * subscriptions collection.
 */
package com.calnotec.loupan.hn.presenter;

import com.calnotec.loupan.hn.contract.RenchouContact;
import com.calnotec.loupan.hn.modle.entity.BaseEntity;
import com.calnotec.loupan.hn.modle.entity.RenChouEnity;
import com.calnotec.loupan.hn.mvp.BasePresenterImpl;

import java.util.Map;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RenChouPresenter extends BasePresenterImpl<RenchouContact.View> implements RenchouContact.Presenter {

    @Override
    public void getList(Map<String, String> params) {

        Subscription subscription = apiService.getRenChouLisr(dealParams(params))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<BaseEntity<RenChouEnity>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors reach the view only while one is attached; otherwise they are
                        // dropped silently.
                        if (mView != null) {
                            mView.showError(e);
                        }
                    }

                    @Override
                    public void onNext(BaseEntity<RenChouEnity> listBaseEntity) {
                        if (mView != null) {
                            // The view gets the single RenChouEnity payload via showData, not the
                            // envelope.
                            mView.showData(listBaseEntity.getData());
                        }
                    }
                });

        subscriptions.add(subscription);
    }
}
