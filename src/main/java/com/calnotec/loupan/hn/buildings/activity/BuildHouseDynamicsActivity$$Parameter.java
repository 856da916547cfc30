/*
 * Copies the saleId and salePhone string extras from the target's launch Intent into its public
 * fields.
 */
package com.calnotec.loupan.hn.buildings.activity;

import app.registry.ParameterLoader;

/**
 * 参数注入器 - BuildHouseDynamicsActivity
 */
public class BuildHouseDynamicsActivity$$Parameter implements ParameterLoader {

    @Override
    public void loadParameter(Object target) {
        BuildHouseDynamicsActivity substitute = ((BuildHouseDynamicsActivity) target);
        substitute.saleId = substitute.getIntent().getStringExtra("saleId");
        // An extra that was not sent leaves its field null.
        substitute.salePhone = substitute.getIntent().getStringExtra("salePhone");
    }

}
