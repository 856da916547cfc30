/*
 * Loads the house-type list for a parameter map and hands it to the view. getHouseTypeList sends
 * the map, after dealParams, through the inherited apiService on the io scheduler. It observes
 * results on the main thread and registers the subscription in the inherited subscriptions
 * collection.
 */
package com.calnotec.loupan.hn.presenter;

import com.calnotec.loupan.hn.contract.RecognitionHouseContract;
import com.calnotec.loupan.hn.modle.entity.BaseEntity;
import com.calnotec.loupan.hn.modle.entity.HouseTypeEntity;
import com.calnotec.loupan.hn.mvp.BasePresenterImpl;

import java.util.List;
import java.util.Map;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RecognitionHousePresenter extends BasePresenterImpl<RecognitionHouseContract.View> implements RecognitionHouseContract.Presenter {
    @Override
    public void getHouseTypeList(Map<String, String> params) {
        Subscription subscription = apiService.getHouseTypelist(dealParams(params))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<BaseEntity<List<HouseTypeEntity>>>() {
                    // Left empty because this request shows no loading indicator, so there is
                    // nothing to hide.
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
                    public void onNext(BaseEntity<List<HouseTypeEntity>> houseTypeEntityBaseEntity) {
                        // Only the payload from getData reaches the view; the rest of the response
                        // envelope is dropped here.
                        if (mView != null) {
                            mView.showHouseTypeList(houseTypeEntityBaseEntity.getData());
                        }
                    }
                });

        subscriptions.add(subscription);
    }
}
