/*
 * Declares an empty View and Presenter pair, so the screen has only what BaseView and
 * BasePresenter declare.
 */
package com.calnotec.loupan.hn.contract;

import com.calnotec.loupan.hn.mvp.BasePresenter;
import com.calnotec.loupan.hn.mvp.BaseView;

public class QuestionsDetailsContract {

    public interface View extends BaseView {


    }

    public interface Presenter extends BasePresenter<View> {


    }
}
