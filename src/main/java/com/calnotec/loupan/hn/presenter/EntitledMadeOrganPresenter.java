/*
 * Backs a screen that submits, loads and deletes a record through four independent requests.
 * userSzsb posts a parameter map, userGetname fetches a list of UserInfoEntity, allmessagenew
 * fetches the detail record, and delszssb deletes with no arguments. Each request runs on the IO
 * scheduler, reports to the view on the main thread, and registers its Subscription in the
 * inherited subscriptions collection. The presenter keeps no state of its own between calls.
 * Replies reach the view in the order they arrive, not the order of the calls.
 */
package com.calnotec.loupan.hn.presenter;

import androidx.annotation.Nullable;

import com.calnotec.loupan.hn.contract.EntitledMadeOrganContract;
import com.calnotec.loupan.hn.modle.entity.BaseEntity;
import com.calnotec.loupan.hn.modle.entity.EntitledDetailEntity;
import com.calnotec.loupan.hn.modle.entity.UserInfoEntity;
import com.calnotec.loupan.hn.mvp.BasePresenterImpl;

import java.util.List;
import java.util.Map;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class EntitledMadeOrganPresenter extends BasePresenterImpl<EntitledMadeOrganContract.View> implements EntitledMadeOrganContract.Presenter {

    @Override
    public void userSzsb(@Nullable Map<String, String> params) {
        // Parameters go through dealParams first. The view gets the raw BaseEntity so it can read
        // the server's result itself.
        Subscription subscribe = apiService.userSzsb(dealParams(params))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<BaseEntity>() {

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // mView is read again inside each callback instead of being captured
                        // earlier, because it may have become null by the time the reply lands on
                        // the main thread.
                        if (mView!=null){
                            mView.showError(e);
                        }
                    }

                    @Override
                    public void onNext(BaseEntity baseEntity) {
                        if (mView!=null){
                            mView.userSzsb(baseEntity);
                        }
                    }
                });
        subscriptions.add(subscribe);
    }

    @Override
    public void userGetname() {
        Subscription subscribe = apiService.userGetname()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<BaseEntity<List<UserInfoEntity>>>() {

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView!=null){
                            mView.showError(e);
                        }
                    }

                    @Override
                    public void onNext(BaseEntity<List<UserInfoEntity>> baseEntity) {
                        if (mView!=null){
                            // Only the list inside the envelope is passed on. If getData() returns
                            // null, the view receives null.
                            mView.userGetname(baseEntity.getData());
                        }
                    }
                });
        subscriptions.add(subscribe);
    }

    @Override
    public void allmessagenew() {
        // This is the same request the other detail presenters make. The EntitledDetailEntity is
        // unwrapped from its envelope before the view sees it.
        Subscription subscribe = apiService.allmessagenew()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<BaseEntity<EntitledDetailEntity>>() {

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView!=null){
                            mView.showError(e);
                        }
                    }

                    @Override
                    public void onNext(BaseEntity<EntitledDetailEntity> baseEntity) {
                        if (mView!=null){
                            mView.allmessagenew(baseEntity.getData());
                        }
                    }
                });
        subscriptions.add(subscribe);
    }

    @Override
    public void delszssb() {
        // No id is sent, so the record to delete is determined by the service call itself, not by
        // this presenter.
        Subscription subscribe = apiService.delszssb()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<BaseEntity>() {

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView!=null){
                            mView.showError(e);
                        }
                    }

                    @Override
                    public void onNext(BaseEntity baseEntity) {
                        if (mView!=null){
                            // The whole envelope goes to the view, matching userSzsb, so both the
                            // submit and the delete replies are read the same way.
                            mView.delszssb(baseEntity);
                        }
                    }
                });
        // Without adding the Subscription here, this request would have no handle left for
        // cancelling it once the method returns.
        subscriptions.add(subscribe);
    }
}
