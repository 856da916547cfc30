/*
 * Serves the foreign-spouse add screen with the same three calls as the other spouse presenters:
 * save the spouse from entered fields, fetch the entitlement detail, and delete the spouse.
 * Requests run on the io scheduler, and their callbacks run on the Android main thread, where each
 * result is handed to the matching mView method. onCompleted does nothing, so the view hears only
 * of a response or an error. Each subscription joins the inherited subscriptions collection.
 */
package com.calnotec.loupan.hn.presenter;

import com.calnotec.loupan.hn.contract.EntitledSpouseForeignAddContract;
import com.calnotec.loupan.hn.modle.entity.BaseEntity;
import com.calnotec.loupan.hn.modle.entity.EntitledDetailEntity;
import com.calnotec.loupan.hn.mvp.BasePresenterImpl;

import java.util.Map;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class EntitledSpouseForeignAddPresenter extends BasePresenterImpl<EntitledSpouseForeignAddContract.View> implements EntitledSpouseForeignAddContract.Presenter {


    @Override
    public void saveponew(Map<String, String> params) {
        // dealParams, inherited from the base presenter, processes the map before it reaches
        // apiService.saveponew.
        Subscription subscribe = apiService.saveponew(dealParams(params))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<BaseEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The null check lets a result that arrives with no view attached be
                        // discarded silently.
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
                            // The view gets the EntitledDetailEntity from getData(), not the
                            // wrapper, unlike the save and delete calls.
                            mView.allmessagenew(baseEntity.getData());
                        }
                    }
                });
        subscriptions.add(subscribe);
    }

    @Override
    public void delpo() {
        // Takes no arguments, so which record is deleted is decided by the request that
        // apiService.delpo builds.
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
                            // The full BaseEntity is forwarded so the view can inspect the delete
                            // outcome itself.
                            mView.delpo(baseEntity);
                        }
                    }
                });
        subscriptions.add(subscribe);
    }
}
