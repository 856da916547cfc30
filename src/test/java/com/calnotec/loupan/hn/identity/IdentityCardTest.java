/*
 * Drives the older ID card screen end to end under Robolectric. The setup signs in, grants the
 * camera permission, publishes OCR field values as system properties and writes a photo file whose
 * path goes in another property. Each test then scans a side with scan, which clicks the add area,
 * builds the camera activity from the intent the screen started and feeds its result back. Once
 * the fields fill and the uploads yield image URLs, submit opens a confirmation dialog with a
 * countdown, and the test checks the record and account on the test server. The teardown clears
 * every property the setup set.
 */
package com.calnotec.loupan.hn.identity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.baidu.ocr.ui.camera.CameraActivity;
import com.calnotec.loupan.hn.identity.activity.IdentityActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

import databinding.IdentityActivityIdentityBinding;
import testing.AppTestBase;

/**
 * The older ID card real-name screen: both card sides are taken with the OCR camera, read
 * by OCR and uploaded; the checked fields are confirmed in a dialog and submitted for review.
 */
@RunWith(RobolectricTestRunner.class)
public class IdentityCardTest extends AppTestBase {

    /**
     * Each pair is a system property name and the OCR value it supplies. The setup sets every pair
     * and the teardown clears every pair, so one row here covers both. The dates are eight-digit
     * yyyyMMdd strings, which the confirmation dialog later shows as dotted dates.
     */
    public static final String[][] CARD = {
            {"baidu.ocr.front.name", "李四"}, {"baidu.ocr.front.gender", "女"}, {"baidu.ocr.front.ethnic", "汉"},
            {"baidu.ocr.front.birthday", "19851215"}, {"baidu.ocr.front.address", "海南省三亚市河西路1号"},
            {"baidu.ocr.front.idNumber", "460200198512152343"}, {"baidu.ocr.back.issueAuthority", "三亚市公安局"},
            {"baidu.ocr.back.signDate", "20150610"}, {"baidu.ocr.back.expiryDate", "20350610"}};

    @Before
    public void cardUnderTheCamera() throws IOException {
        // Signing in before any screen starts puts the submission under this account. The first
        // test then reads the record keyed U0002 and this phone's account.
        signIn("13800000002", "b123456");
        // Granted up front so that clicking an add area leads to the camera request that scan
        // expects as the next started activity.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        for (String[] p : CARD) System.setProperty(p[0], p[1]);
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "card.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // The same short byte sequence is written in every run, so the photo's content is
            // fixed across tests.
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xE0, 0, 16, 'J', 'F', 'I', 'F', 0, (byte) 0xFF, (byte) 0xD9});
        }
        // Set only after the file has been written and closed, so the path names a complete file.
        System.setProperty(CameraActivity.PROP_CAMERA_IMAGE, photo.getPath());
    }

    @After
    public void noCard() {
        // Clears the same names the setup set, including any a test removed or emptied. A cleared
        // front number or an empty expiry date therefore does not reach the next test.
        for (String[] p : CARD) System.clearProperty(p[0]);
        System.clearProperty(CameraActivity.PROP_CAMERA_IMAGE);
    }

    @Test
    public void bothSidesAreScannedUploadedConfirmedAndSubmitted() {
        IdentityActivity screen = start();
        IdentityActivityIdentityBinding b = (IdentityActivityIdentityBinding) screen.binding;
        scan(screen, b.llFrontAdd, CameraActivity.CONTENT_TYPE_ID_CARD_FRONT);
        // OCR and upload finish later, so the test polls until the front image URL is set. The
        // refusal test shows that it stays null when recognition fails.
        waitUntil(() -> screen.frontImageUrl != null);
        assertEquals(View.VISIBLE, b.groupFront.getVisibility());
        assertEquals("李四", b.etName.getText().toString());
        assertEquals("460200198512152343", b.etPassportNumber.getText().toString());
        scan(screen, b.llContraryAdd, CameraActivity.CONTENT_TYPE_ID_CARD_BACK);
        waitUntil(() -> screen.backImageUrl != null);
        assertEquals("三亚市公安局", b.etVisaOffice.getText().toString());
        assertEquals("20350610", b.tvEndDate.getText().toString());

        // With both sides filled, submit opens the confirmation dialog instead of a refusal toast.
        b.tvSubmit.performClick();
        idle();
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        View content = dialog.getCustomView();
        // The birthday 19851215 shows as 1985.12.15. The validity period joins the sign date
        // 20150610 and the expiry date 20350610 as 2015.06.10-2035.06.10.
        assertEquals("1985.12.15", ((TextView) content.findViewById(R.id.tv_birthdate)).getText().toString());
        assertEquals("2015.06.10-2035.06.10", ((TextView) content.findViewById(R.id.tv_date)).getText().toString());
        TextView submit = content.findViewById(R.id.tv_submit);
        // After 200 ms the button shows the countdown and is not clickable. A further 3000 ms
        // passes the three-second countdown, after which the button reads the confirm text.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals("3S后可提交", submit.getText().toString());
        assertFalse(submit.isClickable());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertEquals("确认提交", submit.getText().toString());
        submit.performClick();
        // The dialog closes at once. The screen finishing with RESULT_OK is the sign that the
        // server accepted the submission.
        assertFalse(dialog.isShowing());

        waitUntil(screen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // The record is keyed by user number. sfzzm and sfzfm hold the two uploaded URLs, zz holds
        // the OCR address, and the account's rzzt becomes 1, the value the passport test also sees
        // for an application under review.
        JsonObject record = server().store().module("identity").getAsJsonObject("records").getAsJsonObject("U0002");
        assertEquals(screen.frontImageUrl, record.get("sfzzm").getAsString());
        assertEquals(screen.backImageUrl, record.get("sfzfm").getAsString());
        assertEquals("海南省三亚市河西路1号", record.get("zz").getAsString());
        assertEquals("1", server().store().accountByPhone("13800000002").get("rzzt").getAsString());
    }

    @Test
    public void unreadSidesAndMissingPhotosOrFieldsAreRefused() {
        IdentityActivity screen = start();
        IdentityActivityIdentityBinding b = (IdentityActivityIdentityBinding) screen.binding;
        // With nothing scanned, the first check to fail is the front side.
        assertRefused(b, "请点击扫描本人身份证正面");

        // Removing one front field makes the OCR result incomplete. The screen then toasts a
        // recognition failure, keeps the front group hidden and sets no URL.
        System.clearProperty("baidu.ocr.front.idNumber");
        scan(screen, b.llFrontAdd, CameraActivity.CONTENT_TYPE_ID_CARD_FRONT);
        assertEquals("识别失败，请重新识别", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, b.groupFront.getVisibility());
        assertNull(screen.frontImageUrl);

        System.setProperty("baidu.ocr.front.idNumber", "460200198512152343");
        scan(screen, b.llFrontAdd, CameraActivity.CONTENT_TYPE_ID_CARD_FRONT);
        waitUntil(() -> screen.frontImageUrl != null);
        // A gender value other than the card's own is refused with the gender prompt. This puts
        // that check after the front side and before the back side.
        b.etSex.setText("未知");
        assertRefused(b, "请输入性别");
        b.etSex.setText("女");
        assertRefused(b, "请点击扫描本人身份证反面");

        // An empty expiry date is treated like a missing field: recognition fails and the back
        // stays hidden with no URL.
        System.setProperty("baidu.ocr.back.expiryDate", "");
        scan(screen, b.llContraryAdd, CameraActivity.CONTENT_TYPE_ID_CARD_BACK);
        assertEquals("识别失败，请重新识别", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, b.groupBack.getVisibility());
        assertNull(screen.backImageUrl);
    }

    private static IdentityActivity start() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), IdentityActivity.class);
        // setup() runs create, start and resume, so the screen is ready for clicks when it is
        // returned.
        IdentityActivity screen = Robolectric.buildActivity(IdentityActivity.class, intent).setup().get();
        idle(); // the OCR sign-in
        return screen;
    }

    /** Clicks the side's add area, lets the OCR camera take the card and hands its photo back. */
    private static void scan(IdentityActivity screen, View add, String side) {
        add.performClick();
        idle();
        // Taking the request off the queue leaves the next scan to see its own request. The two
        // checks confirm that the camera was asked for the right side.
        ShadowActivity.IntentForResult asked = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(CameraActivity.class.getName(), asked.intent.getComponent().getClassName());
        assertEquals(side, asked.intent.getStringExtra(CameraActivity.KEY_CONTENT_TYPE));
        // The camera activity is built from the very intent the screen sent. Its result code and
        // intent are then delivered through receiveResult, as the system would deliver them.
        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class, asked.intent).setup().get();
        shadowOf(screen).receiveResult(asked.intent, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
        // Lets the OCR call and the upload started by the result run.
        idle();
    }

    /**
     * Toasts are reset first so an earlier toast cannot satisfy the check. A refusal must show the
     * given toast and leave no confirmation dialog showing; another dialog type, such as a loading
     * dialog, is allowed.
     */
    private static void assertRefused(IdentityActivityIdentityBinding b, String toast) {
        ShadowToast.reset();
        b.tvSubmit.performClick();
        idle();
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(!(dialog instanceof MaterialDialog) || !dialog.isShowing());
    }
}
