/*
 * Walks the start path once, printing rather than asserting: the splash, any reminder dialogs
 * (each accepted), a failed and then a good password sign-in, and the main screen. Each next
 * screen is built from the intent the previous one started, and timed steps advance the main
 * looper's clock rather than waiting in real time.
 */
package com.calnotec.loupan.hn;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.calnotec.loupan.hn.home.activity.MainActivity;
import com.calnotec.loupan.hn.ui.activity.main.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import testing.AppTestBase;

/**
 * The README's start command: launches the app as a user would and prints what its first
 * screens show. Not a test (surefire runs it only when named).
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher extends AppTestBase {

    @Test
    public void launch() {
        // Prints null when the property is not set.
        System.out.println("== server: " + System.getProperty("hn.baseUrl"));
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        show("splash", splash);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        LoginActivity login = follow(splash, LoginActivity.class).get();
        // Waits at most 3000 ms; when no dialog appears, the loop below is skipped.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 3000);
        Dialog dialog;
        while ((dialog = ShadowDialog.getLatestDialog()) != null && dialog.isShowing()) {
            System.out.println("== dialog: " + texts(dialog.getWindow().getDecorView()));
            View accept = dialog.findViewById(R.id.tv_submit);
            // A showing dialog with no accept button ends the loop instead of spinning on it.
            if (accept == null) break;
            accept.performClick();
            // Runs the posted work so that the next loop check sees the dialog that follows, if
            // any.
            shadowOf(Looper.getMainLooper()).idle();
        }
        show("login", login);
        // Mode and agreement are set once here, so both sign-in attempts below reuse them.
        click(login.findViewById(R.id.tv_left));
        click(login.findViewById(R.id.iv_agree));
        signIn(login, "13800000001", "wrong-pass");
        waitFor(() -> ShadowToast.getLatestToast() != null, 10_000);
        System.out.println("== wrong password: " + ShadowToast.getTextOfLatestToast());
        signIn(login, "13800000001", "a123456");
        waitUntil(login::isFinishing);
        Intent next;
        // Started intents are read in order and consumed; ones for other screens are skipped.
        while ((next = shadowOf(login).getNextStartedActivity()) != null) {
            if (next.getComponent() != null && MainActivity.class.getName().equals(next.getComponent().getClassName())) {
                MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
                // The condition is never true, so only the 3000 ms bound ends this wait, letting
                // the main screen's loads settle before it is printed.
                waitFor(() -> false, 3000);
                show("main", main);
                return;
            }
        }
        System.out.println("== main screen was not opened");
    }

    private static void signIn(LoginActivity login, String phone, String password) {
        ((EditText) login.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.et_pwd)).setText(password);
        click(login.findViewById(R.id.tv_submit));
    }

    private static void show(String name, Activity activity) {
        System.out.println("== " + name + " (" + activity.getClass().getSimpleName() + "): "
                + texts(activity.getWindow().getDecorView()));
    }
}
