/*
 * Copies the "ywzh" intent extra into VoteAboutActivity.businessId when the injector runs this
 * loader.
 */
package com.calnotec.loupan.others.detail;

import app.registry.ParameterLoader;

public class VoteAboutActivity$$Parameter implements ParameterLoader {

    @Override
    public void loadParameter(Object target) {
        VoteAboutActivity t = (VoteAboutActivity) target;
        t.businessId = t.getIntent().getStringExtra("ywzh");
    }
    
}
