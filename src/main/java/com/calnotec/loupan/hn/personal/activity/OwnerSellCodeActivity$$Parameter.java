/*
 * Copies the house, expected price and authorization-period extras from the launching intent into
 * OwnerSellCodeActivity's fields.
 */
package com.calnotec.loupan.hn.personal.activity;

import android.content.Intent;

import com.calnotec.loupan.hn.common.bean.HouseInfoBean;
import com.calnotec.loupan.hn.personal.bean.AuthTimeBean;

import app.registry.ParameterLoader;

public class OwnerSellCodeActivity$$Parameter implements ParameterLoader {
    @Override
    public void loadParameter(Object target) {
        OwnerSellCodeActivity activity = (OwnerSellCodeActivity) target;
        Intent intent = activity.getIntent();
        activity.houseInfo = (HouseInfoBean) intent.getSerializableExtra("houseInfoBean");
        // If the "price" extra is missing, the field keeps its current value, which is 0.0 for a
        // freshly created activity.
        activity.price = intent.getDoubleExtra("price", activity.price);
        // Holds the AuthTimeBean built by OwnerSellActivity, or null if the "time" extra is
        // absent.
        activity.authTime = (AuthTimeBean) intent.getSerializableExtra("time");
    }
}
