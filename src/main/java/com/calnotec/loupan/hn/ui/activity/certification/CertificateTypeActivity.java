/*
 * Shows the identity-type choice screen and sends the user to one of three verification screens,
 * or explains that the soldier option is closed. Clicks arrive through onClick, which starts the
 * matching screen with its own request code. onActivityResult closes this screen once any of those
 * three returns RESULT_OK, so a cancelled verification leaves the choice visible for another try.
 */
package com.calnotec.loupan.hn.ui.activity.certification;

import android.app.Activity;
import android.app.AlertDialog;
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
 * 类的描述:   选择身份类型
 */
public class CertificateTypeActivity extends BaseActivity {

    /**
     * Set in initViewsAndEvents and passed to startActivityForResult, so clicks must not be
     * handled before that setup has run.
     */
    private Activity mActivity;
    /**
     * Kept in a field so the dialog's own button listener can dismiss the dialog that dialogShow
     * returned.
     */
    private AlertDialog dialog;
    @Bind(R.id.tv_title)
    TextView tvTitle;

    /**
     * 请求身份证认证
     */
    private static final int REQUEST_IDENTIY_CARD = 0;
    /**
     * 请求LMS认证
     */
    private static final int REQUEST_LMS = 1;
    /**
     * 请求外籍认证
     */
    private static final int REQUEST_FOREIGN = 2;

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_certificate_type;
    }

    @Override
    protected void initViewsAndEvents() {
        mActivity = this;

        tvTitle.setText("选择身份");
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @OnClick({R.id.iv_back, R.id.rl_identity_card, R.id.rl_soldier, R.id.rl_LMS, R.id.rl_foreign})
    public void onClick(View view) {
        // Reports the click to the analytics agent before acting on it, so every row, back
        // included, is counted.
        JMMIAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_identity_card:
                startActivityForResult(mActivity, new Intent(BaseApplication.mContext, IdentityActivity.class), REQUEST_IDENTIY_CARD);
                break;
            case R.id.rl_soldier:
                // The soldier row opens no screen: it shows a notice whose single button only
                // dismisses the dialog, so this choice never reaches onActivityResult.
                dialog = dialogShow("依照相关政策，军人实名认证和购房审查功能暂时关闭，请至楼盘线下认筹！",
                        0, "", "好的", R.color.c_555555, 15, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                JMMIAgent.onClick(this, v);
                                if (dialog != null) {
                                    dialog.dismiss();
                                }
                            }
                        });
                break;
            case R.id.rl_LMS:
                startActivityForResult(mActivity, new Intent(BaseApplication.mContext, LMSActivity.class), REQUEST_LMS);

                break;
            case R.id.rl_foreign:
                startActivityForResult(mActivity, new Intent(BaseApplication.mContext, ForeignActivity.class), REQUEST_FOREIGN);
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the three verification request codes combined with RESULT_OK close this screen; for
        // example, returning from LMSActivity with code 1 and RESULT_OK finishes, while
        // RESULT_CANCELED keeps the list open.
        if ((requestCode == REQUEST_IDENTIY_CARD || requestCode == REQUEST_LMS || requestCode == REQUEST_FOREIGN) && resultCode == Activity.RESULT_OK) {
            finish();
        }
    }


}
