/*
 * Pairs a news list screen with its presenter: getSysNewsList sends a String map and
 * showSysNewsList takes the resulting InfoNewsHomeEntity list.
 */
package com.calnotec.loupan.hn.contract;

import com.calnotec.loupan.hn.modle.entity.InfoNewsHomeEntity;
import com.calnotec.loupan.hn.mvp.BasePresenter;
import com.calnotec.loupan.hn.mvp.BaseView;

import java.util.List;
import java.util.Map;

/**
 * The request and reply differ in name, get against show.
 */
public class InfoSysNewsContract {

    public interface View extends BaseView {

        void  showSysNewsList(List<InfoNewsHomeEntity> entity);
    }

    public interface Presenter extends BasePresenter<View> {

        void  getSysNewsList(Map<String, String> map) ;
    }
}
