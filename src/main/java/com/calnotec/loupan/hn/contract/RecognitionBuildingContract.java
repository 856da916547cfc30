/*
 * Pairs a building screen with its presenter for one request, buildinfo, which takes a project id
 * and answers with a BuildInfoBean list.
 */
package com.calnotec.loupan.hn.contract;

import com.calnotec.loupan.hn.modle.entity.BuildInfoBean;
import com.calnotec.loupan.hn.mvp.BasePresenter;
import com.calnotec.loupan.hn.mvp.BaseView;

import java.util.List;

public class RecognitionBuildingContract {

    public interface View extends BaseView {

        void buildinfo(List<BuildInfoBean> entity);
    }

    public interface Presenter extends BasePresenter<View> {

        /**
         * The project id is a single String, not a request map.
         */
        void buildinfo(String projectId) ;
    }
}
