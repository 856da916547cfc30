/*
 * Fills the target AuthRecordDetailActivity's sqm and status fields from the same-named string
 * intent extras; an absent extra leaves that field null.
 */
package com.calnotec.loupan.hn.personal.activity;

import app.registry.ParameterLoader;

public class AuthRecordDetailActivity$$Parameter implements ParameterLoader {
  @Override
  public void loadParameter(Object target) {
    AuthRecordDetailActivity activity = (AuthRecordDetailActivity) target;
    activity.sqm = activity.getIntent().getStringExtra("sqm");
    activity.status = activity.getIntent().getStringExtra("status");
  }
}
