/*
 * Fetches popular search data with no parameters and passes the resulting list to the view.
 * getPopluarData calls the inherited apiService's getPopularData on the io scheduler and delivers
 * results on the main thread. It adds the subscription to the inherited subscriptions collection.
 */
package com.calnotec.loupan.hn.presenter;

import com.calnotec.loupan.hn.contract.SearchContract;
import com.calnotec.loupan.hn.modle.entity.BaseEntity;
import com.calnotec.loupan.hn.modle.entity.PoplurEnity;
import com.calnotec.loupan.hn.mvp.BasePresenterImpl;

import java.util.List;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SearchPresenter extends BasePresenterImpl<SearchContract.View> implements SearchContract.Presenter {
    @Override
    public void getPopluarData() {


        Subscription subscription = apiService.getPopularData()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<BaseEntity<List<PoplurEnity>>>() {
                    // Left empty because no loading indicator was shown for this request.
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
                    public void onNext(BaseEntity<List<PoplurEnity>> listBaseEntity) {
                        if (mView != null) {
                            // Only the list payload reaches the view, through a view method that
                            // shares this presenter method's name.
                            mView.getPopluarData(listBaseEntity.getData());
                        }
                    }
                });

        subscriptions.add(subscription);
    }
}
