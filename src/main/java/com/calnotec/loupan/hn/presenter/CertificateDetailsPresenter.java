/*
 * Requests the current user's verification detail and hands the UserInfoEntity inside the response
 * to the view's newverifydetail. The request runs on the io scheduler and callbacks run on the
 * Android main thread. Errors go to showError, and the Subscription is stored in the inherited
 * subscriptions collection.
 */
package com.calnotec.loupan.hn.presenter;

import com.calnotec.loupan.hn.contract.CertificateDetailsContract;
import com.calnotec.loupan.hn.modle.entity.BaseEntity;
import com.calnotec.loupan.hn.modle.entity.UserInfoEntity;
import com.calnotec.loupan.hn.mvp.BasePresenterImpl;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 房产证明详情
 *
 */

public class CertificateDetailsPresenter extends BasePresenterImpl<CertificateDetailsContract.View> implements CertificateDetailsContract.Presenter {

    /**
     * 获取个人认证详情
     */
    @Override
    public void newverifydetail() {
        // Takes no parameters and shows no loading view. A null data field is forwarded as null.
        final Subscription subscription = apiService.newverifydetail()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<BaseEntity<UserInfoEntity>>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Skipped when mView is null, because the response can outlive the view
                        // reference.
                        if (mView != null) {
                            mView.showError(e);
                        }
                    }

                    @Override
                    public void onNext(BaseEntity<UserInfoEntity> entity) {
                        if (mView != null) {
                            mView.newverifydetail(entity.getData());

                        }
                    }
                });
        subscriptions.add(subscription);
    }
}
