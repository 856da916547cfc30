/*
 * Pairs a list screen with its presenter: getFollowList fetches a page of HouseEntity items for
 * showFollowList, and clearFollowList empties the list.
 */
package com.calnotec.loupan.hn.contract;

import com.calnotec.loupan.hn.modle.entity.BaseEntity;
import com.calnotec.loupan.hn.modle.entity.HouseEntity;
import com.calnotec.loupan.hn.mvp.BasePresenter;
import com.calnotec.loupan.hn.mvp.BaseView;

import java.util.List;
import java.util.Map;

public class FollowContract {

    public interface View extends BaseView {

        void showFollowList(List<HouseEntity> list);

        void clearFollowList(BaseEntity entity);
    }

    public interface Presenter extends BasePresenter<View> {

        void  getFollowList(Map<String, String> map) ;

        /**
         * Takes no arguments, and its reply is a BaseEntity, not a list.
         */
        void  clearFollowList() ;
    }
}
