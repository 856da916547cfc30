/*
 * Shows an information page about real-name certification. Setup sets the title, and the click
 * handler either closes the page or opens CertificateTypeActivity and closes this one.
 */
package com.calnotec.loupan.hn.ui.activity.certification;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.jiguang.analytics.android.api.aop.JMMIAgent;

import com.calnotec.basics.util.netstatus.NetUtils;
import com.calnotec.loupan.hn.R;
import com.calnotec.loupan.hn.base.BaseActivity;
import com.calnotec.loupan.hn.base.BaseApplication;

/**
 * description: 关于实名认证页面
 */
public class AboutCertificationActivity extends BaseActivity {

    @Bind(R.id.tv_title)
    TextView tvTitle;

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected View getLoadingTargetView() {
        // There is no loading target view, since nothing on this page loads data.
        return null;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_about_ertification;
    }

    @Override
    protected void initViewsAndEvents() {
        tvTitle.setText("关于实名认证");
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @OnClick({R.id.iv_back, R.id.tv_submit})
    public void onClick(View view) {
        // The tap is reported to the analytics agent before the id switch, so both back and submit
        // taps are recorded.
        JMMIAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_submit:
                startActivity(this, new Intent(BaseApplication.mContext, CertificateTypeActivity.class));
                // Finishing right after starting the type screen removes this page from the back
                // stack, so back from that screen does not return here.
                finish();
                break;
            default:
                break;
        }
    }
}
