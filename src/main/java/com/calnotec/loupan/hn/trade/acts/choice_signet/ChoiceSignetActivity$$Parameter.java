/*
 * Fills ChoiceSignetActivity's launch fields from its Intent. Int extras keep the field's current
 * value when absent, and the two string extras become null when missing. The "signerId" extra is
 * stored in orgSignerId, not currSignerId.
 */
package com.calnotec.loupan.hn.trade.acts.choice_signet;

import app.registry.ParameterLoader;

public class ChoiceSignetActivity$$Parameter implements ParameterLoader {
    @Override
    public void loadParameter(Object target) {
        ChoiceSignetActivity t = (ChoiceSignetActivity) target;
        t.orgSignerId = t.getIntent().getIntExtra("signerId", t.orgSignerId);
        t.signType = t.getIntent().getIntExtra("signType", t.signType);
        t.divisionId = t.getIntent().getStringExtra("divisionId");
        t.currStepId = t.getIntent().getIntExtra("currStepId", t.currStepId);
        t.currRoleId = t.getIntent().getIntExtra("currRoleId", t.currRoleId);
        t.currRoleCode = t.getIntent().getStringExtra("currRoleCode");
        t.currSignerId = t.getIntent().getIntExtra("currSignerId", t.currSignerId);
    }
}
