/*
 * Robolectric tests drive the app's older start, main-tab, search, project-list, news, QR-scan,
 * password and phone-change screens end to end. Each test builds an activity, taps its views and
 * waits on the main looper until text or a started screen appears. State is set up through
 * SharePreferHelper and system properties before a screen is built. Where a change must reach the
 * server, the test reads it back through get or post afterwards. Toasts are cleared before each
 * test.
 */
package com.calnotec.loupan.hn.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import cn.meltavo.scanqrlib.CaptureActivity;

import com.baidu.ocr.ui.camera.CameraActivity;
import com.calnotec.loupan.hn.R;
import com.calnotec.loupan.hn.ui.activity.elecSignature.ElecSignConfirmInfoActivity;
import com.calnotec.loupan.hn.ui.activity.information.InformationNewsDetailsActivity;
import com.calnotec.loupan.hn.ui.activity.information.InformationSysmsgDetailsActivity;
import com.calnotec.loupan.hn.ui.activity.main.ChangPhoneActivity;
import com.calnotec.loupan.hn.ui.activity.main.LoginActivity;
import com.calnotec.loupan.hn.ui.activity.main.MainActivity;
import com.calnotec.loupan.hn.ui.activity.main.NewsMarketActivity;
import com.calnotec.loupan.hn.ui.activity.main.SearchAddressActivity;
import com.calnotec.loupan.hn.ui.activity.main.SerachActivity;
import com.calnotec.loupan.hn.ui.activity.main.AllBuildActivity;
import com.calnotec.loupan.hn.ui.activity.main.SplashActivity;
import com.calnotec.loupan.hn.ui.activity.main.UpPwdActivity;
import com.calnotec.loupan.hn.ui.activity.main.WebViewActivity;
import com.calnotec.loupan.hn.ui.fragment.HomeFragment;
import com.calnotec.loupan.hn.ui.fragment.sh.NewHouseFragment;
import com.calnotec.loupan.hn.util.SharePreferHelper;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import okhttp3.FormBody;

/** The older version's start, main tabs and topics, search, project list, news and password screens. */
@RunWith(RobolectricTestRunner.class)
public class MainOldScreensTest extends OldScreenTestBase {

    @Before
    public void setUp() {
        // Clearing recorded toasts before each test keeps the toast assertions from matching text
        // left by an earlier test.
        ShadowToast.reset();
    }

    @Test
    public void splashOpensLoginWithoutStoredPhoneElseMain() {
        // With no stored phone number the splash must start the login screen and finish itself;
        // with one stored it must start the main screen instead.
        SharePreferHelper.setPhone("");
        SplashActivity first = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The splash navigates only after a delay, so the main looper is advanced 1100 ms of clock
        // time to run what was posted within that span before checking.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertTrue(started(first, LoginActivity.class));
        assertTrue(first.isFinishing());

        SharePreferHelper.setPhone("13800000001");
        // A second, fresh splash is built because the first has already finished.
        SplashActivity second = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertTrue(started(second, MainActivity.class));
    }

    @Test
    public void mainShowsCityProjectsFollowsMessagesAndProfile() throws Exception {
        MainActivity main = home("13800000001", "a123456");

        // Home: the located city's topics and projects.
        List<String> home = shown(main);
        // The home lists only the located city's content: this city's topic appears, while a
        // project that does not belong to it must not.
        assertTrue(home.contains("海口人才购房政策解读"));
        assertFalse(home.contains("三亚湾一号"));

        // Followed projects; clearing them asks first, then empties the list.
        click(main.findViewById(R.id.iv_attention));
        // The followed list arrives asynchronously, so the test waits for one entry before
        // asserting the other is there too.
        waitUntil(() -> shown(main).contains("滨海湾公寓"));
        assertTrue(shown(main).contains("秀英学府"));
        click(main.findViewById(R.id.tv_title_right));
        // The clear button opens a confirmation dialog; its submit view is tapped, and only then
        // must the entry disappear.
        AlertDialog ask = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        click(ask.findViewById(R.id.tv_submit));
        waitUntil(() -> !shown(main).contains("滨海湾公寓"));

        // Messages for everyone and for this user, not for others.
        click(main.findViewById(R.id.iv_information));
        waitUntil(() -> shown(main).contains("认筹结果通知"));
        assertTrue(shown(main).contains("系统维护通知"));
        assertFalse(shown(main).contains("实名认证提醒"));
        // Earlier starts are dropped from the shadow's queue so the intent read next is the one
        // this tap produced.
        shadowOf(main).clearNextStartedActivities();
        ViewGroup screen = (ViewGroup) main.getWindow().getDecorView();
        tapOn(screen, find(screen, "系统维护通知"));
        Intent message = nextScreen(main);
        assertEquals(InformationSysmsgDetailsActivity.class.getName(), message.getComponent().getClassName());
        // The message reaches the detail screen as a string extra named inform that contains its
        // title.
        assertTrue(message.getStringExtra("inform").contains("系统维护通知"));

        // Profile from the server.
        click(main.findViewById(R.id.iv_my));
        waitUntil(() -> shown(main).contains("已实名认证"));
    }

    /** Without a located city the home still loads, for the city kept from before. */
    @Test
    public void homeWithoutLocatedCityLoadsTheStoredCity() {
        signIn("13800000001", "a123456");
        // Clearing the property removes the located city, so the stored city name and area code
        // set next are all the home has to go on.
        System.clearProperty("baidu.location.city");
        SharePreferHelper.setCityName("海口市");
        SharePreferHelper.setArea("460100");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitUntil(() -> shown(main).contains("椰海花园"));
    }

    @Test
    public void mainRecreatedWithItsSavedStateShowsOneHomeTab() {
        signIn("13800000001", "a123456");
        System.setProperty("baidu.location.city", "海口市");
        System.setProperty("baidu.location.adcode", "460100");
        // The stored name is emptied so the first creation takes its city from the properties set
        // above.
        SharePreferHelper.setCityName("");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        waitUntil(() -> shown(controller.get()).contains("椰海花园"));
        // Recreating rebuilds the activity from its saved state; restored fragments and those the
        // new instance adds could otherwise both be showing.
        controller.recreate(); // as when the system brings the app back with its saved state
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        MainActivity main = controller.get();
        waitUntil(() -> shown(main).contains("椰海花园"));
        // Exactly one visible HomeFragment must remain after recreation, so restoring state must
        // not leave a second home tab on screen.
        long homeTabs = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof HomeFragment && !f.isHidden()).count();
        assertEquals(1, homeTabs);
    }

    @Test
    public void topicOpensItsDetail() {
        MainActivity main = home("13800000001", "a123456");
        ViewFlipper topics = main.findViewById(R.id.house_flipper);
        // The topics sit in a ViewFlipper; clicking its first child must open that topic's detail.
        click(topics.getChildAt(0));
        // The intent main started is fed to a new WebViewActivity, so the detail is built from
        // exactly what main sent.
        WebViewActivity detail = Robolectric.buildActivity(WebViewActivity.class, nextScreen(main)).setup().get();
        assertEquals("海口人才购房政策解读", text(detail, R.id.zhuti));
        assertEquals("发布时间：2024-05-01 09:00:00", text(detail, R.id.time));
        WebView body = detail.findViewById(R.id.webView);
        // The body goes through loadDataWithBaseURL; the shadow records the last data loaded,
        // which must carry the topic's text.
        assertTrue(shadowOf(body).getLastLoadDataWithBaseURL().data.contains("购房补贴"));
    }

    @Test
    public void homeScanDecodesTheCameraFrameBackToTheHomeWhichOpensTheSigning() throws Exception {
        MainActivity main = home("13800000001", "a123456");
        // CAMERA is granted first so the scan button starts CaptureActivity for a result rather
        // than asking for the permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        click(main.findViewById(R.id.btn_home_scan));
        Intent scan = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(CaptureActivity.class.getName(), scan.getComponent().getClassName());
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo()); // the beep loads as on a device
        CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class, scan).setup().get();

        // The camera's frame (its luminance plane) holds the signing link's QR code.
        String link = "type=eSign&area=460100&bizId=B2001&contractId=C2002&idCard=460100199001011230&uuid=u-C2002";
        // The frame is pushed through the Camera held in CaptureActivity's private field camera,
        // which is read by reflection.
        Field field = CaptureActivity.class.getDeclaredField("camera");
        field.setAccessible(true);
        Camera camera = (Camera) field.get(capture);
        Camera.Size size = camera.getParameters().getPreviewSize();
        // The buffer follows a YUV 4:2:0 layout: width × height luminance bytes plus half as many
        // chroma bytes, so a 640×480 preview gives 307200 + 153600 = 460800 bytes.
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        // Filling with 255 makes the luminance plane white; only dark modules are written below,
        // so the code reads as black on white.
        Arrays.fill(frame, (byte) 255);
        BitMatrix qr = new QRCodeWriter().encode(link, BarcodeFormat.QR_CODE, 300, 300);
        for (int y = 0; y < 300; y++) {
            // Each set module of the 300×300 matrix becomes 0 at row y + 60 and column x + 100;
            // module (0,0) lands at index 60 × width + 100. The preview must be at least 400 wide
            // and 360 high for every module to fall inside its row and the buffer.
            for (int x = 0; x < 300; x++) if (qr.get(x, y)) frame[(y + 60) * size.width + x + 100] = 0;
        }
        // the decoding threads take frames once they are ready (after 1.2 s)
        waitUntil(() -> {
            // The same frame is offered again on every poll, and polling stops once the capture
            // screen finishes after decoding it.
            shadowOf(camera).invokePreviewCallback(frame);
            return capture.isFinishing();
        });
        assertEquals(Activity.RESULT_OK, shadowOf(capture).getResultCode());
        Intent back = shadowOf(capture).getResultIntent();
        // The decoded text comes back under KEY_QRCODE and must equal the encoded link exactly.
        assertEquals(link, back.getStringExtra(CaptureActivity.KEY_QRCODE));

        shadowOf(main).clearNextStartedActivities();
        // The result is handed to main as the answer to its scan request; main must read the
        // signing link and start the signing confirmation.
        shadowOf(main).receiveResult(scan, Activity.RESULT_OK, back);
        waitUntil(() -> started(main, ElecSignConfirmInfoActivity.class));
    }

    @Test
    public void scanFromAPictureWithoutAFilePathSaysTheCodeIsInvalid() {
        // Storage is granted as well, since a picture chosen from the gallery is read from media.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class).setup().get();
        // This view starts a gallery pick rather than a camera scan.
        click(capture.findViewById(cn.meltavo.scanqrlib.R.id.manualInputQrcode));
        Intent pick = shadowOf(capture).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());

        // the gallery hands back a picture the media store has no row (so no file path) for
        shadowOf(capture).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        // With no path to decode, the screen shows the invalid-code toast and, as the next check
        // shows, keeps running instead of finishing with a result.
        assertEquals("获取无效的二维码", ShadowToast.getTextOfLatestToast());
        assertFalse(capture.isFinishing());
    }

    @Test
    public void searchPicksHotProjectAndShowsMatchesAllBuildListsCity() throws Exception {
        // The search screen loads the hot projects for the stored area code.
        SharePreferHelper.setArea("460100");
        SerachActivity search = Robolectric.buildActivity(SerachActivity.class).setup().get();
        ViewGroup hot = search.findViewById(R.id.popluar_linearyout);
        waitUntil(() -> hot.getChildCount() > 0);
        // The hot list fills asynchronously; its first child must be the first hot project.
        assertEquals("椰海花园", ((TextView) hot.getChildAt(0)).getText().toString());

        // An empty search is refused.
        click(search.findViewById(R.id.rl_title_right));
        assertEquals("请输入搜索的内容", ShadowToast.getTextOfLatestToast());

        // Choosing the third hot entry opens results that must include its match but not the first
        // hot project.
        click(hot.getChildAt(2));
        SearchAddressActivity results = follow(search, SearchAddressActivity.class).get();
        waitUntil(() -> shown(results).contains("秀英学府"));
        assertFalse(shown(results).contains("椰海花园"));

        // The city's whole list; its last rows are below the screen until it scrolls.
        AllBuildActivity all = Robolectric.buildActivity(AllBuildActivity.class).setup().get();
        RecyclerView list = all.findViewById(R.id.recyclerView);
        // Rows come from the server; the list must hold more than three before scrolling to the
        // last, so that the tail rows get bound and their text is on screen.
        waitUntil(() -> list.getAdapter().getItemCount() > 3);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        waitUntil(() -> shown(all).contains("金牛岭壹号"));
        // A project without a price shows placeholder text, and a project from outside the city
        // must be absent.
        assertTrue(shown(all).contains("价格待定"));
        assertFalse(shown(all).contains("那大名城"));
    }

    @Test
    public void newsMarketShowsGroupsAndTheirNewsAndARowOpensItsBody() {
        NewsMarketActivity news = Robolectric.buildActivity(NewsMarketActivity.class).setup().get();
        // Waiting for a news title shows that both the groups and their news have loaded.
        waitUntil(() -> shown(news).contains("海岸明珠加推公告"));
        List<String> texts = shown(news);
        assertTrue(texts.contains("开盘公告"));
        assertTrue(texts.contains("楼市动态"));

        // the newest 开盘公告, one of the older news (OldMainModule's), tapped where the user sees it
        shadowOf(news).clearNextStartedActivities();
        ViewGroup screen = (ViewGroup) news.getWindow().getDecorView();
        // The row is located by its title within the whole window and tapped at that spot.
        tapOn(screen, find(screen, "海岸明珠加推公告"));
        InformationNewsDetailsActivity details =
                Robolectric.buildActivity(InformationNewsDetailsActivity.class, nextScreen(news)).setup().get();
        WebView body = details.findViewById(R.id.tv_inform_content);
        // The body is loaded after its data arrives, so the test waits until the WebView has
        // recorded a load before reading it.
        waitUntil(() -> shadowOf(body).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(body).getLastLoadDataWithBaseURL().data.contains("海岸明珠本周加推两栋"));
    }

    @Test
    public void upPwdNeedsCodeAndPasswordThenChangesIt() throws Exception {
        signIn("13800000002", "b123456");
        UpPwdActivity screen = Robolectric.buildActivity(UpPwdActivity.class).setup().get();
        click(screen.findViewById(R.id.tv_submit));
        // The prompts come in order: with neither field filled, the missing code is reported
        // first.
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());

        click(screen.findViewById(R.id.tv_code));
        waitUntil(() -> ShadowToast.showedToast("获取验证码成功"));
        // The code the server sent is fetched from its __test/sms endpoint for this phone and
        // typed in.
        String code = get("__test/sms?phone=13800000002").get("data").getAsString();
        ((EditText) screen.findViewById(R.id.et_code)).setText(code);
        click(screen.findViewById(R.id.tv_submit));
        assertEquals("请输入新密码", ShadowToast.getTextOfLatestToast());

        ((EditText) screen.findViewById(R.id.et_confirm_pwd)).setText("n654321");
        click(screen.findViewById(R.id.tv_submit));
        waitUntil(() -> ShadowToast.showedToast("修改成功"));
        assertTrue(screen.isFinishing());
        // Signing in with the new password must return code 200, showing the server stored it.
        JsonObject login = post("login/password", new FormBody.Builder()
                .add("phone", "13800000002").add("password", "n654321").build());
        assertEquals("200", login.get("code").getAsString());
    }

    @Test
    public void changePhoneAsksNewNumberAndCodeThenChangesIt() throws Exception {
        signIn("13800000003", "c123456");
        // With user state 1 the first submit reveals the code row directly; state 2 in the next
        // test goes through the card camera instead.
        SharePreferHelper.setUserState("1");
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), ChangPhoneActivity.class)
                .putExtra("phone", "13800000003").putExtra("zjlx", "身份证").putExtra("zjhm", "460400199206203451");
        ChangPhoneActivity screen = Robolectric.buildActivity(ChangPhoneActivity.class, intent).setup().get();
        click(screen.findViewById(R.id.tv_submit));
        // The first submit only moves the screen to its confirm step: the button text changes and
        // the code row appears.
        assertEquals("确认修改", ((TextView) screen.findViewById(R.id.tv_submit)).getText().toString());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_code).getVisibility());

        EditText phone = screen.findViewById(R.id.et_phone);
        click(screen.findViewById(R.id.tv_code));
        assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast());
        phone.setText("12345");
        click(screen.findViewById(R.id.tv_code));
        // An empty number and a five-digit number are refused with different toasts before any
        // code is sent.
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());

        phone.setText("13900000009");
        click(screen.findViewById(R.id.tv_code));
        waitUntil(() -> ShadowToast.showedToast("获取验证码成功"));
        click(screen.findViewById(R.id.tv_submit));
        // Submitting is still refused until the sent code is typed in.
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        ((EditText) screen.findViewById(R.id.et_code)).setText(get("__test/sms?phone=13900000009").get("data").getAsString());
        click(screen.findViewById(R.id.tv_submit));
        waitUntil(screen::isFinishing);
        // Signing in with the new number and the old password must succeed, so the account now
        // sits under the new phone.
        JsonObject login = post("login/password", new FormBody.Builder()
                .add("phone", "13900000009").add("password", "c123456").build());
        assertEquals("200", login.get("code").getAsString());
    }

    @Test
    public void verifiedUserWhoseCardMatchesGetsAnEmptyPhoneField() throws Exception {
        // The card is taken away in the finally block even if an assertion fails, so later tests
        // do not see it.
        CertOldScreensTest.putCardUnderTheCamera();
        try {
            signIn("13800000003", "c123456");
            // State 2 makes the submit ask for a card photo through CameraActivity for a result.
            SharePreferHelper.setUserState("2");
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChangPhoneActivity.class)
                    .putExtra("phone", "13800000003").putExtra("zjlx", "身份证").putExtra("zjhm", "460200198512152343");
            ChangPhoneActivity screen = Robolectric.buildActivity(ChangPhoneActivity.class, intent).setup().get();
            idle(); // the OCR sign-in
            click(screen.findViewById(R.id.tv_submit));
            ShadowActivity.IntentForResult asked = shadowOf(screen).getNextStartedActivityForResult();
            CameraActivity camera = Robolectric.buildActivity(CameraActivity.class, asked.intent).setup().get();
            // The camera intent runs in a real CameraActivity, and whatever result it set is
            // passed back to the change-phone screen.
            shadowOf(screen).receiveResult(asked.intent, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
            idle();
            assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_code).getVisibility());
            // Once the card has been read, the code row shows and the phone field is left empty
            // for a new number.
            assertEquals("", ((EditText) screen.findViewById(R.id.et_phone)).getText().toString());
        } finally {
            CertOldScreensTest.takeCardAway();
        }
    }

    /** Pulling the new-house list down far enough changes the prompt in the header shown above it. */
    @Test
    public void newHouseListPulledDownPromptsToRelease() {
        signIn("13800000001", "a123456");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // A bare FragmentActivity hosts NewHouseFragment alone; commitNow attaches it at once so
        // its views can be found on the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new NewHouseFragment()).commitNow();
        RecyclerView rows = host.findViewById(R.id.recyclerView);
        waitUntil(() -> rows.getAdapter().getItemCount() > 0);
        // The looper is run once more after rows exist, before any touch is sent.
        idle();

        View list = host.findViewById(R.id.swipeRefreshLayout);
        // All events share down time t, and each move is stamped 10 ms after the last.
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 20, 0));
        for (int i = 1; i <= 6; i++) {
            // Six moves take the pointer from y = 20 to y = 320, a 300-pixel pull, and the header
            // must then show the release prompt.
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 20, 20 + i * 50, 0));
        }
        assertTrue(shown(host).contains("松开刷新"));
    }
}
