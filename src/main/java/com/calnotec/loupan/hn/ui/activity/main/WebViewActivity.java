/*
 * Shows a page in a WebView under a title bar, and the "title" extra picks how the page is loaded.
 * getBundleExtras reads title, url, biaoti, time and isSplashFlag, and initView then configures
 * the WebView. With title "专题详情", url is treated as HTML markup and wrapped by getHtmlData. Any
 * other title loads url as an address, sending Cookie and token headers taken from
 * SharePreferHelper. Title "建融家园" also installs a client that shows or hides the back icon by
 * history, and turns on geolocation behind a confirmation dialog. The back icon and the hardware
 * back key share the same logic.
 */
package com.calnotec.loupan.hn.ui.activity.main;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jiguang.analytics.android.api.aop.JMMIAgent;

import com.calnotec.basics.util.netstatus.NetUtils;
import com.calnotec.loupan.hn.R;
import com.calnotec.loupan.hn.base.BaseActivity;
import com.calnotec.loupan.hn.base.BaseApplication;
import com.calnotec.loupan.hn.util.SharePreferHelper;
import com.calnotec.loupan.hn.util.StringUtil;

import java.util.HashMap;
import java.util.Map;

public class WebViewActivity extends BaseActivity {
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
    @Bind(R.id.webView)
    WebView webView;
    @Bind(R.id.zhuti)
    TextView zhuti;
    @Bind(R.id.time)
    TextView time;
    @Bind(R.id.iv_cancel)
    ImageView iv_cancel;

    /**
     * The empty defaults, together with the defaults in getBundleExtras, keep the title.equals
     * checks in initView away from null.
     */
    private String title = "";
    private String url = "";
    private String fabuTime_ = "";
    private String biaoti = "";

    /**
     * Obtained in initView and passed to locationPosition, so both change the same settings
     * object.
     */
    private WebSettings setting;

    /**
     * When true, going back opens LoginActivity or MainActivity and finishes this screen, instead
     * of walking back through the web history.
     */
    private boolean isSplashFlag;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_webview;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        title = extras.getString("title", "");
        url = extras.getString("url", "");
        biaoti = extras.getString("biaoti", "");
        fabuTime_ = extras.getString("time", "");
        // The flag defaults to false, so callers that never set it get plain web history
        // navigation.
        isSplashFlag = extras.getBoolean("isSplashFlag", false);
    }

    @Override
    protected void initViewsAndEvents() {
        initView();
    }

    private void initView() {

        tvTitle.setText(title);
        setting = webView.getSettings();
        setting.setAllowFileAccess(true);
        // Wide viewport together with overview mode makes the page fit the screen width when it
        // first loads.
        setting.setUseWideViewPort(true);
        setting.setLoadWithOverviewMode(true);
        setting.setBuiltInZoomControls(true);
        setting.setSupportZoom(true);
        setting.setJavaScriptEnabled(true);
        // LOAD_NO_CACHE sends every load to the network, so the Cookie and token headers reach the
        // server each time.
        setting.setCacheMode(WebSettings.LOAD_NO_CACHE);

        // This default chrome client is replaced by locationPosition in the "建融家园" mode. That call
        // comes later, so the geolocation client is the one that stays.
        JMMIAgent.setWebChromeClient(webView, new WebChromeClient());
        // Only "建融家园" gets the client that toggles ivBack. Every other title gets a plain
        // WebViewClient, which still keeps followed links inside this WebView.
        webView.setWebViewClient(title.equals("建融家园") ? webViewClient : new WebViewClient()
        );

        setting.setJavaScriptEnabled(true);
        setting.setAllowFileAccess(true);
        // Pages loaded from file URLs may not read other file URLs or reach other origins.
        setting.setAllowFileAccessFromFileURLs(false);
        setting.setAllowUniversalAccessFromFileURLs(false);

        // In this mode url carries markup, not an address. It is rendered directly, so no Cookie
        // or token header is sent.
        if (title.equals("专题详情")) {
            ivBack.setVisibility(View.VISIBLE);
            webView.loadDataWithBaseURL(null, getHtmlData(url), "text/html", "utf-8", null);
            zhuti.setText(biaoti);
            time.setText("发布时间：" + fabuTime_);
        } else {
            // The close icon is shown and the back icon hidden here. webViewClient reveals the
            // back icon again once the page has history.
            if (title.equals("建融家园")) {
                iv_cancel.setVisibility(View.VISIBLE);
                ivBack.setVisibility(View.GONE);
                locationPosition(setting);
            }
            zhuti.setVisibility(View.GONE);
            time.setVisibility(View.GONE);

            // Extra headers go only with this first request. Links followed later inside the page
            // do not carry them.
            Map<String, String> extraHeaders = new HashMap<String, String>();
            extraHeaders.put("Cookie", SharePreferHelper
                    .getCookie());

            extraHeaders.put("token", SharePreferHelper.getToken());
            webView.loadUrl(url, extraHeaders);
        }

    }

    /**
     * Bound to both icons through WebViewActivity$$ViewBinder.
     */
    @OnClick({R.id.iv_back, R.id.iv_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // Opened from the splash flow: an empty stored phone goes to LoginActivity,
                // otherwise to MainActivity. finish then removes this screen. onKeyDown repeats
                // this branch, so change both together.
                if (isSplashFlag) {
                    Intent intent;
                    if (StringUtil.isNullOrEmpty(SharePreferHelper.getPhone())) {
                        intent = new Intent(BaseApplication.mContext, LoginActivity.class);
                    } else {
                        intent = new Intent(BaseApplication.mContext, MainActivity.class);
                    }
                    startActivity(this, intent);
                    finish();
                } else {
                    // Otherwise the icon first steps back through the web history and leaves the
                    // screen only when there is none.
                    if (webView.canGoBack()) {
                        webView.goBack();
                    } else {
                        onBackPressed();
                    }
                }
                break;
            case R.id.iv_cancel:
                // The close icon leaves at once, whatever web history exists.
                onBackPressed();
                break;
        }
    }

    /**
     * The viewport meta sets the width to the device width and disables user zoom. The style
     * scales images down to fit. Example: a 1200px-wide img in a 360px-wide view renders 360px
     * wide and keeps its aspect ratio.
     */
    private String getHtmlData(String bodyHTML) {
        String head = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img{max-width: 100%; width:auto; height:auto!important;}</style></head><body>";
        String end = "</body></html>";
        return head + bodyHTML + end;
    }

    /**
     * Runs after each page finishes. Example: the first page has no history, so canGoBack is false
     * and the icon is hidden. After a followed link it is true and the icon appears.
     */
    private WebViewClient webViewClient = new WebViewClient() {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if (view.canGoBack()) {
                ivBack.setVisibility(View.VISIBLE);
            } else {
                ivBack.setVisibility(View.GONE);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields through WebViewActivity$$ViewBinder.
        ButterKnife.bind(this);
    }

    /**
     * Returning true consumes the back key, so the default back handling does not also run. Any
     * other key goes to the superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isSplashFlag) {
                Intent intent;
                if (StringUtil.isNullOrEmpty(SharePreferHelper.getPhone())) {
                    intent = new Intent(BaseApplication.mContext, LoginActivity.class);
                } else {
                    intent = new Intent(BaseApplication.mContext, MainActivity.class);
                }
                startActivity(this, intent);
                finish();
                return true;
            }
            // Same history walk as the back icon. Both branches return true.
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                onBackPressed();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Called only in the "建融家园" mode. Geolocation data goes under the app-private "database"
     * directory. It also replaces the chrome client set in initView.
     */
    private void locationPosition(WebSettings webSetting) {
        //设置定位数据库路径
        webSetting.setGeolocationDatabasePath(getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath());
        //启用地理定位
        webSetting.setGeolocationEnabled(true);
        //启用localStorage
        webSetting.setDomStorageEnabled(true);
        JMMIAgent.setWebChromeClient(webView, new WebChromeClient() {
            @Override
            public void onReceivedIcon(WebView view, Bitmap icon) {
                super.onReceivedIcon(view, icon);
            }

            // OK, Cancel and dismissing the dialog each answer the callback. The retain argument
            // is false, so the choice is not remembered and the origin is asked again next time.
            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                //由用户决定是否允许该页面获取位置
                new AlertDialog.Builder(WebViewActivity.this)
                        .setMessage(origin + " 请求获取您的位置信息")
                        .setPositiveButton(android.R.string.ok, (d, w) -> callback.invoke(origin, true, false))
                        .setNegativeButton(android.R.string.cancel, (d, w) -> callback.invoke(origin, false, false))
                        .setOnCancelListener(d -> callback.invoke(origin, false, false))
                        .show();
                super.onGeolocationPermissionsShowPrompt(origin, callback);
            }
        });
    }

    /**
     * Network changes are ignored on this screen.
     */
    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }
}
