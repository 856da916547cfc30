/*
 * Pairs a screen with its presenter for four requests: getEwmCode by code, ewmRenchou by userId,
 * and renchoulist and renchou from String maps, each answered on the like-named View method.
 */
package com.calnotec.loupan.hn.contract;

import com.calnotec.loupan.hn.modle.entity.BaseEntity;
import com.calnotec.loupan.hn.modle.entity.HouseEntity;
import com.calnotec.loupan.hn.modle.entity.KpxmEntity;
import com.calnotec.loupan.hn.mvp.BasePresenter;
import com.calnotec.loupan.hn.mvp.BaseView;

import java.util.List;
import java.util.Map;

public class RecognitionContract {

    public interface View extends BaseView {

        /**
         * The code lookup returns a KpxmEntity, unlike the other replies.
         */
        void getEwmCode(KpxmEntity entity);

        void ewmRenchou(BaseEntity entity);

        /**
         * Takes the HouseEntity list that renchoulist yields.
         */
        void renchoulist(List<HouseEntity>  entity);

        void renchou(BaseEntity entity);
    }

    public interface Presenter extends BasePresenter<View> {

        void  getEwmCode(String code);

        void  ewmRenchou(String userId);

        void  renchoulist(Map<String, String> map);

        void  renchou(Map<String, String> map);
    }
}
