/*
 * Loads the contract list for the new-house screen and passes the response data to the view's
 * showContractList; failures go to showError with the Throwable. The request runs on the io
 * scheduler, its callbacks run on the main thread, and no loader is shown.
 */
package com.calnotec.loupan.hn.presenter.sh;

import com.calnotec.loupan.hn.contract.sh.NewHouseContract;
import com.calnotec.loupan.hn.modle.entity.BaseEntity;
import com.calnotec.loupan.hn.modle.entity.ContractShowEntity;
import com.calnotec.loupan.hn.mvp.BasePresenterImpl;

import java.util.List;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NewHousePresenter extends BasePresenterImpl<NewHouseContract.View> implements NewHouseContract.Presenter {
    @Override
    public void getContractList() {
        // The subscription is tracked through the inherited subscriptions. Each callback checks
        // mView, so a response that arrives after the view is gone is dropped.
        Subscription subscription = apiService.getContractList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<BaseEntity<List<ContractShowEntity>>>() {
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
                    public void onNext(BaseEntity<List<ContractShowEntity>> baseEntity) {
                        if (mView != null) {
                            mView.showContractList(baseEntity.getData());
                        }
                    }
                });
        subscriptions.add(subscription);
    }
}
