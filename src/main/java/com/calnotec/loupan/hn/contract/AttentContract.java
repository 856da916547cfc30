/*
 * Empty presenter and view interfaces that only bind the two types together for the MVP base
 * classes.
 */
package com.calnotec.loupan.hn.contract;

import com.calnotec.loupan.hn.mvp.BasePresenter;
import com.calnotec.loupan.hn.mvp.BaseView;

public class AttentContract {
    public interface Presenter extends BasePresenter<View> {

    }

    public interface View extends BaseView {

    }
}
