/*
 * Static explanation screen that passes its layout id to BaseActivity and sets a fixed title once
 * its views are initialised. Its only actions are through onClick: back closes the screen, and
 * submit opens EntitledTypeActivity and closes this one. Extras, loading view and network changes
 * are all ignored.
 */
package com.calnotec.loupan.hn.ui.activity.entitled;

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

public class AboutEntitledActivity extends BaseActivity {

    @Bind(R.id.head)
    TextView head;

    @Bind(R.id.iv_back)
    ImageView ivBack;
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

    @Bind(R.id.iv_about)
    ImageView ivAbout;
    @Bind(R.id.tv_submit)
    TextView tvSubmit;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_about_entitled;
    }

    @Override
    protected void initViewsAndEvents() {
        // Relies on tvTitle having already been assigned by the generated binder; the title text
        // is a literal, not a string resource.
        tvTitle.setText("购房资格审查说明");
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected View getLoadingTargetView() {
        // No loading target view is supplied for this screen.
        return null;
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    /**
     * The id list must match the ids the binder attaches listeners to; every click is reported to
     * JMMIAgent before the switch acts on it.
     */
    @OnClick({R.id.iv_back, R.id.tv_submit})
    public void onClick(View view) {
        JMMIAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_submit:
                // Finishing right after starting the next screen removes this explanation from the
                // back stack, so pressing back there does not return here.
                startActivity(new Intent(this, EntitledTypeActivity.class));
                finish();
                break;
        }
    }
}
