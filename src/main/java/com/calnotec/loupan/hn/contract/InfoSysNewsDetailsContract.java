/*
 * Pairs a detail screen with its presenter: getMessage sends a String map and the View's
 * getMessage takes the resulting DetailWebViewEnity.
 */
package com.calnotec.loupan.hn.contract;

import com.calnotec.loupan.hn.modle.entity.DetailWebViewEnity;
import com.calnotec.loupan.hn.mvp.BasePresenter;
import com.calnotec.loupan.hn.mvp.BaseView;

import java.util.Map;

public class InfoSysNewsDetailsContract {

    public interface View extends BaseView {

        void getMessage(DetailWebViewEnity entity);
    }

    public interface Presenter extends BasePresenter<View> {

         /**
          * Both sides share the name getMessage, one taking the request map, one the reply.
          */
         void getMessage(Map<String, String> map);
    }
}
