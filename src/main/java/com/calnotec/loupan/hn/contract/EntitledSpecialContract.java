/*
 * MVP pair for the special-entry list: userTsrclist takes nothing and yields UserInfoEntity items,
 * while deltsrc deletes by string id and reports a BaseEntity.
 */
package com.calnotec.loupan.hn.contract;

import com.calnotec.loupan.hn.modle.entity.BaseEntity;
import com.calnotec.loupan.hn.modle.entity.UserInfoEntity;
import com.calnotec.loupan.hn.mvp.BasePresenter;
import com.calnotec.loupan.hn.mvp.BaseView;

import java.util.List;

public class EntitledSpecialContract {
    public interface Presenter extends BasePresenter<EntitledSpecialContract.View> {
        void userTsrclist();
        void deltsrc(String id);

    }
    public interface View extends BaseView {
        void userTsrclist(List<UserInfoEntity> list);
        void deltsrc(BaseEntity notes);
    }

}
