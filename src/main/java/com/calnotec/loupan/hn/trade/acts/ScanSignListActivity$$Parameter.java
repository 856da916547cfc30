/*
 * Copies the "scanResult" string extra from the launching Intent into ScanSignListActivity,
 * leaving it null when the extra is absent.
 */
package com.calnotec.loupan.hn.trade.acts;

import app.registry.ParameterLoader;

public class ScanSignListActivity$$Parameter implements ParameterLoader {
    @Override
    public void loadParameter(Object target) {
        ScanSignListActivity t = (ScanSignListActivity) target;
        t.scanResult = t.getIntent().getStringExtra("scanResult");
    }
}
