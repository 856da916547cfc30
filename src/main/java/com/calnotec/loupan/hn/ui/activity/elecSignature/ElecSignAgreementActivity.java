/*
 * Shows the agreement for signing contracts electronically under a fixed title and finishes when
 * the back button is tapped. It extends BaseActivity without a presenter and reads no extras.
 */
package com.calnotec.loupan.hn.ui.activity.elecSignature;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.calnotec.basics.util.netstatus.NetUtils;
import com.calnotec.loupan.hn.R;
import com.calnotec.loupan.hn.base.BaseActivity;

public class ElecSignAgreementActivity extends BaseActivity {
    @Bind(R.id.tv_title)
    TextView tvTitle;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_elec_sign_agreement;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void initViewsAndEvents() {
        tvTitle.setText("网签电子合同签署协议");
    }

    /**
     * Back is the only bound view, so there is no view-id switch and the screen simply finishes.
     */
    @OnClick({R.id.iv_back})
    public void onClick() {
        finish();
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }
}
