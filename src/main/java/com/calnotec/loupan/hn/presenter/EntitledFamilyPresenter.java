/*
 * Saves and deletes family information through two requests: userZsjt takes a parameter map and
 * delzsjt takes none. Each result comes back on the main thread to the view callback of the same
 * name. Any failure goes to showError instead. When mView is null, the reply is dropped without
 * notice.
 */
package com.calnotec.loupan.hn.presenter;

import androidx.annotation.Nullable;

import com.calnotec.loupan.hn.contract.EntitledFamilyContract;
import com.calnotec.loupan.hn.modle.entity.BaseEntity;
import com.calnotec.loupan.hn.mvp.BasePresenterImpl;

import java.util.Map;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class EntitledFamilyPresenter extends BasePresenterImpl<EntitledFamilyContract.View> implements EntitledFamilyContract.Presenter {
    @Override
    public void userZsjt(@Nullable Map<String, String> params) {
        // Callers may pass null. This method forwards the map unchanged to the inherited
        // dealParams, and the result goes to apiService.
        Subscription subscribe = apiService.userZsjt(dealParams(params))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<BaseEntity>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are not retried. A single failure ends the stream and is shown
                        // once.
                        if (mView != null) {
                            mView.showError(e);
                        }
                    }

                    @Override
                    public void onNext(BaseEntity baseEntity) {
                        if (mView != null) {
                            mView.userZsjt(baseEntity);
                        }
                    }
                });
        subscriptions.add(subscribe);
    }

    @Override
    public void delzsjt() {
        // delzsjt takes no identifier, so which record is removed is decided outside this method.
        Subscription subscribe = apiService.delzsjt()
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
                            mView.delzsjt(baseEntity);
                        }
                    }
                });
        subscriptions.add(subscribe);
    }
}
