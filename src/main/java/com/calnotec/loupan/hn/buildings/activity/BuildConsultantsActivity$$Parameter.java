/*
 * Copies the saleId, saleName and salePhone extras from the launching intent into the same-named
 * public fields of a BuildConsultantsActivity.
 */
package com.calnotec.loupan.hn.buildings.activity;

import app.registry.ParameterLoader;

public class BuildConsultantsActivity$$Parameter implements ParameterLoader {
  @Override
  public void loadParameter(Object target) {
    BuildConsultantsActivity substitute = (BuildConsultantsActivity)target;
    substitute.saleId = substitute.getIntent().getStringExtra("saleId");
    substitute.saleName = substitute.getIntent().getStringExtra("saleName");
    substitute.salePhone = substitute.getIntent().getStringExtra("salePhone");
  }
}
