/*
 * Pairs a screen with its presenter for family members on an entitlement record: the presenter
 * loads the detail record, deletes a member and saves one, and the View method of the same name
 * takes each reply.
 */
package com.calnotec.loupan.hn.contract;

import com.calnotec.loupan.hn.modle.entity.BaseEntity;
import com.calnotec.loupan.hn.modle.entity.EntitledDetailEntity;
import com.calnotec.loupan.hn.mvp.BasePresenter;
import com.calnotec.loupan.hn.mvp.BaseView;

import java.util.Map;

public class EntitledSpouseAddContract {

    public interface View extends BaseView {

        /**
         * 个人信息
         */
        void allmessagenew(EntitledDetailEntity entity);

        /**
         * 删除家庭成员
         */
        void delpo(BaseEntity entity);

        /**
         * 保存家庭成员
         */
        void saveponew(BaseEntity entity);
    }

    /**
     * delpo takes no parameters, so the member to delete must already be known to the presenter;
     * save fields go in as one String map.
     */
    public interface Presenter extends BasePresenter<View> {

        /**
         * 个人信息
         */
        void  allmessagenew() ;

        /**
         * 删除家庭成员
         */
        void  delpo() ;

        /**
         * 保存家庭成员
         */
        void  saveponew(Map<String, String> map) ;
    }
}
