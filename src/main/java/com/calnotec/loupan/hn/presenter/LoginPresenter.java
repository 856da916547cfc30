/*
 * Handles login by verification code, by password and by signature, plus the code request and a
 * reminder list. Each request subscribes on the io scheduler, is observed on the main thread, and
 * is added to the inherited subscriptions; callbacks skip the view when mView is null. A
 * successful code request restarts a single 60-second countdown held in timer, whose ticks and
 * finish are passed to the view. The three login calls share one shape: they show loading, then
 * copy the envelope's token into the returned UserEntity before passing it on.
 */
package com.calnotec.loupan.hn.presenter;

import android.os.CountDownTimer;

import com.calnotec.loupan.hn.R;
import com.calnotec.loupan.hn.contract.LoginContract;
import com.calnotec.loupan.hn.modle.entity.BaseEntity;
import com.calnotec.loupan.hn.modle.entity.HomeNote;
import com.calnotec.loupan.hn.modle.http.HttpMethods;
import com.calnotec.loupan.hn.common.bean.UserEntity;
import com.calnotec.loupan.hn.mvp.BasePresenterImpl;

import java.util.List;
import java.util.Map;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LoginPresenter extends BasePresenterImpl<LoginContract.View> implements LoginContract.Presenter {

    @Override
    public void code(Map<String, String> params) {
        // Requests a verification code; the countdown starts only on success, so a failed send
        // starts no countdown.
        Subscription subscription = apiService.code(dealParams(params))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<BaseEntity>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null)
                            mView.showError(e);
                    }

                    @Override
                    public void onNext(BaseEntity response) {
                        // Cancelling the old timer first keeps only one countdown running when a
                        // code is requested again before the previous one ends.
                        if (timer != null) {
                            timer.cancel();
                        }
                        // 60000 ms in total with a 1000 ms interval gives a tick about once a
                        // second, then onFinish. The timer is created here on the main thread
                        // because of observeOn, and CountDownTimer posts its callbacks to the
                        // Looper of the thread that created it.
                        timer = new TimeCount(60000, 1000);// 构造CountDownTimer对象
                        timer.start();
                        if (mView != null)
                            mView.code(response);
                    }
                });
        subscriptions.add(subscription);
    }

    @Override
    public void logincode(Map<String, String> params) {
        // Loading is shown before the request; onCompleted hides it, while onError only reports
        // the error.
        if (mView != null)
            mView.loadingShow(mView.getContext().getString(R.string.user_login));
        Subscription subscription = apiService.logincode(dealParams(params))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<BaseEntity<UserEntity>>() {
                    @Override
                    public void onCompleted() {
                        if (mView != null)
                            mView.loadingHide();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null)
                            mView.showError(e);
                    }

                    @Override
                    public void onNext(BaseEntity<UserEntity> response) {
                        if (mView != null) {
                            UserEntity entity = response.getData();
                            // The token arrives on the envelope, not inside the user data, so it
                            // is copied onto the entity before the view sees it.
                            entity.setToken(response.getToken());
                            mView.logincode(entity);
                        }
                    }
                });
        subscriptions.add(subscription);
    }

    @Override
    public void loginPwd(Map<String, String> params) {
        if (mView != null)
            mView.loadingShow(mView.getContext().getString(R.string.user_login));
        // Same flow as logincode, using the password endpoint.
        Subscription subscription = apiService.loginPwd(dealParams(params))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<BaseEntity<UserEntity>>() {
                    @Override
                    public void onCompleted() {
                        if (mView != null)
                            mView.loadingHide();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null)
                            mView.showError(e);
                    }

                    @Override
                    public void onNext(BaseEntity<UserEntity> response) {
                        if (mView != null) {
                            UserEntity entity = response.getData();
                            entity.setToken(response.getToken());
                            mView.loginPwd(entity);
                        }
                    }
                });
        subscriptions.add(subscription);
    }

    @Override
    public void loginSign(Map<String, String> params) {
        if (mView != null)
            mView.loadingShow(mView.getContext().getString(R.string.user_login));
        // Same flow again for the signature endpoint; the view receives the entity through
        // loginSign.
        Subscription subscription = apiService.loginSign(dealParams(params))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<BaseEntity<UserEntity>>() {
                    @Override
                    public void onCompleted() {
                        if (mView != null)
                            mView.loadingHide();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null)
                            mView.showError(e);
                    }

                    @Override
                    public void onNext(BaseEntity<UserEntity> response) {
                        if (mView != null) {
                            UserEntity entity = response.getData();
                            entity.setToken(response.getToken());
                            mView.loginSign(entity);
                        }

                    }
                });
        subscriptions.add(subscription);
    }

    @Override
    public void remind() {
        if (mView != null)
            mView.loadingShow(mView.getContext().getString(R.string.normal_remote_reqeust_note));
        // The endpoint is passed as a full URL built from HttpMethods.HOST_COMMON and a fixed
        // path.
        Subscription subscription = apiService.remind(HttpMethods.HOST_COMMON + "/app-server/api/comm/remind")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<BaseEntity<List<HomeNote>>>() {
                    @Override
                    public void onCompleted() {
                        if (mView != null)
                            mView.loadingHide();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // onError hides loading itself, because onCompleted is not called after an
                        // error.
                        if (mView != null) {
                            mView.loadingHide();
                            mView.showError(e);
                        }
                    }

                    @Override
                    public void onNext(BaseEntity<List<HomeNote>> response) {
                        if (mView != null) {
                            // Loading is hidden as soon as the data arrives, before the list is
                            // handed over; onCompleted then hides it a second time.
                            mView.loadingHide();
                            mView.remind(response.getData());
                        }
                    }
                });
        subscriptions.add(subscription);
    }

    /**
     * Holds the countdown that is currently running, or null before the first successful code
     * request; it is replaced on every success.
     */
    private TimeCount timer;

    /**
     * An inner, non-static class, so its callbacks can reach the presenter's mView; it only passes
     * timer events on to the view.
     */
    class TimeCount extends CountDownTimer {

        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {// 计时完毕时触发
            // Checked when the timer fires, since the view may detach while the countdown runs.
            if (mView != null)
                mView.onFinish();
        }

        @Override
        public void onTick(long millisUntilFinished) {// 计时过程中显示
            // The remaining milliseconds are passed on unchanged, and the view decides how to
            // display them.
            if (mView != null)
                mView.onTick(millisUntilFinished);
        }
    }

}
