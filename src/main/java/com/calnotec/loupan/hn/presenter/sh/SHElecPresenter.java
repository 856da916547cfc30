/*
 * Fetches second-hand-house entrance data and house detail data, each with one request whose
 * response data is passed to the matching view method. Both methods send their parameters through
 * the inherited dealParams, run the request on io, deliver callbacks on the main thread and report
 * failures through showError. No loader is shown, and completion does nothing.
 */
package com.calnotec.loupan.hn.presenter.sh;

import com.calnotec.loupan.hn.contract.sh.SHElecContract;
import com.calnotec.loupan.hn.modle.entity.BaseEntity;
import com.calnotec.loupan.hn.modle.shbean.SHBean;
import com.calnotec.loupan.hn.modle.shbean.SHDetailBean;
import com.calnotec.loupan.hn.mvp.BasePresenterImpl;

import java.util.Map;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SHElecPresenter extends BasePresenterImpl<SHElecContract.View> implements SHElecContract.Presenter {

    @Override
    public void secondHouseEntrance(Map<String, String> params) {
        // This is the endpoint that MyTransactionPresenter.signSHEntrance also calls, but here the
        // SHBean is only passed to the view, with no navigation and no loader.
        Subscription subscription = apiService.secondHouseEntrance(dealParams(params))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<BaseEntity<SHBean>>() {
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
                    public void onNext(BaseEntity<SHBean> baseEntity) {
                        // If the view is gone the result is dropped silently; otherwise the data
                        // payload is passed on even when it is null.
                        if (mView != null) {
                            mView.secondHouseEntrance(baseEntity.getData());
                        }
                    }
                });
        subscriptions.add(subscription);
    }

    @Override
    public void secondHouseDetail(Map<String, String> params) {
        Subscription subscription = apiService.secondHouseDetail(dealParams(params))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<BaseEntity<SHDetailBean>>() {
                    // Nothing happens on completion, because no loader was shown for this request.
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
                    public void onNext(BaseEntity<SHDetailBean> baseEntity) {
                        if (mView != null) {
                            mView.secondHouseDetail(baseEntity.getData());
                        }
                    }
                });
        subscriptions.add(subscription);
    }
}
