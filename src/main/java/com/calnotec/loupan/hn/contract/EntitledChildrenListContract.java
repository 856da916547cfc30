/*
 * MVP pair for the children list: listznxx takes nothing and yields a ChildrenEntity list, while
 * delznxx removes by string id and reports a BaseEntity.
 */
package com.calnotec.loupan.hn.contract;

import com.calnotec.loupan.hn.modle.entity.BaseEntity;
import com.calnotec.loupan.hn.modle.entity.ChildrenEntity;
import com.calnotec.loupan.hn.mvp.BasePresenter;
import com.calnotec.loupan.hn.mvp.BaseView;

import java.util.List;

public class EntitledChildrenListContract {
    public interface Presenter extends BasePresenter<View> {
        void listznxx();
        void delznxx(String id);
    }

    public interface View extends BaseView {
        void listznxx(List<ChildrenEntity> list);
        void delznxx(BaseEntity obj);

    }
}
