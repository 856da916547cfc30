/*
 * Submits a new rights-certificate record. The form map goes through dealParams to the saveznnew
 * endpoint on the io scheduler. The raw BaseEntity response, or the error, is delivered to the
 * view on the Android main thread. The Subscription is added to the inherited subscriptions
 * collection.
 */
package com.calnotec.loupan.hn.presenter;

import com.calnotec.loupan.hn.contract.EntitledChildrenAddContract;
import com.calnotec.loupan.hn.modle.entity.BaseEntity;
import com.calnotec.loupan.hn.mvp.BasePresenterImpl;

import java.util.Map;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 权利证明 - 新增提交
 *
 */

public class EntitledChildrenAddPresenter extends BasePresenterImpl<EntitledChildrenAddContract.View> implements EntitledChildrenAddContract.Presenter {

    /**
     * 权利证明 - 新增提交
     */
    @Override
    public void saveznnew(Map<String, String> map) {
        // No loading view is shown here. The whole BaseEntity is forwarded, because this response
        // carries no typed data to unwrap.
        final Subscription subscription =apiService.saveznnew(dealParams(map))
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
                    public void onNext(BaseEntity entity) {
                        if (mView != null) {
                            mView.saveznnew(entity);
                        }
                    }
                });
        subscriptions.add(subscription);
    }
}
