/*
 * Pairs a house detail screen with its presenter: newhousedetail and userLxw send String maps,
 * while guznzhu and quexiaoguznzhu take a userId, each answered on the like-named View method.
 */
package com.calnotec.loupan.hn.contract;

import com.calnotec.loupan.hn.modle.entity.BaseEntity;
import com.calnotec.loupan.hn.modle.entity.HouseDetailsEntity;
import com.calnotec.loupan.hn.mvp.BasePresenter;
import com.calnotec.loupan.hn.mvp.BaseView;

import java.util.Map;

public class RecognitionDetailsContract {

    public interface View extends BaseView {

        /**
         * Only this reply carries a typed HouseDetailsEntity; the other three get a BaseEntity.
         */
        void newhousedetail(HouseDetailsEntity entity);

        void quexiaoguznzhu(BaseEntity entity);

        void guznzhu(BaseEntity entity);

        void userLxw(BaseEntity entity);
    }

    public interface Presenter extends BasePresenter<View> {

        /**
         * Takes one String id rather than a map.
         */
        void  quexiaoguznzhu(String userId);

        void  guznzhu(String userId);

        void  newhousedetail(Map<String, String> map);

        void  userLxw(Map<String, String> map);
    }
}
