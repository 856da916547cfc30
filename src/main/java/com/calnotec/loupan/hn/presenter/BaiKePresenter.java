/*
 * Fetches home-buying guide content, both a list of articles and the detail of a single entry, and
 * passes each to the view. Unlike the other presenters in this package, it gets its API client
 * from HttpMethods.createApiServiceCommon() on every call rather than using the inherited
 * apiService. Both requests pass their map through dealParams, run on the io scheduler, report on
 * the main thread and register their Subscription in the inherited subscriptions.
 */
package com.calnotec.loupan.hn.presenter;

import com.calnotec.loupan.hn.contract.BaiKeContract;
import com.calnotec.loupan.hn.modle.entity.BaiKeEnity;
import com.calnotec.loupan.hn.modle.entity.BaseEntity;
import com.calnotec.loupan.hn.modle.entity.InfoNewsHomeEntity;
import com.calnotec.loupan.hn.modle.http.HttpMethods;
import com.calnotec.loupan.hn.mvp.BasePresenterImpl;

import java.util.List;
import java.util.Map;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 购房攻略
 *
 */

public class BaiKePresenter extends BasePresenterImpl<BaiKeContract.View> implements BaiKeContract.Presenter {

    @Override
    public void getXingChengList(Map<String, String> map) {
        // The list arrives as List<InfoNewsHomeEntity> and is handed to getXingChengList
        // unfiltered. This request involves no loading view.
        final Subscription subscription =HttpMethods.createApiServiceCommon().getGouFangList(this.dealParams(map))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<BaseEntity<List<InfoNewsHomeEntity>>>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if(mView!=null){
                            mView.showError(e);
                        }
                    }

                    @Override
                    public void onNext(BaseEntity<List<InfoNewsHomeEntity>> entity) {
                        if(mView!=null) {
                            mView.getXingChengList(entity.getData());
                        }
                    }
                });
        subscriptions.add(subscription);
    }

    @Override
    public void getDetailBaiKe(Map<String, String> map) {
        // The detail response is delivered through getDetailBaiKe, and on success onCompleted then
        // hides the loading view.
        final Subscription subscription =HttpMethods.createApiServiceCommon().getDetailBaiKe(this.dealParams(map))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<BaseEntity<BaiKeEnity>>() {

                    @Override
                    public void onCompleted() {
                        // Rx calls onCompleted only after a stream that did not fail, so this hide
                        // does not run when the request errors.
                        if(mView!=null) {
                            mView.loadingHide();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if(mView!=null){
                            mView.showError(e);
                        }
                    }

                    @Override
                    public void onNext(BaseEntity<BaiKeEnity> entity) {
                        if(mView!=null) {
                            mView.getDetailBaiKe(entity.getData());
                        }
                    }
                });
        subscriptions.add(subscription);
    }
}
