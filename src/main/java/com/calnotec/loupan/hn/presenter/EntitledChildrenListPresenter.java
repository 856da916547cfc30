/*
 * Loads the list of children records, and deletes one record by its uuid. Both methods follow the
 * same pattern: the request runs on the IO scheduler, the callbacks run on the main thread, and
 * the Subscription is stored in the inherited subscriptions collection. The list call unwraps the
 * envelope with getData(). The delete call hands the whole BaseEntity to the view, so the view can
 * inspect the server's reply itself.
 */
package com.calnotec.loupan.hn.presenter;

import com.calnotec.loupan.hn.contract.EntitledChildrenListContract;
import com.calnotec.loupan.hn.modle.entity.BaseEntity;
import com.calnotec.loupan.hn.modle.entity.ChildrenEntity;
import com.calnotec.loupan.hn.mvp.BasePresenterImpl;

import java.util.List;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * @describe: 子女信息
 */

public class EntitledChildrenListPresenter extends BasePresenterImpl<EntitledChildrenListContract.View> implements EntitledChildrenListContract.Presenter {
    @Override
    public void listznxx() {
        // subscribeOn decides where the request itself runs, whatever its position in the chain.
        // observeOn moves only the callbacks below it to the main thread.
        Subscription subscribe = apiService.listznxx()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<BaseEntity<List<ChildrenEntity>>>() {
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
                    public void onNext(BaseEntity<List<ChildrenEntity>> baseEntity) {
                        if (mView != null) {
                            // Only the list inside the envelope reaches the view. An empty list is
                            // passed on as it is.
                            mView.listznxx(baseEntity.getData());
                        }
                    }
                });
        subscriptions.add(subscribe);
    }

    @Override
    public void delznxx(String uuid) {
        // The uuid is passed as given, with no null or empty check here.
        Subscription subscribe = apiService.delznxx(uuid)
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
                            mView.delznxx(baseEntity);
                        }
                    }
                });
        // The handle is stored so this delete can be unsubscribed later along with the other
        // entries in subscriptions.
        subscriptions.add(subscribe);
    }
}
