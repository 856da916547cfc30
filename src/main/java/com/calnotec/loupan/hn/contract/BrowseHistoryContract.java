/*
 * MVP pair for browsing history: getBrowseHistory takes string-map parameters and the view gets a
 * HouseEntity list, while delBrowseRecord takes nothing and reports a BaseEntity.
 */
package com.calnotec.loupan.hn.contract;

import com.calnotec.loupan.hn.modle.entity.BaseEntity;
import com.calnotec.loupan.hn.modle.entity.HouseEntity;
import com.calnotec.loupan.hn.mvp.BasePresenter;
import com.calnotec.loupan.hn.mvp.BaseView;

import java.util.List;
import java.util.Map;

public class BrowseHistoryContract {
    public interface Presenter extends BasePresenter<View> {

        void getBrowseHistory(Map<String,String> map);

        void delBrowseRecord();
    }

    public interface View extends BaseView {

        void showBrowseHistory(List<HouseEntity> houseEntity);

        void delBrowseRecord(BaseEntity entity);
    }
}
