/*
 * Pairs a screen with its presenter: getList sends a String map and showData takes one
 * RenChouEnity.
 */
package com.calnotec.loupan.hn.contract;

import com.calnotec.loupan.hn.modle.entity.RenChouEnity;
import com.calnotec.loupan.hn.mvp.BasePresenter;
import com.calnotec.loupan.hn.mvp.BaseView;

import java.util.Map;

public class RenchouContact {

    public interface View extends BaseView{
        /**
         * Takes a single entity, though the request is named getList.
         */
        void  showData(RenChouEnity data);

    }

    public interface Presenter extends BasePresenter<View>{

        void  getList(Map<String, String> map);
    }
}
