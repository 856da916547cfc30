/*
 * Drives the password screen: updatepwd submits a password change and code requests a verification
 * code, both on the io scheduler with results on the Android main thread. A successful code
 * request also starts a 60-second TimeCount that reports each tick and the end back to the view.
 * TimeCount is an inner class, so its callbacks read the presenter's current mView. Every request
 * subscription is added to the inherited subscriptions.
 */
package com.calnotec.loupan.hn.presenter;

import android.os.CountDownTimer;

import com.calnotec.loupan.hn.contract.PwdContract;
import com.calnotec.loupan.hn.modle.entity.BaseEntity;
import com.calnotec.loupan.hn.mvp.BasePresenterImpl;

import java.util.Map;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PwdPresenter extends BasePresenterImpl<PwdContract.View> implements PwdContract.Presenter {
    @Override
    public void updatepwd(Map<String, String> paramMap) {
        // paramMap is sent as given here, while code passes its map through dealParams first.
        Subscription subscription = apiService.updatePwd(paramMap).
                observeOn(AndroidSchedulers.mainThread()).
                subscribeOn(Schedulers.io()).
                subscribe(new Observer<BaseEntity>() {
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
                            mView.updatepwd(baseEntity);
                        }
                    }
                });
        subscriptions.add(subscription);
    }

    @Override
    public void code(Map<String, String> paramMap) {
        Subscription subscription = apiService.code(dealParams(paramMap)).
                observeOn(AndroidSchedulers.mainThread()).
                subscribeOn(Schedulers.io()).
                subscribe(new Observer<BaseEntity>() {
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
                        // onNext runs on the main thread because of observeOn, so the timer is
                        // created and ticks there, and it starts even when mView is null. With
                        // 60000 ms and a 1000 ms interval, the first onTick comes near 60000 ms
                        // remaining and each later one about 1000 ms less, then onFinish fires.
                        TimeCount timeCount = new TimeCount(60000, 1000);//构造CountDownTimer对象
                        timeCount.start();//开始计时
                        if (mView != null) {
                            mView.code(baseEntity);
                        }
                    }
                });
        subscriptions.add(subscription);

    }

    /*定义一个倒计时的内部类*/
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕时触发
            if (mView != null)
                mView.onFinish();
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            if (mView != null)
                mView.onTick(millisUntilFinished);
        }
    }
}
