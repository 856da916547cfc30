/*
 * Loads the user's own profile and sends a recommit request, reporting each outcome to the
 * attached view. myshow goes through the service from HttpMethods.createApiServiceCommon and
 * passes on the UserEntity payload. recommit uses the inherited apiService and passes on the whole
 * BaseEntity envelope. Both run on the io scheduler, deliver results on the main thread,
 * null-guard the view and add their subscriptions to the inherited subscriptions collection.
 */
package com.calnotec.loupan.hn.presenter;

import com.calnotec.loupan.hn.contract.UserContract;
import com.calnotec.loupan.hn.modle.entity.BaseEntity;
import com.calnotec.loupan.hn.common.bean.UserEntity;
import com.calnotec.loupan.hn.modle.http.HttpMethods;
import com.calnotec.loupan.hn.mvp.BasePresenterImpl;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UserPresenter extends BasePresenterImpl<UserContract.View>
        implements UserContract.Presenter {


    @Override
    public void myshow() {
        // The service comes from HttpMethods.createApiServiceCommon rather than from the inherited
        // apiService field that recommit uses.
        Subscription subscription = HttpMethods.createApiServiceCommon().myshow()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<BaseEntity<UserEntity>>() {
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
                    public void onNext(BaseEntity<UserEntity> userEntityBaseEntity) {
                        if (mView != null) {
                            mView.myshow(userEntityBaseEntity.getData());
                        }
                    }
                });

        subscriptions.add(subscription);
    }


    @Override
    public void recommit() {
        // The call sends no parameters and shows no loading indicator, so onCompleted stays empty.
        Subscription subscription = apiService.recommit()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<BaseEntity>() {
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
                            // The full envelope goes to the view, which decides what the result
                            // means.
                            mView.recommit(baseEntity);
                        }
                    }
                });

        subscriptions.add(subscription);

    }
}
