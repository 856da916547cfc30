package testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import com.calnotec.loupan.hn.common.bean.UserEntity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;

import app.config.AppPaths;
import app.util.AppPrefs;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import router.Router;
import storage.SpUtils;
import com.calnotec.loupan.hn.util.SharePreferHelper;
import stubserver.StubServer;

/**
 * Starts the stand-in server once per test JVM and points the app's base URL setting at it.
 */
public abstract class AppTestBase {
    private static StubServer server;

    @BeforeClass
    public static synchronized void startServer() throws Exception {
        if (server == null) {
            server = StubServer.start(0);
            System.setProperty("hn.baseUrl", "http://127.0.0.1:" + server.port() + "/");
        } else {
            server.reset(); // each test class starts from the seeded data
        }
    }

    /** The running stand-in server (its store holds what the app sent). */
    public static StubServer server() {
        return server;
    }

    /** Opens the screen of a route the way the app does: the router makes the intent. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> ActivityController<T> open(Router.Postcard card) {
        Intent intent = card.createIntent(RuntimeEnvironment.getApplication());
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Signs in at the server and stores the session the way the login screen does. */
    public static UserEntity signIn(String phone, String password) {
        try {
            JsonObject answer = post("login/password", new FormBody.Builder()
                    .add("phone", phone).add("password", password).build());
            UserEntity user = new Gson().fromJson(answer.get("data"), UserEntity.class);
            AppPrefs.saveUserInfo(user);
            SpUtils.put("client_phone", phone);
            String token = answer.get("token").getAsString();
            SpUtils.put(AppPaths.tokenKey, token);
            // the older screens' store: user, phone, access token and the token cookie its client keeps
            SharePreferHelper.setUser(user);
            SharePreferHelper.setPhone(phone);
            SharePreferHelper.setAccessToken(token);
            SharePreferHelper.setToken(token);
            return user;
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** A plain call to the stand-in server (for what a test must read back, e.g. an SMS code). */
    public static JsonObject get(String path) throws IOException {
        return call(new Request.Builder().url(System.getProperty("hn.baseUrl") + path).build());
    }

    public static JsonObject post(String path, FormBody body) throws IOException {
        return call(new Request.Builder().url(System.getProperty("hn.baseUrl") + path).post(body).build());
    }

    private static JsonObject call(Request request) throws IOException {
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return new Gson().fromJson(response.body().string(), JsonObject.class);
        }
    }

    /** Runs the main looper until the condition holds, while network answers arrive. */
    public static void waitUntil(BooleanSupplier condition) {
        if (!waitFor(condition, 10_000)) throw new AssertionError("timed out waiting");
    }

    /** Like waitUntil, but only tells whether the condition came within the time. */
    public static boolean waitFor(BooleanSupplier condition, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return true;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return false;
    }

    /** Whether the activity started an activity of the given class. */
    public static boolean started(Activity from, Class<? extends Activity> type) {
        Intent next;
        while ((next = shadowOf(from).getNextStartedActivity()) != null) {
            if (next.getComponent() != null && type.getName().equals(next.getComponent().getClassName())) {
                return true;
            }
        }
        return false;
    }

    /** The next screen the activity started, once it has: intents naming none (permission requests) are passed over. */
    public static Intent nextScreen(Activity from) {
        Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null && next[0].getComponent() != null);
        return next[0];
    }

    /** Starts the activity that the given activity asked for last. */
    public static <T extends Activity> ActivityController<T> follow(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null || !type.getName().equals(next.getComponent().getClassName())) {
            throw new AssertionError("expected " + type.getName() + " but was " + next);
        }
        return Robolectric.buildActivity(type, next).setup();
    }

    /** Runs what the main looper holds now. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A finger's tap on the middle of the view, delivered to the row (or screen) it lies in. */
    public static void tapOn(ViewGroup row, View target) {
        float x = target.getWidth() / 2f, y = target.getHeight() / 2f;
        for (View v = target; v != row; v = (View) v.getParent()) {
            x += v.getLeft();
            y += v.getTop();
        }
        long t = SystemClock.uptimeMillis();
        row.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        row.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    /** Butterknife lets one click through per main-looper turn: click, then idle. */
    public static void click(View view) {
        view.performClick();
        idle();
    }

    /** Clicks the view that shows the text, as a user picks it by its word. */
    public static void clickText(View root, String text) {
        View found = find(root, text);
        if (found == null) throw new AssertionError("no view showing " + text);
        found.performClick();
        idle();
    }

    /** The first TextView below the view that shows the text, or null. */
    public static View find(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View f = find(g.getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    /** The texts of every shown TextView below the view, in layout order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) out.add(text.toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), out);
        }
    }
}
