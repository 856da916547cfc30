/*
 * Drives the second-hand house e-signing confirmation screen: each request method sends its
 * parameters through apiService on the io scheduler and delivers results to mView on the Android
 * main thread, usually behind a loading message. Every Subscription is added to subscriptions, and
 * every callback checks mView for null first, so responses that arrive after the view is gone are
 * dropped. A successful code request also starts a one-minute countdown whose ticks and finish are
 * forwarded to the view. The entrance request is sent only when a stored access token exists;
 * otherwise the view is told to log out.
 */
package com.calnotec.loupan.hn.presenter.sh;

import android.os.CountDownTimer;

import com.calnotec.loupan.hn.R;
import com.calnotec.loupan.hn.contract.sh.SHElecSignConfirmContract;
import com.calnotec.loupan.hn.modle.bean.ElecSignConfrimBean;
import com.calnotec.loupan.hn.modle.entity.BaseEntity;
import com.calnotec.loupan.hn.modle.shbean.SHElecSignConfrimStatusBean;
import com.calnotec.loupan.hn.modle.shbean.SHStepBean;
import com.calnotec.loupan.hn.mvp.BasePresenterImpl;
import com.calnotec.loupan.hn.util.SharePreferHelper;
import com.calnotec.loupan.hn.util.StringUtil;

import java.util.List;
import java.util.Map;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SHElecSignConfrimPresenter extends BasePresenterImpl<SHElecSignConfirmContract.View> implements SHElecSignConfirmContract.Presenter {


    @Override
    public void secondHouseCode(Map<String, String> params) {
        if (mView != null) {
            mView.loadingShow(mView.getContext().getString(R.string.normal_remote_reqeust_note));
        }
        // Params pass through dealParams before sending; subscribeOn(io) keeps the network call
        // off the main thread, while observeOn(mainThread) lets the callbacks below touch the UI.
        Subscription subscription = apiService.secondHouseCode(dealParams(params)).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer<BaseEntity>() {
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
            public void onNext(BaseEntity entity) {
                if (mView != null) {
                    // The payload is cast straight to String, so the endpoint's data must be a
                    // string or the cast throws ClassCastException.
                    String data = (String) entity.getData();
                    mView.secondHouseCode(data);
                    // 60000 ms in total with a 1000 ms interval gives about one onTick per second
                    // for a minute, then onFinish; a new timer is created for every successful
                    // response.
                    TimeCount time = new TimeCount(60000, 1000);
                    time.start();
                }
            }
        });
        subscriptions.add(subscription);
    }

    /**
     * An inner, non-static timer, so it reads the presenter's current mView on each tick and skips
     * updates once the view is null.
     */
    class TimeCount extends CountDownTimer {

        TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (mView != null) {
                mView.onTick(millisUntilFinished);
            }
        }

        @Override
        public void onFinish() {
            if (mView != null) {
                mView.onTimeFinish();
            }
        }
    }

    @Override
    public void secondHouseConfirm(Map<String, String> params) {
        if (mView != null) {
            mView.loadingShow(mView.getContext().getString(R.string.normal_remote_submit_note));
        }
        // Same io/main-thread pattern as the code request; the typed response carries a status
        // bean that is handed to the view unchanged.
        Subscription subscription = apiService.secondHouseConfirm(dealParams(params)).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer<BaseEntity<SHElecSignConfrimStatusBean>>() {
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
            public void onNext(BaseEntity<SHElecSignConfrimStatusBean> entity) {
                if (mView != null) {
                    mView.secondHouseConfirm(entity.getData());
                }
            }
        });
        subscriptions.add(subscription);
    }

    @Override
    public void secondHouseStep(Map<String, String> params) {
        // No loading message is shown before this request, though onCompleted still calls
        // loadingHide.
        Subscription subscription = apiService.secondHouseStep(dealParams(params)).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer<BaseEntity<List<SHStepBean>>>() {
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
            public void onNext(BaseEntity<List<SHStepBean>> entity) {
                if (mView != null) {
                    mView.secondHouseStep(entity.getData());
                }
            }
        });
        subscriptions.add(subscription);
    }


    /**
     * Gate for the entrance request: a null or empty access token sends the view to logout instead
     * of calling the server.
     */
    public void checkSignEntrance(Map<String, String> params) {
        if (StringUtil.isNullOrEmpty(SharePreferHelper.getAccessToken())) {
            if (mView != null) {
                mView.logout();
            }
        } else {
            signEntrance(params);
        }
    }

    private void signEntrance(final Map<String, String> params) {
        if (mView != null) {
            mView.loadingShow(mView.getContext().getString(R.string.normal_remote_reqeust_note));
        }
        // Unlike the other requests, params are sent as given, without dealParams.
        Subscription subscription = apiService.entrance(params).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer<BaseEntity<ElecSignConfrimBean>>() {
            @Override
            public void onCompleted() {
                if (mView != null) {
                    mView.loadingHide();
                }
            }

            @Override
            public void onError(Throwable e) {
                // Hides the loader here because in RxJava onError and onCompleted are exclusive
                // terminal events, then shows only the error message text in a dialog.
                if (mView != null) {
                    mView.loadingHide();
                    mView.showDialogError(e.getMessage());
                }
            }

            @Override
            public void onNext(BaseEntity<ElecSignConfrimBean> entity) {
                if (mView != null) {
                    // area, bizId and contractId are copied from the captured request params
                    // (hence final) onto the response bean before the view receives it; a key
                    // absent from params sets null.
                    ElecSignConfrimBean data = entity.getData();
                    data.setArea(params.get("area"));
                    data.setBizId(params.get("bizId"));
                    data.setContractId(params.get("contractId"));
                    mView.onElecSignConfrimBean(data);
                }
            }
        });
        subscriptions.add(subscription);
    }

}
