/*
 * Fetches a message's detail content and gives it to the view. The request comes from
 * HttpMethods.createApiServiceCommon(), with parameters passed through dealParams. It runs on the
 * io scheduler and is observed on the main thread, and its Subscription is kept in the inherited
 * collection. The callbacks skip a detached view.
 */
package com.calnotec.loupan.hn.presenter;

import com.calnotec.loupan.hn.contract.InfoSysNewsDetailsContract;
import com.calnotec.loupan.hn.modle.entity.BaseEntity;
import com.calnotec.loupan.hn.modle.entity.DetailWebViewEnity;
import com.calnotec.loupan.hn.modle.http.HttpMethods;
import com.calnotec.loupan.hn.mvp.BasePresenterImpl;

import java.util.Map;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class InfosSysNewsDetailsPresenter extends BasePresenterImpl<InfoSysNewsDetailsContract.View>
        implements InfoSysNewsDetailsContract.Presenter {

    @Override
    public void getMessage(Map<String, String> params) {
        Subscription subscription = HttpMethods.createApiServiceCommon().getDetailWebView(dealParams(params))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<BaseEntity<DetailWebViewEnity>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null)
                            mView.showError(e);
                    }

                    @Override
                    public void onNext(BaseEntity<DetailWebViewEnity> response) {
                        // Only the data payload is forwarded, unwrapped from the BaseEntity
                        // envelope; errors go to showError unchanged.
                        if (mView != null)
                            mView.getMessage(response.getData());
                    }
                });
        subscriptions.add(subscription);
    }
}
