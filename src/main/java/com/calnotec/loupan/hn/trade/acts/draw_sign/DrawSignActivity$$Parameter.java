/*
 * Fills a DrawSignActivity from its launching intent by copying the "signName" string extra into
 * signName; the target passed in must be a DrawSignActivity, otherwise the cast throws
 * ClassCastException.
 */
package com.calnotec.loupan.hn.trade.acts.draw_sign;

import com.calnotec.loupan.hn.common.bean.MySignBean;

import app.registry.ParameterLoader;

/**
 * Params parameter autowired
 *
 */
public class DrawSignActivity$$Parameter implements ParameterLoader {

    @Override
    public void loadParameter(Object target) {
        DrawSignActivity substitute = (DrawSignActivity)target;
        MySignBean temp = (MySignBean) substitute.getIntent().getSerializableExtra("sign");
        substitute.getIntent().getStringExtra("divisionId");
        substitute.signName = substitute.getIntent().getStringExtra("signName");
    }
}
