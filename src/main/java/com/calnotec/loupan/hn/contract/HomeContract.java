/*
 * Pairs the home screen with its presenter, which requests a cover by code, the configuration set,
 * and a URL from a String map, each answered on the View method of the same name.
 */
package com.calnotec.loupan.hn.contract;

import com.calnotec.loupan.hn.modle.bean.ElecSignConfrimBean;
import com.calnotec.loupan.hn.modle.entity.ConfigsBean;
import com.calnotec.loupan.hn.modle.entity.CoverEntity;
import com.calnotec.loupan.hn.modle.entity.ZhuanTiEntity;
import com.calnotec.loupan.hn.modle.shbean.SHBean;
import com.calnotec.loupan.hn.mvp.BasePresenter;
import com.calnotec.loupan.hn.mvp.BaseView;

import java.util.Map;

public class HomeContract {

    /**
     * Besides those three replies, the View declares logout, the two signing steps, the
     * transaction and scan navigations and an error dialog, none of which has a request in this
     * Presenter.
     */
    public interface View extends BaseView {

        void cover(CoverEntity entity);

        void logout();

        void getConfigs(ConfigsBean entity);

        void getUrl(ZhuanTiEntity entity);

        void go2signContractShow(ElecSignConfrimBean entity);

        void go2signContractConfrim(ElecSignConfrimBean entity);

        void go2Transaction(SHBean shBean);

        void go2scanPage();

        /**
         * Receives the message text to show as a String.
         */
        void showDialogError(String nereason);
    }

    public interface Presenter extends BasePresenter<View> {

        void  cover(String code) ;

        void  getConfigs() ;

        void getUrl(Map<String, String> map) ;
    }
}
