/*
 * Drives the older real-name verification screens under Robolectric and checks what each screen
 * shows, starts, sends and refuses. Before every test, camera and storage permissions are granted,
 * the card's recognised fields are set as system properties and a small PNG is named as the
 * camera's picture; after every test those properties and the face-check code are cleared again,
 * since system properties outlive a test. Form tests first sign in through signInOld so the
 * screens find the verification state the old home page would have stored. A screen started for a
 * result is built from the recorded intent, and its result code and intent are handed back with
 * receiveResult, as a device would deliver them. What reached the server is read back from the
 * stub store's accounts and identity records.
 */
package com.calnotec.loupan.hn.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.ocr.ui.camera.CameraActivity;
import com.calnotec.loupan.hn.R;
import com.calnotec.loupan.hn.base.BaseApplication;
import com.calnotec.loupan.hn.common.bean.UserEntity;
import com.calnotec.loupan.hn.ui.activity.certification.AboutCertificationActivity;
import com.calnotec.loupan.hn.ui.activity.certification.CertificateDetailsActivity;
import com.calnotec.loupan.hn.ui.activity.certification.CertificateTypeActivity;
import com.calnotec.loupan.hn.ui.activity.certification.CountryActivity;
import com.calnotec.loupan.hn.ui.activity.certification.ForeignActivity;
import com.calnotec.loupan.hn.ui.activity.certification.IdentityActivity;
import com.calnotec.loupan.hn.ui.activity.certification.InformationServiceActivity;
import com.calnotec.loupan.hn.ui.activity.certification.LMSActivity;
import com.calnotec.loupan.hn.ui.activity.main.WebViewActivity;
import com.calnotec.loupan.hn.util.SharePreferHelper;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

import com.calnotec.loupan.hn.identity.IdentityCardTest;

/**
 * The older real-name screens (hn/ui/activity/certification): the about page and the ID type
 * chooser, the ID card form (OCR camera, upload, submit for review), the verification details and
 * the information-service links.
 */
@RunWith(RobolectricTestRunner.class)
public class CertOldScreensTest extends OldScreenTestBase {

    private static final String[][] CARD = IdentityCardTest.CARD; // the card the OCR stand-in reads

    @Before
    public void cardUnderTheCamera() throws IOException {
        putCardUnderTheCamera();
    }

    @After
    public void noCard() {
        takeCardAway();
        // Only submitAfterFaceCheck sets this; clearing it keeps a passed face check from carrying
        // over into the next test in the same process.
        System.clearProperty("rpverify.code");
    }

    /** Camera and storage granted, the OCR stand-in reads CARD and the camera takes a picture: its file. */
    static File putCardUnderTheCamera() throws IOException {
        // Granted on the shadowed application, so the screens' permission checks pass in every
        // test of this class.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        for (String[] p : CARD) System.setProperty(p[0], p[1]);
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "card.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // The bitmap is blank; the fields the form fills in come from the CARD properties,
            // while the camera only needs a file at the path below.
            Bitmap.createBitmap(40, 25, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // CameraActivity takes the file at this path as the picture it returns.
        System.setProperty(CameraActivity.PROP_CAMERA_IMAGE, photo.getPath());
        return photo;
    }

    static void takeCardAway() {
        // Clears every CARD key, including one a test cleared or reset itself, so the next test
        // starts from the full card.
        for (String[] p : CARD) System.clearProperty(p[0]);
        System.clearProperty(CameraActivity.PROP_CAMERA_IMAGE);
    }

    /**
     * Signs in as the login screen does; the old home page also keeps the verification state and
     * whether the face check is needed (htrz "1": not needed).
     */
    private static void signInOld(String phone, String password) {
        UserEntity user = signIn(phone, password);
        // The verification state goes into shared preferences and the face-check flag into a
        // static field; both survive between tests, so each form test signs in again to set them.
        SharePreferHelper.setUserState(user.getRzzt());
        BaseApplication.htrz = user.getHtrz();
    }

    @Test
    public void aboutLeadsToTheChooserWhichOpensEachFormOrTheSoldierNotice() {
        AboutCertificationActivity about = Robolectric.buildActivity(AboutCertificationActivity.class).setup().get();
        click(about.findViewById(R.id.tv_submit));
        assertTrue(about.isFinishing());
        // The about screen finishes itself and starts the chooser; follow builds that started
        // screen.
        CertificateTypeActivity chooser = follow(about, CertificateTypeActivity.class).get();
        assertEquals("选择身份", ((TextView) chooser.findViewById(R.id.tv_title)).getText().toString());

        click(chooser.findViewById(R.id.rl_soldier));
        // The soldier option starts no screen and only shows a notice, which its button closes
        // while the chooser stays open.
        Dialog notice = ShadowDialog.getLatestDialog();
        assertTrue(notice.isShowing());
        assertTrue(texts(notice.getWindow().getDecorView()).contains("依照相关政策，军人实名认证和购房审查功能暂时关闭，请至楼盘线下认筹！"));
        click(notice.findViewById(R.id.tv_submit));
        assertFalse(notice.isShowing());
        assertFalse(chooser.isFinishing());

        click(chooser.findViewById(R.id.rl_LMS));
        // getNextStartedActivityForResult removes the intent it returns, so each assertion sees
        // the screen started by the click just before it.
        assertEquals(LMSActivity.class.getName(), shadowOf(chooser).getNextStartedActivityForResult().intent.getComponent().getClassName());
        click(chooser.findViewById(R.id.rl_foreign));
        assertEquals(ForeignActivity.class.getName(), shadowOf(chooser).getNextStartedActivityForResult().intent.getComponent().getClassName());
        click(chooser.findViewById(R.id.rl_identity_card));
        ShadowActivity.IntentForResult asked = shadowOf(chooser).getNextStartedActivityForResult();
        assertEquals(IdentityActivity.class.getName(), asked.intent.getComponent().getClassName());
        // A cancelled form leaves the chooser open; a submitted one closes it.
        shadowOf(chooser).receiveResult(asked.intent, Activity.RESULT_CANCELED, null);
        assertFalse(chooser.isFinishing());
        shadowOf(chooser).receiveResult(asked.intent, Activity.RESULT_OK, null);
        assertTrue(chooser.isFinishing());
    }

    @Test
    public void idCardIsScannedUploadedSubmittedForReviewAndShownInTheDetails() {
        // This account is not yet verified: its rzzt only turns "1" after the submit below.
        signInOld("13800000002", "b123456");
        IdentityActivity form = start();
        scan(form, R.id.ll_front_add, CameraActivity.CONTENT_TYPE_ID_CARD_FRONT);
        assertEquals(View.VISIBLE, form.findViewById(R.id.ll_front_content).getVisibility());
        assertEquals("李四", text(form, R.id.et_name));
        assertEquals("460200198512152343", text(form, R.id.et_passport_number));
        scan(form, R.id.ll_contrary_add, CameraActivity.CONTENT_TYPE_ID_CARD_BACK);
        assertEquals("三亚市公安局", text(form, R.id.et_visa_office));

        click(form.findViewById(R.id.tv_submit)); // the face check cancelled: nothing is sent
        // waitFor returns false once its 3000 ms run out with rzzt still unchanged, which shows
        // the cancelled face check sent nothing.
        assertFalse(waitFor(() -> "1".equals(server().store().accountByPhone("13800000002").get("rzzt").getAsString()), 3000));
        submitAfterFaceCheck(form);
        waitUntil(() -> texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("您的认证信息已提交！"));
        Dialog done = ShadowDialog.getLatestDialog();
        assertTrue(texts(done.getWindow().getDecorView()).contains("我们将在1-3个工作日内完成审核，请耐心等待"));
        click(done.findViewById(R.id.tv_submit));
        assertTrue(form.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());

        JsonObject account = server().store().accountByPhone("13800000002");
        assertEquals("1", account.get("rzzt").getAsString());
        // The identity record is stored under the account's yhbh, not its phone number.
        JsonObject record = server().store().module("identity").getAsJsonObject("records").getAsJsonObject(account.get("yhbh").getAsString());
        assertEquals("海南省三亚市河西路1号", record.get("zz").getAsString());
        assertEquals("1985.12.15", record.get("csrq").getAsString());
        assertEquals("2015.06.10-2035.06.10", record.get("yxq").getAsString());
        // The back-side picture is saved as an uploaded file path, so the upload reached the
        // server.
        assertTrue(record.get("sfzfm").getAsString().contains("/files/"));

        // The details screen reads the state from preferences, where the old home page would put
        // it after sign-in.
        SharePreferHelper.setUserState("1");
        CertificateDetailsActivity details = Robolectric.buildActivity(CertificateDetailsActivity.class).setup().get();
        waitUntil(() -> "李四".equals(text(details, R.id.tv_name)));
        assertEquals("女", text(details, R.id.tv_sex));
        assertEquals("汉", text(details, R.id.tv_nation));
        assertEquals("460200198512152343", text(details, R.id.tv_passport_number));
        assertEquals("三亚市公安局", text(details, R.id.tv_visa_office));
        // A verified account sees its details with no submit button.
        assertEquals(View.GONE, details.findViewById(R.id.tv_submit).getVisibility());
    }

    @Test
    public void unreadOrMissingCardSidesAndARefusedApplicationKeepTheForm() {
        // This account is verified already (rzzt "2"), so the server refuses its application at
        // the end.
        signInOld("13800000001", "a123456");
        IdentityActivity form = start();
        assertRefused(form, "请点击扫描本人身份证正面");

        // With the front's ID number missing, recognition fails: a toast, the front content stays
        // hidden, and the submit still asks for the front.
        System.clearProperty("baidu.ocr.front.idNumber");
        scan(form, R.id.ll_front_add, CameraActivity.CONTENT_TYPE_ID_CARD_FRONT);
        assertEquals("识别失败，请重新识别", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, form.findViewById(R.id.ll_front_content).getVisibility());
        assertRefused(form, "请点击扫描本人身份证正面");

        System.setProperty("baidu.ocr.front.idNumber", "460200198512152343");
        scan(form, R.id.ll_front_add, CameraActivity.CONTENT_TYPE_ID_CARD_FRONT);
        ((TextView) form.findViewById(R.id.et_sex)).setText("未知");
        assertRefused(form, "请输入性别");
        ((TextView) form.findViewById(R.id.et_sex)).setText("女");
        assertRefused(form, "请点击扫描本人身份证反面");

        // The account is verified already: the server refuses, the form stays open.
        scan(form, R.id.ll_contrary_add, CameraActivity.CONTENT_TYPE_ID_CARD_BACK);
        // Cleared so the wait below matches only the server's refusal, not the toast from the
        // previous submit.
        ShadowToast.reset();
        click(form.findViewById(R.id.tv_submit));
        waitUntil(() -> "失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(form.isFinishing());
        // The refused submit leaves the account's state as it was.
        assertEquals("2", server().store().accountByPhone("13800000001").get("rzzt").getAsString());
    }

    @Test
    public void passportFormTakesTheCountryPickedAndChecksItsFieldsInOrder() {
        signInOld("13800000003", "c123456");
        ForeignActivity form = Robolectric.buildActivity(ForeignActivity.class).setup().get();
        // Each refusal names the first empty field, in the order name, sex, nationality, birth
        // date.
        assertForeignRefused(form, "请输入名字");
        ((TextView) form.findViewById(R.id.et_name)).setText("JOHN SMITH");
        assertForeignRefused(form, "请选择性别");
        ((TextView) form.findViewById(R.id.tv_sex)).setText("男"); // what the sex picker sets
        assertForeignRefused(form, "请选择国籍");

        click(form.findViewById(R.id.tv_nationality));
        ShadowActivity.IntentForResult asked = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(CountryActivity.class.getName(), asked.intent.getComponent().getClassName());
        CountryActivity countries = Robolectric.buildActivity(CountryActivity.class, asked.intent).setup().get();
        RecyclerView list = countries.findViewById(R.id.recyclerView);
        // A RecyclerView makes its view holders only when laid out; without measure and layout
        // findViewHolderForAdapterPosition returns null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        TextView first = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_name);
        String country = first.getText().toString();
        click(first);
        assertTrue(countries.isFinishing());
        // The country screen's result is passed back by hand, and the form shows the picked
        // country's name.
        shadowOf(form).receiveResult(asked.intent, shadowOf(countries).getResultCode(), shadowOf(countries).getResultIntent());
        idle();
        assertEquals(country, text(form, R.id.tv_nationality));
        assertForeignRefused(form, "请选择出生日期");
    }

    @Test
    public void passportFormAsksForTheEndDateRightAfterTheStartDate() {
        signInOld("13800000003", "c123456");
        ForeignActivity form = Robolectric.buildActivity(ForeignActivity.class).setup().get();
        click(form.findViewById(R.id.tv_start_date));
        AlertDialog start = ShadowAlertDialog.getLatestAlertDialog();
        // Confirming the start date opens, after a short delay, a second date dialog for the end
        // date.
        start.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        AlertDialog end = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(end != start && end.isShowing());
        assertEquals("请选择有效结束时间", shadowOf(end).getTitle().toString());
    }

    @Test
    public void informationServiceListsTheSitesAndOpensOne() {
        InformationServiceActivity screen = Robolectric.buildActivity(InformationServiceActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        waitUntil(() -> texts(list).contains("商品房备案查询"));
        assertTrue(texts(list).contains("查询住房公积金缴存信息"));
        assertEquals(View.GONE, screen.findViewById(R.id.layout_empty).getVisibility());

        // Laid out so the row view holders exist for the click below.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // Row 1 is the 商品房备案查询 site, as the title extra asserted below shows.
        click(list.findViewHolderForAdapterPosition(1).itemView);
        Intent web = shadowOf(screen).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("商品房备案查询", web.getStringExtra("title"));
        assertTrue(web.getStringExtra("url").endsWith("/hn-web/share/L/ba"));
    }

    private static IdentityActivity start() {
        IdentityActivity form = Robolectric.buildActivity(IdentityActivity.class).setup().get();
        idle(); // the OCR sign-in
        return form;
    }

    /** Taps a side's add area, lets the OCR camera take the card, and waits for the upload to end. */
    private static void scan(IdentityActivity form, int add, String side) {
        click(form.findViewById(add));
        ShadowActivity.IntentForResult asked = shadowOf(form).getNextStartedActivityForResult();
        assertNotNull(asked);
        // Each add area asks the camera for its own side, so a front tap never takes the back.
        assertEquals(side, asked.intent.getStringExtra(CameraActivity.KEY_CONTENT_TYPE));
        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class, asked.intent).setup().get();
        // The camera's result reaches the form as it would on a device; idle then runs the
        // recognition and starts the upload.
        shadowOf(form).receiveResult(asked.intent, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
        idle();
        // The loading dialog closes when the upload ends, so the fields are filled before the
        // caller checks them.
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    /** Submits once the face check passes: the summary's 确认提交 after its 3 s countdown. */
    private static void submitAfterFaceCheck(IdentityActivity form) {
        // Set before the click so the face check passes; with it unset, the earlier submit sent
        // nothing.
        System.setProperty("rpverify.code", "1");
        click(form.findViewById(R.id.tv_submit));
        waitUntil(() -> texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("3s后可提交"));
        Dialog summary = ShadowDialog.getLatestDialog();
        // Three one-second idles run the countdown from 3 s down to its end, after which the
        // button reads 确认提交.
        for (int i = 0; i < 3; i++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("确认提交", ((TextView) summary.findViewById(R.id.tv_submit)).getText().toString());
        click(summary.findViewById(R.id.tv_submit));
    }

    private static void assertForeignRefused(ForeignActivity form, String toast) {
        // Reset first so a toast from an earlier step cannot match the one expected here.
        ShadowToast.reset();
        click(form.findViewById(R.id.tv_submit));
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    private static void assertRefused(IdentityActivity form, String toast) {
        // Same reset as for the passport form: only the toast from this submit is compared.
        ShadowToast.reset();
        click(form.findViewById(R.id.tv_submit));
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }
}
