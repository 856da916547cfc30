/*
 * Shows a splash image, then after one second opens either the login screen or the main screen and
 * closes itself.
 */
package com.calnotec.loupan.hn.ui.activity.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;

import com.calnotec.basics.util.netstatus.NetUtils;
import com.calnotec.loupan.hn.R;
import com.calnotec.loupan.hn.base.BaseActivity;
import com.calnotec.loupan.hn.base.BaseApplication;
import com.calnotec.loupan.hn.util.SharePreferHelper;
import com.calnotec.loupan.hn.util.StringUtil;

public class SplashActivity extends BaseActivity {
    @Bind(R.id.iv_launcher)
    ImageView ivLauncher;

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_splash;
    }


    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {

        // mContext is set before the delayed task runs, although the intents themselves use
        // BaseApplication.mContext.
        mContext = this;
        // Posting on ivLauncher delays the switch by 1000 ms on the view's message queue.
        ivLauncher.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent;
                // A missing or empty stored phone selects LoginActivity; any other value selects
                // MainActivity.
                if (StringUtil.isNullOrEmpty(SharePreferHelper.getPhone())) {
                    intent = new Intent(BaseApplication.mContext, LoginActivity.class);
                } else {
                    intent = new Intent(BaseApplication.mContext, MainActivity.class);
                }
                startActivity(SplashActivity.this, intent);
                // finish removes the splash from the back stack, so Back from the next screen does
                // not return here.
                finish();
            }
        }, 1000);
    }

}
