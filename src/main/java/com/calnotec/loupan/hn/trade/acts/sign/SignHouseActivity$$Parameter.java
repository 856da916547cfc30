package com.calnotec.loupan.hn.trade.acts.sign;

import com.calnotec.loupan.hn.common.bean.MySignBean;

import app.registry.ParameterLoader;

/**
 * Fills SignHouseActivity fields from its launching intent.
 */
public class SignHouseActivity$$Parameter implements ParameterLoader {
    @Override
    public void loadParameter(Object target) {
        SignHouseActivity substitute = (SignHouseActivity) target;
        // Callers use the "sign" key. Without it this is null and onCreate finishes.
        substitute.signBean = (MySignBean) substitute.getIntent().getSerializableExtra("sign");
    }
}
