/*
 * Robolectric tests drive the personal-centre list screens (favourites, FAQ, feedback threads, the
 * recognition feedback form and the green channel) end to end against a test server. A test signs
 * in, opens a screen by its route, taps rows found by their text, then checks both the views and
 * the JSON the server keeps in its "personal" module. Server state that another user would create
 * is prepared first with direct signed-in HTTP calls, using the token and call helpers shared from
 * PersonalScreensTest. The private helpers below read that server store to find or count the
 * records a test made.
 */
package com.calnotec.loupan.hn.personal;

import static com.calnotec.loupan.hn.personal.PersonalScreensTest.call;
import static com.calnotec.loupan.hn.personal.PersonalScreensTest.click;
import static com.calnotec.loupan.hn.personal.PersonalScreensTest.openScreen;
import static com.calnotec.loupan.hn.personal.PersonalScreensTest.row;
import static com.calnotec.loupan.hn.personal.PersonalScreensTest.rowOrNull;
import static com.calnotec.loupan.hn.personal.PersonalScreensTest.shown;
import static com.calnotec.loupan.hn.personal.PersonalScreensTest.text;
import static com.calnotec.loupan.hn.personal.PersonalScreensTest.token;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.calnotec.loupan.article.activity.ArticleDetailActivity;
import com.calnotec.loupan.hn.buildings.activity.BuildDetailActivity;
import com.calnotec.loupan.hn.home.activity.MainActivity;
import com.calnotec.loupan.hn.personal.activity.FavoriteActivity;
import com.calnotec.loupan.hn.personal.activity.FeedbackActivity;
import com.calnotec.loupan.hn.personal.activity.FeedbackDetailActivity;
import com.calnotec.loupan.hn.personal.activity.GreenChannelActivity;
import com.calnotec.loupan.hn.personal.activity.QuestionsActivity;
import com.calnotec.loupan.hn.personal.activity.QuestionsDetailsActivity;
import com.calnotec.loupan.hn.personal.activity.RecognitionFeedbackActivity;
import com.calnotec.loupan.hn.personal.activity.SettingsActivity;
import com.calnotec.loupan.hn.personal.fragment.ArticleFollowFragment;
import com.calnotec.loupan.hn.personal.fragment.BuildFollowFragment;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import app.config.AppPaths;
import app.util.AppPrefs;
import dialog.CommentDialog;
import okhttp3.FormBody;
import storage.SpUtils;
import testing.AppTestBase;

/**
 * Personal centre, part 1 (second half): favourites, FAQ, feedback and the green channel.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonalListsScreensTest extends AppTestBase {

    @Test
    public void favoritesListFollowedBuildingsAndArticlesAndOpenThem() throws IOException {
        // followed as the building and article screens do it (other tests may have unfollowed them)
        String me = token("13800000001", "a123456");
        // Each pair is a favourite type and a target id. The loop follows the building (1001) and
        // the article (2001) again through the same endpoint, so both lists have their rows
        // whatever earlier tests left.
        for (String[] target : new String[][]{{"H", "1001"}, {"A", "2001"}}) {
            call(me, "hn-web/api/user/action/userFavorite", new FormBody.Builder().add("actionType", "OK")
                    .add("favoriteType", target[0]).add("targetId", target[1]).build());
        }
        // The preparation above used its own token; the app session starts only here.
        signIn("13800000001", "a123456");
        FavoriteActivity favorites = openScreen("/personal/FavoriteActivity");
        // The pager's pages exist only after a layout pass, and index 0 of tabFragments is the
        // buildings tab.
        layout(favorites);
        BuildFollowFragment buildings = (BuildFollowFragment) favorites.tabFragments.get(0);
        click(row(buildings.binding.recyclerView, "椰海花园"));
        // The tap starts the building detail with saleId as a string, whereas the article detail
        // below takes articleId as an int.
        Intent building = shadowOf(favorites).getNextStartedActivity();
        assertEquals(BuildDetailActivity.class.getName(), building.getComponent().getClassName());
        assertEquals("1001", building.getStringExtra("saleId"));

        // Moving to the second tab and laying out again lets the pager make the articles page at
        // index 1.
        favorites.binding.pager.setCurrentItem(1);
        layout(favorites);
        ArticleFollowFragment articles = (ArticleFollowFragment) favorites.tabFragments.get(1);
        click(row(articles.binding.recyclerView, "海南省进一步优化住房公积金贷款政策"));
        Intent article = shadowOf(favorites).getNextStartedActivity();
        assertEquals(ArticleDetailActivity.class.getName(), article.getComponent().getClassName());
        // getIntExtra falls back to 0, so a missing extra fails this assertion instead of
        // matching.
        assertEquals(2001, article.getIntExtra("articleId", 0));
    }

    @Test
    public void questionsListOpensTheAnswer() {
        QuestionsActivity questions = openScreen("/personal/QuestionsActivity");
        // row waits until the list holds a row with the question text; the tap then opens its
        // detail.
        click(row(questions.binding.listBinding.recyclerView, "如何更换绑定的手机号？"));
        QuestionsDetailsActivity detail = follow(questions, QuestionsDetailsActivity.class).get();
        assertEquals("如何更换绑定的手机号？", text(detail.binding.tvQuestionTitle));
        // The answer goes into the WebView as data with a base URL, so the check reads the last
        // loaded data, not a page URL.
        assertTrue(shadowOf(detail.binding.webView).getLastLoadDataWithBaseURL().data.contains("短信验证码"));
    }

    @Test
    public void feedbackThreadShowsRepliesAndTakesANewOne() {
        signIn("13800000001", "a123456");
        FeedbackActivity list = openScreen("/personal/FeedbackActivity");
        String ms = "我的房屋中缺少一套已网签的房屋。";
        // This feedback has an unread reply, so its red dot is visible and its status shows the
        // view-reply label.
        View unread = row(list.binding.listBinding.recyclerView, ms);
        assertTrue(shown(unread.findViewById(R.id.vRedDot)));
        assertEquals("查看回复", text(unread.findViewById(R.id.tvStatus)));

        // Opening the thread marks it read. The row is fetched again after the tap so the check
        // sees the rebound view.
        click(unread);
        assertFalse(shown(row(list.binding.listBinding.recyclerView, ms).findViewById(R.id.vRedDot)));
        FeedbackDetailActivity detail = follow(list, FeedbackDetailActivity.class).get();
        assertEquals(ms, text(detail.binding.tvContent));
        View official = row(detail.binding.recyclerView, "您好，请提供该房屋的合同编号，我们将尽快核实。");
        assertEquals("官方客服-回复：", text(official.findViewById(R.id.tvName)));

        // The reply button opens a CommentDialog whose confirm posts the text. The toast is reset
        // first, so only this post's toast counts.
        click(detail.binding.tvReply);
        CommentDialog dialog = (CommentDialog) ShadowDialog.getLatestDialog();
        dialog.contentEdit.setText("合同编号是HT2024001");
        ShadowToast.reset();
        click(dialog.confirmText);
        waitUntil(() -> ShadowToast.showedToast("添加留言成功"));
        // The new reply is labelled with the signed-in user's name, unlike the official reply
        // above.
        View mine = row(detail.binding.recyclerView, "合同编号是HT2024001");
        assertEquals("张三：", text(mine.findViewById(R.id.tvName)));
        // The reply must also be in the server store. Any stored reply with questionId 2 and the
        // same answer sets the flag, and |= keeps it true once found.
        boolean stored = false;
        for (JsonElement e : server().store().module("personal").getAsJsonArray("replies")) {
            JsonObject r = e.getAsJsonObject();
            stored |= r.get("questionId").getAsInt() == 2 && "合同编号是HT2024001".equals(r.get("answer").getAsString());
        }
        assertTrue(stored);
    }

    @Test
    public void feedbackStatesProcessedThreadAndEmptyList() {
        signIn("13800000001", "a123456");
        FeedbackActivity list = openScreen("/personal/FeedbackActivity");
        // This feedback has no reply yet, so its status shows the not-replied label and it has no
        // red dot.
        View waiting = row(list.binding.listBinding.recyclerView, "维修资金页面加载较慢。");
        assertEquals("未回复", text(waiting.findViewById(R.id.tvStatus)));
        assertFalse(shown(waiting.findViewById(R.id.vRedDot)));
        View processed = row(list.binding.listBinding.recyclerView, "楼盘“椰城花园”的地址显示有误。");
        assertEquals("查看结果", text(processed.findViewById(R.id.tvStatus)));

        click(processed); // a processed feedback shows its result and takes no more replies
        FeedbackDetailActivity detail = follow(list, FeedbackDetailActivity.class).get();
        assertTrue(shown(detail.binding.ivFinish));
        assertFalse(shown(detail.binding.tvReply));
        row(detail.binding.recyclerView, "您好，地址已更正，感谢您的反馈！");

        // The second account has no feedback, so the list shows the empty-state row while the
        // adapter holds no items.
        signIn("13800000002", "b123456"); // no feedback yet: the empty view
        FeedbackActivity empty = openScreen("/personal/FeedbackActivity");
        row(empty.binding.listBinding.recyclerView, "暂无数据");
        assertTrue(empty.adapter.getData().isEmpty());
    }

    @Test
    public void recognitionFeedbackIsSubmittedAndListed() {
        signIn("13800000001", "a123456");
        FeedbackActivity list = openScreen("/personal/FeedbackActivity");
        row(list.binding.listBinding.recyclerView, "维修资金页面加载较慢。");
        // The toolbar's right image starts the recognition form for a result with request code
        // 666. The test builds that activity itself from the captured intent.
        click(list.binding.toolbar.rightImage);
        ShadowActivity.IntentForResult request = shadowOf(list).getNextStartedActivityForResult();
        assertEquals(666, request.requestCode);
        RecognitionFeedbackActivity add = Robolectric.buildActivity(RecognitionFeedbackActivity.class, request.intent).setup().get();
        assertEquals("13800000001", text(add.binding.tvNumber));

        add.binding.etContent.setText("楼盘详情页的开盘时间有误。");
        // The counter shows the typed length over 300. The 13 characters typed here, full stop
        // included, give 13/300.
        assertEquals("13/300", text(add.binding.tvHint1));
        ShadowToast.reset();
        // Clicks the view that shows the submit text, not a binding field.
        clickText(add.getWindow().getDecorView(), "提交"); // the 提交 the user sees
        waitUntil(add::isFinishing);
        assertTrue(ShadowToast.showedToast("反馈已提交"));
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());

        // Handing RESULT_OK back to the list brings the new feedback into it with the not-replied
        // status.
        shadowOf(list).receiveResult(request.intent, Activity.RESULT_OK, null);
        View added = row(list.binding.listBinding.recyclerView, "楼盘详情页的开盘时间有误。");
        assertEquals("未回复", text(added.findViewById(R.id.tvStatus)));
    }

    @Test
    public void recognitionFeedbackRefusesEmptyContentRepeatTapAndMissingPhone() {
        signIn("13800000001", "a123456");
        // The count is taken before any attempt, so the end can show that nothing reached the
        // server.
        int before = feedbackCount();
        RecognitionFeedbackActivity add = openScreen("/personal/RecognitionFeedbackActivity");
        ShadowToast.reset();
        // On this screen tvPhone carries the submit action. Empty content is refused with a toast.
        add.binding.tvPhone.performClick();
        assertEquals("反馈信息不能为空", ShadowToast.getTextOfLatestToast());
        // A second tap right after the first is refused as a repeat submission.
        add.binding.tvPhone.performClick();
        assertEquals("请勿重复提交！", ShadowToast.getTextOfLatestToast());

        // Clearing the stored phone makes a new form refuse to submit, even with content, because
        // the number is not valid.
        SpUtils.put("client_phone", "");
        RecognitionFeedbackActivity noPhone = openScreen("/personal/RecognitionFeedbackActivity");
        noPhone.binding.etContent.setText("小区名称有误。");
        click(noPhone.binding.tvPhone);
        assertEquals("手机号码不正确", ShadowToast.getTextOfLatestToast());
        // The condition never holds, so this call only lets 300 ms pass for any late response
        // before the checks.
        waitFor(() -> false, 300);
        assertFalse(add.isFinishing() || noPhone.isFinishing());
        assertEquals(before, feedbackCount());
    }

    @Test
    public void greenChannelApplicationIsSent() {
        signIn("13800000001", "a123456");
        // A user with green-channel rights lands on the apply tab and sees the record tab, but not
        // the approval tab.
        GreenChannelActivity green = openGreenChannel();
        assertTrue(green.binding.rbApply.isChecked());
        assertTrue(shown(green.binding.rbRecord));
        assertFalse(shown(green.binding.rbApproveRecord));

        green.applyFragment.binding.etPhone.setText("13800000002");
        green.applyFragment.binding.etReason.setText("家属不会使用手机，代为查询网签");
        ShadowToast.reset();
        click(green.applyFragment.binding.tvSubmit);
        waitUntil(() -> ShadowToast.showedToast("申请成功！"));
        // The stored application carries the applicant's agent id, the typed phone and status 0.
        // The approval tests below move status to 1.
        JsonObject sent = application("家属不会使用手机，代为查询网签");
        assertNotNull(sent);
        assertEquals("U0001", sent.get("agentId").getAsString());
        assertEquals("13800000002", sent.get("personMobile").getAsString());
        assertEquals(0, sent.get("status").getAsInt());
    }

    @Test
    public void greenChannelRefusesUsersWithoutRightsEmptyReasonAndPendingSwitch() throws IOException {
        signIn("13800000002", "b123456");
        SettingsActivity settings = openScreen("/personal/SettingsActivity");
        // The second account has no green-channel rights, so the settings entry stays hidden for
        // the whole 1500 ms wait.
        assertFalse(waitFor(() -> shown(settings.binding.tvGreen), 1500));

        // The first account files an application that nobody audits, so it stays pending.
        call(token("13800000001", "a123456"), "hn-user/api/greenChannel/private/apply", new FormBody.Builder()
                .add("mobile", "13800000003").add("applyReason", "等待审批的代办申请").build());
        signIn("13800000001", "a123456");
        GreenChannelActivity green = openGreenChannel();
        int before = applicationCount();
        // Only the phone is filled, so the client refuses with the fill-both toast and the
        // application count stays the same.
        green.applyFragment.binding.etPhone.setText("13800000002");
        ShadowToast.reset();
        click(green.applyFragment.binding.tvSubmit);
        assertEquals("请填写手机号码及申请原因", ShadowToast.getTextOfLatestToast());

        click(green.binding.rbRecord); // a pending application cannot be used to switch
        View pending = row(green.applyRecordFragment.binding.rv, "等待审批的代办申请");
        assertEquals("待审批", text(pending.findViewById(R.id.tv_status)));
        assertFalse(shown(pending.findViewById(R.id.tv_submit)));
        assertEquals(before, applicationCount());
    }

    @Test
    public void greenChannelApprovedApplicationSwitchesAccount() throws IOException {
        // The application is filed, then the third account audits it with status 1, so the first
        // account sees it as approved.
        call(token("13800000001", "a123456"), "hn-user/api/greenChannel/private/apply", new FormBody.Builder()
                .add("mobile", "13800000003").add("applyReason", "代为办理网签备案查询").build());
        // application() finds the record in the store by its reason, and its id goes into the
        // audit path.
        String id = application("代为办理网签备案查询").get("id").getAsString();
        call(token("13800000003", "c123456"), "hn-user/api/greenChannel/private/audit/" + id,
                new FormBody.Builder().add("status", "1").build());

        signIn("13800000001", "a123456");
        GreenChannelActivity green = openGreenChannel();
        click(green.binding.rbRecord);
        View approved = row(green.applyRecordFragment.binding.rv, "代为办理网签备案查询");
        // The submit button on the approved row switches the app to the account the application
        // covers.
        click(approved.findViewById(R.id.tv_submit));

        // The switch is complete once the stored user entity has the third account's id. The app
        // then restarts at MainActivity.
        waitUntil(() -> AppPrefs.getUserEntity() != null && "U0003".equals(AppPrefs.getUserEntity().getYhbh()));
        assertTrue(started(green, MainActivity.class));
        assertEquals("王五", AppPrefs.getUserEntity().getYhxm());
        // The token saved under AppPaths.tokenKey is looked up on the server, to show that the
        // session itself changed and not only the local data.
        JsonObject holder = server().store().accountByToken(SpUtils.getString(AppPaths.tokenKey));
        assertEquals("U0003", holder.get("yhbh").getAsString());
    }

    @Test
    public void greenChannelApproverApprovesAnApplication() throws IOException {
        call(token("13800000001", "a123456"), "hn-user/api/greenChannel/private/apply", new FormBody.Builder()
                .add("mobile", "13800000002").add("applyReason", "代为查询房屋合同").build());

        // The approver sees only the approval tab, already checked, with the first account's
        // waiting application in it.
        signIn("13800000003", "c123456");
        GreenChannelActivity green = openGreenChannel();
        assertTrue(green.binding.rbApproveRecord.isChecked());
        assertFalse(shown(green.binding.rbApply));
        assertFalse(shown(green.binding.rbRecord));
        View waiting = row(green.approveRecordFragment.binding.rv, "代为查询房屋合同");
        assertEquals("李四", text(waiting.findViewById(R.id.tv_name)));

        ShadowToast.reset();
        click(waiting.findViewById(R.id.tv_submit));
        waitUntil(() -> ShadowToast.showedToast("审批成功！"));
        // Approval writes status 1 to the stored application, and the row then leaves the
        // approver's list.
        assertEquals(1, application("代为查询房屋合同").get("status").getAsInt());
        waitUntil(() -> rowOrNull(green.approveRecordFragment.binding.rv, "代为查询房屋合同") == null);
    }

    // ---- helpers ---------------------------------------------------------------------------

    /** Settings, then its green-channel entry once the server has granted it. */
    private static GreenChannelActivity openGreenChannel() {
        SettingsActivity settings = openScreen("/personal/SettingsActivity");
        // The entry appears only after the server grants the right, so the click waits for it.
        waitUntil(() -> shown(settings.binding.tvGreen));
        click(settings.binding.tvGreen);
        return follow(settings, GreenChannelActivity.class).get();
    }

    /** Lays the screen out, so view pagers make their pages. */
    private static void layout(Activity activity) {
        // Measures the whole window at exactly 1080 x 1920 px. Idling the main looper afterwards
        // runs the work that this pass posted.
        View decor = activity.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 1920);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static JsonObject application(String reason) {
        // Searches the stored applications in order by applyReason. It returns the first match, or
        // null when none matches.
        for (JsonElement e : server().store().module("personal").getAsJsonObject("greenChannel").getAsJsonArray("applications")) {
            if (reason.equals(e.getAsJsonObject().get("applyReason").getAsString())) return e.getAsJsonObject();
        }
        return null;
    }

    private static int applicationCount() {
        // Counts the stored applications of all users, so tests compare the count before and after
        // an attempt.
        return server().store().module("personal").getAsJsonObject("greenChannel").getAsJsonArray("applications").size();
    }

    private static int feedbackCount() {
        JsonObject personal = server().store().module("personal");
        // Before any feedback is stored, the module has no feedback array, and that counts as 0.
        return personal.has("feedback") ? personal.getAsJsonArray("feedback").size() : 0;
    }
}
