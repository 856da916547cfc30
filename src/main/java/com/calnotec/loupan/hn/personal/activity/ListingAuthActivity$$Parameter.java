/*
 * Copies the serializable "houseInfoBean" intent extra into the houseInfo field of the given
 * ListingAuthActivity. The field becomes null when the extra is absent, and any other target type
 * fails the cast.
 */
package com.calnotec.loupan.hn.personal.activity;

import com.calnotec.loupan.hn.common.bean.HouseInfoBean;

import app.registry.ParameterLoader;

/**
* ListingAuthActivity的参数注入类
*/
public class ListingAuthActivity$$Parameter implements ParameterLoader {

    @Override
    public void loadParameter(Object target) {
        ListingAuthActivity activity = (ListingAuthActivity) target;
        activity.houseInfo = (com.calnotec.loupan.hn.common.bean.HouseInfoBean) activity.getIntent().getSerializableExtra("houseInfoBean");
    }

}
