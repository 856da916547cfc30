/*
 * Runs the version check: getVesion shows a loading message, then sends a request through the
 * inherited apiService with an empty map passed through dealParams. It then hands a usable
 * VersionEntity to the view, or reports a no-version error. The request is subscribed on the io
 * scheduler and observed on the Android main thread, so every callback that touches the view runs
 * there. Each callback skips the view when mView is null, and the subscription is added to the
 * inherited subscriptions collection.
 */
package com.calnotec.loupan.hn.presenter;

import com.calnotec.loupan.hn.R;
import com.calnotec.loupan.hn.contract.MainContract;
import com.calnotec.loupan.hn.modle.entity.BaseEntity;
import com.calnotec.loupan.hn.modle.entity.VersionEntity;
import com.calnotec.loupan.hn.mvp.BasePresenterImpl;
import com.calnotec.loupan.hn.util.SharePreferHelper;

import java.util.HashMap;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MainPresenter extends BasePresenterImpl<MainContract.View> implements MainContract.Presenter {
    @Override
    public void getVesion() {
        // No request-specific parameters are added here; the empty map is only handed to
        // dealParams.
        HashMap<String, String> map = new HashMap<String, String>();
        if (mView != null)
            mView.loadingShow(mView.getContext().getString(R.string.check_version));
        Subscription subscription = apiService.getVersions(dealParams(map)).
                observeOn(AndroidSchedulers.mainThread()).
                subscribeOn(Schedulers.io()).
                subscribe(new Observer<BaseEntity<VersionEntity>>() {
                    @Override
                    public void onCompleted() {
                        // onCompleted and onError are exclusive in RxJava, so loadingHide runs
                        // only after a successful stream; on failure the view receives showError
                        // instead.
                        if (mView != null)
                            mView.loadingHide();

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null)
                            mView.showError(e);
                    }

                    @Override
                    public void onNext(BaseEntity<VersionEntity> versionEntityBaseEntity) {
                        if (mView != null) {
                            // The check time is recorded for any response that reaches onNext
                            // while mView is non-null, before the content is validated, so a reply
                            // without a usable version still counts as a check.
                            SharePreferHelper.setLastCheckVersionTime(System.currentTimeMillis());
                            final VersionEntity versionEntity = versionEntityBaseEntity.getData();
                            // The Runnable is invoked directly with run(), so its body executes
                            // synchronously on the main thread and no new thread is started.
                            new Runnable() {
                                @Override
                                public void run() {
                                    // A reply is rejected when the entity is null, has no Android
                                    // URL, or has id 0; for example, id 0 with a URL present still
                                    // yields the no_version error.
                                    if (versionEntity == null||versionEntity.getAndroidurl()==null||versionEntity.getId()==0)
                                        mView.showError(new Exception(mView.getContext().getResources().getString(R.string.no_version)));
                                    else
                                        mView.onGetVersion(versionEntity);

                                }
                            }.run();

                        }
                    }
                });
        subscriptions.add(subscription);
    }

}
