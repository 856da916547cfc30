/*
 * Handles two settings actions, a version check and account deletion, each showing a loading
 * message before the request and hiding it in onCompleted. getVesion records the check time on any
 * response and accepts the returned version only when it has an Android URL and a non-zero id;
 * otherwise it reports a no-version error through showError. delUser sends the delete request and,
 * on a response, calls the view's delUser without passing the payload. Both run on the io
 * scheduler with callbacks on the main thread, and their subscriptions go into the inherited
 * subscriptions collection.
 */
package com.calnotec.loupan.hn.presenter;

import com.calnotec.loupan.hn.R;
import com.calnotec.loupan.hn.contract.SettingContract;
import com.calnotec.loupan.hn.modle.entity.BaseEntity;
import com.calnotec.loupan.hn.modle.entity.VersionEntity;
import com.calnotec.loupan.hn.mvp.BasePresenterImpl;
import com.calnotec.loupan.hn.util.SharePreferHelper;

import java.util.HashMap;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SettingPresenter extends BasePresenterImpl<SettingContract.View> implements SettingContract.Presenter {

    @Override
    public void getVesion() {
        // The version request adds no fields of its own, but the empty map still passes through
        // dealParams.
        HashMap<String, String> params = new HashMap<>();


        if (mView != null) {
            mView.loadingShow(mView.getContext().getString(R.string.check_version));
        }

        Subscription subscription = apiService.getVersions(dealParams(params))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<BaseEntity<VersionEntity>>() {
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
                    public void onNext(BaseEntity<VersionEntity> versionEntityBaseEntity) {
                        if (mView != null) {
                            // The time is stored as soon as a response arrives, before the payload
                            // is checked, so a reply with no usable version still counts as a
                            // check.
                            SharePreferHelper.setLastCheckVersionTime(System.currentTimeMillis());
                            final VersionEntity versionEntity = versionEntityBaseEntity.getData();
                            // run is called directly on this anonymous Runnable, so it executes at
                            // once, inline on the main thread.
                            new Runnable() {
                                @Override
                                public void run() {
                                    // Example: a payload with id 0, a null Android URL or no
                                    // payload at all takes the else branch and surfaces the
                                    // no_version string as an error.
                                    if (versionEntity != null && versionEntity.getAndroidurl() != null && versionEntity.getId() != 0) {
                                        mView.onGetVersion(versionEntity);
                                    } else {
                                        mView.showError(new Exception(mView.getContext().getResources().getString(R.string.no_version)));
                                    }
                                }
                            }.run();
                        }
                    }
                });

        subscriptions.add(subscription);
    }

    @Override
    public void delUser() {

        if (mView != null) {
            mView.loadingShow(mView.getContext().getString(R.string.normal_remote_submit_note));
        }

        Subscription subscription = apiService.delUser()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<BaseEntity<String>>() {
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
                    public void onNext(BaseEntity<String> stringBaseEntity) {

                        if (mView != null) {
                            // The String payload is not read; any response triggers the view's
                            // delUser.
                            mView.delUser();
                        }
                    }
                });

        subscriptions.add(subscription);
    }
}
