/*
 * Empty presenter and view interfaces that exist only to give the city screen an MVP type binding.
 */
package com.calnotec.loupan.hn.contract;

import com.calnotec.loupan.hn.mvp.BasePresenter;
import com.calnotec.loupan.hn.mvp.BaseView;

public class ChangeCityContract {

    public interface Presenter extends BasePresenter<View> {

    }

    public interface View extends BaseView {


    }
}
