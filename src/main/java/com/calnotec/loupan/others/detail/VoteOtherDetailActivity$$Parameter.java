/*
 * Copies intent extras into VoteOtherDetailActivity's public fields: the int extra "type" into
 * voteState, which keeps its prior value when the extra is absent, and the string extras "ywzh"
 * and "wxbh" into businessId and recordCode.
 */
package com.calnotec.loupan.others.detail;

import app.registry.ParameterLoader;

public class VoteOtherDetailActivity$$Parameter implements ParameterLoader {

    @Override
    public void loadParameter(Object target) {
        VoteOtherDetailActivity substitute = (VoteOtherDetailActivity) target;
        substitute.voteState = substitute.getIntent().getIntExtra("type", substitute.voteState);
        substitute.businessId = substitute.getIntent().getStringExtra("ywzh");
        substitute.recordCode = substitute.getIntent().getStringExtra("wxbh");
    }
}
