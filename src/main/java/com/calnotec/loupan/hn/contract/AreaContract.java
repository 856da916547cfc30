/*
 * MVP pair for area selection: getAreas takes no arguments, and the view receives the areas as a
 * list of ContactModel through aeraList.
 */
package com.calnotec.loupan.hn.contract;

import com.calnotec.loupan.hn.modle.bean.ContactModel;
import com.calnotec.loupan.hn.mvp.BasePresenter;
import com.calnotec.loupan.hn.mvp.BaseView;

import java.util.List;

public class AreaContract {

    public interface Presenter extends BasePresenter<View> {
        void getAreas();
    }

    public interface View extends BaseView {
        void aeraList(List<ContactModel> list);
    }
}
