/*
 * MVP pair for the family section: delzsjt takes nothing and userZsjt takes a string-map request;
 * both view callbacks receive a BaseEntity.
 */
package com.calnotec.loupan.hn.contract;

import com.calnotec.loupan.hn.modle.entity.BaseEntity;
import com.calnotec.loupan.hn.mvp.BasePresenter;
import com.calnotec.loupan.hn.mvp.BaseView;

import java.util.Map;

public class EntitledFamilyContract {
    public interface Presenter extends BasePresenter<EntitledFamilyContract.View> {
        void delzsjt();
        void userZsjt(Map<String, String> request);

    }
    public interface View extends BaseView {
        void delzsjt(BaseEntity notes);
        void userZsjt(BaseEntity notes);
    }
}
