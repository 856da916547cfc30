/*
 * Fills VoteDetailActivity's voteType, businessId and wxbh from the intent extras "type", "ywzh"
 * and "wxbh".
 */
package com.calnotec.loupan.others.detail;

import app.registry.ParameterLoader;

public class VoteDetailActivity$$Parameter implements ParameterLoader {

    @Override
    public void loadParameter(Object target) {
        VoteDetailActivity t = (VoteDetailActivity) target;
        // When "type" is absent the current voteType is kept, which is 0 unless it was set
        // earlier.
        t.voteType = t.getIntent().getIntExtra("type", t.voteType);
        t.businessId = t.getIntent().getStringExtra("ywzh");
        t.wxbh = t.getIntent().getStringExtra("wxbh");
    }
    
}
