package com.calnotec.loupan.hn.ui.activity.main;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.calnotec.basics.util.netstatus.NetUtils;
import com.calnotec.loupan.hn.R;
import com.calnotec.loupan.hn.base.BaseActivity;
import com.calnotec.loupan.hn.modle.entity.BaiKeEnity;

/**
 * Shows one encyclopedia entry, passed in under "baike" by BaiKeFragment: its title and time as
 * plain text and its body as HTML. Uses the news detail layout.
 */
public class BaiKeDetialActivity extends BaseActivity {
    private BaiKeEnity baike;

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
        baike = (BaiKeEnity) extras.getSerializable("baike");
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
        tvTitle.setText("百科详情");
        tvInformTitle.setText(baike.getBt());
        tvInformTime.setText("发布时间：" + baike.getFbsj());
        tvInformContent.loadDataWithBaseURL(null, baike.getNr(), "text/html", "utf-8", null);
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
