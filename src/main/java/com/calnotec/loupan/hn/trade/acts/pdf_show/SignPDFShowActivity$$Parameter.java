/*
 * Copies the serializable "sign" extra from a SignPDFShowActivity's launch intent into its
 * signBean field, cast to MySignBean, which stays null if the extra is absent.
 */
package com.calnotec.loupan.hn.trade.acts.pdf_show;

import android.content.Intent;

import com.calnotec.loupan.hn.common.bean.MySignBean;

import app.registry.ParameterLoader;

public class SignPDFShowActivity$$Parameter implements ParameterLoader {


    @Override
    public void loadParameter(Object obj) {
        SignPDFShowActivity target = (SignPDFShowActivity) obj;
        Intent intent = target.getIntent();
        Object object = intent.getSerializableExtra("sign");
        target.signBean = (MySignBean) object;
    }
}
