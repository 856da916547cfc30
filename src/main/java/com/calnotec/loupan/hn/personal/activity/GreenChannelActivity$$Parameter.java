/*
 * Reads the Serializable "permission" extra of the launching intent into the target
 * GreenChannelActivity's permission field, casting both target and extra.
 */
package com.calnotec.loupan.hn.personal.activity;

import com.calnotec.loupan.hn.personal.bean.GCPermissionBean;

import app.registry.ParameterLoader;

public class GreenChannelActivity$$Parameter implements ParameterLoader {

    @Override
    public void loadParameter(Object target) {
        GreenChannelActivity t = (GreenChannelActivity) target;
        t.permission = (GCPermissionBean) t.getIntent().getSerializableExtra("permission");
    }

}
