package com.calnotec.loupan.hn.ui.activity.information;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.calnotec.basics.util.netstatus.NetUtils;
import com.calnotec.loupan.hn.R;
import com.calnotec.loupan.hn.base.BaseActivity;

/**
 * One item passed in by its list, on the news detail layout: its title and time as plain text and
 * its body as HTML. The system message and encyclopedia detail screens differ only in the item.
 */
public abstract class HtmlDetailActivity extends BaseActivity {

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

    protected final void show(String screenTitle, String title, String time, String html) {
        tvTitle.setText(screenTitle);
        tvInformTitle.setText(title);
        tvInformTime.setText("发布时间：" + time);
        tvInformContent.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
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
