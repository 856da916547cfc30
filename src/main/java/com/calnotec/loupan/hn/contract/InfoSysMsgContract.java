/*
 * Pairs a message list screen with its presenter: getSysMsgList sends a String map and
 * showSysMsgList takes the resulting InfoSysMsgEntity list.
 */
package com.calnotec.loupan.hn.contract;

import com.calnotec.loupan.hn.modle.entity.InfoSysMsgEntity;
import com.calnotec.loupan.hn.mvp.BasePresenter;
import com.calnotec.loupan.hn.mvp.BaseView;

import java.util.List;
import java.util.Map;

/**
 * Request and reply differ in name, get on the Presenter and show on the View.
 */
public class InfoSysMsgContract {

    public interface View extends BaseView {

        void  showSysMsgList(List<InfoSysMsgEntity> entity);
    }

    public interface Presenter extends BasePresenter<View> {

        void  getSysMsgList(Map<String, String> map) ;
    }
}
