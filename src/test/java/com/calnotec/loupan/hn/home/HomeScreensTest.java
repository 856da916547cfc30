/*
 * Robolectric tests of the main screen and the screens reached from it, run against the app's test
 * server after a sign-in. Each test opens a route, triggers a tab, tap or scan, then uses
 * waitUntil until the server's data has reached the adapters before asserting on adapter data or
 * visible texts. tapRow gives a RecyclerView a layout pass so its rows can be clicked, tapTab
 * applies it to the buildings filter tabs, and names reads the filtered project list from the
 * adapter. The city values stored before each test decide which city's services, news and projects
 * the server returns.
 */
package com.calnotec.loupan.hn.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnotec.loupan.hn.common.activity.WebViewActivity;
import com.calnotec.loupan.hn.common.bean.BuildMarketBean;
import com.calnotec.loupan.hn.home.activity.ChangeCityActivity;
import com.calnotec.loupan.hn.home.activity.HouseNewsActivity;
import com.calnotec.loupan.hn.home.activity.MainActivity;
import com.calnotec.loupan.hn.home.activity.ScanActivity;
import com.calnotec.loupan.hn.home.fragment.BMFIncludeFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import router.Router;
import storage.SpUtils;
import testing.AppTestBase;

/**
 * The main screen's jobs against the stand-in server (HomeModule): each test opens the screen's
 * route, acts on it and reads what it shows after the server answered.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeScreensTest extends AppTestBase {

    /** The seeded verified user, in 海口. */
    @Before
    public void signedInInHaikou() {
        // Signs in as the seeded verified user and stores 海口 as the current city, so the home tab,
        // buildings list and news list ask the server for that city's data.
        signIn("13800000001", "a123456");
        SpUtils.put("sp_city_name", "海口市");
        SpUtils.put("sp_division_id", "460100");
        SpUtils.put("sp_area", "460100");
    }

    static MainActivity main() {
        return AppTestBase.<MainActivity>open(Router.getInstance().build("/home/MainActivity")).get();
    }

    /** Lays the list out on a 1080px wide screen, so its rows exist, and taps one. */
    static void tapRow(RecyclerView rv, int position, int height) {
        // Scrolls first so the requested position falls inside the window that the following
        // layout pass fills. The height lets popup lists (1500) lay out more rows than the short
        // tab strip (100).
        rv.scrollToPosition(position);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, height);
        // findViewByPosition returns null for a row outside the laid-out area, which would fail
        // this click with a NullPointerException.
        rv.getLayoutManager().findViewByPosition(position).performClick();
        idle();
    }

    static void tapTab(BMFIncludeFragment f, int position) {
        // Tab positions used below: 0 opens 区域, 1 opens 价格 and 2 opens 户型.
        tapRow(f.getView().findViewById(R.id.condition_tab), position, 100);
    }

    static List<String> names(BMFIncludeFragment f) {
        List<String> out = new ArrayList<>();
        // Reads the adapter's data instead of views, so it works without a layout pass.
        for (BuildMarketBean b : f.adapter.getData()) out.add(b.getName());
        return out;
    }

    @Test
    public void mainOpensOnItsHomeTabWithServicesNewsAndRecommendations() {
        MainActivity a = main();
        // the five tabs sit in the group that MainActivity listens to; 首页 is checked
        RadioGroup tabs = a.binding.rgMainTab;
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < tabs.getChildCount(); i++) labels.add(((RadioButton) tabs.getChildAt(i)).getText().toString());
        assertEquals(List.of("首页", "楼盘", "资讯", "消息", "我的"), labels);
        assertEquals(R.id.rb_home, tabs.getCheckedRadioButtonId());
        assertTrue(a.binding.rbHome.isChecked());

        // Services, news and recommendations arrive separately from the server, so the wait covers
        // all of them. The following idle() lets the adapters bind views before texts() reads
        // them.
        waitUntil(() -> a.homeFragment != null && a.homeFragment.recommendAdapter != null
                && a.homeFragment.recommendAdapter.getData().size() > 0 && a.homeFragment.articles != null
                && texts(a.homeFragment.getView()).contains("实名认证"));
        idle();
        List<String> shown = texts(a.homeFragment.getView());
        // 海口's service grid (购房资格 is switched off there), policy news and recommendations
        assertTrue(shown.toString(), shown.containsAll(List.of("实名认证", "我的签署", "业主表决", "维修资金查询")));
        // 海口's service grid must leave out 购房资格.
        assertFalse(shown.contains("购房资格"));
        assertTrue(shown.contains("海南省进一步优化住房公积金贷款政策"));
        assertEquals("椰海花园", a.homeFragment.recommendAdapter.getData().get(0).getTitle());
        assertEquals("海口市", ((TextView) a.findViewById(R.id.tvAddressS)).getText().toString());
    }

    @Test
    public void policyNewsCardOpensThePageOfTheNews() throws Exception {
        MainActivity a = main();
        waitUntil(() -> a.homeFragment != null && a.homeFragment.articles != null);
        a.homeFragment.binding.cvInfo.performClick();
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, nextScreen(a)).setup().get();
        String url = shadowOf(page.binding.webView).getLastLoadedUrl();
        // The news card opens the web news list at the "#/news" route of the base address instead
        // of a local screen.
        assertTrue(url, url.startsWith(System.getProperty("hn.baseUrl") + "#/news"));
        // Fetches that page from the server to check that it links article 2001 under the expected
        // title.
        String html = new String(new URL(url).openStream().readAllBytes(), StandardCharsets.UTF_8);
        assertTrue(html.contains("<a href=\"#/news/details/2001\">海南省进一步优化住房公积金贷款政策</a>"));
    }

    @Test
    public void buildingsTabFiltersNarrowTheList() {
        MainActivity a = main();
        a.findViewById(R.id.rb_attention).performClick();
        // The buildings tab loads in the background; seven unfiltered projects is the starting
        // count that each filter below narrows.
        waitUntil(() -> a.buildingsFragment != null && a.buildingsFragment.houseFragment != null
                && a.buildingsFragment.houseFragment.dat1 != null && a.buildingsFragment.houseFragment.adapter != null
                && a.buildingsFragment.houseFragment.adapter.getData().size() == 7);
        BMFIncludeFragment f = a.buildingsFragment.houseFragment;

        // 户型 → 一室
        tapTab(f, 2);
        // Row 0 of the room popup is 一室. The selection only takes effect on tv_submit, after which
        // the list drops to two projects.
        tapRow(f.roomPopup.getContentView().findViewById(R.id.rv), 0, 1500);
        f.roomPopup.getContentView().findViewById(R.id.tv_submit).performClick();
        waitUntil(() -> f.adapter.getData().size() == 2);
        assertEquals(List.of("滨海湾公寓", "国贸中心"), names(f));

        // 户型 reset, then 区域 → 美兰区
        tapTab(f, 2);
        f.roomPopup.getContentView().findViewById(R.id.tv_cancel).performClick();
        // tv_cancel clears the room choice, and the submit after it reloads the full list of seven
        // before the region filter is tried.
        f.roomPopup.getContentView().findViewById(R.id.tv_submit).performClick();
        waitUntil(() -> f.adapter.getData().size() == 7);
        tapTab(f, 0);
        // Row 1 of the third-level region list is 美兰区.
        tapRow(f.regionPopup.getContentView().findViewById(R.id.rv_third), 1, 1500);
        f.regionPopup.getContentView().findViewById(R.id.tv_submit).performClick();
        waitUntil(() -> f.adapter.getData().size() == 2);
        assertEquals(List.of("滨海湾公寓", "江东新城"), names(f));

        // 价格: a custom total of 100-140 万 leaves the one project in range
        tapTab(f, 1);
        View price = f.pricePopup.getContentView();
        ((EditText) price.findViewById(R.id.et_low_price)).setText("100");
        ((EditText) price.findViewById(R.id.et_high_price)).setText("140");
        price.findViewById(R.id.tv_submit).performClick();
        waitUntil(() -> f.adapter.getData().size() == 1);
        assertEquals(List.of("滨海湾公寓"), names(f));
    }

    @Test
    public void infoTabShowsCategoriesAndArticles() {
        MainActivity a = main();
        a.findViewById(R.id.rb_information).performClick();
        // Waits for all four category pages and for the first page's articles, because tabNames
        // and the first title are read right after.
        waitUntil(() -> a.infoFragment != null && a.infoFragment.watchesFragments != null
                && a.infoFragment.watchesFragments.size() == 4
                && a.infoFragment.watchesFragments.get(0).adapter != null
                && a.infoFragment.watchesFragments.get(0).adapter.getData().size() > 0);
        assertEquals(List.of("全部", "楼市动态", "政策解读", "购房指南"), a.infoFragment.tabNames);
        assertEquals("五月海口新房成交量环比上升", a.infoFragment.watchesFragments.get(0).adapter.getData().get(0).getTitle());
    }

    @Test
    public void notifyTabShowsTheUsersMessages() {
        MainActivity a = main();
        a.findViewById(R.id.rb_notify).performClick();
        waitUntil(() -> a.notifyFragment != null && a.notifyFragment.adapter != null
                && a.notifyFragment.adapter.getData().size() > 0);
        idle();
        // The seeded user has exactly three messages.
        assertEquals(3, a.notifyFragment.adapter.getData().size());
        assertTrue(texts(a.notifyFragment.getView()).contains("合同待签署"));
    }

    @Test
    public void myTabShowsTheMaskedProfile() {
        MainActivity a = main();
        a.findViewById(R.id.rb_my).performClick();
        idle();
        // The phone 13800000001 is shown with its middle four digits masked as 138****0001, and
        // the name 张三 as *三.
        waitUntil(() -> texts(a.myFragment.getView()).contains("138****0001"));
        assertTrue(texts(a.myFragment.getView()).contains("*三"));
    }

    @Test
    public void changeCityPicksACityThatTheHomeTabThenShows() {
        MainActivity a = main();
        waitUntil(() -> a.homeFragment != null && a.homeFragment.getView() != null);
        a.findViewById(R.id.rlChangeCity).performClick();
        idle();
        ChangeCityActivity c = follow(a, ChangeCityActivity.class).get();
        waitUntil(() -> c.adapter != null && c.adapter.getData().size() > 0);
        idle();
        assertTrue(texts(c.getWindow().getDecorView()).containsAll(List.of("海南省", "海口市", "三亚市")));
        // Row 1 is 三亚市. Tapping it stores the city name and division 460200, then finishes the
        // screen with RESULT_OK.
        tapRow(c.findViewById(R.id.rv), 1, 1500);
        assertTrue(c.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(c).getResultCode());
        assertEquals("三亚市", SpUtils.getString("sp_city_name"));
        assertEquals("460200", SpUtils.getString("sp_division_id"));

        // Robolectric does not pass the result back on its own, so it is handed to MainActivity
        // here; the header city then changes to 三亚市.
        shadowOf(a).receiveResult(c.getIntent(), Activity.RESULT_OK, shadowOf(c).getResultIntent());
        waitUntil(() -> "三亚市".equals(((TextView) a.findViewById(R.id.tvAddressS)).getText().toString()));
    }

    @Test
    public void houseNewsListsThePolicyNewsOfTheCity() {
        HouseNewsActivity h = AppTestBase.<HouseNewsActivity>open(Router.getInstance().build("/home/HouseNewsActivity")).get();
        waitUntil(() -> h.adapter != null && h.adapter.getData().size() > 0);
        // the province-wide ones and 海口's, newest first (三亚's and 儋州's are left out)
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < h.adapter.getData().size(); i++) titles.add(h.adapter.getData().get(i).getTitle());
        // The list is expected in exactly this order, so both the city filter and the newest-first
        // sort are checked.
        assertEquals(List.of("海南省进一步优化住房公积金贷款政策", "海口市商品房预售资金监管办法发布", "关于规范房地产经纪服务的通知"), titles);
    }

    @Test
    public void scanningAnESign2CodeFromHomeOpensTheSignList() {
        MainActivity a = main();
        waitUntil(() -> a.homeFragment != null && a.homeFragment.getView() != null);
        a.findViewById(R.id.btnHomeScanS).performClick();
        idle();
        // the camera is asked for first; granted, the scanner opens
        assertNotNull(shadowOf(a).getLastRequestedPermission());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        a.onRequestPermissionsResult(666, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_GRANTED});
        idle();
        ScanActivity s = follow(a, ScanActivity.class).get();

        // A code whose query has type=eSign2 opens the signing list and passes the raw scanned
        // text unchanged as "scanResult".
        s.onScanQRCodeSuccess("https://example.org/x?type=eSign2&id=1");
        idle();
        Intent next = shadowOf(s).getNextStartedActivity();
        assertEquals("com.calnotec.loupan.hn.trade.acts.ScanSignListActivity", next.getComponent().getClassName());
        assertEquals("https://example.org/x?type=eSign2&id=1", next.getStringExtra("scanResult"));
    }

    @Test
    public void aCodeThatIsNotESign2IsReportedAndOpensNothing() {
        ScanActivity s = AppTestBase.<ScanActivity>open(Router.getInstance().build("/home/ScanActivity")).get();
        s.onScanQRCodeSuccess("https://example.org/x?type=other&id=1");
        idle();
        // Any other type only shows this toast, and nothing is started.
        assertEquals("不识别的二维码", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(s).getNextStartedActivity());
    }

    @Test
    public void aPushTapOfType1OpensMySigns() {
        // A push tap arrives as JMessageExtra, whose n_extras.param holds a further JSON string
        // with the contract number; with type 1, MainActivity starts MySignActivity.
        MainActivity a = AppTestBase.<MainActivity>open(Router.getInstance().build("/home/MainActivity")
                .withString("JMessageExtra", "{\"n_extras\":{\"param\":\"{\\\"contractNo\\\":\\\"HT1\\\"}\"}}")
                .withInt("type", 1)).get();
        idle();
        assertTrue(started(a, com.calnotec.loupan.hn.trade.acts.MySignActivity.class));
    }
}
