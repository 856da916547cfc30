/*
 * Shows the identity about page and sends the user on from it. The toolbar is set up first, and
 * the single button routes to /identity/IdentityActivityNew through Router.
 */
package com.calnotec.loupan.hn.identity.activity;

import android.os.Bundle;
import android.view.View;

import com.calnotec.loupan.hn.common.base.BaseActivity;

import app.identity.binding.AboutBinding;

import router.Router;

public class IdentityAboutActivity extends BaseActivity<AboutBinding> {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar(binding.toolbar);
        binding.tvSubmit.setOnClickListener(this::onContactClick);
    }

    private void onContactClick(View view) {
        Router.getInstance().build("/identity/IdentityActivityNew").prepare().navigation(this);
    }

    @Override
    public AboutBinding createBinding() { return AboutBinding.inflate(getLayoutInflater()); }

}
