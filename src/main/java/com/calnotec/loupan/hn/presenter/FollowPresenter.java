/*
 * Fetches and clears the user's follow list for the follow screen. getFollowList sends the
 * processed params and hands the view the list of HouseEntity items, while clearFollowList takes
 * no arguments and hands over the whole BaseEntity reply. Both requests run on the io scheduler,
 * callbacks run on the Android main thread, and errors go to showError. Each subscription goes
 * into the inherited subscriptions collection.
 */
package com.calnotec.loupan.hn.presenter;

import com.calnotec.loupan.hn.contract.FollowContract;
import com.calnotec.loupan.hn.modle.entity.BaseEntity;
import com.calnotec.loupan.hn.modle.entity.HouseEntity;
import com.calnotec.loupan.hn.mvp.BasePresenterImpl;

import java.util.List;
import java.util.Map;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FollowPresenter extends BasePresenterImpl<FollowContract.View> implements FollowContract.Presenter {

    @Override
    public void getFollowList(Map<String, String> params) {
        // The params map passes through the inherited dealParams before the request is built.
        Subscription subscribe = apiService.getFollowList(dealParams(params))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<BaseEntity<List<HouseEntity>>>() {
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
                    public void onNext(BaseEntity<List<HouseEntity>> baseEntity) {
                        if (mView != null) {
                            // The list from getData() is passed as returned; an empty or null list
                            // reaches the view unchanged.
                            mView.showFollowList(baseEntity.getData());
                        }
                    }
                });
        subscriptions.add(subscribe);
    }

    @Override
    public void clearFollowList() {
        Subscription subscribe = apiService.clearFollowList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<BaseEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    // A failed clear is reported the same way as a failed fetch, through
                    // showError.
                    @Override
                    public void onError(Throwable e) {
                        if (mView != null) {
                            mView.showError(e);
                        }
                    }

                    @Override
                    public void onNext(BaseEntity baseEntity) {
                        if (mView != null) {
                            // The reply is passed whole, not its getData().
                            mView.clearFollowList(baseEntity);
                        }
                    }
                });
        subscriptions.add(subscribe);
    }
}
