/*
 * MVP pair with one request: saveznnew sends a string map of form values, and the view receives
 * the outcome as a BaseEntity.
 */
package com.calnotec.loupan.hn.contract;

import com.calnotec.loupan.hn.modle.entity.BaseEntity;
import com.calnotec.loupan.hn.mvp.BasePresenter;
import com.calnotec.loupan.hn.mvp.BaseView;

import java.util.Map;

public class EntitledChildrenAddContract {
    public interface Presenter extends BasePresenter<View> {
        void saveznnew(Map<String, String> housePriceMap);
    }

    public interface View extends BaseView {
        void saveznnew(BaseEntity housePriceMap);
    }
}
