/*
 * Pairs a screen with its presenter for one request, links, which takes no input and answers with
 * an InfomationServiceH5Bean list.
 */
package com.calnotec.loupan.hn.contract;

import com.calnotec.loupan.hn.modle.entity.InfomationServiceH5Bean;
import com.calnotec.loupan.hn.mvp.BasePresenter;
import com.calnotec.loupan.hn.mvp.BaseView;

import java.util.List;

public class InfomationServiceContract {

    public interface View extends BaseView {

        void links(List<InfomationServiceH5Bean> entity);
    }

    public interface Presenter extends BasePresenter<View> {

        /**
         * Takes no arguments, so the presenter decides what to request.
         */
        void  links() ;
    }
}
