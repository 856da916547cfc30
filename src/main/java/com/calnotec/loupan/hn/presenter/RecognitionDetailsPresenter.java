/*
 * Serves the recognition details screen with four separate requests through the inherited
 * apiService. newhousedetail and userLxw pass the caller's map through dealParams, while guznzhu
 * and quexiaoguznzhu send a single string id as given. Each runs on the io scheduler, delivers on
 * the Android main thread, and forwards its result to the view method of the same name, or any
 * error to showError, skipping the view when mView is null. No state is shared between the four
 * calls, and each subscription joins the inherited subscriptions.
 */
package com.calnotec.loupan.hn.presenter;

import com.calnotec.loupan.hn.contract.RecognitionDetailsContract;
import com.calnotec.loupan.hn.modle.entity.BaseEntity;
import com.calnotec.loupan.hn.modle.entity.HouseDetailsEntity;
import com.calnotec.loupan.hn.mvp.BasePresenterImpl;

import java.util.Map;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RecognitionDetailsPresenter extends BasePresenterImpl<RecognitionDetailsContract.View> implements RecognitionDetailsContract.Presenter {
    @Override
    public void newhousedetail(Map<String, String> paramMap) {
        // Only the response's HouseDetailsEntity data is passed on; the wrapper is dropped.
        Subscription subscription = apiService.newhousedetail(dealParams(paramMap)).
                observeOn(AndroidSchedulers.mainThread()).
                subscribeOn(Schedulers.io()).
                subscribe(new Observer<BaseEntity<HouseDetailsEntity>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null)
                            mView.showError(e);
                    }

                    @Override
                    public void onNext(BaseEntity<HouseDetailsEntity> houseDetailsEntityBaseEntity) {
                        if (mView != null)
                            mView.newhousedetail(houseDetailsEntityBaseEntity.getData());
                    }
                });
        subscriptions.add(subscription);
    }

    @Override
    public void userLxw(Map<String, String> paramMap) {
        // The untyped BaseEntity is forwarded whole rather than its data, so the view gets the
        // entire response.
        Subscription subscription = apiService.userLxw(dealParams(paramMap)).
                observeOn(AndroidSchedulers.mainThread()).
                subscribeOn(Schedulers.io()).
                subscribe(new Observer<BaseEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    // All four requests report failure through the same showError, with nothing
                    // but the Throwable itself to show which request failed.
                    @Override
                    public void onError(Throwable e) {
                        if (mView != null)
                            mView.showError(e);
                    }

                    @Override
                    public void onNext(BaseEntity o) {
                        if (mView != null)
                            mView.userLxw(o);
                    }
                });
        subscriptions.add(subscription);
    }

    @Override
    public void guznzhu(String proid) {
        // proid is sent directly, not through dealParams, and the whole untyped BaseEntity goes to
        // the view's guznzhu.
        Subscription subscription = apiService.guznzhu(proid).
                observeOn(AndroidSchedulers.mainThread()).
                subscribeOn(Schedulers.io()).
                subscribe(new Observer<BaseEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null)
                            mView.showError(e);
                    }

                    @Override
                    public void onNext(BaseEntity o) {
                        if (mView != null)
                            mView.guznzhu(o);
                    }
                });
        subscriptions.add(subscription);
    }

    @Override
    public void quexiaoguznzhu(String id) {
        // This takes an id rather than proid and, like guznzhu, forwards the whole untyped
        // BaseEntity to the view's quexiaoguznzhu.
        Subscription subscription = apiService.quexiaoguznzhu(id).
                observeOn(AndroidSchedulers.mainThread()).
                subscribeOn(Schedulers.io()).
                subscribe(new Observer<BaseEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null)
                            mView.showError(e);
                    }

                    @Override
                    public void onNext(BaseEntity o) {
                        if (mView != null)
                            mView.quexiaoguznzhu(o);
                    }
                });
        subscriptions.add(subscription);
    }
}
