/*
 * Robolectric tests cover the personal profile (avatar upload from album or camera, phone change),
 * the settings (push switch, password, cache, account cancel), the permission rows and the about
 * screen, each against a test server whose stored state is checked afterwards. A test signs in,
 * opens the screen by its route, clicks bound views or list rows, then waits for toasts or state.
 * The package-private static helpers below open routed screens, find dialogs and list rows by
 * their text, read views, make image files and talk to the server directly.
 * PersonalListsScreensTest imports several of these helpers.
 */
package com.calnotec.loupan.hn.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.calnotec.loupan.hn.common.activity.WebViewActivity;
import com.calnotec.loupan.hn.common.views.CommonDialogFragment;
import com.calnotec.loupan.hn.common.views.ListSingleSelectDialog;
import com.calnotec.loupan.hn.personal.activity.AboutActivity;
import com.calnotec.loupan.hn.personal.activity.ChangePhoneActivity;
import com.calnotec.loupan.hn.personal.activity.PermissionSettingActivity;
import com.calnotec.loupan.hn.personal.activity.PermissionSettingDetailActivity;
import com.calnotec.loupan.hn.personal.activity.PersonalActivity;
import com.calnotec.loupan.hn.personal.activity.SettingsActivity;
import com.calnotec.loupan.hn.ForgetPwdActivity;
import com.calnotec.loupan.hn.ui.activity.main.LoginActivity;
import com.google.gson.JsonObject;
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.utils.DoubleUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;

import app.config.AppPaths;
import app.util.AppPrefs;
import cn.jpush.android.api.JPushInterface;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import router.Router;
import storage.SpUtils;
import storage.StorageDirs;
import testing.AppTestBase;

/**
 * Personal centre, part 1: profile (avatar, phone), settings, permissions and about. The lists
 * (favourites, FAQ, feedback, green channel) are in PersonalListsScreensTest. The static helpers here
 * serve both.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonalScreensTest extends AppTestBase {

    @Test
    public void avatarPickedFromAlbumIsUploadedAndSet() throws IOException {
        signIn("13800000001", "a123456");
        PersonalActivity personal = openScreen("/personal/PersonalActivity");
        assertEquals("张三", personal.binding.nameText.getText().toString());

        // the selector ignores a call within 600 ms of uptime or of its last one (a double tap);
        // Robolectric's clock starts at 100 ms, so let a second pass and forget earlier tests' taps
        ReflectionHelpers.setStaticField(DoubleUtils.class, "lastClickTime", 0L);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        click(personal.binding.avatarLayout);
        // Tapping the avatar shows a single-select dialog. Its album row leads to the
        // permission-reason dialog below.
        ListSingleSelectDialog picker = dialog(personal, ListSingleSelectDialog.class);
        click(row(picker.requireView().findViewById(R.id.rv), "从相册中选择"));
        // the album permission is not held yet: the reason comes first, then the selector opens
        click(dialog(personal, CommonDialogFragment.class).requireDialog().findViewById(R.id.tv_submit));
        assertTrue(started(personal, PictureSelectorSupporterActivity.class));

        LocalMedia media = new LocalMedia();
        media.setCompressPath(imageFile("avatar.jpg").getAbsolutePath());
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        ShadowToast.reset();
        // The selector's result callback is called directly with one picked image. Its compressed
        // path points to a real JPEG, as the selector would hand it over.
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(picked);

        waitUntil(() -> ShadowToast.showedToast("头像修改成功！"));
        // The server keeps the uploaded file under a /files/ path, and the same value must be in
        // the local user entity.
        String yhtx = server().store().accountByPhone("13800000001").get("yhtx").getAsString();
        assertTrue(yhtx, yhtx.contains("/files/"));
        assertEquals(yhtx, AppPrefs.getUserEntity().getYhtx());
    }

    @Test
    public void photoTakenWhileTheScreenWasRecreatedIsUploadedAndSet() throws IOException {
        signIn("13800000001", "a123456");
        // Camera permission is granted up front, so the camera row starts the camera for a result
        // with no dialog in between.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // the path is fixed once per process, under the sandbox of the first test that ran
        AppPaths.imagesCacheDir = StorageDirs.getCacheDir("images_cache");
        ActivityController<PersonalActivity> screen = AppTestBase.open(Router.getInstance().build("/personal/PersonalActivity"));
        PersonalActivity personal = screen.get();
        click(personal.binding.avatarLayout);
        click(row(dialog(personal, ListSingleSelectDialog.class).requireView().findViewById(R.id.rv), "拍照"));
        // This is the request code the camera was started with, needed to deliver its result
        // later.
        int camera = shadowOf(personal).getNextStartedActivityForResult().requestCode;
        // imagePath is where the screen expects the photo. The shot is moved there, as the camera
        // would write it.
        File shot = new File(personal.imagePath);
        assertTrue(imageFile("shot.jpg").renameTo(shot));

        // the system recreates the screen while the camera is in front
        screen.recreate();
        ShadowToast.reset();
        // The result reaches the recreated instance, so the upload succeeds only if the new
        // instance still knows the photo path.
        shadowOf(screen.get()).callOnActivityResult(camera, Activity.RESULT_OK, null);
        waitUntil(() -> ShadowToast.showedToast("头像修改成功！"));
    }

    @Test
    public void changePhoneWithSmsCodeStoresNewPhone() throws IOException {
        // A freshly registered account is used, so moving its number leaves the accounts that
        // other tests sign in with unchanged.
        register("13900000101", "p123456");
        signIn("13900000101", "p123456");
        PersonalActivity personal = openScreen("/personal/PersonalActivity");
        click(personal.binding.phoneLayout);
        ChangePhoneActivity change = follow(personal, ChangePhoneActivity.class).get();
        // The current phone is masked, keeping the first three and last four digits: 13900000101
        // shows as 139****0101.
        assertEquals("139****0101", change.binding.phone.getText().toString());

        click(change.binding.submit); // not verified: straight to the new-number form
        assertEquals(View.VISIBLE, change.binding.codeLayout.getVisibility());
        change.binding.phone.setText("13900000102");
        ShadowToast.reset();
        // Requesting a code for the new number starts the countdown label, which is checked by its
        // suffix.
        click(change.binding.codeLabel);
        waitUntil(() -> ShadowToast.showedToast("获取验证码成功"));
        assertTrue(change.binding.codeLabel.getText().toString().endsWith("s后重新发送"));

        // The code is read back from the test server's SMS endpoint.
        change.binding.code.setText(get("__test/sms?phone=13900000102").get("data").getAsString());
        click(change.binding.submit);
        waitUntil(change::isFinishing);
        assertTrue(ShadowToast.showedToast("更换手机号成功"));
        // The new phone is stored locally, and on the server the account is now found under the
        // new number only.
        assertEquals("13900000102", SpUtils.getString("client_phone"));
        assertNotNull(server().store().accountByPhone("13900000102"));
        assertNull(server().store().accountByPhone("13900000101"));
    }

    @Test
    public void changePhoneRefusesBadNumberBoundNumberAndMissingCode() {
        signIn("13800000002", "b123456");
        ChangePhoneActivity change = openScreen("/personal/ChangePhoneActivity");
        // The first submit moves to the new-number form, as in the test above.
        click(change.binding.submit);

        ShadowToast.reset();
        // A seven-digit number fails the local check at once, so the toast needs no wait.
        change.binding.phone.setText("1380000");
        click(change.binding.codeLabel);
        assertEquals("请输入正确手机号", ShadowToast.getTextOfLatestToast());

        // The server refuses a number that is bound to another account, so this toast is awaited
        // and no countdown starts.
        change.binding.phone.setText("13800000001"); // another account's phone
        click(change.binding.codeLabel);
        waitUntil(() -> ShadowToast.showedToast("该手机号已绑定其他账号"));
        assertFalse(change.binding.codeLabel.getText().toString().endsWith("s后重新发送"));

        change.binding.phone.setText("13900000199");
        click(change.binding.submit);
        // With no code, submit is refused locally, and both the screen and the stored phone stay
        // as they were.
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        assertFalse(change.isFinishing());
        assertEquals("13800000002", SpUtils.getString("client_phone"));
    }

    @Test
    public void settingsPushSwitchStopsAndResumesPush() {
        signIn("13800000001", "a123456");
        SettingsActivity settings = openScreen("/personal/SettingsActivity");
        // Push starts enabled. Each tap flips the selected state and stops or resumes JPush.
        assertTrue(settings.binding.tvNoticeSwitch.isSelected());

        click(settings.binding.tvNoticeSwitch);
        assertFalse(settings.binding.tvNoticeSwitch.isSelected());
        assertTrue(JPushInterface.isPushStopped(settings));

        click(settings.binding.tvNoticeSwitch);
        assertTrue(settings.binding.tvNoticeSwitch.isSelected());
        assertFalse(JPushInterface.isPushStopped(settings));
    }

    @Test
    public void settingsChangePasswordOpensPasswordScreenForThePhone() {
        signIn("13800000001", "a123456");
        SettingsActivity settings = openScreen("/personal/SettingsActivity");
        click(settings.binding.tvPwd);
        Intent next = shadowOf(settings).getNextStartedActivity();
        assertEquals(ForgetPwdActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("13800000001", next.getStringExtra("phone"));
        assertEquals("设置密码", next.getStringExtra("title"));
    }

    @Test
    public void settingsClearCacheEmptiesTheCache() throws IOException {
        signIn("13800000001", "a123456");
        new File(AppPaths.filesRoot).mkdirs();
        // A file of 64 x 1024 = 65536 bytes in the image cache makes the size label change once
        // the cache is cleared.
        File cached = new File(AppPaths.imagesCacheDir, "cached.jpg");
        cached.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[64 * 1024]);
        }
        SettingsActivity settings = openScreen("/personal/SettingsActivity");
        String before = settings.binding.tvCache.getText().toString();

        // The cache row asks for confirmation in a CommonDialogFragment, and its submit clears the
        // cache.
        click(settings.binding.llCache);
        ShadowToast.reset();
        click(dialog(settings, CommonDialogFragment.class).requireDialog().findViewById(R.id.tv_submit));
        assertTrue(ShadowToast.showedToast("清理缓存成功！"));
        assertFalse(cached.exists());
        assertNotEquals(before, settings.binding.tvCache.getText().toString());
    }

    @Test
    public void settingsCancelAccountDeletesItAndReturnsToLogin() throws IOException {
        // A fresh account is used because cancelling deletes it on the server.
        register("13900000111", "p123456");
        signIn("13900000111", "p123456");
        SettingsActivity settings = openScreen("/personal/SettingsActivity");
        click(settings.binding.tvLogout);
        ShadowToast.reset();
        click(dialog(settings, CommonDialogFragment.class).requireDialog().findViewById(R.id.tv_submit));

        // An empty stored phone marks the signed-out state. After it, the test checks the toast,
        // the login screen, the cleared user entity and the deleted server account.
        waitUntil(() -> "".equals(SpUtils.getString("client_phone")));
        assertTrue(ShadowToast.showedToast("注销成功，请重新登录！"));
        assertTrue(started(settings, LoginActivity.class));
        assertNull(AppPrefs.getUserEntity());
        assertNull(server().store().accountByPhone("13900000111"));
    }

    @Test
    public void permissionRowsShowStateAndHandOffToSystemSettings() {
        signIn("13800000001", "a123456");
        ActivityController<PermissionSettingActivity> controller = open(Router.getInstance().build("/personal/PermissionSettingActivity"));
        PermissionSettingActivity permissions = controller.get();
        // Camera permission is not held at first. After it is granted, pausing and resuming makes
        // the row read the state again.
        assertEquals("未允许访问", permissions.binding.cameraText.getText().toString());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        controller.pause().resume();
        assertEquals("允许访问", permissions.binding.cameraText.getText().toString());
        // Only the camera row changes; the record row stays not allowed.
        assertEquals("未允许访问", permissions.binding.recordText.getText().toString());

        click(permissions.binding.cameraLayout);
        PermissionSettingDetailActivity detail = follow(permissions, PermissionSettingDetailActivity.class).get();
        assertEquals("相机", detail.binding.titleText.getText().toString());
        // The detail screen takes its title and its text from the row that was tapped.
        assertEquals(detail.getString(R.string.personal_permission_setting_camera), detail.binding.contentText.getText().toString());

        click(detail.binding.managerPermissionText);
        Intent system = shadowOf(detail).getNextStartedActivity();
        // The manage link opens the system app-details settings, with this package's name as the
        // URI's scheme-specific part.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, system.getAction());
        assertEquals(detail.getPackageName(), system.getData().getSchemeSpecificPart());
    }

    @Test
    public void aboutShowsServerInfoAndOpensAgreementAndPrivacy() {
        AboutActivity about = openScreen("/personal/AboutActivity");
        // The about text comes from the server, so the test waits for it before comparing it with
        // the stored nr and xgrm fields.
        waitUntil(() -> about.binding.contentText.getText().length() > 0);
        JsonObject info = server().store().module("personal").getAsJsonObject("about");
        assertEquals(info.get("nr").getAsString(), about.binding.contentText.getText().toString());
        assertEquals(info.get("xgrm").getAsString(), about.binding.authorText.getText().toString());
        assertTrue(about.binding.updateText.getText().toString().startsWith("当前版本 V"));

        click(about.binding.agreementText);
        // Both links open WebViewActivity and are told apart by their title extra.
        Intent agreement = shadowOf(about).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), agreement.getComponent().getClassName());
        assertEquals("用户协议", agreement.getStringExtra("title"));
        click(about.binding.privacyText);
        assertEquals("隐私政策", shadowOf(about).getNextStartedActivity().getStringExtra("title"));
    }

    // ---- helpers (PersonalListsScreensTest uses them too) -------------------------------------------

    /** Opens the routed screen and gives the activity. */
    static <T extends Activity> T openScreen(String route) {
        // T is taken from the caller's assignment, so a route to another screen type fails with a
        // ClassCastException at that assignment.
        return AppTestBase.<T>open(Router.getInstance().build(route)).get();
    }

    /** One click, then one main-looper turn. */
    /** The shown dialog fragment of the type (the newest one). */
    static <T extends DialogFragment> T dialog(FragmentActivity activity, Class<T> type) {
        // Idling first lets pending fragment transactions commit, so a dialog that was just shown
        // is among the fragments.
        shadowOf(Looper.getMainLooper()).idle();
        T found = null;
        // Each match overwrites the one before, so the last match in the manager's list is
        // returned.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) found = type.cast(f);
        }
        if (found == null) throw new AssertionError("no " + type.getSimpleName() + " shown");
        return found;
    }

    /** The list row showing the text, once the list has it. */
    static View row(RecyclerView list, String text) {
        // Waits until the lookup finds the row, then looks it up once more to return it.
        waitUntil(() -> rowOrNull(list, text) != null);
        return rowOrNull(list, text);
    }

    static View rowOrNull(RecyclerView list, String text) {
        // A forced measure and layout at 1080 x 6000 px makes the RecyclerView bind its rows. Only
        // rows that fit within that height become children and can be found.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 6000);
        // Children are checked in order, and the first row whose texts include the string is
        // returned. Null means no laid-out row has it.
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            if (texts(child).contains(text)) return child;
        }
        return null;
    }

    static boolean shown(View view) {
        // Only VISIBLE counts; INVISIBLE and GONE both read as not shown.
        return view.getVisibility() == View.VISIBLE;
    }

    static String text(View view) {
        // The view must be a TextView; any other view fails with a ClassCastException.
        return ((TextView) view).getText().toString();
    }

    /** A small JPEG on disk, as the picker hands over. */
    static File imageFile(String name) throws IOException {
        // The file is placed in the app cache directory, and a later call with the same name
        // overwrites it.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        // An 8 x 8 ARGB bitmap, compressed as JPEG at quality 90, gives a small valid image for
        // upload.
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    /** Registers a new account at the server the way the register screen does (SMS type 2). */
    static void register(String phone, String password) throws IOException {
        // Sends the SMS, reads the code back from the test endpoint, then registers with that
        // code.
        post("hn-user/api/sms/public/send", new FormBody.Builder().add("phone", phone).add("type", "2").build());
        String code = get("__test/sms?phone=" + phone).get("data").getAsString();
        JsonObject answer = post("login/regist", new FormBody.Builder()
                .add("phone", phone).add("smscode", code).add("password", password).build());
        // The whole answer is the failure message, so a refused registration shows the server's
        // reply.
        assertTrue(answer.toString(), answer.get("success").getAsBoolean());
    }

    /** A session token of the account, for preparing server state as another user would. */
    static String token(String phone, String password) throws IOException {
        // Signs in with the password directly and returns the token field of the answer.
        return post("login/password", new FormBody.Builder().add("phone", phone).add("password", password).build())
                .get("token").getAsString();
    }

    /** A signed-in call, as another signed-in user of the app would make it. */
    static JsonObject call(String token, String path, FormBody body) throws IOException {
        // The base URL comes from the hn.baseUrl system property, and the token travels in a token
        // header.
        Request request = new Request.Builder().url(System.getProperty("hn.baseUrl") + path)
                .header("token", token).post(body).build();
        // Each call uses a new OkHttpClient. Try-with-resources closes the response after its body
        // is read and parsed as a JSON object.
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return new com.google.gson.Gson().fromJson(response.body().string(), JsonObject.class);
        }
    }
}
