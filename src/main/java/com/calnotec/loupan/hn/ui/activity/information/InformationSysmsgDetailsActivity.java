package com.calnotec.loupan.hn.ui.activity.information;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.calnotec.basics.util.netstatus.NetUtils;
import com.calnotec.loupan.hn.R;
import com.calnotec.loupan.hn.base.BaseActivity;
import com.calnotec.loupan.hn.modle.entity.InfoSysMsgEntity;

/**
 * Shows one system message, passed in as JSON under "inform" by InformationMsgFragment: its title
 * and time as plain text and its body as HTML. Uses the news detail layout.
 */
public class InformationSysmsgDetailsActivity extends BaseActivity {
    private InfoSysMsgEntity inform;

    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_inform_title)
    TextView tvInformTitle;
    @Bind(R.id.tv_inform_time)
    TextView tvInformTime;
    @Bind(R.id.tv_inform_content)
    WebView tvInformContent;

    @Override
    protected void getBundleExtras(Bundle extras) {
        inform = new Gson().fromJson(getIntent().getStringExtra("inform"), InfoSysMsgEntity.class);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_information_news_details;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        tvTitle.setText("消息详情");
        tvInformTitle.setText(inform.getBt());
        tvInformTime.setText("发布时间：" + inform.getFbsj());
        tvInformContent.loadDataWithBaseURL(null, inform.getNr(), "text/html", "utf-8", null);
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {
    }

    @Override
    protected void onNetworkDisConnected() {
    }

    @OnClick({R.id.iv_back})
    public void onClick() {
        finish();
    }
}
