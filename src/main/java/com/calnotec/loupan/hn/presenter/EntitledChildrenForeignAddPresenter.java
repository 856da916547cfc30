/*
 * Submits a new foreign-national verification record through the same apiService.saveznnew
 * endpoint that the rights-certificate presenter uses. It sends the map through dealParams on the
 * io scheduler and delivers the BaseEntity or the error to the view on the Android main thread.
 * The Subscription joins the inherited subscriptions collection.
 */
package com.calnotec.loupan.hn.presenter;

import androidx.annotation.Nullable;

import com.calnotec.loupan.hn.contract.EntitledChildrenForeignAddContract;
import com.calnotec.loupan.hn.modle.entity.BaseEntity;
import com.calnotec.loupan.hn.mvp.BasePresenterImpl;

import java.util.Map;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 外国人认证新增提交接口
 *
 */

public class EntitledChildrenForeignAddPresenter extends BasePresenterImpl<EntitledChildrenForeignAddContract.View> implements EntitledChildrenForeignAddContract.Presenter {

    /**
     * 新增提交接口
     * @param map
     */
    @Override
    public void saveznnew(@Nullable Map<String, String> map) {
        // The @Nullable map is passed to dealParams without a check here. The response reaches the
        // view's saveznnew whole, and no loading view is involved.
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
