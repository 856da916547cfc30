/*
 * Runs four network calls for the recognition screen, each following one pattern. It calls the
 * inherited apiService on the io scheduler, observes on the main thread, forwards errors to
 * showError and the response to a view callback, and adds the subscription to the inherited
 * subscriptions collection. renchoulist and renchou take a parameter map passed through
 * dealParams, while getEwmCode and ewmRenchou pass a string directly. renchou and ewmRenchou both
 * end in the view's renchou callback, so the view gets no sign of which path produced the result.
 * None of these calls shows a loading indicator, so their onCompleted handlers are empty.
 */
package com.calnotec.loupan.hn.presenter;

import com.calnotec.loupan.hn.contract.RecognitionContract;
import com.calnotec.loupan.hn.modle.entity.BaseEntity;
import com.calnotec.loupan.hn.modle.entity.HouseEntity;
import com.calnotec.loupan.hn.modle.entity.KpxmEntity;
import com.calnotec.loupan.hn.mvp.BasePresenterImpl;

import java.util.List;
import java.util.Map;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RecognitionPresenter extends BasePresenterImpl<RecognitionContract.View> implements RecognitionContract.Presenter {
    @Override
    public void renchoulist(Map<String, String> params) {
        // Fetches the list and passes only the data list from the envelope to view.renchoulist.
        Subscription subscription = apiService.renchoulist(dealParams(params))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<BaseEntity<List<HouseEntity>>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Null-guarded because the view may be detached before the response
                        // arrives; the error is then dropped.
                        if (mView != null) {
                            mView.showError(e);
                        }
                    }

                    @Override
                    public void onNext(BaseEntity<List<HouseEntity>> listBaseEntity) {
                        if (mView != null) {
                            mView.renchoulist(listBaseEntity.getData());
                        }
                    }
                });

        subscriptions.add(subscription);
    }


    @Override
    public void renchou(Map<String, String> params) {

        // Unlike renchoulist, this hands the whole BaseEntity envelope to the view rather than its
        // data.
        Subscription subscription = apiService.renchou(dealParams(params))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<BaseEntity>() {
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
                    public void onNext(BaseEntity baseEntity) {
                        if (mView != null) {
                            mView.renchou(baseEntity);
                        }
                    }
                });

        subscriptions.add(subscription);
    }

    /**
     * 提交二维码获取开盘项目信息
     *
     * @param code
     */
    @Override
    public void getEwmCode(String code) {
        // The code string goes straight to getWwmCode, not through dealParams like the map-based
        // calls.
        Subscription subscription = apiService.getWwmCode(code)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<BaseEntity<KpxmEntity>>() {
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
                    public void onNext(BaseEntity<KpxmEntity> kpxmEntityBaseEntity) {
                        if (mView != null) {
                            // Only the KpxmEntity payload is passed on, through the view's
                            // getEwmCode callback.
                            mView.getEwmCode(kpxmEntityBaseEntity.getData());
                        }
                    }
                });

        subscriptions.add(subscription);
    }

    @Override
    public void ewmRenchou(String ewmResult) {

        // Sends the scan result via recommitRwm, and the reply is routed to the same view.renchou
        // callback used by renchou, so both flows share one result handler.
        Subscription subscription = apiService.recommitRwm(ewmResult)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<BaseEntity>() {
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
                    public void onNext(BaseEntity baseEntity) {
                        if (mView != null) {
                            mView.renchou(baseEntity);
                        }
                    }
                });

        subscriptions.add(subscription);
    }
}
