/*
 * Shows one news article and the houses linked to it. The header comes from JSON passed in the
 * launching intent, and the body HTML and house list come from the presenter. getBundleExtras must
 * parse the "news" extra before initViewsAndEvents and onResume read it. initView sets up the
 * WebView and the list adapter. Each onResume asks the presenter for details keyed by the news id,
 * and the presenter answers through getMessage. Tapping an item child opens
 * RecognitionDetailsActivity with that house's saleid.
 */
package com.calnotec.loupan.hn.ui.activity.information;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.jiguang.analytics.android.api.aop.JMMIAgent;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.calnotec.basics.util.netstatus.NetUtils;
import com.calnotec.loupan.hn.R;
import com.calnotec.loupan.hn.adapter.HotHouseAdapter;
import com.calnotec.loupan.hn.base.BaseApplication;
import com.calnotec.loupan.hn.contract.InfoSysNewsDetailsContract;
import com.calnotec.loupan.hn.modle.entity.DetailWebViewEnity;
import com.calnotec.loupan.hn.modle.entity.HouseEntity;
import com.calnotec.loupan.hn.modle.entity.InfoNewsHomeEntity;
import com.calnotec.loupan.hn.mvp.MVPBaseActivity;
import com.calnotec.loupan.hn.presenter.InfosSysNewsDetailsPresenter;
import com.calnotec.loupan.hn.ui.activity.recognition.RecognitionDetailsActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InformationNewsDetailsActivity extends MVPBaseActivity<InfoSysNewsDetailsContract.View, InfosSysNewsDetailsPresenter> implements InfoSysNewsDetailsContract.View {


    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.is_show)
    TextView isShow;
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_inform_title)
    TextView tvInformTitle;
    @Bind(R.id.tv_inform_time)
    TextView tvInformTime;
    @Bind(R.id.tv_inform_content)
    WebView tvInformContent;
    @Bind(R.id.detail_recycle)
    RecyclerView detailRecycle;
    /**
     * Starts empty; getMessage swaps in the response's list through setNewData.
     */
    private List<HouseEntity> mdatas;
    private Activity mActivity;
    private String title;
    private HotHouseAdapter itemAdapter;
    private WebSettings setting;
    private InfoNewsHomeEntity news;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_information_news_details;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // The "news" extra is required: Gson returns null for a null string, and news is
        // dereferenced without checks in initViewsAndEvents and onResume.
        String news1 = getIntent().getStringExtra("news");
        news = new Gson().fromJson(news1, InfoNewsHomeEntity.class);
        title = getIntent().getExtras().getString("title");

    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        mActivity = this;
        //标题
        tvTitle.setText(title);
        tvInformTitle.setText(news.getTitle());
        tvInformTime.setText("发布时间：" + news.getTime());
        initView();
    }

    private void initView() {
        mdatas = new ArrayList<>();

        setting = tvInformContent.getSettings();
        setting.setAllowFileAccess(true); // 设置允许访问文件数据
        // A wide viewport plus overview mode lets the page use its own viewport width and fit the
        // screen, matching the viewport meta tag that getHtmlData adds.
        setting.setUseWideViewPort(true);
        setting.setLoadWithOverviewMode(true);
        setting.setBuiltInZoomControls(true);
        setting.setSupportZoom(true);        //设置支持缩放
        setting.setJavaScriptEnabled(true);
        //关闭webview中缓存
        setting.setCacheMode(WebSettings.LOAD_NO_CACHE);
        JMMIAgent.setWebChromeClient(tvInformContent, new WebChromeClient());
        // A WebViewClient keeps link navigation inside this WebView instead of handing it to a
        // browser.
        tvInformContent.setWebViewClient(new WebViewClient());
        setting.setJavaScriptEnabled(true); //加载 js
        setting.setAllowFileAccess(true);

        // Pages loaded from file URLs may not read other files or content from other origins.
        setting.setAllowFileAccessFromFileURLs(false);
        setting.setAllowUniversalAccessFromFileURLs(false);

        detailRecycle.setLayoutManager(new LinearLayoutManager(this));
        itemAdapter = new HotHouseAdapter(mdatas, 1);
        detailRecycle.setAdapter(itemAdapter);
        itemAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the adapter's current data at tap time, so the position still matches
                // after setNewData replaces the list.
                List<HouseEntity> data = adapter.getData();
                Intent intent = new Intent(BaseApplication.mContext, RecognitionDetailsActivity.class);
                intent.putExtra("saleid", data.get(position).getSaleid());
                startActivity(intent);
            }
        });

    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetches on every resume, so the content reloads when the user returns from a house
        // detail screen.
        Map<String, String> map = new HashMap<>();
        map.put("bh", news.getId());
        mPresenter.getMessage(map);

    }

    @OnClick(R.id.iv_back)
    public void onClick() {
        finish();
    }

    @Override
    public void getMessage(DetailWebViewEnity enity) {
        if (enity != null) {
            if (enity.getXw() != null) {
                if (!TextUtils.isEmpty(enity.getXw().getNr()))
                    tvInformContent.loadDataWithBaseURL(null, getHtmlData(enity.getXw().getNr()), "text/html", "utf-8", null);
            }
            List<HouseEntity> gllp = enity.getGllp();
            if (gllp != null && gllp.size() != 0) {
                itemAdapter.setNewData(enity.getGllp());
            } else {
                isShow.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Wraps the fragment in a full page. The viewport fixes the layout to the device width and
     * disables pinch zoom, and the img rule caps images at the container width while keeping their
     * aspect ratio. For example, a 1200px-wide image on a 360px-wide screen is drawn 360px wide.
     */
    private String getHtmlData(String bodyHTML) {
        String head = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img{max-width: 100%; width:auto; height:auto!important;}</style></head><body>";
        String end = "</body></html>";
        return head + bodyHTML + end;
    }
}
