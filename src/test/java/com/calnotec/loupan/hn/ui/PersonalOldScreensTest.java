/*
 * Drives the older personal, about, question, history, settings and information detail screens
 * under Robolectric. Each test builds an activity with start and an Intent from intent, then waits
 * with await until the server's answer reaches the views. It then clicks views and reads texts,
 * toasts, dialogs and the intents the screen recorded. setUp signs one user in before every test,
 * so a test that needs another user, or no session at all, signs in again or blanks the stored
 * tokens itself. Some tests also read or change the server's store directly (browsesOf, the
 * version entry), or post to its sign-in path (canSignIn), to check what a screen did on the
 * server side.
 */
package com.calnotec.loupan.hn.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnotec.loupan.hn.R;
import com.calnotec.loupan.hn.ui.activity.information.InformationNewsDetailsActivity;
import com.calnotec.loupan.hn.ui.activity.information.InformationSysmsgDetailsActivity;
import com.calnotec.loupan.hn.ui.activity.main.LoginActivity;
import com.calnotec.loupan.hn.ui.activity.main.WebViewActivity;
import com.calnotec.loupan.hn.ui.activity.personal.AboutAppActivity;
import com.calnotec.loupan.hn.ui.activity.personal.BrowseHistoryActivity;
import com.calnotec.loupan.hn.ui.activity.personal.QuestionsActivity;
import com.calnotec.loupan.hn.ui.activity.personal.QuestionsDetailsActivity;
import com.calnotec.loupan.hn.ui.activity.personal.SettingActivity;
import com.calnotec.loupan.hn.ui.activity.recognition.RecognitionDetailsActivity;
import com.calnotec.loupan.hn.util.SharePreferHelper;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import okhttp3.FormBody;

/**
 * The older personal screens (about, questions, browse history, settings), the older news and
 * message details, and the older QR screen, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonalOldScreensTest extends OldScreenTestBase {

    /**
     * Runs before each test, so a screen that reads the stored session when it is created finds a
     * signed-in user.
     */
    @Before
    public void setUp() {
        signIn("13800000001", "a123456");
        // Resetting the shadow's toast record keeps a toast left by an earlier test from
        // satisfying a wait on the latest toast.
        ShadowToast.reset();
    }

    /**
     * setup() carries the activity through create, start and resume, so its views exist when this
     * returns; data from the server can still arrive later, which is why the tests wait before
     * reading it.
     */
    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Built on the application context because no activity exists yet to start the screen from.
     */
    private static Intent intent(Class<?> type) {
        return new Intent(RuntimeEnvironment.getApplication(), type);
    }

    /** About shows the server's text, opens the agreement page, and the version check finds none newer. */
    @Test
    public void aboutShowsServerTextAndOpensAgreement() {
        AboutAppActivity about = start(AboutAppActivity.class, intent(AboutAppActivity.class));
        // The content arrives after the screen is built, so the test waits for a substring of it
        // rather than reading the view at once.
        await(() -> text(about, R.id.tv_content).contains("海南住房是为购房人"));
        assertEquals("海南省住房和城乡建设厅", text(about, R.id.tv_product));
        // A hidden empty layout shows that the screen took the loaded path, not the error path.
        assertEquals(View.GONE, about.findViewById(R.id.layout_empty).getVisibility());

        click(about.findViewById(R.id.ll_agreement));
        // Robolectric records the started intent instead of opening the page, so the test reads
        // the target class and the title and url extras from it.
        Intent page = shadowOf(about).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("用户协议", page.getStringExtra("title"));
        // Only the path's end is checked, so the test holds whatever host the app puts in front of
        // it.
        assertTrue(page.getStringExtra("url").endsWith("storage/app/agreement_hn.html"));

        click(about.findViewById(R.id.ll_question_title));
        // The version check answers with a toast once the server replies; the wait succeeds only
        // for that exact text.
        await(() -> "当前已是最新版本".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The question list from the server; a row opens its details (title and HTML answer). */
    @Test
    public void questionListOpensQuestionDetails() {
        QuestionsActivity list = start(QuestionsActivity.class, intent(QuestionsActivity.class));
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        // Needing more than one laid-out child guarantees that child 1, clicked below, exists.
        await(() -> rows.getChildCount() > 1 && texts(rows).contains("实名认证审核需要多久？"));
        assertTrue(texts(rows).contains("如何进行实名认证？"));

        // Child 1 is the second laid-out row, the question whose title the details screen must
        // show.
        click(rows.getChildAt(1));
        QuestionsDetailsActivity details = follow(list, QuestionsDetailsActivity.class).get();
        assertEquals("问题详情", text(details, R.id.tv_title));
        assertEquals("实名认证审核需要多久？", text(details, R.id.tv_question_title));
        WebView answer = details.findViewById(R.id.tv_webView);
        // The shadow keeps the data last passed to loadDataWithBaseURL, so the answer's HTML is
        // checked as it was handed over, not as rendered.
        assertTrue(shadowOf(answer).getLastLoadDataWithBaseURL().data.contains("1个工作日内"));
    }

    /** Each question shows its place in the list, also when its row is bound again (as on scrolling). */
    @Test
    public void questionNumbersFollowTheirRows() {
        QuestionsActivity list = start(QuestionsActivity.class, intent(QuestionsActivity.class));
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        await(() -> rows.getChildCount() > 1);
        // bound makes and binds a fresh holder for position 1 outside the layout, and it must show
        // "2": the number is one-based and taken from the position being bound.
        assertEquals("2", ((TextView) bound(rows, 1).findViewById(R.id.tv_count)).getText().toString());
    }

    /** Browse history: the user's projects newest first, a row opens the project, "清空" empties it after confirming. */
    @Test
    public void browseHistoryOpensProjectAndClears() {
        BrowseHistoryActivity history = start(BrowseHistoryActivity.class, intent(BrowseHistoryActivity.class));
        RecyclerView rows = history.findViewById(R.id.recyclerView);
        // Waiting for exactly three rows plus a known title makes sure the whole history is bound
        // before its order is checked.
        await(() -> rows.getChildCount() == 3 && texts(rows).contains("椰海花园"));
        // Row 0 must be the newest entry, and its price text carries the unit suffix.
        assertEquals("滨海湾公寓", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
        assertEquals("22000元/㎡", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_price)).getText().toString());
        assertTrue(texts(rows).contains("秀英学府"));

        // The click goes to layout_recognition inside the row, not to the row view itself.
        click(rows.getChildAt(0).findViewById(R.id.layout_recognition));
        Intent project = shadowOf(history).getNextStartedActivity();
        assertEquals(RecognitionDetailsActivity.class.getName(), project.getComponent().getClassName());
        // The saleid extra ties row 0 to project 1002.
        assertEquals("1002", project.getStringExtra("saleid"));

        click(history.findViewById(R.id.tv_title_right));
        // The clear button does nothing by itself; it opens this confirmation, whose tv_submit
        // performs the clear.
        AlertDialog confirm = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("确定清空浏览历史？", ((TextView) confirm.findViewById(R.id.tv_content)).getText().toString());
        click(confirm.findViewById(R.id.tv_submit));
        await(() -> !texts(rows).contains("椰海花园"));
        // Besides the rows vanishing, the server's store must hold no browse record for that user
        // number, so the clear reached the server.
        assertTrue(browsesOf("U0001") == 0);
    }

    /** Signed out the history is refused and the empty layout shows; after signing in, tapping it loads the list. */
    @Test
    public void browseHistoryRefusedWhenSignedOutThenRetried() {
        // Blanking both tokens leaves no session, so the history request is refused and the empty
        // layout becomes visible.
        SharePreferHelper.setAccessToken("");
        SharePreferHelper.setToken("");
        BrowseHistoryActivity history = start(BrowseHistoryActivity.class, intent(BrowseHistoryActivity.class));
        View empty = history.findViewById(R.id.layout_empty);
        await(() -> empty.getVisibility() == View.VISIBLE);

        signIn("13800000002", "b123456");
        // After another user signs in, tapping the empty layout reloads the list; that user's
        // history appears and the empty layout hides again.
        click(empty);
        RecyclerView rows = history.findViewById(R.id.recyclerView);
        await(() -> texts(rows).contains("琼山绿洲"));
        assertEquals(View.GONE, empty.getVisibility());
    }

    /** Settings: the cache is cleared after confirming; cancelling the account asks first, then removes it and opens login. */
    @Test
    public void settingsClearCacheAndCancelAccount() throws Exception {
        // A third user is used because this test cancels the account; the users signed in by setUp
        // and the history test stay usable.
        signIn("13800000003", "c123456");
        SettingActivity settings = start(SettingActivity.class, intent(SettingActivity.class));
        assertEquals("用户设置", text(settings, R.id.tv_title));

        click(settings.findViewById(R.id.tv_cache));
        click(ShadowAlertDialog.getLatestDialog().findViewById(R.id.tv_submit));
        // Asserted with no wait, so the cleared-cache toast must be shown within the confirm click
        // itself.
        assertEquals("缓存已清除!", ShadowToast.getTextOfLatestToast());

        click(settings.findViewById(R.id.logout));
        AlertDialog confirm = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(((TextView) confirm.findViewById(R.id.tv_content)).getText().toString().startsWith("确认注销？"));
        // tv_back dismisses the dialog, and the account must still accept its password afterwards,
        // so cancelling sent nothing.
        click(confirm.findViewById(R.id.tv_back));
        assertFalse(confirm.isShowing());
        assertTrue(canSignIn("13800000003", "c123456"));

        click(settings.findViewById(R.id.logout));
        click(ShadowAlertDialog.getLatestDialog().findViewById(R.id.tv_submit));
        await(() -> "注销成功，请重新登录！".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(started(settings, LoginActivity.class));
        // After the cancellation is confirmed, the stored access token must be empty, the login
        // screen started, and the server must refuse the old password.
        assertEquals("", SharePreferHelper.getAccessToken());
        assertFalse(canSignIn("13800000003", "c123456"));
    }

    /** Settings: when the server has a newer version, the version check offers the update. */
    @Test
    public void settingsVersionCheckOffersNewerVersion() {
        JsonObject version = server().store().list("common", "versions").get(0).getAsJsonObject();
        // The first entry of the store's versions list is changed in place for this test only.
        version.addProperty("versionNo", 2); // newer than the app's versionCode 1
        try {
            SettingActivity settings = start(SettingActivity.class, intent(SettingActivity.class));
            click(settings.findViewById(R.id.tv_question_title));
            // The null check comes first because no dialog exists until the version check has
            // answered.
            await(() -> ShadowAlertDialog.getLatestDialog() != null
                    && find(ShadowAlertDialog.getLatestDialog().getWindow().getDecorView(), "检查到新版本") != null);
        } finally {
            // The finally block puts versionNo back to 1 whether or not the dialog appears, so the
            // entry is left as the other version checks expect it.
            version.addProperty("versionNo", 1);
        }
    }

    /** News details: the body and the projects the news is about; news about none hides that heading. A system message shows its own text. */
    @Test
    public void newsDetailsShowBodyAndProjects() {
        // The news item reaches the screen as a JSON string in the news extra; its id selects
        // which body and projects the server returns.
        Intent news = intent(InformationNewsDetailsActivity.class)
                .putExtra("title", "政策资讯")
                .putExtra("news", "{\"id\":\"2001\",\"title\":\"海南省进一步优化住房公积金贷款政策\",\"time\":\"2024-05-20\"}");
        InformationNewsDetailsActivity details = start(InformationNewsDetailsActivity.class, news);
        RecyclerView projects = details.findViewById(R.id.detail_recycle);
        await(() -> texts(projects).contains("椰海花园"));
        // The adapter must hold two projects even though the wait checks only one name.
        assertEquals(2, projects.getAdapter().getItemCount());
        assertEquals("政策资讯", text(details, R.id.tv_title));
        assertEquals("发布时间：2024-05-20", text(details, R.id.tv_inform_time));
        WebView body = details.findViewById(R.id.tv_inform_content);
        assertTrue(shadowOf(body).getLastLoadDataWithBaseURL().data.contains("首套住房公积金贷款最低首付比例调整为20%"));
        // is_show is the heading over the project list; it stays visible when the news has
        // projects.
        assertEquals(View.VISIBLE, details.findViewById(R.id.is_show).getVisibility());

        InformationNewsDetailsActivity other = start(InformationNewsDetailsActivity.class, intent(InformationNewsDetailsActivity.class)
                .putExtra("title", "政策资讯").putExtra("news", "{\"id\":\"2004\",\"title\":\"关于规范房地产经纪服务的通知\",\"time\":\"2024-05-01\"}"));
        View heading = other.findViewById(R.id.is_show);
        // For news 2004, which has no projects, the heading is hidden once the answer arrives, so
        // the test waits for GONE.
        await(() -> heading.getVisibility() == View.GONE);
        assertTrue(shadowOf((WebView) other.findViewById(R.id.tv_inform_content)).getLastLoadDataWithBaseURL().data.contains("经纪"));

        InformationSysmsgDetailsActivity message = start(InformationSysmsgDetailsActivity.class, intent(InformationSysmsgDetailsActivity.class)
                .putExtra("inform", "{\"id\":\"7\",\"bt\":\"系统维护通知\",\"fbsj\":\"2024-06-01 08:00\",\"nr\":\"<p>今晚维护</p>\"}"));
        // The system message is asserted with no wait: its title, time and body all come from the
        // inform extra.
        assertEquals("消息详情", text(message, R.id.tv_title));
        assertEquals("系统维护通知", text(message, R.id.tv_inform_title));
        assertEquals("发布时间：2024-06-01 08:00", text(message, R.id.tv_inform_time));
        // The nr field is passed to the WebView unchanged, with its HTML tags intact.
        assertEquals("<p>今晚维护</p>", shadowOf((WebView) message.findViewById(R.id.tv_inform_content)).getLastLoadDataWithBaseURL().data);
    }

    /** Like waitUntil, with room for the first answer of a cold test JVM. */
    private static void await(BooleanSupplier condition) {
        // waitFor gets 60 000 ms, one minute; when the condition never holds, the assertion fails
        // with the given message.
        assertTrue("timed out waiting", waitFor(condition, 60_000));
    }

    /**
     * Counts the store's browse records whose yhbh equals the given user number; gives 0 when
     * there are none.
     */
    private static int browsesOf(String yhbh) {
        int n = 0;
        for (JsonElement e : server().store().list("oldpersonal", "browses")) {
            if (yhbh.equals(e.getAsJsonObject().get("yhbh").getAsString())) n++;
        }
        return n;
    }

    /**
     * Posts a phone and password form to login/password and returns the success boolean from the
     * reply, so an account cancelled on the server yields false.
     */
    private static boolean canSignIn(String phone, String password) throws Exception {
        return post("login/password", new FormBody.Builder().add("phone", phone).add("password", password).build())
                .get("success").getAsBoolean();
    }
}
