package com.calnotec.loupan.hn.buildings.activity;

import com.calnotec.loupan.hn.buildings.bean.BuildDetailBean;

import app.registry.ParameterLoader;

/**
 * 参数注入器 - BuildHouseDetailActivity
 * <p>
 * 通过 {@link ParameterLoader#loadParameter(Object)} 将 Intent 中的 "detailBean"
 * 注入到 {@link BuildHouseDetailActivity#buildDetail} 字段。
 */
public class BuildHouseDetailActivity$$Parameter implements ParameterLoader {

    @Override
    public void loadParameter(Object target) {
        BuildHouseDetailActivity substitute = ((BuildHouseDetailActivity) target);
        // The "detailBean" extra must hold a BuildDetailBean, or the cast fails. Without that
        // extra, buildDetail is null.
        substitute.buildDetail = (BuildDetailBean) substitute.getIntent().getSerializableExtra("detailBean");
    }

}
