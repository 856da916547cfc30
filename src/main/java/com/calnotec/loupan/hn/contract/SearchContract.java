/*
 * Pairs a search screen with its presenter for one request, getPopluarData, taking no input and
 * answered with a PoplurEnity list.
 */
package com.calnotec.loupan.hn.contract;

import com.calnotec.loupan.hn.modle.entity.PoplurEnity;
import com.calnotec.loupan.hn.mvp.BasePresenter;
import com.calnotec.loupan.hn.mvp.BaseView;

import java.util.List;

public class SearchContract {

    public interface View extends BaseView {

        void  getPopluarData(List<PoplurEnity> list);
    }

    public interface Presenter extends BasePresenter<View> {

        /**
         * Shares its name with the View reply.
         */
        void  getPopluarData();
    }
}
