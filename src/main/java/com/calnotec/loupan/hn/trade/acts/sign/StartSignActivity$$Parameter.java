/*
 * Copies the Serializable "sign" extra from the host StartSignActivity's launch intent into its
 * signBean field; if the extra is missing, the field is null.
 */
package com.calnotec.loupan.hn.trade.acts.sign;

import android.content.Intent;

import com.calnotec.loupan.hn.common.bean.MySignBean;

import app.registry.ParameterLoader;

public class StartSignActivity$$Parameter implements ParameterLoader {

    @Override
    public void loadParameter(Object host) {
        StartSignActivity t = (StartSignActivity) host;
        Intent intent = t.getIntent();
        t.signBean = (MySignBean)intent.getSerializableExtra("sign");
    }
}
