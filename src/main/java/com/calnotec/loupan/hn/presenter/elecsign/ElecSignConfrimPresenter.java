/*
 * Drives the e-signature confirmation screen with three server calls through apiService: sending a
 * signature verification code, confirming the signer's information and the e-signature
 * application. Each call shows a loading message, runs the request on the io scheduler, delivers
 * results on the Android main thread and reports to mView, skipping every view callback while
 * mView is null. A successful code send starts a one-minute countdown whose ticks and finish also
 * go to the view. The application call is reached only through checkSignEntrance, which first
 * requires a stored access token.
 */
package com.calnotec.loupan.hn.presenter.elecsign;

import android.os.CountDownTimer;

import com.calnotec.loupan.hn.R;
import com.calnotec.loupan.hn.contract.elecsign.ElecSignConfirmContract;
import com.calnotec.loupan.hn.modle.bean.ElecSignConfrimBean;
import com.calnotec.loupan.hn.modle.bean.ElecSignConfrimStatusBean;
import com.calnotec.loupan.hn.modle.entity.BaseEntity;
import com.calnotec.loupan.hn.mvp.BasePresenterImpl;
import com.calnotec.loupan.hn.util.SharePreferHelper;
import com.calnotec.loupan.hn.util.StringUtil;

import java.util.Map;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 电子签名确认协议信息实现层
 */
public class ElecSignConfrimPresenter extends BasePresenterImpl<ElecSignConfirmContract.View> implements ElecSignConfirmContract.Presenter {

    @Override
    public void sendSignCode(Map<String, String> params) {
        if (mView != null) {
            mView.loadingShow(mView.getContext().getString(R.string.normal_remote_reqeust_note));
        }
        // The request runs on the io scheduler and callbacks arrive on the main thread;
        // subscribeOn acts on the source wherever it sits in the chain, so placing it after
        // observeOn does not change this.
        Subscription subscription = apiService.sendSignCode(params).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer<BaseEntity>() {

            @Override
            public void onCompleted() {
                if (mView != null) {
                    mView.loadingHide();
                }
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
                    // The response data is taken as a String and handed to the view as the code.
                    String code = (String) baseEntity.getData();
                    mView.sendCodeSuccess(code);
                    // With 60000 ms total and a 1000 ms interval, onTick fires at start with about
                    // 60000 ms left, then about every second, and onFinish follows after one
                    // minute; a new timer is created for every successful send.
                    new TimeCount(60000, 1000).start();
                }
            }
        });
        // Registered in the inherited subscriptions collection, alongside the other requests of
        // this presenter.
        subscriptions.add(subscription);
    }

    @Override
    public void confirmInfo(Map<String, String> params) {
        if (mView != null) {
            mView.loadingShow(mView.getContext().getString(R.string.normal_remote_submit_note));
        }
        Subscription subscription = apiService.confirmInfo(params).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer<BaseEntity<ElecSignConfrimStatusBean>>() {
            @Override
            public void onCompleted() {
                if (mView != null) {
                    mView.loadingHide();
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    mView.showError(e);
                }
            }

            @Override
            public void onNext(BaseEntity<ElecSignConfrimStatusBean> baseEntity) {
                if (mView != null) {
                    ElecSignConfrimStatusBean dataBean = baseEntity.getData();
                    // bizId and idCard are copied from the request into the response bean so the
                    // view gets them with the result; a key missing from params sets null.
                    dataBean.setBizId(params.get("bizId"));
                    dataBean.setIdCard(params.get("idCard"));
                    mView.onConfirmInfo(dataBean);
                }
            }
        });
        subscriptions.add(subscription);
    }

    /**
     * Inner, not static, so every callback reads the enclosing presenter's current mView and
     * simply does nothing once it is null.
     */
    class TimeCount extends CountDownTimer {

        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕时触发
            if (mView != null) {
                mView.onTimeFinish();
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            if (mView != null) {
                mView.onTick(millisUntilFinished);
            }
        }
    }

    public void checkSignEntrance(Map<String, String> params) {
        // Only a non-empty access token lets the request go out; otherwise the view is told to log
        // out and no call is made.
        if (!StringUtil.isNullOrEmpty(SharePreferHelper.getAccessToken())) {//有token
            signEntrance(params);
        } else {//没有token
            if (mView != null) {
                mView.logout();
            }
        }
    }

    /**
     * 申请电子签名
     *
     * @param params
     */
    private void signEntrance(Map<String, String> params) {
        if (mView != null) {
            mView.loadingShow(mView.getContext().getString(R.string.normal_remote_reqeust_note));
        }
        Subscription subscription = apiService.entrance(params).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer<BaseEntity<ElecSignConfrimBean>>() {
            @Override
            public void onCompleted() {
                if (mView != null) {
                    mView.loadingHide();
                }
            }

            @Override
            public void onError(Throwable e) {
                // Loading is hidden here as well, because after onError the Rx contract never
                // calls onCompleted, where it would otherwise be hidden.
                if (mView != null) {
                    mView.loadingHide();
                    mView.showDialogError(e.getMessage());
                }
            }

            @Override
            public void onNext(BaseEntity<ElecSignConfrimBean> baseEntity) {
                if (mView != null) {
                    ElecSignConfrimBean dataBean = baseEntity.getData();
                    // The request's area, bizId and contractId are attached to the returned bean
                    // so the view receives them together with the server data.
                    dataBean.setArea(params.get("area"));
                    dataBean.setBizId(params.get("bizId"));
                    dataBean.setContractId(params.get("contractId"));
                    mView.onElecSignConfrimBean(dataBean);
                }
            }
        });
        subscriptions.add(subscription);
    }
}
