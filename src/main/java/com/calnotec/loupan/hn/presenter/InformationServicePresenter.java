/*
 * Loads a list of information-service link entries and gives it to the view. The request is built
 * from HttpMethods.createApiServiceCommon() rather than the inherited apiService. It runs on the
 * io scheduler, is observed on the main thread, and its Subscription joins the inherited
 * collection.
 */
package com.calnotec.loupan.hn.presenter;

import com.calnotec.loupan.hn.contract.InfomationServiceContract;
import com.calnotec.loupan.hn.modle.entity.BaseEntity;
import com.calnotec.loupan.hn.modle.entity.InfomationServiceH5Bean;
import com.calnotec.loupan.hn.modle.http.HttpMethods;
import com.calnotec.loupan.hn.mvp.BasePresenterImpl;

import java.util.List;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class InformationServicePresenter extends BasePresenterImpl<InfomationServiceContract.View>
        implements InfomationServiceContract.Presenter {

    @Override
    public void links() {
        Subscription subscription = HttpMethods.createApiServiceCommon().links()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<BaseEntity<List<InfomationServiceH5Bean>>>() {
                    @Override
                    public void onCompleted() {
                        // Loading is hidden only here. onError does not hide it, because RxJava 1
                        // does not call onCompleted after an error.
                        if (mView != null)
                            mView.loadingHide();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null)
                            mView.showError(e);
                    }

                    @Override
                    public void onNext(BaseEntity<List<InfomationServiceH5Bean>> response) {
                        // The envelope is unwrapped, and only its data list reaches the view.
                        if (mView != null)
                            mView.links(response.getData());
                    }
                });
        subscriptions.add(subscription);
    }
}
