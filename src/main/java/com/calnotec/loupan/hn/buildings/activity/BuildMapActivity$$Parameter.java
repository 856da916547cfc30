/*
 * Reads the buildLPBean serializable extra from the map activity's Intent into its field.
 */
package com.calnotec.loupan.hn.buildings.activity;

import com.calnotec.loupan.hn.buildings.bean.BuildLPBean;

import app.registry.ParameterLoader;

/**
 * 参数注入器 - BuildMapActivity
 */
public class BuildMapActivity$$Parameter implements ParameterLoader {

    /**
     * If the extra was not sent, the field is left null.
     */
    @Override
    public void loadParameter(Object target) {
        ((BuildMapActivity) target).buildLPBean = (BuildLPBean) ((BuildMapActivity) target).getIntent()
                .getSerializableExtra("buildLPBean");
    }

}
