/*
 * Loads the question list for the view through the inherited apiService with no parameters. The
 * request runs on the io scheduler and callbacks on the Android main thread. There the list inside
 * the response goes to showQuestionList and errors go to showError, both skipped when mView is
 * null. The subscription is stored in the inherited subscriptions.
 */
package com.calnotec.loupan.hn.presenter;

import com.calnotec.loupan.hn.contract.QuestionsContract;
import com.calnotec.loupan.hn.modle.entity.BaseEntity;
import com.calnotec.loupan.hn.modle.entity.QuestionEntity;
import com.calnotec.loupan.hn.mvp.BasePresenterImpl;

import java.util.List;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class QuestionsPresenter extends BasePresenterImpl<QuestionsContract.View> implements QuestionsContract.Presenter {
    @Override
    public void getQuestionList() {
        Subscription subscription = apiService.getQuestionList().
                observeOn(AndroidSchedulers.mainThread()).
                subscribeOn(Schedulers.io()).
                subscribe(new Observer<BaseEntity<List<QuestionEntity>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null)
                            mView.showError(e);
                    }

                    @Override
                    public void onNext(BaseEntity<List<QuestionEntity>> listBaseEntity) {
                        // The list is forwarded exactly as returned, so the view must cope with a
                        // null or empty list itself.
                        if (mView != null)
                            mView.showQuestionList(listBaseEntity.getData());
                    }
                });
        subscriptions.add(subscription);
    }
}
