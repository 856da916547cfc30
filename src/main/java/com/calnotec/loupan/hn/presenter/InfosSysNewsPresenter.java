/*
 * Loads the system news list through the common service from HttpMethods, passing the parameters
 * through dealParams. Work runs on the io scheduler and results arrive on the main thread. There
 * the list goes to showSysNewsList and errors go to showError, each only while mView is set. The
 * Subscription joins the inherited collection.
 */
package com.calnotec.loupan.hn.presenter;

import com.calnotec.loupan.hn.contract.InfoSysNewsContract;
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

public class InfosSysNewsPresenter extends BasePresenterImpl<InfoSysNewsContract.View>
        implements InfoSysNewsContract.Presenter {

    @Override
    public void getSysNewsList(Map<String, String> params) {
        Subscription subscription = HttpMethods.createApiServiceCommon().getNewsList(dealParams(params))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<BaseEntity<List<InfoNewsHomeEntity>>>() {
                    // No completion work; the view gets the list from onNext alone.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null)
                            mView.showError(e);
                    }

                    @Override
                    public void onNext(BaseEntity<List<InfoNewsHomeEntity>> response) {
                        if (mView != null)
                            mView.showSysNewsList(response.getData());
                    }
                });
        subscriptions.add(subscription);
    }
}
