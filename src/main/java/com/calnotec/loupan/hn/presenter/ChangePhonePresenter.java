/*
 * Drives the change-phone-number screen: it requests a verification code, runs a 60-second resend
 * countdown and submits the change. A successful code request starts a TimeCount that reports each
 * second's remaining time, and then the end of the countdown, to the view. queding shows a loading
 * message, submits the form and hides the message after success. Requests run on the io scheduler
 * with results on the main thread, and each Subscription is added to the inherited subscriptions.
 */
package com.calnotec.loupan.hn.presenter;

import android.os.CountDownTimer;

import com.calnotec.loupan.hn.contract.ChangePhoneContract;
import com.calnotec.loupan.hn.modle.entity.BaseEntity;
import com.calnotec.loupan.hn.mvp.BasePresenterImpl;

import java.util.Map;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 更改手机号
 *
 */

public class ChangePhonePresenter extends BasePresenterImpl<ChangePhoneContract.View> implements ChangePhoneContract.Presenter {

    /**
     * 获取验证码
     */
    @Override
    public void code(Map<String, String> map) {
        // The map passes through dealParams before it is sent to the codeChange endpoint. Only
        // success starts the countdown; an error goes straight to showError.
        final Subscription subscription = apiService.codeChange(dealParams(map))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<BaseEntity>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if(mView!=null) {
                            mView.showError(e);
                        }
                    }

                    @Override
                    public void onNext(BaseEntity entity) {
                        // The countdown starts whether or not mView is set. onNext runs on the
                        // main thread, so the timer posts its callbacks there. With 60000 and
                        // 1000, the view gets roughly 60000, 59000, and so on down to 0 ms
                        // remaining, then onFinish after about 60 s.
                        new TimeCount(60000, 1000).start();
                        if(mView!=null) {
                            mView.code();
                        }
                    }
                });
        subscriptions.add(subscription);
    }
    // 自定义一个倒数的timer 类
    class TimeCount extends CountDownTimer {
        /**
         * Both arguments are in milliseconds and go straight to CountDownTimer.
         */
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Each timer callback checks mView, because the timer keeps running independently of
            // the view.
            if(mView!=null) {
                mView.onTick(millisUntilFinished);
            }
        }

        @Override
        public void onFinish() {
            if(mView!=null) {
                mView.onFinish();
            }
        }
    }

    /**
     * 确定
     */
    @Override
    public void queding(Map<String, String> map) {
        if(mView!=null) {
            // The loading text is a fixed string. It is hidden in onCompleted, which Rx calls only
            // when the request succeeds.
            mView.loadingShow("正在修改...");
        }
        final Subscription subscription = apiService.queding(dealParams(map))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<BaseEntity>() {

                    @Override
                    public void onCompleted() {
                        if(mView!=null) {
                            mView.loadingHide();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if(mView!=null) {
                            mView.showError(e);
                        }
                    }

                    @Override
                    public void onNext(BaseEntity entity) {
                        if(mView!=null) {
                            mView.queding(entity);
                        }
                    }
                });
        subscriptions.add(subscription);
    }
}
