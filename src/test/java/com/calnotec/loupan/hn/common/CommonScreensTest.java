/*
 * Robolectric tests of WebViewActivity opened through the router with "title" and "url" extras,
 * driving its "android" JavaScript object directly and checking the share sheet it opens. The
 * helpers chain: openPage builds the screen, bridge gets the activity back as its JS interface,
 * share calls appShare and looks the ShareDialog up by tag, and row lays out one of the sheet's
 * lists to return a tappable row. The area and division values stored before each test reappear as
 * the query parameters in every URL assertion. The QQ outcome is passed through a system property
 * that is cleared after each test.
 */
package com.calnotec.loupan.hn.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.calnotec.loupan.hn.common.activity.WebViewActivity;
import com.calnotec.loupan.hn.common.bean.WXShareBean;
import com.calnotec.loupan.hn.common.service.WXShareIntentService;
import com.calnotec.loupan.hn.common.views.ShareDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import router.Router;
import storage.SpUtils;
import testing.AppTestBase;

/**
 * The H5 page (WebViewActivity) with its JS bridge "android", and the share sheet it opens.
 */
@RunWith(RobolectricTestRunner.class)
public class CommonScreensTest extends AppTestBase {

    static final String PAGE = "http://portal.example:18000/storage/app/agreement_hn.html";
    /**
     * Share JSON as the page would pass it: title and content are checked on the WeChat bean, and
     * contentLink is the text that 复制链接 must put on the clipboard.
     */
    static final String SHARE = "{\"title\":\"椰林湾花园二期开盘\",\"content\":\"海口美兰区 98㎡ 起\","
            + "\"contentLink\":\"http://portal.example:18000/storage/app/download.html\",\"imgUrl\":\"\"}";

    /**
     * Stores 460100 under both keys, so every loaded URL ends in area=460100&divisionId=460100. It
     * also resets toasts so that showedToast only sees this test's toasts.
     */
    @Before
    public void haikou() {
        SpUtils.putString("sp_area", "460100");
        SpUtils.putString("sp_division_id", "460100");
        ShadowToast.reset();
    }

    /**
     * Clears the QQ result set by shareToQqReportsTheOutcome, so it does not carry over into
     * bridgeAndSheetChecks, which expects the "QQ is not installed" answer.
     */
    @After
    public void noQqAnswer() {
        System.clearProperty("tencent.share.result");
    }

    @Test
    public void pageOpensItsUrlWithTheAppendedParameters() throws Exception {
        WebViewActivity a = openPage("用户协议", PAGE);
        // Worked example: PAGE's host is replaced by the hn.baseUrl property and its path is kept,
        // then isHeader=0 (title bar shown), area and divisionId from haikou() and device=android
        // are appended after "?".
        String expected = System.getProperty("hn.baseUrl") + "storage/app/agreement_hn.html?isHeader=0&area=460100&divisionId=460100&device=android";
        assertEquals(expected, shadowOf(a.binding.webView).getLastLoadedUrl());
        assertEquals(View.VISIBLE, a.binding.titleBar.getVisibility());
        assertEquals("用户协议", a.binding.titleBar.titleView.getText().toString());
        // the stand-in server answers that address with the page
        HttpURLConnection c = (HttpURLConnection) new URL(expected).openConnection();
        assertEquals(200, c.getResponseCode());
        assertTrue(c.getContentType().startsWith("text/html"));
        c.disconnect();
    }

    /** A topic (专题详情) passes its HTML content in "url"; the page shows that content as it is. */
    @Test
    public void topicShowsItsHtmlContentWithoutParameters() {
        WebViewActivity a = openPage("专题详情", "<p>海口楼市专题</p>");
        // The expected data is the activity's own wrapHtml of the content, passed through
        // loadDataWithBaseURL, so no query parameters are added to it.
        assertEquals(a.wrapHtml("<p>海口楼市专题</p>"), shadowOf(a.binding.webView).getLastLoadDataWithBaseURL().data);
    }

    @Test
    public void appShareOpensTheShareSheetWithThePagesContent() {
        WebViewActivity a = openPage("楼盘动态详情", PAGE);
        ShareDialog sheet = share(a, SHARE);
        assertEquals("椰林湾花园二期开盘", sheet.shareBean.getTitle());
        assertEquals("http://portal.example:18000/storage/app/download.html", sheet.shareBean.getContentLink());
        // Both lists are laid out at row 0 so their row views exist before texts() collects the
        // six labels; row() fails if a list is empty.
        row(sheet, R.id.rv_top, 0);
        row(sheet, R.id.rv_btm, 0);
        assertTrue(texts(sheet.getView()).containsAll(List.of("QQ", "QQ空间", "微信好友", "朋友圈", "刷新", "复制链接")));
    }

    @Test
    public void webCloseFinishesThePage() {
        WebViewActivity a = openPage("用户协议", PAGE);
        // Called straight on the bridge object, as the page's JavaScript would call
        // android.webClose().
        bridge(a).webClose();
        assertTrue(a.isFinishing());
    }

    @Test
    public void webNewPageOpensThePageWithItsUrlAndTitle() {
        WebViewActivity a = openPage("楼盘动态详情", PAGE);
        bridge(a).webNewPage("{\"url\":\"http://portal.example:18000/storage/app/privacy_hn.html\",\"title\":\"隐私政策\"}");
        Intent next = nextScreen(a);
        WebViewActivity page = (WebViewActivity) Robolectric.buildActivity(WebViewActivity.class, next).setup().get();
        assertEquals("隐私政策", page.binding.titleBar.titleView.getText().toString());
        // Only the prefix is checked; the appended parameters are covered by
        // pageOpensItsUrlWithTheAppendedParameters.
        assertTrue(shadowOf(page.binding.webView).getLastLoadedUrl().startsWith(System.getProperty("hn.baseUrl") + "storage/app/privacy_hn.html?"));
    }

    @Test
    public void shareToWechatHandsThePageToTheWechatSdk() {
        WebViewActivity a = openPage("楼盘动态详情", PAGE);
        ShareDialog sheet = share(a, SHARE);
        row(sheet, R.id.rv_top, 2).performClick(); // 微信好友
        idle();
        // After the tap and idle(), the sheet must be dismissed, so the tag lookup finds nothing.
        assertNull(a.getSupportFragmentManager().findFragmentByTag("ShareDialog"));
        Intent intent = shadowOf(a).getNextStartedService();
        assertEquals(WXShareIntentService.class.getName(), intent.getComponent().getClassName());
        // The 微信好友 row is expected to send method value 0 with the bean.
        assertEquals(0, intent.getIntExtra("WX_SHARE_METHOD", -1));
        WXShareBean sent = (WXShareBean) intent.getSerializableExtra("WXShareBean");
        assertEquals("椰林湾花园二期开盘", sent.getTitle());
        assertEquals("海口美兰区 98㎡ 起", sent.getContent());

        // no WeChat app here: the SDK refuses the request, nothing is opened or sent
        WXShareIntentService service = Robolectric.buildIntentService(WXShareIntentService.class, intent).create().get();
        // buildIntentService(...).create() only creates the service, so onHandleIntent is called
        // by hand with the same intent.
        service.onHandleIntent(intent);
        idle();
        List<String> sdk = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10")) sdk.add(item.msg);
        // The SDK's log messages are passed as the failure text, so a different refusal reason is
        // visible when the assertion fails.
        assertTrue(sdk.toString(), sdk.contains("sendReq failed for wechat app signature check failed"));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        for (Intent b : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            // No broadcast may target the WeChat package, which shows that the refused request
            // sent nothing.
            assertFalse(String.valueOf(b), "com.tencent.mm".equals(b.getPackage()));
        }
    }

    @Test
    public void shareToQqReportsTheOutcome() {
        // Set before the page opens, so the QQ share answers "complete" and the test waits for the
        // 分享成功 toast instead of checking after a single idle().
        System.setProperty("tencent.share.result", "complete");
        WebViewActivity a = openPage("楼盘动态详情", PAGE);
        row(share(a, SHARE), R.id.rv_top, 0).performClick(); // QQ
        waitUntil(() -> ShadowToast.showedToast("分享成功"));
        assertNull(a.getSupportFragmentManager().findFragmentByTag("ShareDialog"));
    }

    @Test
    public void bridgeAndSheetChecks() {
        WebViewActivity a = openPage("楼盘动态详情", PAGE);
        // an empty share JSON opens no sheet
        bridge(a).appShare("");
        idle();
        assertNull(a.getSupportFragmentManager().findFragmentByTag("ShareDialog"));

        // 复制链接 copies the page's link; 刷新 reloads the page
        row(share(a, SHARE), R.id.rv_btm, 1).performClick();
        idle();
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("http://portal.example:18000/storage/app/download.html", String.valueOf(clipboard.getText()));
        assertTrue(ShadowToast.showedToast("复制链接成功！"));
        row(share(a, SHARE), R.id.rv_btm, 0).performClick();
        idle();
        // Exactly one reload: the earlier copy action must not have reloaded the page.
        assertEquals(1, shadowOf(a.binding.webView).getReloadInvocations());

        // QQ without the QQ app answers with the SDK's error
        row(share(a, SHARE), R.id.rv_top, 0).performClick();
        waitUntil(() -> ShadowToast.showedToast("QQ is not installed"));

        // a page without header, and one without a URL, still carry the parameters
        WebViewActivity bare = (WebViewActivity) open(Router.getInstance().build("/common/WebViewActivity")
                .withString("title", "").withBoolean("isHeader", false).withString("url", PAGE)).get();
        // An empty title together with isHeader=false hides the title bar.
        assertEquals(View.GONE, bare.binding.titleBar.getVisibility());
        // With the header hidden, the test expects isHeader=1 in the query; the other parameters
        // are unchanged.
        assertTrue(shadowOf(bare.binding.webView).getLastLoadedUrl().endsWith("agreement_hn.html?isHeader=1&area=460100&divisionId=460100&device=android"));
        WebViewActivity noUrl = (WebViewActivity) open(Router.getInstance().build("/common/WebViewActivity")
                .withString("title", "用户协议")).get();
        assertEquals("用户协议", noUrl.binding.titleBar.titleView.getText().toString());
        // With no "url" extra, the base address still gets the full query, and the title bar stays
        // visible with isHeader=0.
        assertTrue(shadowOf(noUrl.binding.webView).getLastLoadedUrl().endsWith("?isHeader=0&area=460100&divisionId=460100&device=android"));
    }

    // ---- helpers --------------------------------------------------------------------------

    static WebViewActivity openPage(String title, String url) {
        // Uses AppTestBase.open with the router's request; the caller gets the built and started
        // activity.
        return (WebViewActivity) open(Router.getInstance().build("/common/WebViewActivity")
                .withString("title", title).withString("url", url)).get();
    }

    /** The object the page's JavaScript reaches as "android". */
    static WebViewActivity bridge(WebViewActivity a) {
        // The object registered on the WebView under "android" is the activity itself, so the cast
        // gives direct access to appShare, webClose and webNewPage.
        return (WebViewActivity) shadowOf(a.binding.webView).getJavascriptInterface("android");
    }

    /** The page calls android.appShare(json); gives the sheet that opened. */
    static ShareDialog share(WebViewActivity a, String json) {
        bridge(a).appShare(json);
        // Lets the dialog's fragment transaction run; without it the tag lookup would return null.
        idle();
        ShareDialog sheet = (ShareDialog) a.getSupportFragmentManager().findFragmentByTag("ShareDialog");
        assertNotNull("no share sheet", sheet);
        return sheet;
    }

    /** Lays a list of the sheet out and gives its row at the position. */
    static View row(ShareDialog sheet, int listId, int position) {
        RecyclerView rv = sheet.getView().findViewById(listId);
        // RecyclerView creates no child views until it is measured and laid out. A fixed 1080x300
        // pass makes findViewByPosition return the row instead of null.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 300);
        View row = rv.getLayoutManager().findViewByPosition(position);
        assertNotNull("no row " + position, row);
        return row;
    }
}
