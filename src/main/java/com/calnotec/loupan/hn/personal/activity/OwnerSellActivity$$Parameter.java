/*
 * Copies the serializable "houseInfoBean" extra from the launching intent into OwnerSellActivity's
 * houseInfo field, or null when that extra is absent.
 */
package com.calnotec.loupan.hn.personal.activity;

import android.content.Intent;

import com.calnotec.loupan.hn.common.bean.HouseInfoBean;

import app.registry.ParameterLoader;

public class OwnerSellActivity$$Parameter implements ParameterLoader {
    @Override
    public void loadParameter(Object target) {
        OwnerSellActivity activity = (OwnerSellActivity) target;
        Intent intent = activity.getIntent();
        activity.houseInfo = (HouseInfoBean) intent.getSerializableExtra("houseInfoBean");
    }
}
