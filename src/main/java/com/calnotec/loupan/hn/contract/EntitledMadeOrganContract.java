/*
 * MVP pair for the organization screen. The presenter has three no-argument requests plus
 * userSzsb, which takes a string map. The view gets an EntitledDetailEntity for allmessagenew, a
 * UserInfoEntity list for userGetname, and BaseEntity for delszssb and userSzsb.
 */
package com.calnotec.loupan.hn.contract;

import com.calnotec.loupan.hn.modle.entity.BaseEntity;
import com.calnotec.loupan.hn.modle.entity.EntitledDetailEntity;
import com.calnotec.loupan.hn.modle.entity.UserInfoEntity;
import com.calnotec.loupan.hn.mvp.BasePresenter;
import com.calnotec.loupan.hn.mvp.BaseView;

import java.util.List;
import java.util.Map;

public class EntitledMadeOrganContract {
    public interface Presenter extends BasePresenter<EntitledMadeOrganContract.View> {

        void allmessagenew();
        void delszssb();
        void userGetname();
        void userSzsb(Map<String, String> request);
    }
    public interface View extends BaseView {
        void allmessagenew(EntitledDetailEntity list);
        void delszssb(BaseEntity list);
        void userGetname(List<UserInfoEntity> list);
        void userSzsb(BaseEntity list);
    }

}
