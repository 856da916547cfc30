/*
 * Requests the list of areas where buildings are located and passes it to the view's aeraList. The
 * call runs on the io scheduler with results delivered on the Android main thread. Failures go to
 * showError, and the Subscription is kept in the inherited subscriptions collection.
 */
package com.calnotec.loupan.hn.presenter;

import com.calnotec.loupan.hn.contract.AreaContract;
import com.calnotec.loupan.hn.modle.bean.ContactModel;
import com.calnotec.loupan.hn.modle.entity.BaseEntity;
import com.calnotec.loupan.hn.mvp.BasePresenterImpl;

import java.util.List;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 楼盘所在区域
 *
 */

public class AreaPresenter extends BasePresenterImpl<AreaContract.View> implements AreaContract.Presenter {

    /**
     * 楼盘所在区域
     */
    @Override
    public void getAreas() {
        // No parameters are sent and no loading view is shown. The data is forwarded as received,
        // even if it is null.
        final Subscription subscription =apiService.getAreas()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<BaseEntity<List<ContactModel>>>() {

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
                    public void onNext(BaseEntity<List<ContactModel>> entity) {
                        if (mView != null) {
                            mView.aeraList(entity.getData());
                        }
                    }
                });
        subscriptions.add(subscription);
    }
}
