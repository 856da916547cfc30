/*
 * Runs the verification-check query for a second-hand house signing detail screen: it shows a
 * loading message, calls secondHouseCheck on the io scheduler and passes the resulting list of
 * CheckBean to the view on the main thread.
 */
package com.calnotec.loupan.hn.presenter.sh;

import com.calnotec.loupan.hn.contract.sh.SHElecSignContractDetail;
import com.calnotec.loupan.hn.modle.entity.BaseEntity;
import com.calnotec.loupan.hn.modle.shbean.CheckBean;
import com.calnotec.loupan.hn.mvp.BasePresenterImpl;

import java.util.List;
import java.util.Map;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SHElecSignDetailPresenter extends BasePresenterImpl<SHElecSignContractDetail.View> implements SHElecSignContractDetail.Presenter {
    @Override
    public void checkSign(Map<String, String> params) {
        if (mView != null) {
            mView.loadingShow("正在查询验证信息...");
        }
        // Params go out unchanged, without dealParams; the Subscription is kept in subscriptions,
        // and each callback does nothing once the view is null.
        Subscription subscription = apiService.secondHouseCheck(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<BaseEntity<List<CheckBean>>>() {
                    @Override
                    public void onCompleted() {
                        if (mView != null) {
                            mView.loadingHide();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null) {
                            // Only showError runs on failure; because onError and onCompleted are
                            // exclusive terminal events, the loadingHide in onCompleted is not
                            // reached in that case.
                            mView.showError(e);
                        }
                    }

                    @Override
                    public void onNext(BaseEntity<List<CheckBean>> listBaseEntity) {
                        if (mView != null){
                            mView.onCheckSign(listBaseEntity.getData());
                        }
                    }
                });
        subscriptions.add(subscription);
    }
}
