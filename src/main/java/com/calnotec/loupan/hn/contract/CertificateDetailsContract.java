/*
 * MVP pair for certification details: newverifydetail takes no arguments on the presenter side,
 * and the view receives the result as a UserInfoEntity.
 */
package com.calnotec.loupan.hn.contract;

import com.calnotec.loupan.hn.modle.entity.UserInfoEntity;
import com.calnotec.loupan.hn.mvp.BasePresenter;
import com.calnotec.loupan.hn.mvp.BaseView;

public class CertificateDetailsContract {

    public interface Presenter extends BasePresenter<View> {
        void newverifydetail();//认证详情
    }

    public interface View extends BaseView {
        void newverifydetail(UserInfoEntity obj);//认证详情
    }
}
