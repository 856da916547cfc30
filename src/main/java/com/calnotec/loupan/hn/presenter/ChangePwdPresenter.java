/*
 * Handles a password change: it requests a verification code, counts down 60 seconds before
 * another code can be sent, and submits the new password. A successful code request starts a
 * TimeCount whose ticks and finish go to the view, and the response entity itself goes to the
 * view's code. updatePwd shows a loading message, submits the form and hides the message on
 * success. Every request runs on the io scheduler, reports on the main thread and registers its
 * Subscription in the inherited subscriptions.
 */
package com.calnotec.loupan.hn.presenter;

import android.os.CountDownTimer;

import com.calnotec.loupan.hn.R;
import com.calnotec.loupan.hn.contract.ChangePwdContract;
import com.calnotec.loupan.hn.modle.entity.BaseEntity;
import com.calnotec.loupan.hn.mvp.BasePresenterImpl;

import java.util.Map;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 修改密码
 *
 */

public class ChangePwdPresenter extends BasePresenterImpl<ChangePwdContract.View> implements ChangePwdContract.Presenter {
    @Override
    public void code(Map<String, String> map) {
        // The parameter map passes through dealParams first. The whole BaseEntity, not an
        // unwrapped payload, is later handed to the view's code.
        final Subscription subscription =apiService.code(dealParams(map))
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
                        // The timer is created in onNext on the main thread, so its ticks arrive
                        // there. Every 1000 ms the view gets the remaining time, from about 60000
                        // down toward 0, and then onFinish at 60 s. The timer starts before mView
                        // is checked.
                        new TimeCount(60000, 1000).start();
                        if(mView!=null) {
                            mView.code(entity);
                        }
                    }
                });
        subscriptions.add(subscription);
    }
    // 自定义一个倒数的timer 类
    class TimeCount extends CountDownTimer {
        /**
         * Both arguments are in milliseconds and are passed unchanged to CountDownTimer.
         */
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }
        @Override
        public void onTick(long millisUntilFinished) {
            // The countdown outlives the request, so every tick and the finish check mView first.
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

    @Override
    public void updatePwd(Map<String, String> map) {
        if(mView!=null) {
            // The loading message comes from the user_login string resource. onCompleted hides it,
            // and Rx calls that only when the request succeeds.
            mView.loadingShow(mView.getContext().getString(R.string.user_login));
        }
        final Subscription subscription =apiService.updatePwd(dealParams(map))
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
                            mView.updatePwd(entity);
                        }
                    }
                });
        subscriptions.add(subscription);
    }
}
