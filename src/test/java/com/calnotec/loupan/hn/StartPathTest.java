/*
 * Checks the start path: which screen the splash opens for a saved or empty phone, what a good and
 * a bad password sign-in leave in storage and on screen, and how the login screen's notice is
 * accepted. Every test starts signed out, reaches login through the splash (openLogin) or
 * directly, and fills the form only through signIn.
 */
package com.calnotec.loupan.hn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.calnotec.loupan.hn.home.activity.MainActivity;
import com.calnotec.loupan.hn.ui.activity.main.LoginActivity;
import com.calnotec.loupan.hn.util.SharePreferHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.config.AppPaths;
import storage.SpUtils;
import testing.AppTestBase;

@RunWith(RobolectricTestRunner.class)
public class StartPathTest extends AppTestBase {

    @Before
    public void signedOut() {
        // The splash's choice between login and main hangs on this key, so each test resets it;
        // the second splash test overrides it.
        SpUtils.put("client_phone", "");
    }

    @Test
    public void splashWithoutSavedPhoneOpensLogin() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Advances the main looper by 1100 ms so the splash's pending start has run before the
        // started intent is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        Intent next = shadowOf(splash).getNextStartedActivity();
        // If the splash has started nothing by then, next is null and the test fails on it.
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void splashWithSavedPhoneOpensMain() {
        SpUtils.put("client_phone", "13800000001");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void passwordSignInStoresPhoneAndTokenAndOpensMain() {
        LoginActivity login = openLogin();
        signIn(login, "13800000001", "a123456");
        waitUntil(login::isFinishing);
        assertTrue(started(login, MainActivity.class));
        assertEquals("13800000001", SpUtils.getString("client_phone"));
        assertFalse(SpUtils.getString(AppPaths.tokenKey).isEmpty());
    }

    @Test
    public void wrongPasswordShowsServerMessageAndStays() {
        LoginActivity login = openLogin();
        // Clears earlier toasts so that only a toast raised by this attempt ends the wait below.
        ShadowToast.reset();
        signIn(login, "13800000001", "wrong-pass");
        waitUntil(() -> ShadowToast.getLatestToast() != null);
        assertNotNull(ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        assertFalse(started(login, MainActivity.class));
        // The phone stays as the @Before method left it, so a failed attempt saves nothing.
        assertEquals("", SpUtils.getString("client_phone"));
    }

    @Test
    public void newNoticeShowsOnceTheReminderWasAccepted() {
        SharePreferHelper.setREMIND("2024-01"); // the reminder the server sends, accepted before
        // With the reminder marked accepted and the note empty, the test expects the notice dialog
        // rather than the reminders.
        SharePreferHelper.setNOTE("");
        // Built directly rather than through the splash, since only this screen's own dialogs
        // matter here.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // the loading dialog shows first, until the notes arrive
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_content_title) != null);
        Dialog notice = ShadowDialog.getLatestDialog();
        assertEquals("系统通知", ((TextView) notice.findViewById(R.id.tv_content_title)).getText().toString());
        click(notice.findViewById(R.id.tv_submit));
        assertFalse(notice.isShowing());
        // Accepting writes a new value under home_note, replacing the empty note set above.
        assertEquals("2024-02", SharePreferHelper.getString("home_note"));
        // Accepting closes only the dialog; the login screen stays.
        assertFalse(login.isFinishing());
    }

    /** Opens the login screen from the splash and accepts the reminders it shows. */
    private LoginActivity openLogin() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        LoginActivity login = follow(splash, LoginActivity.class).get();
        // the reminders come once per install; a test JVM may have accepted them already
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 3000);
        Dialog dialog;
        while ((dialog = ShadowDialog.getLatestDialog()) != null && dialog.isShowing()) {
            View accept = dialog.findViewById(R.id.tv_submit);
            // A showing dialog with no accept button, such as the loading dialog, ends the loop.
            if (accept == null) break;
            accept.performClick();
            // Lets the click's posted work run so that the next dialog, if any, is the latest one.
            shadowOf(Looper.getMainLooper()).idle();
        }
        return login;
    }

    private void signIn(LoginActivity login, String phone, String password) {
        click(login.findViewById(R.id.tv_left)); // to password sign-in
        // Confirms the screen switched to password sign-in before the fields are filled.
        assertEquals("密码登录", ((TextView) login.findViewById(R.id.tv_hint)).getText().toString());
        ((EditText) login.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.et_pwd)).setText(password);
        // Each call clicks this and tv_left again, so signIn is used once per screen here.
        click(login.findViewById(R.id.iv_agree));
        click(login.findViewById(R.id.tv_submit));
    }

    /** Butterknife lets one click through per main-looper turn. */
}
