/*
 * Three calls: savetsrc sends a parameter map, userGetname loads a list of UserInfoEntity, and
 * allmessagenew loads the detail record. Each call starts one request on the IO scheduler,
 * delivers its reply to the view method of the same name on the main thread, and stores the
 * Subscription in the inherited subscriptions collection. Failures from all three go to the single
 * showError callback, so that callback alone doesn't tell the view which request failed.
 */
package com.calnotec.loupan.hn.presenter;

import com.calnotec.loupan.hn.contract.EntitledSpecialAddContract;
import com.calnotec.loupan.hn.modle.entity.BaseEntity;
import com.calnotec.loupan.hn.modle.entity.EntitledDetailEntity;
import com.calnotec.loupan.hn.modle.entity.UserInfoEntity;
import com.calnotec.loupan.hn.mvp.BasePresenterImpl;

import java.util.List;
import java.util.Map;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * @describe: 特殊人群新增
 */
public class EntitledSpecialAddPresenter extends BasePresenterImpl<EntitledSpecialAddContract.View> implements EntitledSpecialAddContract.Presenter {

    @Override
    public void savetsrc(Map<String, String> params) {
        // Unlike the other map-taking methods, params is not marked @Nullable here. It still goes
        // through dealParams unchanged before the request.
        Subscription subscription = apiService.savetsrc(dealParams(params))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<BaseEntity>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // onError is terminal in RxJava: no onNext or onCompleted follows it for
                        // this request.
                        if (mView != null) {
                            mView.showError(e);
                        }
                    }

                    @Override
                    public void onNext(BaseEntity baseEntity) {
                        if (mView != null) {
                            // The whole BaseEntity is handed over, so the view decides from the
                            // reply whether the save succeeded.
                            mView.savetsrc(baseEntity);
                        }
                    }
                });
        subscriptions.add(subscription);
    }

    @Override
    public void userGetname() {
        Subscription subscription = apiService.userGetname()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<BaseEntity<List<UserInfoEntity>>>() {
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
                    public void onNext(BaseEntity<List<UserInfoEntity>> baseEntity) {
                        if (mView != null) {
                            // Only the list inside the envelope reaches the view. An empty list is
                            // passed on as it is.
                            mView.userGetname(baseEntity.getData());
                        }
                    }
                });
        subscriptions.add(subscription);
    }

    @Override
    public void allmessagenew() {
        // This is the same allmessagenew request used by the other detail presenters, with the
        // same unwrapping through getData().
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
                            mView.allmessagenew(baseEntity.getData());
                        }
                    }
                });
        // The Subscription handle is kept so this request can be unsubscribed along with the rest.
        subscriptions.add(subscription);
    }
}
