/*
 * Pairs a question list screen with its presenter: getQuestionList takes no input and
 * showQuestionList gets the QuestionEntity list.
 */
package com.calnotec.loupan.hn.contract;

import com.calnotec.loupan.hn.modle.entity.QuestionEntity;
import com.calnotec.loupan.hn.mvp.BasePresenter;
import com.calnotec.loupan.hn.mvp.BaseView;

import java.util.List;

public class QuestionsContract {

    public interface View extends BaseView {

        void  showQuestionList(List<QuestionEntity> entity);
    }

    public interface Presenter extends BasePresenter<View> {

        /**
         * Takes no arguments, so the presenter decides what to fetch.
         */
        void  getQuestionList();
    }
}
