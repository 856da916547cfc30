/*
 * Requests the system message list, passing the parameters through dealParams, subscribing on the
 * io scheduler and observing on the main thread. The data list goes to showSysMsgList and any
 * error to showError, and both are skipped if the view is detached. The Subscription is kept in
 * the inherited collection.
 */
package com.calnotec.loupan.hn.presenter;

import com.calnotec.loupan.hn.contract.InfoSysMsgContract;
import com.calnotec.loupan.hn.modle.entity.BaseEntity;
import com.calnotec.loupan.hn.modle.entity.InfoSysMsgEntity;
import com.calnotec.loupan.hn.mvp.BasePresenterImpl;

import java.util.List;
import java.util.Map;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class InfosSysMsgPresenter extends BasePresenterImpl<InfoSysMsgContract.View>
        implements InfoSysMsgContract.Presenter {


    @Override
    public void getSysMsgList(Map<String, String> params) {
        Subscription subscription = apiService.getSysMsgList(dealParams(params))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<BaseEntity<List<InfoSysMsgEntity>>>() {
                    // No completion work; the view gets its list from onNext alone.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null)
                            mView.showError(e);
                    }

                    @Override
                    public void onNext(BaseEntity<List<InfoSysMsgEntity>> response) {
                        if (mView != null)
                            mView.showSysMsgList(response.getData());
                    }
                });
        subscriptions.add(subscription);
    }
}
