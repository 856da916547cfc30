/*
 * Fetches building detail for one id through apiService.builddetail, sending the id as is rather
 * than through dealParams. The request runs on the io scheduler and results reach the Android main
 * thread. There the list of BuildDetailEntity goes to the view's builddetail and errors go to
 * showError, each only while mView is non-null. The subscription is kept in the inherited
 * subscriptions.
 */
package com.calnotec.loupan.hn.presenter;

import com.calnotec.loupan.hn.contract.RecognitionBuildingDetailsContract;
import com.calnotec.loupan.hn.modle.entity.BaseEntity;
import com.calnotec.loupan.hn.modle.entity.BuildDetailEntity;
import com.calnotec.loupan.hn.mvp.BasePresenterImpl;

import java.util.List;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RecognitionBuildingDetailsPresenter extends BasePresenterImpl<RecognitionBuildingDetailsContract.View> implements RecognitionBuildingDetailsContract.Presenter {
    @Override
    public void builddetail(String id) {
        Subscription subscription = apiService.builddetail(id).
                observeOn(AndroidSchedulers.mainThread()).
                subscribeOn(Schedulers.io()).
                subscribe(new Observer<BaseEntity<List<BuildDetailEntity>>>() {
                    // Completion needs no handling; the view is updated only from onNext or
                    // onError.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null)
                            mView.showError(e);
                    }

                    @Override
                    public void onNext(BaseEntity<List<BuildDetailEntity>> listBaseEntity) {
                        if (mView != null)
                            mView.builddetail(listBaseEntity.getData());
                    }
                });
        subscriptions.add(subscription);
    }
}
