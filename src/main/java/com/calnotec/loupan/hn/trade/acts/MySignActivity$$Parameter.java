/*
 * Copies the "enterType" int extra into MySignActivity, keeping the field's existing value as the
 * default when the intent lacks it.
 */
package com.calnotec.loupan.hn.trade.acts;

import app.registry.ParameterLoader;

public class MySignActivity$$Parameter implements ParameterLoader {
    @Override
    public void loadParameter(Object target) {
        MySignActivity t = (MySignActivity) target;
        t.enterType = t.getIntent().getIntExtra("enterType", t.enterType);
    }
}
