/*
 * Pairs a house type screen with its presenter: getHouseTypeList sends a String map and
 * showHouseTypeList takes the HouseTypeEntity list.
 */
package com.calnotec.loupan.hn.contract;

import com.calnotec.loupan.hn.modle.entity.HouseTypeEntity;
import com.calnotec.loupan.hn.mvp.BasePresenter;
import com.calnotec.loupan.hn.mvp.BaseView;

import java.util.List;
import java.util.Map;

public class RecognitionHouseContract {

    public interface View extends BaseView {

        void showHouseTypeList(List<HouseTypeEntity> entity);
    }

    public interface Presenter extends BasePresenter<View> {

        /**
         * The request and reply differ in name, get against show.
         */
        void getHouseTypeList(Map<String, String> map);
    }
}
