/*
 * Covers the older main screens one test each: city picking and the settings it keeps, the home
 * grid tiles, password change with a code read back from the server, subscriptions, the agreement,
 * the encyclopedia, the project map, map-app intents and the picture previews. Server state is set
 * and read through post and get; screens are read through shown, bound, row and nextScreen from
 * the base class. setUp saves the three SharePreferHelper city values and sets the location
 * properties to 海口市 and 460100; restoreCity writes the saved values back after each test.
 */
package com.calnotec.loupan.hn.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.calnotec.loupan.hn.R;
import com.calnotec.loupan.hn.common.bean.UserEntity;
import com.calnotec.loupan.hn.modle.entity.ZstListEntity;
import com.calnotec.loupan.hn.ui.activity.main.AllBuildActivity;
import com.calnotec.loupan.hn.ui.activity.main.BaiKeDetialActivity;
import com.calnotec.loupan.hn.ui.activity.main.ChangeCityActivity;
import com.calnotec.loupan.hn.ui.activity.main.ChangePwdActivity;
import com.calnotec.loupan.hn.ui.activity.main.MainActivity;
import com.calnotec.loupan.hn.ui.activity.main.MapViewActivity;
import com.calnotec.loupan.hn.ui.activity.main.MySubscritpActivity;
import com.calnotec.loupan.hn.ui.activity.main.NewsMarketActivity;
import com.calnotec.loupan.hn.ui.activity.main.PreviewImageActivity;
import com.calnotec.loupan.hn.ui.activity.main.PreviewImageJPDetailActivity;
import com.calnotec.loupan.hn.ui.activity.main.RecognitionAlbumJPDetailActivity;
import com.calnotec.loupan.hn.ui.activity.main.RegisterAgreementActivity;
import com.calnotec.loupan.hn.ui.activity.recognition.RecognitionActivity;
import com.calnotec.loupan.hn.ui.activity.recognition.RecognitionDetailsActivity;
import com.calnotec.loupan.hn.ui.activity.sh.MyTransactionActivity;
import com.calnotec.loupan.hn.ui.fragment.BaiKeFragment;
import com.calnotec.loupan.hn.ui.fragment.RecognitionAlbumJPDetailFragment;
import com.calnotec.loupan.hn.util.SharePreferHelper;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import settings.NetworkSettings;

/** The older version's home grid, city list, password change, subscriptions, encyclopedia, map and picture screens. */
@RunWith(RobolectricTestRunner.class)
public class MainMoreOldScreensTest extends OldScreenTestBase {

    /**
     * City settings saved in setUp and written back in restoreCity.
     */
    private String area;
    private String divisionId;
    private String cityName;

    @Before
    public void setUp() {
        ShadowToast.reset();
        area = SharePreferHelper.getArea();
        divisionId = SharePreferHelper.getdivisionId();
        cityName = SharePreferHelper.getCityName();
        // These properties give the city screen 海口市 as the current location, which the first test
        // reads from tv_default_location.
        System.setProperty("baidu.location.city", "海口市");
        System.setProperty("baidu.location.adcode", "460100");
    }

    /** The old settings outlive the test (a static of SharePreferHelper): give the other classes their city back. */
    @After
    public void restoreCity() {
        SharePreferHelper.setArea(area);
        SharePreferHelper.setDivisionId(divisionId);
        SharePreferHelper.setCityName(cityName);
    }

    private static String login(String phone, String password) throws Exception {
        // Posts the sign-in form straight to the server with no screen and returns only the code
        // field; 200 means the password was accepted.
        return post("login/password", new FormBody.Builder().add("phone", phone).add("password", password).build())
                .get("code").getAsString();
    }

    @Test
    public void pickedCityIsKeptForTheOtherOldScreensAndClosedCitiesAreRefused() {
        ChangeCityActivity screen = Robolectric.buildActivity(ChangeCityActivity.class).setup().get();
        RecyclerView open = screen.findViewById(R.id.recyclerViewo);
        RecyclerView all = screen.findViewById(R.id.recyclerView);
        // Both lists fill after the server answers: four cities in all, of which three are open.
        waitUntil(() -> all.getAdapter() != null && all.getAdapter().getItemCount() == 4);
        waitUntil(() -> "海口市".equals(((TextView) screen.findViewById(R.id.tv_default_location)).getText().toString()));
        assertEquals(3, open.getAdapter().getItemCount());

        // Cities by pinyin letter: 儋州, 海口, 琼海 (not open), 三亚. The letter bar takes the
        // small screen's height, so the rows are bound off-screen.
        click(bound(all, 2).findViewById(R.id.tv_name));
        // A closed city only shows a toast and leaves the screen open.
        assertEquals("暂未开通琼海市", toast());
        assertFalse(screen.isFinishing());

        click(bound(all, 3).findViewById(R.id.tv_name));
        assertTrue(screen.isFinishing());
        // The picked city returns with result code 1, and its code 460200 is stored as both area
        // and division id.
        assertEquals(1, shadowOf(screen).getResultCode());
        assertEquals("三亚市", shadowOf(screen).getResultIntent().getStringExtra("result"));
        assertEquals("460200", SharePreferHelper.getArea());
        assertEquals("460200", SharePreferHelper.getdivisionId());
        assertEquals("三亚市", SharePreferHelper.getCityName());

        // The old project list now asks for the picked city.
        AllBuildActivity list = Robolectric.buildActivity(AllBuildActivity.class).setup().get();
        // The list built after the pick shows the 三亚市 project and not the 海口市 one, so the stored
        // city reaches its request.
        waitUntil(() -> shown(list).contains("三亚湾一号"));
        assertFalse(shown(list).contains("椰海花园"));
    }

    @Test
    public void homeGridListsRetailRecognitionAndOwnershipAndEachOpensItsScreen() {
        MainActivity main = home("13800000001", "a123456");
        RecyclerView grid = main.findViewById(R.id.recyclerView);
        List<String> tiles = new ArrayList<>();
        // Reads each tile's name by binding its row, then looks each target up by name, so the
        // tiles' order does not matter; a missing name gives index -1 and fails.
        for (int i = 0; i < grid.getAdapter().getItemCount(); i++) {
            tiles.add(((TextView) bound(grid, i).findViewById(R.id.tv_name)).getText().toString());
        }
        List<String> names = List.of("零售业务", "楼盘认筹", "我的权属");
        List<Class<?>> screens = List.of(NewsMarketActivity.class, RecognitionActivity.class, MyTransactionActivity.class);
        for (int k = 0; k < names.size(); k++) {
            click(bound(grid, tiles.indexOf(names.get(k))).findViewById(R.id.layout_item));
            assertEquals(screens.get(k).getName(), nextScreen(main).getComponent().getClassName());
        }
    }

    @Test
    public void changePwdNeedsCodeAndPasswordAndTheNewPasswordSignsIn() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChangePwdActivity.class).putExtra("phone", "13800000002");
        ChangePwdActivity screen = Robolectric.buildActivity(ChangePwdActivity.class, intent).setup().get();
        // The phone passed in the intent is shown on the screen.
        assertTrue(shown(screen).contains("13800000002"));
        EditText code = screen.findViewById(R.id.et_code);
        EditText password = screen.findViewById(R.id.et_confirm_pwd);
        click(screen.findViewById(R.id.tv_submit));
        assertEquals("请输入验证码", toast());

        click(screen.findViewById(R.id.tv_code));
        waitUntil(() -> ShadowToast.showedToast("获取验证码成功"));
        // The code the server sent is read back through its __test/sms endpoint.
        String sms = get("__test/sms?phone=13800000002").get("data").getAsString();
        code.setText(sms);
        click(screen.findViewById(R.id.tv_submit));
        assertEquals("请输入密码", toast());

        // A wrong code: the server refuses and the screen stays.
        code.setText("000000".equals(sms) ? "111111" : "000000");
        password.setText("p765432");
        click(screen.findViewById(R.id.tv_submit));
        waitUntil(() -> "验证码错误或已过期".equals(toast()));
        assertFalse(screen.isFinishing());

        code.setText(sms);
        click(screen.findViewById(R.id.tv_submit));
        waitUntil(() -> "修改密码成功！".equals(toast()));
        assertTrue(screen.isFinishing());
        // The new password signs in and the old one no longer does.
        assertEquals("200", login("13800000002", "p765432"));
        assertFalse("200".equals(login("13800000002", "b123456")));
    }

    @Test
    public void subscriptionsListTheUsersRecognitionsAndOpenTheProject() throws Exception {
        UserEntity user = signIn("13800000003", "c123456");
        // Two recognitions are posted directly for the signed-in token, so the list has two rows
        // to show.
        for (String saleId : new String[]{"1001", "1005"}) {
            JsonObject done = post("api/order/orderHouse", new FormBody.Builder()
                    .add("token", user.getToken()).add("saleid", saleId).build());
            assertEquals("200", done.get("code").getAsString());
        }
        MySubscritpActivity screen = Robolectric.buildActivity(MySubscritpActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        waitUntil(() -> shown(screen).contains("椰海花园"));
        List<String> texts = shown(screen);
        assertTrue(texts.contains("海南椰海置业有限公司"));
        assertTrue(texts.contains("2024-06-18"));
        assertTrue(texts.contains("均价：18500"));
        assertFalse(texts.contains("认筹时间：null")); // the time the server took the recognition
        // One row per recognition posted above.
        assertEquals(2, list.getAdapter().getItemCount());

        click(row(list, 1));
        // Rows follow the order of the posts, so row 1 opens sale 1005.
        Intent next = nextScreen(screen);
        assertEquals(RecognitionDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1005", next.getStringExtra("saleid"));
    }

    @Test
    public void registerAgreementShowsItsTitleAndBackCloses() {
        RegisterAgreementActivity screen = Robolectric.buildActivity(RegisterAgreementActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RegisterAgreementActivity.class).putExtra("registerNum", 1)).setup().get();
        assertEquals("隐私政策和用户协议", ((TextView) screen.findViewById(R.id.tv_title)).getText().toString());
        click(screen.findViewById(R.id.iv_back));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void encyclopediaEntryOpensItsDetail() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        BaiKeFragment list = new BaiKeFragment();
        // A bare FragmentActivity hosts the fragment in android.R.id.content; commitNow adds it at
        // once, before the wait.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, list).commitNow();
        waitUntil(() -> shown(host).contains("认筹金可以退吗"));

        RecyclerView rows = host.findViewById(R.id.recyclerView);
        View entry = row(rows, 1);
        // The tap lands on the title inside the row.
        tapOn((ViewGroup) entry, entry.findViewById(R.id.tv_title));
        Intent next = nextScreen(host);
        assertEquals(BaiKeDetialActivity.class.getName(), next.getComponent().getClassName());
        BaiKeDetialActivity detail = Robolectric.buildActivity(BaiKeDetialActivity.class, next).setup().get();
        List<String> texts = shown(detail);
        assertTrue(texts.contains("认筹金可以退吗"));
        // The detail shows the entry's title and its publishing date from the intent.
        assertTrue(texts.contains("发布时间：2024-05-03"));
    }

    @Test
    public void mapShowsTheProjectsNameAndAddress() {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), RecognitionDetailsActivity.class).putExtra("saleid", "1001");
        RecognitionDetailsActivity detail = Robolectric.buildActivity(RecognitionDetailsActivity.class, open).setup().get();
        waitUntil(() -> shown(detail).contains("椰海花园"));
        // Clears intents started while the detail loaded, so follow finds the map screen.
        shadowOf(detail).clearNextStartedActivities();
        click(detail.findViewById(R.id.tv_adress));
        MapViewActivity map = follow(detail, MapViewActivity.class).get();
        assertEquals("椰海花园", ((TextView) map.findViewById(R.id.address_big_name)).getText().toString());
        assertEquals("海口市龙华区椰海大道88号", ((TextView) map.findViewById(R.id.address_small_name)).getText().toString());
    }

    @Test
    public void mapAppsGetTheWholeAddressWithAHash() {
        for (String app : new String[]{"com.baidu.BaiduMap", "com.autonavi.minimap"}) {
            android.content.pm.PackageInfo info = new android.content.pm.PackageInfo();
            info.packageName = app;
            // Registers both map packages as installed so the popup can offer both apps.
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        }
        String address = "海口市龙华区椰海大道88号3#楼";
        Intent open = new Intent(RuntimeEnvironment.getApplication(), MapViewActivity.class)
                .putExtra("adress", address).putExtra("bigTitle", "椰海花园");
        MapViewActivity map = Robolectric.buildActivity(MapViewActivity.class, open).setup().get();
        // Each pair is the popup label and the query parameter that carries the destination.
        String[][] picks = {{"百度地图", "destination"}, {"高德地图", "dname"}};
        for (String[] pick : picks) {
            click(map.findViewById(R.id.ll_address));
            View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
            clickText(pop, pick[0]);
            // The whole address must come back from the URI, # included; an unencoded # would
            // begin the fragment and cut the address off before it.
            assertEquals(address, shadowOf(map).getNextStartedActivity().getData().getQueryParameter(pick[1]));
        }
    }

    @Test
    public void previewShowsTheHandedPicturesAndCountsPages() {
        ArrayList<String> pictures = new ArrayList<>(List.of("http://127.0.0.1/a.png", "http://127.0.0.1/b.png", "http://127.0.0.1/c.png"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PreviewImageActivity.class)
                .putStringArrayListExtra("data", pictures).putExtra("index", 1);
        PreviewImageActivity screen = Robolectric.buildActivity(PreviewImageActivity.class, intent).setup().get();
        ViewPager pager = screen.findViewById(R.id.viewpager);
        TextView title = screen.findViewById(R.id.tv_title);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        // Index 1 is shown counted from one, e.g. index 1 of 3 pictures reads 2/3, and moving to
        // index 2 reads 3/3.
        assertEquals("2/3", title.getText().toString());
        pager.setCurrentItem(2);
        assertEquals("3/3", title.getText().toString());

        // Type 1 is the school pictures of a project.
        PreviewImageActivity schools = Robolectric.buildActivity(PreviewImageActivity.class,
                new Intent(intent).putExtra("typeIndex", 1).putExtra("index", 0)).setup().get();
        // With typeIndex 1 the title puts 配套学校 before the count.
        assertEquals("配套学校   1/3", ((TextView) schools.findViewById(R.id.tv_title)).getText().toString());
    }

    /** An album picture as the project detail hands it on (the entity has only its parcel constructor). */
    private static ZstListEntity picture(String bh, String lx) {
        android.os.Parcel p = android.os.Parcel.obtain();
        // The six strings must follow the order CREATOR reads them in; only bh, the picture
        // address and lx vary.
        for (String v : new String[]{"1001", bh, NetworkSettings.getBaseUrl() + bh + ".png", "", lx, null}) p.writeString(v);
        p.setDataPosition(0);
        ZstListEntity z = ZstListEntity.CREATOR.createFromParcel(p);
        // The parcel is recycled once the entity is read from it.
        p.recycle();
        return z;
    }

    @Test
    public void albumGroupsPicturesByTypeAndItsPreviewReturnsTheTypeSeenLast() {
        // lx mixes hyphen and underscore forms, yet Z1 with underscores is counted in the 展示图 grid
        // beside Z2, which holds two pictures.
        ArrayList<ZstListEntity> album = new ArrayList<>(List.of(
                picture("X1", "type-album-xgt"), picture("Z1", "type_album_zst"), picture("Z2", "type-album-zst"),
                picture("X2", "type-album-xgt"), picture("P1", "type-album-ptt")));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RecognitionAlbumJPDetailActivity.class)
                .putParcelableArrayListExtra("data", album);
        RecognitionAlbumJPDetailActivity screen = Robolectric.buildActivity(RecognitionAlbumJPDetailActivity.class, intent).setup().get();
        idle();
        assertTrue(shown(screen).containsAll(List.of("楼盘相册", "展示图", "效果图", "样板图", "配套图")));
        RecognitionAlbumJPDetailFragment first = (RecognitionAlbumJPDetailFragment) screen.getSupportFragmentManager().getFragments().get(0);
        RecyclerView grid = first.getView().findViewById(R.id.recyclerView);
        assertEquals(2, grid.getAdapter().getItemCount());

        // The second 展示图 opens the preview of every picture, in tab order, at its place.
        click(row(grid, 1));
        ShadowActivity.IntentForResult asked = shadowOf(screen).getNextStartedActivityForResult();
        while (asked.intent.getComponent() == null) asked = shadowOf(screen).getNextStartedActivityForResult();
        PreviewImageJPDetailActivity preview = Robolectric.buildActivity(PreviewImageJPDetailActivity.class, asked.intent).setup().get();
        ViewPager pager = preview.findViewById(R.id.viewpager);
        TextView title = preview.findViewById(R.id.tv_title);
        // The preview holds all five pictures across tabs, in tab order: Z1, Z2, X1, X2, P1.
        assertEquals(5, pager.getAdapter().getCount());
        // Row 1 of the 展示图 grid opens at page 1, the second of its two pictures.
        assertEquals("展示图    2/2", title.getText().toString());
        pager.setCurrentItem(3);
        // Page 3 is X2, the second 效果图, so the title follows the type of the current page.
        assertEquals("效果图    2/2", title.getText().toString());

        // Back reports the type seen last and the album turns to its tab.
        preview.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(preview.isFinishing());
        // typeIndex reports the type of the page seen last; 效果图 is index 1, matching its place
        // among the album's tabs.
        assertEquals(1, shadowOf(preview).getResultIntent().getIntExtra("typeIndex", -1));
        shadowOf(screen).receiveResult(asked.intent, shadowOf(preview).getResultCode(), shadowOf(preview).getResultIntent());
        idle();
        // Handing the result to the album turns its pager to the reported tab.
        assertEquals(1, ((ViewPager) screen.findViewById(R.id.viewpager)).getCurrentItem());
    }
}
