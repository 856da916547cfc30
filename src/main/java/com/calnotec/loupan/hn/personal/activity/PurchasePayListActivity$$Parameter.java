/*
 * Copies the "roomSerialNo" and "tenantAppId" intent string extras into the matching public fields
 * of the PurchasePayListActivity it is given.
 */
package com.calnotec.loupan.hn.personal.activity;

import app.registry.ParameterLoader;

public class PurchasePayListActivity$$Parameter implements ParameterLoader {
  @Override
  public void loadParameter(Object target) {
    PurchasePayListActivity substitute = (PurchasePayListActivity) target;
    substitute.roomSerialNo = substitute.getIntent().getStringExtra("roomSerialNo");
    substitute.tenantAppId = substitute.getIntent().getStringExtra("tenantAppId");
  }
}
