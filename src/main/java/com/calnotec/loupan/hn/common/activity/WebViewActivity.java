/*
 * Hosts a web page whose behaviour is chosen by the title extra: inline HTML topic content, a page
 * that may ask for location, or an ordinary URL. onCreate injects the Intent fields, defaults
 * showHeader, and rewrites url through buildUrl except for inline HTML. initView then configures
 * the WebView and loads the page. Script on a page can call back through the "android" object to
 * share, open another page of this activity, or close it. The back key and the title bar's back
 * button walk the web history before leaving, and onDestroy blanks and detaches the WebView before
 * destroying it.
 */
package com.calnotec.loupan.hn.common.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.GeolocationPermissions;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;

import app.util.AppPrefs;
import app.util.ShareHelper;

import commonbinding.WebViewBinding;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.calnotec.loupan.hn.common.base.BaseActivity;
import com.calnotec.loupan.hn.common.bean.WXShareBean;

import router.ArouterInjector;
import router.Router;

import settings.NetworkSettings;

import java.util.HashMap;

public class WebViewActivity extends BaseActivity<WebViewBinding> {

    // 以下字段由 WebViewActivity$$Parameter 从 Intent 注入
    public String title = "";

    public String url = "";

    public String publishTime = "";

    public String topicTitle = "";


    /**
     * Boxed so that a missing extra shows up as null, which onCreate turns into true. It must be
     * non-null before buildUrl and initView unbox it.
     */
    public Boolean showHeader;


    /**
     * Wraps an HTML fragment in a page with a device-width viewport and a style that limits images
     * to the screen width, so inline topic content fits without horizontal scrolling.
     */
    public final String wrapHtml(String htmlContent) {
        return "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img{max-width: 100%; width:auto; " +
                "height:auto!important;}</style></head><body>"
                + htmlContent + "</body></html>";

    }


    @Override
    public WebViewBinding createBinding() {
        return WebViewBinding.inflate(getLayoutInflater());
    }

    public final String buildUrl() {
        String area = AppPrefs.getArea();
        String divisionId = AppPrefs.getDivisionId();
        // The flag is inverted: showing the native header sends isHeader=0, and hiding it sends 1.
        String isHeader = showHeader ? "0" : "1";
        // H5 pages named on fixed hosts (…/storage/app/*.html) come from the server the settings name.
        String page = url != null && url.contains("/storage/app/") ? NetworkSettings.getBaseUrl() + url.substring(url.indexOf("/storage/app/") + 1) : url;
        return page + "?isHeader=" + isHeader + "&area=" + area + "&divisionId=" + divisionId + "&device=android";
    }

    public final void initView() {
        binding.titleBar.setVisibility(showHeader ? View.VISIBLE : View.GONE);
        if (title != null) {
            binding.titleBar.setTitleContent(title);
        }
        WebSettings settings = binding.webView.getSettings();
        settings.setAllowFileAccess(true); // 是否允许WebView使用File协议，默认为true
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true); // 自适应屏幕
        settings.setBuiltInZoomControls(true);
        settings.setSupportZoom(true);
        settings.setJavaScriptEnabled(true);
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        settings.setBlockNetworkImage(false);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE); // 设置加载模式为无缓存
        binding.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title1) {
                super.onReceivedTitle(view, title1);
                // The page's own title fills the bar only when no title extra was given. Any
                // non-null title, even an empty one, is kept.
                if (title == null) {
                    binding.titleBar.setTitleContent(title1);
                }
            }
        });

        // Only the second special title gets pageClient, which ties the back arrow to the history.
        // Other pages get a plain WebViewClient, so links still open inside this WebView.
        binding.webView.setWebViewClient("建融家园".equals(title) ? pageClient : new WebViewClient());

        settings.setAllowFileAccess(true);
        // Pages loaded from file URLs cannot read other files or reach other origins through
        // script.
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);

        if ("专题详情".equals(title)) {//加载html格式

            binding.titleBar.setLeftImageButtonVisible(true);

            // In topic-detail mode, url holds the HTML body itself rather than an address, which
            // is why onCreate skips buildUrl for this title. The return below also skips the URL
            // load and the JavaScript bridge.
            binding.webView.loadDataWithBaseURL(null, wrapHtml(url), "text/html", "utf-8", null);
            binding.tvTitle.setText(topicTitle);
            binding.tvTitle.setVisibility(View.VISIBLE);
            binding.tvTime.setText("发布时间：" + publishTime);
            binding.tvTime.setVisibility(View.VISIBLE);
            return;

        } else if ("建融家园".equals(title)) {
            binding.titleBar.setCancelButton(this::onCancelClick);
            binding.titleBar.setLeftImageButtonVisible(false);

            // configureWebView installs a new WebChromeClient that replaces the one set above, so
            // in this mode the page title no longer updates the title bar.
            configureWebView(settings);

        }

        // The map is empty, so no extra request headers are sent.
        HashMap<String, String> header = new HashMap<>();

        binding.webView.loadUrl(url, header);
        // Exposes the @JavascriptInterface methods appShare, webNewPage and webClose to page
        // script as the "android" object.
        binding.webView.addJavascriptInterface(this, "android");

        //设置左边返回按钮的点击事件
        binding.titleBar.setLeftImageButtonClick(this::onLeftClick);
    }

    /**
     * Runs after each page load in the second special-title mode. The back arrow appears only when
     * the WebView has history to go back to, while the cancel button leaves the page.
     */
    public final WebViewClient pageClient = new WebViewClient() {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            boolean leftImageButtonVisible = view.canGoBack();
            binding.titleBar.setLeftImageButtonVisible(leftImageButtonVisible);
        }
    };

    private void onCancelClick(View view) {
        onBackPressed();
    }

    private void onLeftClick(View view) {
        goBackOrExit();
    }

    public final void configureWebView(WebSettings settings) {
        //设置地理位置信息缓存路径
        settings.setGeolocationDatabasePath(getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath());
        //设置地理位置为启用状态
        settings.setGeolocationEnabled(true);
        //设置DOM存储状态为启用，默认为Disabled。
        settings.setDomStorageEnabled(true);
        //处理动态申请定位权限，如果不处理，则默认拒绝权限。
        binding.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                // The user is asked each time: OK grants, Cancel or dismissing denies, and the
                // false third argument means the choice is not remembered.
                new AlertDialog.Builder(WebViewActivity.this)
                        .setMessage(origin + " 请求获取您的位置信息")
                        .setPositiveButton(android.R.string.ok, (d, w) -> callback.invoke(origin, true, false))
                        .setNegativeButton(android.R.string.cancel, (d, w) -> callback.invoke(origin, false, false))
                        .setOnCancelListener(d -> callback.invoke(origin, false, false))
                        .show();
                super.onGeolocationPermissionsShowPrompt(origin, callback);
            }

            @Override
            public void onReceivedIcon(WebView view, Bitmap icon) {
                super.onReceivedIcon(view, icon);
            }
        });
    }

    /**
     * 返回到前一个页面或者退出当前页
     */
    public final void goBackOrExit() {
        // Shared by the back key and the title bar's left button, so both walk the page history
        // first.
        if (binding.webView.canGoBack()) {
            binding.webView.goBack();
        } else {
            onBackPressed();
        }
    }

    @JavascriptInterface
    public void appShare(String param) {
        // JavascriptInterface methods run on a WebView background thread, not the UI thread. Empty
        // or null input from the page is ignored.
        if (TextUtils.isEmpty(param)) {
            return;
        }

        WXShareBean wxShareBean = JSON.parseObject(param, WXShareBean.class);
        if (wxShareBean == null) {
            return;
        }

        // When the share sheet reports back, reloadPage refreshes the current page.
        ShareHelper.getInstance()
                .setShareBean(wxShareBean)
                .setListener(this::reloadPage)
                .show(getSupportFragmentManager());
    }


    @JavascriptInterface
    public void webNewPage(String param) {
        if (TextUtils.isEmpty(param)) {
            return;
        }

        JSONObject page = JSON.parseObject(param);
        if (page == null) {
            return;
        }

        // Opens a new instance of this activity with the page's url and title. No isHeader extra
        // is passed, so the new page shows the header, and its url goes through buildUrl again.
        Router.getInstance().build("/common/WebViewActivity")
                .withString("url", page.getString("url"))
                .withString("title", page.getString("title"))
                .navigate(this);
    }

    private void reloadPage() {
        binding.webView.reload();
    }

    @JavascriptInterface
    public void webClose() {
        finish();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar(binding.titleBar);
        // Injection must come before the showHeader default and buildUrl, because both read the
        // injected fields.
        ArouterInjector.getInstance().inject(this);
        if (showHeader == null) {
            showHeader = true;
        }
        if (!"专题详情".equals(title)) {
            url = buildUrl();
        }
        initView();

    }

    @Override
    public void onDestroy() {
        // Blanks the content and clears the history, then removes the WebView from its parent
        // before destroying it.
        binding.webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
        binding.webView.clearHistory();
        ((ViewGroup) binding.webView.getParent()).removeView(binding.webView);
        binding.webView.destroy();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes every back key press, so the WebView's history is walked before the activity
        // closes.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goBackOrExit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
