/*
 * MVP pair for the full building list: houseList sends query parameters as a string map and the
 * view gets HouseEntity items, while downList takes nothing and yields one AreaPriceHouseTypeBean.
 */
package com.calnotec.loupan.hn.contract;

import com.calnotec.loupan.hn.modle.entity.AreaPriceHouseTypeBean;
import com.calnotec.loupan.hn.modle.entity.HouseEntity;
import com.calnotec.loupan.hn.mvp.BasePresenter;
import com.calnotec.loupan.hn.mvp.BaseView;

import java.util.List;
import java.util.Map;

public class AllBuildContract {
    public interface Presenter extends BasePresenter<View> {
        void houseList(Map<String, String> map);

        void downList();
    }

    public interface View extends BaseView {
        void houseList(List<HouseEntity> houseList);

        void downList(AreaPriceHouseTypeBean obj);
    }
}
