/*
 * Submits a correction request built from the caller's parameter map and reports progress to the
 * attached view. correct shows a submitting message and sends the map, after dealParams, through
 * the service returned by HttpMethods.createApiServiceCommon. The request runs on the io scheduler
 * with callbacks on the Android main thread, and the subscription goes into the inherited
 * subscriptions collection.
 */
package com.calnotec.loupan.hn.presenter;

import com.calnotec.loupan.hn.R;
import com.calnotec.loupan.hn.contract.RecognitionFeedbackContract;
import com.calnotec.loupan.hn.modle.entity.BaseEntity;
import com.calnotec.loupan.hn.modle.http.HttpMethods;
import com.calnotec.loupan.hn.mvp.BasePresenterImpl;

import java.util.Map;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RecognitionFeedbackPresenter extends BasePresenterImpl<RecognitionFeedbackContract.View> implements RecognitionFeedbackContract.Presenter {
    @Override
    public void correct(Map<String, String> params) {
        // The view may be absent when the presenter is detached, so every view call is
        // null-guarded; the request is still sent even when no message can be shown.
        if (mView != null) {
            mView.loadingShow(mView.getContext().getString(R.string.submiting));
        }

        Subscription subscription = HttpMethods.createApiServiceCommon()
                .correct(dealParams(params))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<BaseEntity>() {
                    @Override
                    public void onCompleted() {
                        // In RxJava 1 onCompleted follows onNext only on success, and onError
                        // replaces it, so on failure this line does not run and the view receives
                        // only showError.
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
                            mView.correct(baseEntity);
                        }
                    }
                });

        subscriptions.add(subscription);
    }
}
