/*
 * Shows the privacy policy and user agreement screen. It sets the header title, and it finishes
 * when the back icon is tapped. A registerNum value is read from the extras that start it.
 */
package com.calnotec.loupan.hn.ui.activity.main;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.calnotec.basics.util.netstatus.NetUtils;
import com.calnotec.loupan.hn.R;
import com.calnotec.loupan.hn.base.BaseActivity;

public class RegisterAgreementActivity extends BaseActivity {

    @Bind(R.id.tv_title)
    TextView tvTitle;
    private int registerNum;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_register_agreement;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Bundle.getInt returns 0 when "registerNum" is absent, so a missing extra gives 0 rather
        // than an error.
        registerNum = extras.getInt("registerNum");
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        tvTitle.setText("隐私政策和用户协议");
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {
    }

    @Override
    protected void onNetworkDisConnected() {
    }

    /**
     * Tapping the back icon closes this screen.
     */
    @OnClick(R.id.iv_back)
    public void onClick() {
        finish();
    }
}
