/*
 * Pairs a building detail screen with its presenter: builddetail takes a project id and the View
 * gets a BuildDetailEntity list.
 */
package com.calnotec.loupan.hn.contract;

import com.calnotec.loupan.hn.modle.entity.BuildDetailEntity;
import com.calnotec.loupan.hn.mvp.BasePresenter;
import com.calnotec.loupan.hn.mvp.BaseView;

import java.util.List;

public class RecognitionBuildingDetailsContract {

    public interface View extends BaseView {

        void builddetail(List<BuildDetailEntity> entity);
    }

    public interface Presenter extends BasePresenter<View> {

        /**
         * Takes a single String id, not a request map.
         */
        void builddetail(String projectId) ;
    }
}
