/*
 * MVP pair for the encyclopedia screens: both presenter requests take string-map parameters, and
 * the view receives a list of InfoNewsHomeEntity for getXingChengList and a single BaiKeEnity for
 * getDetailBaiKe.
 */
package com.calnotec.loupan.hn.contract;

import com.calnotec.loupan.hn.modle.entity.BaiKeEnity;
import com.calnotec.loupan.hn.modle.entity.InfoNewsHomeEntity;
import com.calnotec.loupan.hn.mvp.BasePresenter;
import com.calnotec.loupan.hn.mvp.BaseView;

import java.util.List;
import java.util.Map;

public class BaiKeContract {

    public interface Presenter extends BasePresenter<View> {

        void getXingChengList(Map<String,String> map);

        /*百科详情*/
        void getDetailBaiKe(Map<String, String> map);
    }

    public interface View extends BaseView {

        /**
         * 行程列表数据
         */
        void getXingChengList(List<InfoNewsHomeEntity> list);

        void getDetailBaiKe(BaiKeEnity entity);
    }
}
