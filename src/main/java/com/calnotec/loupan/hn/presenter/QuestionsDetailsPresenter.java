/*
 * Binds the question details view to the shared presenter base without adding any requests of its
 * own.
 */
package com.calnotec.loupan.hn.presenter;

import com.calnotec.loupan.hn.contract.QuestionsDetailsContract;
import com.calnotec.loupan.hn.mvp.BasePresenterImpl;

public class QuestionsDetailsPresenter extends BasePresenterImpl<QuestionsDetailsContract.View> implements QuestionsDetailsContract.Presenter {
}
