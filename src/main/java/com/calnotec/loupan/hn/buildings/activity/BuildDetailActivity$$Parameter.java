/*
 * Fills a BuildDetailActivity's saleId, outSaleId and saleType from the extras of the intent that
 * launched it. A missing "type" extra leaves saleType at its current value.
 */
package com.calnotec.loupan.hn.buildings.activity;

import app.registry.ParameterLoader;

public class BuildDetailActivity$$Parameter implements ParameterLoader {
  @Override
  public void loadParameter(Object target) {
    BuildDetailActivity t = (BuildDetailActivity) target;
    t.saleId = t.getIntent().getStringExtra("saleId");
    t.outSaleId = t.getIntent().getStringExtra("outSaleId");
    t.saleType = t.getIntent().getIntExtra("type", t.saleType);
    // read but not stored
    t.getIntent().getStringExtra("auditId");
    t.getIntent().getStringExtra("auditDefineId");
  }
}
