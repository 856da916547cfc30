/*
 * Fetches the about-page content and checks for the latest app version, handing each result to the
 * view. Both methods build a request on the inherited apiService, run it on the io scheduler,
 * deliver callbacks on the Android main thread and store the Subscription in the inherited
 * subscriptions collection. The version check also shows a loading view first, saves the check
 * time through SharePreferHelper and treats incomplete version records as no version before it
 * reports.
 */
package com.calnotec.loupan.hn.presenter;

import com.calnotec.loupan.hn.R;
import com.calnotec.loupan.hn.contract.AboutAppContract;
import com.calnotec.loupan.hn.modle.entity.AboutEntity;
import com.calnotec.loupan.hn.modle.entity.BaseEntity;
import com.calnotec.loupan.hn.modle.entity.VersionEntity;
import com.calnotec.loupan.hn.mvp.BasePresenterImpl;
import com.calnotec.loupan.hn.util.SharePreferHelper;

import java.util.HashMap;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 关于
 *
 */

public class AboutAppPresenter extends BasePresenterImpl<AboutAppContract.View> implements AboutAppContract.Presenter {
    @Override
    public void getAbout() {
        // Only onNext and onError reach the view, and no loading view is used. The payload is
        // passed on unchecked, so a null data field arrives at getMsg as null.
        final Subscription subscription =apiService.geAbout()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<BaseEntity<AboutEntity>>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // mView can be null by the time the response arrives on the main thread,
                        // so each callback checks it before use.
                        if (mView != null) {
                            mView.showError(e);
                        }
                    }

                    @Override
                    public void onNext(BaseEntity<AboutEntity> entity) {
                        if (mView != null) {
                            mView.getMsg(entity.getData());
                        }
                    }
                });
        subscriptions.add(subscription);
    }

    /**
     * 获取版本
     */
    @Override
    public void getVesion(){
        // The request carries no parameters of its own; the empty map is passed through dealParams
        // before sending.
        final HashMap<String, String> map = new HashMap<>();

        if(mView!=null) {
            // The loading view is shown before subscribing, so it stays visible while the io
            // thread waits. Rx calls onError instead of onCompleted on failure, so the matching
            // loadingHide runs only after a successful response.
            mView.loadingShow(mView.getContext().getString(R.string.check_version));
        }

        Subscription subscription = apiService.getVersions(dealParams(map))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<BaseEntity<VersionEntity>>() {
                    @Override
                    public void onCompleted() {
                        if(mView!=null) {
                            mView.loadingHide();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if(mView!=null)mView.showError(e);
                    }

                    @Override
                    public void onNext(BaseEntity<VersionEntity> entity) {
                        if (mView != null) {
                            // 记录上次检查版本时间
                            SharePreferHelper.setLastCheckVersionTime(System.currentTimeMillis());
                            // The check time is saved before the payload is examined, so it is
                            // updated even when no usable version is found.
                            final VersionEntity versionEntity = entity.getData();
                            // The Runnable is invoked with run() directly, so the check happens
                            // synchronously inside onNext on the main thread.
                            new Runnable() {
                                @Override
                                public void run() {
                                    // A version counts as absent when the data is null, has no
                                    // Android URL or has id 0. For example, a record with id 0 and
                                    // a non-null URL still goes to showError with the no_version
                                    // text, not to onGetVersion.
                                    if(versionEntity == null || versionEntity.getAndroidurl()==null || versionEntity.getId()==0){
                                        mView.showError(new Exception(mView.getContext().getResources().getString(R.string.no_version)));
                                    }else{
                                        mView.onGetVersion(versionEntity);
                                    }
                                }
                            }.run();
                        }
                    }
                });
        // Kept with the presenter's other requests in the inherited subscriptions collection.
        this.subscriptions.add(subscription);
    }
}
