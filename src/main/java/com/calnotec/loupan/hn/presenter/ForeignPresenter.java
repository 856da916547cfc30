/*
 * Runs the two verification calls for the foreign-user screen. newverify sends the processed
 * parameter map to apiService.newverify, and verifys sends its map unchanged to
 * apiService.verifyToken. Both run on the io scheduler and report on the Android main thread. On
 * success they forward the whole BaseEntity, on failure they pass the Throwable to showError, and
 * both skip the view when mView is null. Each subscription is added to the inherited subscriptions
 * collection.
 */
package com.calnotec.loupan.hn.presenter;

import androidx.annotation.Nullable;

import com.calnotec.loupan.hn.contract.ForeignContract;
import com.calnotec.loupan.hn.modle.entity.BaseEntity;
import com.calnotec.loupan.hn.modle.http.FileServie;
import com.calnotec.loupan.hn.modle.http.HttpMethods;
import com.calnotec.loupan.hn.mvp.BasePresenterImpl;

import java.util.Map;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ForeignPresenter extends BasePresenterImpl<ForeignContract.View> implements ForeignContract.Presenter {

    /**
     * Created once per presenter instance by the field initializer, from
     * HttpMethods.createFileServieCommon, before any constructor body runs.
     */
    private FileServie fileServie= HttpMethods.createFileServieCommon();

    @Override
    public void newverify(@Nullable Map<String, String> params) {
        Subscription subscribe = apiService.newverify(dealParams(params))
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
                            mView.newverify(baseEntity);
                        }
                    }
                });
        subscriptions.add(subscribe);
    }

    @Override
    public void verifys(Map<String, String> params) {
        // There is no dealParams step here: the caller's map is sent exactly as built.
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
                            mView.verifys(baseEntity);
                        }
                    }
                });
        subscriptions.add(subscribe);
    }
}
