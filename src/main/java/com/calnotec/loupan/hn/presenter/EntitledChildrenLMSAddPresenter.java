/*
 * Sends a map of form fields to the saveznnew endpoint and reports the reply to the view. The
 * parameters go through the inherited dealParams before the request. The call runs on an IO
 * thread, and the result or the error is delivered on the main thread.
 */
package com.calnotec.loupan.hn.presenter;

import androidx.annotation.Nullable;

import com.calnotec.loupan.hn.contract.EntitledChildrenLMSAddContract;
import com.calnotec.loupan.hn.modle.entity.BaseEntity;
import com.calnotec.loupan.hn.mvp.BasePresenterImpl;

import java.util.Map;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * @describe: 子女信息新增
 */
public class EntitledChildrenLMSAddPresenter extends BasePresenterImpl<EntitledChildrenLMSAddContract.View> implements EntitledChildrenLMSAddContract.Presenter {

    @Override
    public void saveznnew(@Nullable Map<String, String> params) {
        // The @Nullable map is handed straight to dealParams, so how a null map is treated depends
        // on that method, not on this one.
        Subscription subscribe = apiService.saveznnew(dealParams(params))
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
                            mView.saveznnew(baseEntity);
                        }
                    }
                });
        // Keeping the Subscription gives a handle for unsubscribing this request later. Without
        // it, nothing here could cancel the request after the method returns.
        subscriptions.add(subscribe);
    }
}
