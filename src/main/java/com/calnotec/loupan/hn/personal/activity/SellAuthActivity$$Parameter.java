/*
 * Copies the serialized "houseInfoBean" extra from the launch intent into SellAuthActivity's
 * houseInfo field.
 */
package com.calnotec.loupan.hn.personal.activity;

import com.calnotec.loupan.hn.common.bean.HouseInfoBean;

import app.registry.ParameterLoader;

public class SellAuthActivity$$Parameter implements ParameterLoader {
    @Override
    public void loadParameter(Object target) {
        SellAuthActivity activity = (SellAuthActivity) target;
        activity.houseInfo = (HouseInfoBean) activity.getIntent().getSerializableExtra("houseInfoBean");
    }
}
