/*
 * Pairs a screen with its presenter for one request, correct, sent as a String map and answered
 * with a BaseEntity.
 */
package com.calnotec.loupan.hn.contract;

import com.calnotec.loupan.hn.modle.entity.BaseEntity;
import com.calnotec.loupan.hn.mvp.BasePresenter;
import com.calnotec.loupan.hn.mvp.BaseView;

import java.util.Map;

public class RecognitionFeedbackContract {

    public interface View extends BaseView {

        void correct(BaseEntity entity);
    }

    public interface Presenter extends BasePresenter<View> {

        /**
         * Both sides share the name correct.
         */
        void correct(Map<String, String> map);
    }
}
