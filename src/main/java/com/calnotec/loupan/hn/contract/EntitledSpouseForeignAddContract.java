/*
 * Pairs a screen with its presenter for foreigner entries on an entitlement record, with the same
 * three request and reply pairs as the family member contract: load the detail record, delete, and
 * save.
 */
package com.calnotec.loupan.hn.contract;

import com.calnotec.loupan.hn.modle.entity.BaseEntity;
import com.calnotec.loupan.hn.modle.entity.EntitledDetailEntity;
import com.calnotec.loupan.hn.mvp.BasePresenter;
import com.calnotec.loupan.hn.mvp.BaseView;

import java.util.Map;

public class EntitledSpouseForeignAddContract {

    public interface View extends BaseView {

        /**
         * 个人信息
         */
        void allmessagenew(EntitledDetailEntity entity);

        /**
         * 删除外国人
         */
        void delpo(BaseEntity entity);

        /**
         * 保存外国人
         */
        void saveponew(BaseEntity entity);
    }

    /**
     * delpo has no parameters, so the entry to delete must already be held by the presenter;
     * saveponew sends every field as a String.
     */
    public interface Presenter extends BasePresenter<View> {

        /**
         * 个人信息
         */
        void  allmessagenew() ;

        /**
         * 删除外国人
         */
        void  delpo() ;

        /**
         * 保存外国人
         */
        void  saveponew(Map<String, String> map) ;
    }
}
