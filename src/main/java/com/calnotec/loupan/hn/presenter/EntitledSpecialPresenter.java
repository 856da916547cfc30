/*
 * Lists UserInfoEntity records with userTsrclist and deletes one record by id with deltsrc. Both
 * requests run on the IO scheduler and report to the view on the main thread. The delete hands
 * back the whole BaseEntity, while the list call passes only getData(). The presenter does not
 * reload the list after a delete, so refreshing is left to the view.
 */
package com.calnotec.loupan.hn.presenter;

import com.calnotec.loupan.hn.contract.EntitledSpecialContract;
import com.calnotec.loupan.hn.modle.entity.BaseEntity;
import com.calnotec.loupan.hn.modle.entity.UserInfoEntity;
import com.calnotec.loupan.hn.mvp.BasePresenterImpl;

import java.util.List;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * @describe: 特殊人群
 */

public class EntitledSpecialPresenter extends BasePresenterImpl<EntitledSpecialContract.View> implements EntitledSpecialContract.Presenter {

    @Override
    public void deltsrc(String id) {
        // The id is forwarded without a null or empty check.
        Subscription subscription = apiService.deltsrc(id)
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
                            // If mView is null when the reply arrives, the result is dropped and
                            // nothing else learns of it.
                            mView.deltsrc(baseEntity);
                        }
                    }
                });
        // Storing the handle lets this request be unsubscribed later rather than left running.
        subscriptions.add(subscription);
    }

    @Override
    public void userTsrclist() {
        Subscription subscription = apiService.userTsrclist()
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
                            // The list goes to the view unwrapped from its envelope. An empty list
                            // is passed on as it is.
                            mView.userTsrclist(baseEntity.getData());
                        }
                    }
                });
        subscriptions.add(subscription);
    }
}
