/*
 * Exercises password reset, account recovery and binding a new phone under Robolectric against the
 * test server, each test creating its own account so the seeded users stay untouched. Screens are
 * opened through the Router. SMS codes and captcha answers are read from the server's store or its
 * test endpoint, and outcomes are checked by signing in over HTTP. The face check outcome is set
 * through the zim.face.code system property, cleared after each test, and the captcha is solved by
 * sending touch events to its SeekBar at the hole's position.
 */
package com.calnotec.loupan.hn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import com.calnotec.loupan.hn.ui.activity.main.LoginActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;

import okhttp3.FormBody;
import router.Router;
import testing.AppTestBase;

/**
 * Reset password, recover the account, bind a new phone. Each test works on an account
 * of its own, so the seeded users stay as they are for the other tests of the run.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest extends AppTestBase {

    @After
    public void noFaceOutcome() {
        // A system property outlives the test, so leaving it set would decide the face check of
        // later tests.
        System.clearProperty("zim.face.code");
    }

    @Test
    public void resetPasswordThroughCaptchaAndSmsCode() throws IOException {
        newAccount("13911110001", "old1234", "钱一", "460100198808081235");
        ForgetPwdActivity screen = AppTestBase.<ForgetPwdActivity>open(Router.getInstance().build("/app/ForgetPwdActivity")
                .withString("phone", "13911110001").withString("title", "设置密码")).get();
        // The phone passed in is shown, not typed.
        assertEquals("13911110001", screen.binding.textView2.getText().toString());

        // Asking for the SMS code first opens the slider captcha; only sliding to the served
        // target lets the code be sent.
        screen.binding.textView1.performClick();
        View captcha = captchaShown(screen);
        slide(captcha, target(screen));
        waitUntil(() -> shows(captcha, "验证成功"));
        // the screen lets the success show for a moment before it asks for the SMS code
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        // Once the code is sent the button counts down and stops taking taps, and the captcha
        // dialog is gone.
        waitUntil(() -> screen.binding.textView1.getText().toString().endsWith("s后重新发送"));
        assertFalse(screen.binding.textView1.isClickable());
        assertFalse(screen.captchaDialog.isAdded());

        // The code comes from the server's test endpoint; signing in afterwards shows the new
        // password replaced the old one.
        screen.binding.editText1.setText(smsCode("13911110001"));
        screen.binding.editText2.setText("new5678");
        screen.binding.textView3.performClick();
        waitUntil(screen::isFinishing);
        assertEquals("修改密码成功！", ShadowToast.getTextOfLatestToast());
        assertTrue(signsIn("13911110001", "new5678"));
        assertFalse(signsIn("13911110001", "old1234"));
    }

    @Test
    public void resetPasswordRefusesMissingFieldsWrongCodeAndMissedCaptcha() throws IOException {
        newAccount("13911110002", "old1234", "钱二", "46010019900202456X");
        ForgetPwdActivity screen = AppTestBase.<ForgetPwdActivity>open(Router.getInstance().build("/app/ForgetPwdActivity")
                .withString("phone", "13911110002")).get();

        // Empty fields are refused on the screen in order, code first, then password.
        screen.binding.textView3.performClick();
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        screen.binding.editText1.setText("123456");
        screen.binding.textView3.performClick();
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());

        // a code that was never sent
        screen.binding.editText2.setText("new5678");
        screen.binding.textView3.performClick();
        // This code is checked by the server, so the test waits for the toast; the screen stays
        // open and the old password still works.
        waitUntil(() -> "验证码错误或已过期".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(screen.isFinishing());
        assertTrue(signsIn("13911110002", "old1234"));

        // the slider let go off the hole: back to the start, no SMS code; the refresh icon brings another puzzle
        screen.binding.textView1.performClick();
        View captcha = captchaShown(screen);
        String first = screen.captchaId;
        double target = target(screen);
        // Sliding 0.3 of the travel away from the hole, toward whichever side has room, misses it:
        // target 0.7 gives 0.4, target 0.2 gives 0.5.
        slide(captcha, target > 0.5 ? target - 0.3 : target + 0.3);
        // The server counts the try; after it the slider is back at 0 and enabled, no SMS is
        // recorded and the countdown never starts.
        waitUntil(() -> server().store().captcha(first).get("tries").getAsInt() == 1);
        SeekBar slider = find(captcha, SeekBar.class);
        waitUntil(() -> slider.getProgress() == 0 && slider.isEnabled());
        assertFalse(shows(captcha, "验证成功"));
        assertTrue(screen.captchaDialog.isAdded());
        assertNull(server().store().lastSms("13911110002"));
        assertFalse(screen.binding.textView1.getText().toString().endsWith("s后重新发送"));

        ArrayList<View> refresh = new ArrayList<>();
        // The refresh icon is found by its content description; a new puzzle shows as a changed
        // captchaId with the slider enabled, while the dialog stays open.
        captcha.findViewsWithText(refresh, "刷新", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        refresh.get(0).performClick();
        waitUntil(() -> !first.equals(screen.captchaId) && find(captcha, SeekBar.class).isEnabled());
        assertTrue(screen.captchaDialog.isAdded());
    }

    @Test
    public void recoverAccountWithFaceCheckAndBindNewPhone() throws IOException {
        newAccount("13911110003", "pass1234", "孙三", "460100197511117896");
        // With 1000 the face check passes in this test; 1001 further down makes it fail.
        System.setProperty("zim.face.code", "1000");
        ForgotAccountActivity recover = AppTestBase.<ForgotAccountActivity>open(
                Router.getInstance().build("/app/ForgotAccountActivity")).get();
        recover.binding.editText2.setText("孙三");
        recover.binding.editText1.setText("460100197511117896");
        // With name and id number given, the tap checks the holder and the face, then starts the
        // bind screen with both values.
        recover.binding.layout.performClick();
        waitUntil(() -> shadowOf(recover).peekNextStartedActivity() != null);

        BindNewPhoneActivity bind = follow(recover, BindNewPhoneActivity.class).get();
        assertEquals("孙三", bind.name);
        assertEquals("460100197511117896", bind.cardNum);
        bind.binding.editText2.setText("13911119003");
        bind.binding.textView.performClick();
        // Sending the code disables the button while it counts down, its text ending in " s".
        waitUntil(() -> !bind.binding.textView.isEnabled());
        assertTrue(bind.binding.textView.getText().toString().endsWith(" s"));
        bind.binding.editText1.setText(smsCode("13911119003"));
        bind.binding.layout.performClick();
        // Binding moves the account to the new phone: the password works there and no longer under
        // the old number.
        waitUntil(() -> started(bind, LoginActivity.class));
        assertEquals("绑定新账号成功，请重新登录！", ShadowToast.getTextOfLatestToast());

        assertTrue(signsIn("13911119003", "pass1234"));
        assertFalse(signsIn("13911110003", "pass1234"));
    }

    @Test
    public void recoverAccountRefusesEmptyFieldsUnknownHolderAndFailedFaceCheck() {
        newAccount("13911110004", "pass1234", "李四四", "460100199505053215");
        ForgotAccountActivity recover = AppTestBase.<ForgotAccountActivity>open(
                Router.getInstance().build("/app/ForgotAccountActivity")).get();

        // Both an empty pair and a missing id number give the same toast, so it is reset in
        // between to show it came again.
        recover.binding.layout.performClick();
        assertEquals("姓名或证件号码为空！", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        recover.binding.editText2.setText("李四四");
        recover.binding.layout.performClick();
        assertEquals("姓名或证件号码为空！", ShadowToast.getTextOfLatestToast());

        recover.binding.editText1.setText("460100198203036546");
        recover.binding.layout.performClick();
        // An id number with no account is refused by the server.
        waitUntil(() -> "未查询到该身份信息对应的账号".equals(ShadowToast.getTextOfLatestToast()));

        System.setProperty("zim.face.code", "1001");
        recover.binding.editText1.setText("460100199505053215");
        recover.binding.layout.performClick();
        waitUntil(() -> "人脸核验未通过".equals(ShadowToast.getTextOfLatestToast()));
        // A failed face check starts no bind screen.
        assertNull(shadowOf(recover).peekNextStartedActivity());
    }

    @Test
    public void bindNewPhoneRefusesEmptyFieldsAndUncheckedHolder() {
        // Opened directly with holder details, so the screen's own checks come first: a phone is
        // needed to send a code, a phone and a code to submit.
        BindNewPhoneActivity bind = AppTestBase.<BindNewPhoneActivity>open(Router.getInstance().build("/app/BindNewPhoneActivity")
                .withString("cardNum", "460200198512152343").withString("name", "李四")
                .withString("realBizId", "BIZ-none")).get();

        bind.binding.textView.performClick();
        assertEquals("联系方式为空！", ShadowToast.getTextOfLatestToast());
        bind.binding.editText2.setText("13911119005");
        bind.binding.layout.performClick();
        assertEquals("手机号码或验证码为空！", ShadowToast.getTextOfLatestToast());

        // no passed identity check behind this screen: no code is sent and the button stays usable
        String label = bind.binding.textView.getText().toString();
        // The server refuses; the label is unchanged, so no countdown started.
        bind.binding.textView.performClick();
        waitUntil(() -> "请先完成身份核验".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(bind.binding.textView.isEnabled());
        assertEquals(label, bind.binding.textView.getText().toString());
        assertNull(server().store().lastSms("13911119005"));

        ShadowToast.reset();
        // Submitting is refused the same way, and LoginActivity is never started.
        bind.binding.editText1.setText("123456");
        bind.binding.layout.performClick();
        waitUntil(() -> "请先完成身份核验".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(started(bind, LoginActivity.class));
    }

    // ---- helpers --------------------------------------------------------------------------

    /** An account of the test's own at the stand-in server, not verified. */
    static JsonObject newAccount(String phone, String password, String name, String idNumber) {
        // The name goes under yhxm and the id number under zjhm, the values the recovery tests
        // later type in; the other fields are fixed.
        JsonObject account = server().store().createAccount(phone, password);
        account.addProperty("yhxm", name);
        account.addProperty("zjlx", "身份证");
        account.addProperty("zjhm", idNumber);
        account.addProperty("rzzt", "");
        account.addProperty("yhzt", "1");
        account.addProperty("htrz", "0");
        account.addProperty("yhtx", "");
        account.addProperty("rzrq", "");
        return account;
    }

    static boolean signsIn(String phone, String password) throws IOException {
        // Posts phone and password as a form to login/password and returns the response's success
        // flag.
        JsonObject answer = post("login/password", new FormBody.Builder()
                .add("phone", phone).add("password", password).build());
        return answer.get("success").getAsBoolean();
    }

    static String smsCode(String phone) throws IOException {
        // Reads the code for that phone from the server's __test/sms endpoint.
        return get("__test/sms?phone=" + phone).get("data").getAsString();
    }

    /** The captcha dialog's view once its puzzle has come. */
    static View captchaShown(ForgetPwdActivity screen) {
        // Ready means the dialog has a view, the server gave a captcha id and the SeekBar is
        // enabled.
        waitUntil(() -> screen.captchaDialog != null && screen.captchaDialog.getView() != null
                && screen.captchaId != null && find(screen.captchaDialog.getView(), SeekBar.class).isEnabled());
        return screen.captchaDialog.getView();
    }

    /** Where the hole of the shown puzzle is, as a share of the slider's travel (the user sees it). */
    static double target(ForgetPwdActivity screen) {
        // The server keeps the expected share for each captcha id, so the test can aim exactly.
        return server().store().captcha(screen.captchaId).get("expected").getAsDouble();
    }

    /** Drags the slider from its start to the share of its travel and lets go. */
    static void slide(View captcha, double share) {
        SeekBar bar = find(captcha, SeekBar.class);
        float start = bar.getPaddingLeft();
        // The share is mapped onto the track between the paddings: width 440 with padding 20 on
        // each side and share 0.5 gives 20 + 0.5 × 400 = 220.
        float x = (float) (start + share * (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight()));
        long t = SystemClock.uptimeMillis();
        // Down at the start, a move halfway, a move to x, and up at x, 10 ms apart, so the SeekBar
        // sees a drag; y stays at 10.
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, start, 10, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, (start + x) / 2, 10, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, x, 10, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, x, 10, 0));
    }

    static boolean shows(View view, String text) {
        ArrayList<View> found = new ArrayList<>();
        // findViewsWithText matches the view itself or any descendant whose text contains the
        // string, ignoring case.
        view.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty();
    }

    static <T extends View> T find(View view, Class<T> type) {
        // Depth-first search that returns the first view of the type, the root included, or null
        // when there is none.
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }
}
