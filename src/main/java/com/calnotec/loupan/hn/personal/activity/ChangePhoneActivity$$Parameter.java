/*
 * Copies the launching intent's zjlx and zjhm string extras into the target ChangePhoneActivity's
 * certType and idNumber fields, casting the target to that activity.
 */
package com.calnotec.loupan.hn.personal.activity;

import app.registry.ParameterLoader;

public class ChangePhoneActivity$$Parameter implements ParameterLoader {

    @Override
    public void loadParameter(Object target) {
        ChangePhoneActivity t = (ChangePhoneActivity) target;
        t.certType = t.getIntent().getStringExtra("zjlx");
        t.idNumber = t.getIntent().getStringExtra("zjhm");
    }

}
