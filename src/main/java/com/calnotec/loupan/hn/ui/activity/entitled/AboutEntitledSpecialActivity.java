/*
 * Explanation screen for adding special talent that works like the regular about screen but
 * forwards to EntitledSpecialActivity. initViewsAndEvents stores the activity in mActivity and
 * sets the title, and onClick later uses mActivity when starting the next screen. Extras and
 * network callbacks do nothing.
 */
package com.calnotec.loupan.hn.ui.activity.entitled;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.jiguang.analytics.android.api.aop.JMMIAgent;

import com.calnotec.basics.util.netstatus.NetUtils;
import com.calnotec.loupan.hn.R;
import com.calnotec.loupan.hn.base.BaseActivity;
import com.calnotec.loupan.hn.base.BaseApplication;

public class AboutEntitledSpecialActivity extends BaseActivity {
    /**
     * Holds this activity once initViewsAndEvents runs and stays null before that, so onClick
     * depends on that call having happened first.
     */
    private Activity mActivity;
    /**
     * Overwritten on each submit click; it is kept only to pass into startActivity.
     */
    private Intent intent;

    @Bind(R.id.head)
    TextView head;
    @Bind(R.id.iv_back)
    ImageView ivBack;//返回
    @Bind(R.id.tv_back)
    TextView tvBack;
    @Bind(R.id.rl_title_back)
    RelativeLayout rlTitleBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_title_right)
    TextView tvTitleRight;
    @Bind(R.id.iv_title_right)
    ImageView ivTitleRight;
    @Bind(R.id.rl_title_right)
    RelativeLayout rlTitleRight;
    @Bind(R.id.rl_titles)
    RelativeLayout rlTitles;
    @Bind(R.id.iv_hint)
    ImageView ivHint;//图片
    @Bind(R.id.tv_submit)
    TextView tvSubmit;//确认

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_entitled_special_about;
    }

    @Override
    protected void initViewsAndEvents() {
        mActivity = this;
        // The title is a literal string set after the binder has filled tvTitle.
        tvTitle.setText("添加特殊人才");
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @OnClick({R.id.iv_back, R.id.tv_submit})
    public void onClick(View view) {
        // Each click is reported to JMMIAgent first, including clicks that match no case.
        JMMIAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_submit:
                // The Intent is built from BaseApplication.mContext rather than this activity, and
                // then started through the two-argument startActivity with mActivity.
                intent = new Intent(BaseApplication.mContext,EntitledSpecialActivity.class);
                startActivity(mActivity,intent);
                // Finishing after the launch means back from EntitledSpecialActivity skips this
                // screen.
                finish();
                break;
        }
    }

}
