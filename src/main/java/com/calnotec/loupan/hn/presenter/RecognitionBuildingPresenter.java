/*
 * Fetches building info for one id through apiService.buildinfo, passing the id directly rather
 * than through dealParams. The request runs on the io scheduler and the callbacks on the Android
 * main thread. The list of BuildInfoBean in the response goes to the view's buildinfo and errors
 * go to showError, each skipped when mView is null. The subscription joins the inherited
 * subscriptions.
 */
package com.calnotec.loupan.hn.presenter;

import com.calnotec.loupan.hn.contract.RecognitionBuildingContract;
import com.calnotec.loupan.hn.modle.entity.BaseEntity;
import com.calnotec.loupan.hn.modle.entity.BuildInfoBean;
import com.calnotec.loupan.hn.mvp.BasePresenterImpl;

import java.util.List;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RecognitionBuildingPresenter extends BasePresenterImpl<RecognitionBuildingContract.View> implements RecognitionBuildingContract.Presenter {
    @Override
    public void buildinfo(String id) {
        Subscription subscription= apiService.buildinfo(id).
                observeOn(AndroidSchedulers.mainThread()).
                subscribeOn(Schedulers.io()).
                subscribe(new Observer<BaseEntity<List<BuildInfoBean>>>() {
                    // Completion is ignored, since onNext has already delivered the data.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView!=null)
                            mView.showError(e);
                    }

                    @Override
                    public void onNext(BaseEntity<List<BuildInfoBean>> listBaseEntity) {
                        if (mView!=null)
                            mView.buildinfo(listBaseEntity.getData());
                    }
                });
        subscriptions.add(subscription);
    }
}
