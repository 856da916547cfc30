/*
 * Loads the contract list for the view through the service from
 * HttpMethods.createApiServiceCommon, with no parameters. The request runs on the io scheduler and
 * results arrive on the Android main thread. There the list inside the response goes to
 * showContractList and failures go to showError, each only while mView is non-null. The
 * subscription is added to the inherited subscriptions.
 */
package com.calnotec.loupan.hn.presenter;

import com.calnotec.loupan.hn.contract.PurchaseContract;
import com.calnotec.loupan.hn.modle.entity.BaseEntity;
import com.calnotec.loupan.hn.modle.entity.ContractShowEntity;
import com.calnotec.loupan.hn.modle.http.HttpMethods;
import com.calnotec.loupan.hn.mvp.BasePresenterImpl;

import java.util.List;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PurchasePresenter extends BasePresenterImpl<PurchaseContract.View> implements PurchaseContract.Presenter {

    @Override
    public void getContractList() {
        // No parameter map is built, so dealParams is not involved in this request.
        Subscription subscription = HttpMethods.createApiServiceCommon().getContractList().
                observeOn(AndroidSchedulers.mainThread()).
                subscribeOn(Schedulers.io()).
                subscribe(new Observer<BaseEntity<List<ContractShowEntity>>>() {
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
                    public void onNext(BaseEntity<List<ContractShowEntity>> contractShowEntityBaseEntity) {
                        if (mView != null) {
                            mView.showContractList(contractShowEntityBaseEntity.getData());
                        }
                    }
                });
        subscriptions.add(subscription);
    }

}
