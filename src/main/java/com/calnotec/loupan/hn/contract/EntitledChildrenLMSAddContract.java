/*
 * A single-request MVP pair: saveznnew submits form fields as a string map, and the view's
 * saveznnew receives a BaseEntity.
 */
package com.calnotec.loupan.hn.contract;

import com.calnotec.loupan.hn.modle.entity.BaseEntity;
import com.calnotec.loupan.hn.mvp.BasePresenter;
import com.calnotec.loupan.hn.mvp.BaseView;

import java.util.Map;

public class EntitledChildrenLMSAddContract {
    public interface Presenter extends BasePresenter<View> {
        void saveznnew(Map<String, String> housePriceMap);
    }

    public interface View extends BaseView {
        void saveznnew(BaseEntity housePriceMap);
    }
}
