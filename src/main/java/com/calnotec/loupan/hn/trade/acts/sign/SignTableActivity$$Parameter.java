/*
 * Copies the serialized "sign" intent extra into the signBean field of the target, which must be a
 * SignTableActivity or the cast fails.
 */
package com.calnotec.loupan.hn.trade.acts.sign;

import com.calnotec.loupan.hn.common.bean.MySignBean;

import app.registry.ParameterLoader;

public class SignTableActivity$$Parameter implements ParameterLoader {
    @Override
    public void loadParameter(Object target) {
        SignTableActivity substitute = (SignTableActivity) target;
        substitute.signBean = (MySignBean) substitute.getIntent().getSerializableExtra("sign");
    }
}
