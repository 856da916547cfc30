/*
 * Copies the serializable "houseInfoBean" intent extra into the target's houseInfo field; a target
 * that is not an AuthRecordListActivity makes the cast throw ClassCastException.
 */
package com.calnotec.loupan.hn.personal.activity;

import com.calnotec.loupan.hn.common.bean.HouseInfoBean;

import app.registry.ParameterLoader;

public class AuthRecordListActivity$$Parameter implements ParameterLoader {
  @Override
  public void loadParameter(Object target) {
    AuthRecordListActivity activity = (AuthRecordListActivity) target;
    activity.houseInfo = (com.calnotec.loupan.hn.common.bean.HouseInfoBean) activity.getIntent().getSerializableExtra("houseInfoBean");
  }
}
