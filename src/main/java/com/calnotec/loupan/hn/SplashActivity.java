/*
 * Shows the splash layout with a transparent status bar. After one second it opens the login
 * screen when no phone number is stored under client_phone, and the home screen otherwise.
 */
package com.calnotec.loupan.hn;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.calnotec.loupan.hn.common.base.BaseActivity;

import databinding.SplashBinding;

import storage.SpUtils;

import router.Router;

import app.util.StatusBarUtils;

@SuppressLint("CustomSplashScreen")
public class SplashActivity extends BaseActivity<SplashBinding> {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setTransparentStatusBar(this);
        binding.splashView.postDelayed(() -> navigateNext(), 1000);
    }

    private void navigateNext() {
        if (TextUtils.isEmpty(SpUtils.getString("client_phone"))) {
            Router.getInstance().build("/app/LoginActivity").open(this);
        } else {
            Router.getInstance().build("/home/MainActivity").open(this);
        }
        // Finishing removes the splash, so going back from the next screen does not return here.
        finish();
    }

    @Override
    public SplashBinding createBinding() {
        return SplashBinding.inflate(getLayoutInflater());
    }
}
