/*
 * Loads the full building list for a search filter, and the area, price and layout option data
 * used by the search's linked drop-down menus. Each method sends one request through the inherited
 * apiService on the io scheduler and receives the response on the Android main thread. It forwards
 * the unwrapped data to the matching view method, or the throwable to showError. Neither method
 * shows or hides a loading view, and each Subscription is added to the inherited subscriptions.
 */
package com.calnotec.loupan.hn.presenter;

import com.calnotec.loupan.hn.contract.AllBuildContract;
import com.calnotec.loupan.hn.modle.entity.AreaPriceHouseTypeBean;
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
 * 房源 - 搜索楼盘 -所有楼盘
 *
 */

public class AllBuildPresenter  extends BasePresenterImpl<AllBuildContract.View> implements AllBuildContract.Presenter {

    /**
     * 搜索楼盘 -所有楼盘
     * @param map
     */
    @Override
    public void houseList(Map<String, String> map) {
        // The filter map goes to the API as given, without the dealParams step that other requests
        // in this package use.
        final Subscription subscription = apiService.houseList(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<BaseEntity<List<HouseEntity>>>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // mView may be null when the response arrives on the main thread, so each
                        // callback checks it and otherwise drops the result.
                        if (mView != null) {
                            mView.showError(e);
                        }
                    }

                    @Override
                    public void onNext(BaseEntity<List<HouseEntity>> entity) {
                        if (mView != null) {
                            mView.houseList(entity.getData());
                        }
                    }
                });
        subscriptions.add(subscription);
    }

    /**
     * 所在区域、价格、户型三级联动数据
     */
    @Override
    public void downList() {
        // The request takes no arguments, and a single response carries the option data for all
        // three linked menus.
        final Subscription subscription = apiService.downList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<BaseEntity<AreaPriceHouseTypeBean>>() {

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
                    public void onNext(BaseEntity<AreaPriceHouseTypeBean> entity) {
                        if (mView != null) {
                            mView.downList(entity.getData());
                        }
                    }
                });
        subscriptions.add(subscription);
    }

}
