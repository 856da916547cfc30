/*
 * MVP pair for adding a special entry. userGetname and allmessagenew take no arguments, and
 * savetsrc sends a string map. The view receives a UserInfoEntity list, an EntitledDetailEntity
 * and a BaseEntity in that order of methods.
 */
package com.calnotec.loupan.hn.contract;

import com.calnotec.loupan.hn.modle.entity.BaseEntity;
import com.calnotec.loupan.hn.modle.entity.EntitledDetailEntity;
import com.calnotec.loupan.hn.modle.entity.UserInfoEntity;
import com.calnotec.loupan.hn.mvp.BasePresenter;
import com.calnotec.loupan.hn.mvp.BaseView;

import java.util.List;
import java.util.Map;

public class EntitledSpecialAddContract {
    public interface Presenter extends BasePresenter<EntitledSpecialAddContract.View> {
        void userGetname();
        void allmessagenew();
        void savetsrc(Map<String, String> request);
    }
    public interface View extends BaseView {
        void userGetname(List<UserInfoEntity> list);
        void allmessagenew(EntitledDetailEntity detail);
        void savetsrc(BaseEntity request);
    }

}
