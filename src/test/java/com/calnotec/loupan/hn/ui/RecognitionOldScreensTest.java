/*
 * Exercises the older project recognition list and the detail screens it opens, stepping the main
 * looper by hand wherever time matters. row waits until an adapter position has a holder, then
 * returns the row or a view inside it. countedDown checks the confirmation dialog's submit button
 * through its 3 s hold, one second at a time, and hands the button back for clicking. Tests reach
 * later screens with follow from the screen that started them, and read toasts and dialogs through
 * Robolectric's shadows. Scan results are fed back with receiveResult.
 */
package com.calnotec.loupan.hn.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnotec.loupan.hn.R;
import com.calnotec.loupan.hn.ui.activity.recognition.RecognitionActivity;
import com.calnotec.loupan.hn.ui.activity.recognition.RecognitionBuildingActivity;
import com.calnotec.loupan.hn.ui.activity.recognition.RecognitionBuildingDetailsActivity;
import com.calnotec.loupan.hn.ui.activity.recognition.RecognitionDetailsActivity;
import com.calnotec.loupan.hn.ui.activity.recognition.RecognitionFeedbackActivity;
import com.calnotec.loupan.hn.ui.activity.recognition.RecognitionHouseActivity;
import com.calnotec.loupan.hn.ui.activity.recognition.RecognitionMoreDetailsActivity;
import com.calnotec.loupan.hn.ui.activity.recognition.RecognitionNearbyActivity;
import com.calnotec.loupan.hn.util.SharePreferHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import cn.meltavo.scanqrlib.CaptureActivity;

/** The older version's project recognition (认筹) list and the project detail screens it opens. */
@RunWith(RobolectricTestRunner.class)
public class RecognitionOldScreensTest extends OldScreenTestBase {

    /**
     * No sign-in here: each test signs in as the user it needs, or blanks the tokens itself.
     */
    @Before
    public void setUp() {
        ShadowToast.reset();
    }

    /**
     * An id of 0 returns the whole row, so row(list, 2, 0) is the third row's item view; any other
     * id returns that view inside the row.
     */
    private static View row(RecyclerView list, int position, int id) {
        waitUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        // The holder is looked up again after the wait, because the lambda's result is only a
        // boolean.
        View item = list.findViewHolderForAdapterPosition(position).itemView;
        return id == 0 ? item : item.findViewById(id);
    }

    /** Ticks a confirmation dialog's countdown to its end: the submit button is held for 3 s. */
    private static TextView countedDown(Dialog dialog) {
        // The countdown must start at three seconds with the button not clickable.
        TextView submit = dialog.findViewById(R.id.tv_submit);
        assertEquals("3s后可提交", submit.getText().toString());
        assertFalse(submit.isClickable());
        // Each one-second idle step moves the text down by one: after 1 s it reads 2s, after 2 s
        // 1s, and after 3 s it turns into the confirm label.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("2s后可提交", submit.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("1s后可提交", submit.getText().toString());
        assertFalse(submit.isClickable());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("确认", submit.getText().toString());
        // The button becomes clickable only with the confirm label; it is returned so callers can
        // click it.
        assertTrue(submit.isClickable());
        return submit;
    }

    @Test
    public void listedProjectIsRecognisedOnceAfterTheCountdown() {
        signIn("13800000001", "a123456");
        RecognitionActivity screen = Robolectric.buildActivity(RecognitionActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        // The wait uses the last project expected on screen, so the whole list is shown before the
        // checks.
        waitUntil(() -> shown(screen).contains("琼山绿洲"));
        List<String> texts = shown(screen);
        assertTrue(texts.contains("椰海花园"));
        assertFalse(texts.contains("金牛岭壹号")); // not taking recognitions

        // tv_recognition in row 0 opens the confirmation dialog titled with that row's project.
        click(row(list, 0, R.id.tv_recognition));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("椰海花园", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        click(countedDown(dialog));
        waitUntil(() -> "认筹成功".equals(toast()));
        // A successful recognition also closes the dialog.
        assertFalse(dialog.isShowing());

        // The same project again: the server refuses and the screen shows its message.
        click(row(list, 0, R.id.tv_recognition));
        click(countedDown(ShadowDialog.getLatestDialog()));
        // The second attempt goes through the same countdown and is refused with the server's
        // duplicate message.
        waitUntil(() -> "您已认筹椰海花园，请勿重复提交".equals(toast()));
    }

    @Test
    public void reopenedConfirmationCountsDownAgainFromThree() {
        signIn("13800000001", "a123456");
        RecognitionActivity screen = Robolectric.buildActivity(RecognitionActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        waitUntil(() -> shown(screen).contains("椰海花园"));
        click(row(list, 0, R.id.tv_recognition));
        // Half a second into the countdown the dialog is closed with tv_back; reopening it must
        // count from three again, not from where it stopped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_back));
        click(row(list, 0, R.id.tv_recognition));
        countedDown(ShadowDialog.getLatestDialog());
    }

    @Test
    public void scannedBatchCodeIsRecognisedAndBadCodesAreRefused() {
        signIn("13800000002", "b123456"); // another user than the list test's: orders are per user
        RecognitionActivity screen = Robolectric.buildActivity(RecognitionActivity.class).setup().get();
        waitUntil(() -> shown(screen).contains("椰海花园"));
        // Camera permission is granted beforehand, so the scan path can start the capture screen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);

        click(screen.findViewById(R.id.iv_title_right));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_submit));
        // The dialog's submit starts the scanner for a result; the recorded request's intent is
        // kept to answer it below.
        Intent scan = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(CaptureActivity.class.getName(), scan.getComponent().getClassName());

        // receiveResult hands the scan's text back in the result extra, as the scanner would.
        shadowOf(screen).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("result", "KP1001-01"));
        // The latest dialog can be a loading dialog without tv_back, so the wait needs a dialog
        // with tv_back and the scanned project's title.
        waitUntil(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.findViewById(R.id.tv_back) != null
                    && "椰海花园".equals(((TextView) d.findViewById(R.id.tv_title)).getText().toString());
        });
        click(countedDown(ShadowDialog.getLatestDialog()));
        waitUntil(() -> "认筹成功".equals(toast()));

        // An ended batch and an unknown code: the server's message, and no confirmation opens
        // (the last dialog is the closed loading dialog).
        shadowOf(screen).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("result", "KP1007-01"));
        waitUntil(() -> "该批次认筹已结束".equals(toast()));
        shadowOf(screen).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("result", "NOT-A-CODE"));
        waitUntil(() -> "无效的认筹二维码".equals(toast()));
        // No tv_back on the latest dialog means no confirmation was opened for the bad codes.
        assertEquals(null, ShadowDialog.getLatestDialog().findViewById(R.id.tv_back));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void projectDetailOpensItsBuildingsHouseTypesFactsAndSurroundings() {
        signIn("13800000001", "a123456");
        RecognitionActivity list = Robolectric.buildActivity(RecognitionActivity.class).setup().get();
        waitUntil(() -> shown(list).contains("椰海花园"));
        // layout_recognition in row 0 opens the project's detail screen.
        click(row(list.findViewById(R.id.recyclerView), 0, R.id.layout_recognition));
        RecognitionDetailsActivity detail = follow(list, RecognitionDetailsActivity.class).get();
        // The house type heading with its count is the signal that the detail has loaded.
        waitUntil(() -> shown(detail).contains("主力户型（2）"));
        List<String> texts = shown(detail);
        assertTrue(texts.contains("椰海花园"));
        assertTrue(texts.contains("认筹中"));
        assertTrue(texts.contains("18500元/㎡"));
        assertTrue(texts.contains("共2张"));
        assertTrue(texts.contains("关注"));

        click(detail.findViewById(R.id.tv_building));
        RecognitionBuildingActivity buildings = follow(detail, RecognitionBuildingActivity.class).get();
        waitUntil(() -> shown(buildings).contains("二期"));
        assertTrue(shown(buildings).containsAll(List.of("一期", "1栋", "在售", "2栋", "5栋")));
        click(row(buildings.findViewById(R.id.recyclerView), 2, 0)); // 一期, 1栋, [2栋]
        RecognitionBuildingDetailsActivity building = follow(buildings, RecognitionBuildingDetailsActivity.class).get();
        waitUntil(() -> shown(building).contains("框架剪力墙"));
        assertTrue(shown(building).containsAll(List.of("2栋", "24", "海口房预字(2024)0102号", "一期2栋，三梯六户")));

        click(detail.findViewById(R.id.tv_house_type));
        RecognitionHouseActivity types = follow(detail, RecognitionHouseActivity.class).get();
        waitUntil(() -> shown(types).contains("B户型 三室两厅"));
        // Tapping row 1's house layout opens a dialog with that type's description.
        click(row(types.findViewById(R.id.recyclerView), 1, R.id.layout_recognition_house));
        assertEquals("三面采光，双卫设计",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_content)).getText().toString());

        click(detail.findViewById(R.id.tv_more));
        RecognitionMoreDetailsActivity facts = follow(detail, RecognitionMoreDetailsActivity.class).get();
        assertTrue(shown(facts).containsAll(List.of("海南椰海置业有限公司", "18500元/㎡起", "0898-66880001", "2.5", "35%", "认筹中", "2024-06-18")));

        click(detail.findViewById(R.id.tv_location));
        RecognitionNearbyActivity around = follow(detail, RecognitionNearbyActivity.class).get();
        // The surroundings are asserted after one idle pass, with no wait loop.
        idle();
        assertTrue(shown(around).containsAll(List.of("椰海大道站", "152m", "椰海小学", "椰海商业街")));
        // A category with no nearby places hides its section.
        assertEquals(View.GONE, around.findViewById(R.id.ll_hospital).getVisibility());
    }

    @Test
    public void followFeedbackAndContactFromTheDetail() {
        signIn("13800000001", "a123456");
        // The detail opens directly from a saleid extra, without the list.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), RecognitionDetailsActivity.class).putExtra("saleid", "1005");
        RecognitionDetailsActivity detail = Robolectric.buildActivity(RecognitionDetailsActivity.class, open).setup().get();
        waitUntil(() -> shown(detail).contains("琼山绿洲"));
        // No house types, buildings or surroundings for this project: those parts are hidden.
        assertEquals(View.GONE, detail.findViewById(R.id.tv_house_type).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.tv_building).getVisibility());
        click(detail.findViewById(R.id.tv_location));
        // With no surroundings, tapping the location shows a toast instead of opening a screen.
        assertEquals("暂无周边信息", toast());

        click(detail.findViewById(R.id.ll_attention));
        waitUntil(() -> "关注成功".equals(toast()));
        assertEquals("已关注", ((TextView) detail.findViewById(R.id.tv_attention)).getText().toString());
        // A second tap on ll_attention undoes the follow, and the label turns back.
        click(detail.findViewById(R.id.ll_attention));
        waitUntil(() -> "取消关注成功".equals(toast()));
        assertEquals("关注", ((TextView) detail.findViewById(R.id.tv_attention)).getText().toString());

        // Contact request: content and a valid phone first (the stored phone is filled in).
        click(detail.findViewById(R.id.tv_contact));
        Dialog contact = ShadowDialog.getLatestDialog();
        assertEquals("13800000001", ((TextView) contact.findViewById(R.id.tv_phone)).getText().toString());
        // The checks run in order: empty content is refused before the phone is looked at.
        click(contact.findViewById(R.id.tv_submit));
        assertEquals("请输入您想咨询的内容", toast());
        ((EditText) contact.findViewById(R.id.et_news)).setText("想了解认筹金");
        ((TextView) contact.findViewById(R.id.tv_phone)).setText("1380000");
        click(contact.findViewById(R.id.tv_submit));
        assertEquals("请输入正确的手机号码", toast());
        ((TextView) contact.findViewById(R.id.tv_phone)).setText("13800000001");
        click(contact.findViewById(R.id.tv_submit));
        waitUntil(() -> "已提交".equals(toast()));

        // Feedback: content and an 11-digit mobile number, then it closes.
        click(detail.findViewById(R.id.tv_about));
        RecognitionFeedbackActivity feedback = follow(detail, RecognitionFeedbackActivity.class).get();
        EditText phone = feedback.findViewById(R.id.et_phone);
        assertEquals("13800000001", phone.getText().toString());
        click(feedback.findViewById(R.id.tv_submit));
        assertEquals("反馈信息不能为空", toast());
        ((EditText) feedback.findViewById(R.id.et_content)).setText("开盘日期有误");
        // The counter shows the character count over 300; the six-character text gives 6/300.
        assertEquals("6/300", ((TextView) feedback.findViewById(R.id.tv_number)).getText().toString());
        // Five digits are refused; the form accepts only an 11-digit number.
        phone.setText("12345");
        click(feedback.findViewById(R.id.tv_submit));
        assertEquals("手机号码不正确", toast());
        phone.setText("13800000001");
        click(feedback.findViewById(R.id.tv_submit));
        // A valid submit finishes the screen, and its toast is checked after that.
        waitUntil(feedback::isFinishing);
        assertEquals("反馈已提交", toast());
    }

    @Test
    public void unknownProjectShowsTheRetryViewAndSignedOutListIsRefused() {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), RecognitionDetailsActivity.class).putExtra("saleid", "9999");
        RecognitionDetailsActivity detail = Robolectric.buildActivity(RecognitionDetailsActivity.class, open).setup().get();
        // saleid 9999 is unknown to the server, so the screen toasts and shows the retry layout in
        // place of the scrollable content.
        waitUntil(() -> "楼盘不存在".equals(toast()));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.layout_empty).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.scrollable).getVisibility());

        SharePreferHelper.setAccessToken("");
        SharePreferHelper.setToken("");
        // Toasts are reset again, so the wait on any toast is met only by the list screen's own
        // refusal.
        ShadowToast.reset();
        RecognitionActivity screen = Robolectric.buildActivity(RecognitionActivity.class).setup().get();
        waitUntil(() -> toast() != null);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.layout_empty).getVisibility());
        // Signed out, the list shows the empty layout and none of the projects.
        assertFalse(shown(screen).contains("椰海花园"));
    }
}
