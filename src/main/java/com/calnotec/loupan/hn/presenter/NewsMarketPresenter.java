/*
 * Fetches a group title result through apiService.groupTitle with no parameters, running the
 * request on the io scheduler and delivering to the view on the Android main thread. The
 * response's data goes to the view's groupTitle unless mView is null, errors go to showError, and
 * the subscription is stored in the inherited subscriptions.
 */
package com.calnotec.loupan.hn.presenter;

import com.calnotec.loupan.hn.contract.NewsMarketContract;
import com.calnotec.loupan.hn.modle.bean.NewsMarketBean;
import com.calnotec.loupan.hn.modle.entity.BaseEntity;
import com.calnotec.loupan.hn.mvp.BasePresenterImpl;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NewsMarketPresenter extends BasePresenterImpl<NewsMarketContract.View> implements NewsMarketContract.Presenter {
    @Override
    public void groupTitle() {
        Subscription subscription = apiService.groupTitle().observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer<BaseEntity<NewsMarketBean>>() {
            // Nothing is done on completion; all output happens in onNext or onError.
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (mView != null)
                    mView.showError(e);
            }

            @Override
            public void onNext(BaseEntity<NewsMarketBean> newsMarketBeanBaseEntity) {
                if (mView != null)
                    mView.groupTitle(newsMarketBeanBaseEntity.getData());
            }
        });
        subscriptions.add(subscription);
    }
}
