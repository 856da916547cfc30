/*
 * Sends two identity verification requests on the io scheduler and delivers their results on the
 * main thread. Each Subscription is kept in the inherited collection. The two requests differ in
 * input and in failure handling. newverify sends processed parameters and reports failure through
 * verifysFail. verifys sends the token map unchanged and reports failure together with the
 * exception.
 */
package com.calnotec.loupan.hn.presenter;

import androidx.annotation.Nullable;

import com.calnotec.loupan.hn.contract.IdentityContract;
import com.calnotec.loupan.hn.modle.entity.BaseEntity;
import com.calnotec.loupan.hn.mvp.BasePresenterImpl;

import java.util.Map;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class IdentityPresenter extends BasePresenterImpl<IdentityContract.View>
        implements IdentityContract.Presenter {

    @Override
    public void newverify(@Nullable Map<String, String> params) {
        // params may be null and is handed to dealParams before the call.
        Subscription subscription = apiService.newverify(dealParams(params))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<BaseEntity>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The exception is dropped here; the view only learns that verification
                        // failed.
                        if (mView != null)
                            mView.verifysFail();
                    }

                    @Override
                    public void onNext(BaseEntity response) {
                        // The whole BaseEntity envelope is forwarded, not an unwrapped data
                        // payload.
                        if (mView != null)
                            mView.newverify(response);
                    }
                });
        subscriptions.add(subscription);
    }

    @Override
    public void verifys(Map<String, String> token) {
        // The token map skips dealParams and is sent exactly as given.
        Subscription subscription = apiService.verifyToken(token)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<BaseEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Unlike in newverify, the error object reaches the view.
                        if (mView != null)
                            mView.showError(e);
                    }

                    @Override
                    public void onNext(BaseEntity response) {
                        if (mView != null)
                            mView.verifys(response);
                    }
                });
        subscriptions.add(subscription);
    }

}
