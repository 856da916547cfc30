/*
 * Copies the serializable "authResultBean" intent extra into the target's authResult field; a
 * target that is not an AuthCodeResultActivity makes the cast throw ClassCastException.
 */
package com.calnotec.loupan.hn.personal.activity;

import com.calnotec.loupan.hn.personal.bean.AuthResultBean;

import app.registry.ParameterLoader;

public class AuthCodeResultActivity$$Parameter implements ParameterLoader {
  @Override
  public void loadParameter(Object target) {
    AuthCodeResultActivity activity = (AuthCodeResultActivity) target;
    activity.authResult = (com.calnotec.loupan.hn.personal.bean.AuthResultBean) activity.getIntent().getSerializableExtra("authResultBean");
  }
}
