/*
 * Shows the agreement screen: onCreate lets the base activity set up, then initialises the toolbar
 * from the inflated view binding, and nothing else happens here.
 */
package com.calnotec.loupan.hn.trade.acts.agree;

import android.os.Bundle;

import com.calnotec.loupan.hn.common.base.BaseActivity;

import trade.binding.ActivityAgreementBinding;

public class AgreementActivity extends BaseActivity<ActivityAgreementBinding> {

    @Override
    public void onCreate(Bundle saveInstanceState) {
        super.onCreate(saveInstanceState);
        initToolbar(binding.toolbar);

    }

    @Override
    public ActivityAgreementBinding createBinding() {
        return ActivityAgreementBinding.inflate(getLayoutInflater());
    }
}
