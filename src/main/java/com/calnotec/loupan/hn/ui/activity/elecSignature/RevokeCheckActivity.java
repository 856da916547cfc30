/*
 * Shows the revoke-contract authorization code passed in through the authCode extra and lets the
 * user copy it. initViewsAndEvents calls initView, which styles a transparent title bar over a
 * tinted status bar and fills in the code view. OnClick handles going back and copying.
 */
package com.calnotec.loupan.hn.ui.activity.elecSignature;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.calnotec.basics.ui.activity.BaseComFragmentActivity;
import com.calnotec.basics.util.StatusBarUtil;
import com.calnotec.basics.util.netstatus.NetUtils;
import com.calnotec.loupan.hn.R;
import com.calnotec.loupan.hn.util.ToolUtils;

public class RevokeCheckActivity extends BaseComFragmentActivity {

    private String authCode;
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_revoke_check;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Null when the extra is absent; in that case the code view is left showing no text.
        authCode = extras.getString("authCode");
    }

    @Override
    protected void initViewsAndEvents() {

        initView();
    }

    @OnClick({R.id.iv_property_title_back_white, R.id.tv_create_auth_code})
    public void OnClick(View v){
        switch (v.getId()){
            case  R.id.iv_property_title_back_white:
                onBackPressed();
                break;
            case  R.id.tv_create_auth_code:
                // Passes the code view itself, not the authCode field, to ToolUtils.setCopyText.
                ToolUtils.setCopyText(this,tv_auth_code);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }
    @Bind(R.id.tv_property_title_name)
    TextView tv_property_title_name;
    @Bind(R.id.iv_property_title_back)
    ImageView iv_property_title_back;
    @Bind(R.id.iv_property_title_back_white)
    ImageView iv_property_title_back_white;
    @Bind(R.id.rl_property_title)
    RelativeLayout rl_property_title;
    @Bind(R.id.barView)
    View barView;
    @Bind(R.id.tv_auth_code)
    TextView tv_auth_code;
    /**
     * 初始化数据
     */
    private void initView() {
        tv_property_title_name.setText("撤销合同授权码");
        iv_property_title_back_white.setVisibility(View.VISIBLE);
        // Only the white back icon stays visible, to match the white title over the transparent
        // bar.
        iv_property_title_back.setVisibility(View.GONE);
        tv_property_title_name.setTextColor(getResources().getColor(R.color.white));
        rl_property_title.setBackgroundColor(getResources().getColor(R.color.transparent));
        //透明状态栏，白色的返回键，查询状态栏高度并设置到title的高度
        StatusBarUtil.setStatusBarColor(this, 0, 0x55000000);
        ViewGroup.LayoutParams barLayoutParams = barView.getLayoutParams();
        // The spacer takes the status bar's height, so the title bar below starts under the status
        // bar instead of behind it.
        barLayoutParams.height = StatusBarUtil.getStatusBarHeight(this);
        barView.setLayoutParams(barLayoutParams);
        tv_auth_code.setText(authCode);
    }

    @Override
    protected BaseComFragmentActivity.TransitionMode getOverridePendingTransitionMode() {
        // No transition mode is returned and the toggle below is false, so no custom enter or exit
        // animation is requested.
        return null;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }
}
