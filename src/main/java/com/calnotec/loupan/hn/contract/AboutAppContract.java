/*
 * Declares the about-page MVP pair: getAbout and getVesion take no arguments, and the view
 * receives an AboutEntity through getMsg and a VersionEntity through onGetVersion.
 */
package com.calnotec.loupan.hn.contract;

import com.calnotec.loupan.hn.modle.entity.AboutEntity;
import com.calnotec.loupan.hn.modle.entity.VersionEntity;
import com.calnotec.loupan.hn.mvp.BasePresenter;
import com.calnotec.loupan.hn.mvp.BaseView;

public class AboutAppContract {

    public interface Presenter extends BasePresenter<AboutAppContract.View> {
        void getAbout();//关于我们

        void getVesion();//版本更新
    }

    public interface View extends BaseView {
        void getMsg(AboutEntity obj);//关于我们数据

        void onGetVersion(VersionEntity entity);//版本更新
    }
}
