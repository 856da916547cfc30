/*
 * Copies the saleId, salePhone and albumData extras from the launching intent into the same-named
 * public fields of a BuildAllHouseTypeActivity.
 */
package com.calnotec.loupan.hn.buildings.activity;

import app.registry.ParameterLoader;

public class BuildAllHouseTypeActivity$$Parameter implements ParameterLoader {
  @Override
  public void loadParameter(Object target) {
    BuildAllHouseTypeActivity substitute = (BuildAllHouseTypeActivity)target;
    substitute.saleId = substitute.getIntent().getStringExtra("saleId");
    substitute.salePhone = substitute.getIntent().getStringExtra("salePhone");
    substitute.albumData = substitute.getIntent().getSerializableExtra("albumData");
  }
}
