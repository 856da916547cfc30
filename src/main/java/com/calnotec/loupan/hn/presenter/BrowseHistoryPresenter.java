/*
 * Loads the user's browsing history of buildings, clears it on request and relays each server
 * response to the view. Both calls go through the inherited apiService on the io scheduler with
 * callbacks on the Android main thread. They forward errors to showError and add their
 * Subscription to the inherited subscriptions. Neither method touches a loading view.
 */
package com.calnotec.loupan.hn.presenter;

import com.calnotec.loupan.hn.contract.BrowseHistoryContract;
import com.calnotec.loupan.hn.modle.entity.BaseEntity;
import com.calnotec.loupan.hn.modle.entity.HouseEntity;
import com.calnotec.loupan.hn.mvp.BasePresenterImpl;

import java.util.List;
import java.util.Map;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 浏览历史
 *
 */

public class BrowseHistoryPresenter extends BasePresenterImpl<BrowseHistoryContract.View> implements BrowseHistoryContract.Presenter {


    /**
     * 浏览历史
     */
    @Override
    public void getBrowseHistory(Map<String,String> map) {
        // The map is passed through dealParams before sending. The list, which may be null, goes
        // to showBrowseHistory as received.
        final Subscription subscription =apiService.getBrowsehistory(dealParams(map))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<BaseEntity<List<HouseEntity>>>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // mView may be null by the time a callback runs, so each callback checks
                        // it before use.
                        if(mView!=null) {
                            mView.showError(e);
                        }
                    }

                    @Override
                    public void onNext(BaseEntity<List<HouseEntity>> entity) {
                        if(mView!=null) {
                            mView.showBrowseHistory(entity.getData());
                        }
                    }
                });
        subscriptions.add(subscription);
    }


    /**
     * 删除浏览记录
     */
    @Override
    public void delBrowseRecord() {
        // No parameters are sent. The raw BaseEntity is passed to delBrowseRecord whole, because
        // this response type carries no typed data to unwrap.
        final Subscription subscription =apiService.delBrowseRecord()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<BaseEntity>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if(mView!=null) {
                            mView.showError(e);
                        }
                    }

                    @Override
                    public void onNext(BaseEntity entity) {
                        if(mView!=null) {
                            mView.delBrowseRecord(entity);
                        }
                    }
                });
        subscriptions.add(subscription);
    }
}
