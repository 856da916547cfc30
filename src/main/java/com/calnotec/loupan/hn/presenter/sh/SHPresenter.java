/*
 * Requests a list of house resources and a single house detail through the inherited apiService
 * and hands the unwrapped data to the view. Both calls run on the io scheduler with results
 * observed on the main thread, store their Subscription in the inherited subscriptions collection,
 * and report failures through showError, while completion triggers nothing.
 */
package com.calnotec.loupan.hn.presenter.sh;

import com.calnotec.loupan.hn.contract.sh.SHContract;
import com.calnotec.loupan.hn.modle.entity.BaseEntity;
import com.calnotec.loupan.hn.modle.shbean.HouseResourceBean;
import com.calnotec.loupan.hn.modle.shbean.SHDetailBean;
import com.calnotec.loupan.hn.mvp.BasePresenterImpl;

import java.util.List;
import java.util.Map;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SHPresenter extends BasePresenterImpl<SHContract.View> implements SHContract.Presenter {
    @Override
    public void secondHouseBizInfo(Map<String, String> params) {
        // The params pass through the inherited dealParams before reaching the API.
        Subscription subscription = apiService.secondHouseBizInfo(dealParams(params))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<BaseEntity<List<HouseResourceBean>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // mView is checked because the response arrives asynchronously and the
                        // view may be null by then.
                        if (mView != null) {
                            mView.showError(e);
                        }
                    }

                    @Override
                    public void onNext(BaseEntity<List<HouseResourceBean>> listBaseEntity) {
                        if (mView != null) {
                            // Only getData() reaches the view; the rest of the envelope is
                            // discarded.
                            mView.secondHouseBizInfo(listBaseEntity.getData());
                        }
                    }
                });
        subscriptions.add(subscription);

    }

    @Override
    public void secondHouseDetail(Map<String, String> params) {
        // Uses the same scheduling and error handling as secondHouseBizInfo, but the result is one
        // SHDetailBean rather than a list.
        Subscription subscription = apiService.secondHouseDetail(dealParams(params))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<BaseEntity<SHDetailBean>>() {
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
                    public void onNext(BaseEntity<SHDetailBean> listBaseEntity) {
                        if (mView != null) {
                            mView.secondHouseDetail(listBaseEntity.getData());

                        }
                    }
                });
        subscriptions.add(subscription);

    }
}
