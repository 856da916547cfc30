/*
 * Covers the newer real-name flow and the passport and permit screens under Robolectric. Each test
 * creates its own unverified account on the test server, opens a screen through the router, fills
 * it with helper steps that drive the real dialogs and pickers, and then checks the next screen
 * and the server store. Face and sign check outcomes are set through the zim.face.code and
 * rpverify.code system properties, which the teardown clears after every test. Photo picks skip
 * the gallery by calling the selector's result callback directly, and the tests wait with
 * waitUntil because uploads and server calls finish later.
 */
package com.calnotec.loupan.hn.identity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.calnotec.loupan.hn.common.base.BaseActivity;
import com.calnotec.loupan.hn.common.views.ListSingleSelectDialog;
import com.calnotec.loupan.hn.identity.activity.CertificateDetailActivityNew;
import com.calnotec.loupan.hn.identity.activity.CountryActivity;
import com.calnotec.loupan.hn.identity.activity.ForeignActivity;
import com.calnotec.loupan.hn.identity.activity.IdentityAboutActivity;
import com.calnotec.loupan.hn.identity.activity.IdentityActivityNew;
import com.calnotec.loupan.hn.identity.activity.LMSActivity;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.utils.DoubleUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.Date;
import java.util.Map;
import java.util.TimeZone;

import app.util.ImagePicker;
import router.Router;
import testing.AppTestBase;

/**
 * Real-name verification: the form from the introduction to the result page, the
 * country picker, the foreigner's passport and the Hong Kong / Macao / Taiwan permit. Each test
 * signs in with an account of its own, so the seeded users stay as they are for the other tests.
 */
@RunWith(RobolectricTestRunner.class)
public class IdentityScreensTest extends AppTestBase {

    @After
    public void noFaceOutcome() {
        System.clearProperty("zim.face.code");
        System.clearProperty("rpverify.code");
    }

    @Test
    public void idCardIsVerifiedAtOnceAndShownOnTheResultPage() {
        JsonObject account = signedInAccount("13922220001");
        // 1000 makes the face check pass; the refusal test uses 1001 to make it fail.
        System.setProperty("zim.face.code", "1000");
        IdentityAboutActivity about = AppTestBase.<IdentityAboutActivity>open(
                Router.getInstance().build("/identity/IdentityAboutActivity")).get();
        about.binding.tvSubmit.performClick();
        IdentityActivityNew form = follow(about, IdentityActivityNew.class).get();

        chooseIdType(form, "身份证");
        // For an ID card the bottom photo section stays hidden. The passport test sees it visible.
        assertEquals(View.GONE, form.binding.llBottom.getVisibility());
        form.binding.cetName.setText("赵六");
        form.binding.cetCardNumber.setText("460200198707071113");
        confirmAndSubmit(form, "赵六", "460200198707071113");
        waitUntil(() -> shadowOf(form).peekNextStartedActivity() != null);
        // An ID card is verified at once: rzzt becomes 2 and the result page shows success. A
        // reviewed type gets 1 instead.
        assertEquals("2", account.get("rzzt").getAsString());

        CertificateDetailActivityNew detail = follow(form, CertificateDetailActivityNew.class).get();
        waitUntil(() -> "认证成功".equals(detail.binding.tvCertificateStatus.getText().toString()));
        assertEquals("证件类型：身份证", detail.binding.tvCardType.getText().toString());
        // Both values are masked at first. The name keeps only its last character, and the
        // 18-digit number keeps its first and last digits with 16 stars between them.
        assertEquals("姓名：*六", detail.binding.tvName.getText().toString());
        assertEquals("证件号码：4****************3", detail.binding.tvCardNumber.getText().toString());
        assertEquals(View.VISIBLE, detail.binding.tvSubmit.getVisibility());
        // The eye toggle shows both values in full.
        detail.binding.ivVisible.performClick();
        assertEquals("姓名：赵六", detail.binding.tvName.getText().toString());
        assertEquals("证件号码：460200198707071113", detail.binding.tvCardNumber.getText().toString());
    }

    @Test
    public void passportWithLetterAndPhotosIsUploadedAndWaitsForReview() throws IOException {
        JsonObject account = signedInAccount("13922220002");
        System.setProperty("zim.face.code", "1000");
        IdentityActivityNew form = AppTestBase.<IdentityActivityNew>open(
                Router.getInstance().build("/identity/IdentityActivityNew")).get();
        chooseIdType(form, "护照");
        assertEquals(View.VISIBLE, form.binding.llBottom.getVisibility());

        // The letter row starts a PDF viewer, identified by class name. The intent carries the
        // file name and a URL that ends in the application form path.
        form.binding.llAttorney.performClick();
        Intent letter = shadowOf(form).getNextStartedActivity();
        assertEquals("com.calnotec.loupan.hn.trade.acts.pdf_show.PDFShowByUrlActivity", letter.getComponent().getClassName());
        assertEquals("承诺函.pdf", letter.getStringExtra("pdfName"));
        assertTrue(letter.getStringExtra("pdfUrl").endsWith("down/prod/icon/实名认证申请.pdf"));

        // The letter photo goes into its own frame, and the two card photos go in through the add
        // tile. The list then holds the two photos plus the add tile, 3 items in all.
        pick(form, form.binding.flIv, photo("letter.jpg"));
        assertEquals(View.VISIBLE, form.binding.iv.getVisibility());
        pick(form, addPhotoTile(form), photo("page1.jpg"), photo("page2.jpg"));
        assertEquals(3, form.binding.recyclerView.getAdapter().getItemCount());

        form.binding.cetName.setText("John Smith");
        form.binding.cetCardNumber.setText("E12345678");
        confirmAndSubmit(form, "John Smith", "E12345678");
        waitUntil(() -> shadowOf(form).peekNextStartedActivity() != null);
        // A passport goes to review with rzzt 1. The record stores the letter under cnh and both
        // card images joined by a comma.
        assertEquals("1", account.get("rzzt").getAsString());
        JsonObject record = server().store().module("identity").getAsJsonObject("records")
                .getAsJsonObject(account.get("yhbh").getAsString());
        assertTrue(record.has("cnh"));
        assertEquals(2, record.get("cardImages").getAsString().split(",").length);

        CertificateDetailActivityNew detail = follow(form, CertificateDetailActivityNew.class).get();
        // While the application awaits review, the result page hides its submit button.
        waitUntil(() -> "待审核".equals(detail.binding.tvCertificateStatus.getText().toString()));
        assertEquals("证件类型：护照", detail.binding.tvCardType.getText().toString());
        assertEquals(View.GONE, detail.binding.tvSubmit.getVisibility());
    }

    @Test
    public void formRefusesMissingFieldsAndPhotosInvalidIdNumberAndFailedFaceCheck() throws IOException {
        JsonObject account = signedInAccount("13922220003");
        IdentityActivityNew form = AppTestBase.<IdentityActivityNew>open(
                Router.getInstance().build("/identity/IdentityActivityNew")).get();
        // The refusal order needs the type options to be loaded. Each assertRefused below shows
        // which check comes next.
        waitUntil(() -> form.idTypeOptions != null);

        assertRefused(form, "请输入名字");
        form.binding.cetName.setText("赵七");
        assertRefused(form, "请输入证件号码");
        form.binding.cetCardNumber.setText("E7654321");
        chooseIdType(form, "护照");
        // For a passport the letter photo is asked for before the card photos. A foreign permanent
        // residence card asks for nationality instead.
        assertRefused(form, "请选择承诺函照片");
        pick(form, form.binding.flIv, photo("letter.jpg"));
        assertRefused(form, "请选择证件照片");
        chooseIdType(form, "外国人永久居留身份证");
        assertRefused(form, "请选择国籍");

        // a mainland ID number whose check digit is wrong: the server refuses it, nothing changes
        System.setProperty("zim.face.code", "1000");
        chooseIdType(form, "身份证");
        // An 18-digit number whose final check digit is wrong. The server refuses it with the
        // format toast, nothing is started, and rzzt stays empty.
        form.binding.cetCardNumber.setText("460100199001011231");
        confirmAndSubmit(form, "赵七", "460100199001011231");
        waitUntil(() -> "身份证号码格式不正确".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(form).peekNextStartedActivity());
        assertEquals("", account.get("rzzt").getAsString());

        // the face check not passed: the form stays, nothing is submitted
        System.setProperty("zim.face.code", "1001");
        // Count taken before the attempt, so the wait can see exactly one more finished face
        // check.
        int checked = faceChecks(account);
        form.binding.cetCardNumber.setText("460200199309092220");
        confirmAndSubmit(form, "赵七", "460200199309092220");
        // Waiting also for the loading dialog to go makes sure the failed check was fully handled
        // before the test asserts that nothing was started or stored.
        waitUntil(() -> faceChecks(account) == checked + 1 && !form.loadingDialog.isAdded());
        assertNull(shadowOf(form).peekNextStartedActivity());
        assertEquals("", account.get("rzzt").getAsString());
        assertFalse(server().store().module("identity").getAsJsonObject("records").has(account.get("yhbh").getAsString()));
    }

    @Test
    public void countryPickerFillsTheNationality() {
        signedInAccount("13922220004");
        IdentityActivityNew form = AppTestBase.<IdentityActivityNew>open(
                Router.getInstance().build("/identity/IdentityActivityNew")).get();
        form.binding.llCountry.performClick();
        // The nationality row starts the country list for a result; followForResult builds that
        // list screen.
        CountryActivity countries = followForResult(form, CountryActivity.class);

        RecyclerView list = countries.binding.recyclerView;
        // laidOut advances the clock so the list can draw. More than one row shows that the list
        // has loaded.
        waitUntil(() -> laidOut(list) > 1);
        TextView first = list.getChildAt(0).findViewById(R.id.tv_name);
        String name = first.getText().toString();
        assertFalse(name.isEmpty());
        assertFalse(name.contains("+"));
        // Clicking a row finishes the list with RESULT_OK. giveResult carries that intent back, so
        // the form shows the same name.
        first.performClick();
        assertTrue(countries.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(countries).getResultCode());
        giveResult(form, countries);
        assertEquals(name, form.binding.tvCountry.getText().toString());
    }

    @Test
    public void foreignerPassportIsFaceCheckedAndWaitsForReview() throws IOException {
        JsonObject account = signedInAccount("13922220005");
        // 1 makes the sign check pass. When the property is unset the check ends without
        // submitting, as the permit test shows.
        System.setProperty("rpverify.code", "1");
        ForeignActivity foreign = AppTestBase.<ForeignActivity>open(
                Router.getInstance().build("/identity/ForeignActivity")).get();
        fillForeignForm(foreign);
        pick(foreign, foreign.binding.llFrontAdd, photo("passport-front.jpg"));
        pick(foreign, foreign.binding.llContraryAdd, photo("passport-back.jpg"));
        // The photo frames show at once, but the uploaded URLs arrive later and sit in private
        // fields, so the test reads them by reflection.
        assertEquals(View.VISIBLE, foreign.binding.rlFront.getVisibility());
        assertEquals(View.VISIBLE, foreign.binding.rlContrary.getVisibility());
        // the screen shows nothing when an upload is done
        waitUntil(() -> ReflectionHelpers.getField(foreign, "frontImageUrl") != null
                && ReflectionHelpers.getField(foreign, "backImageUrl") != null);

        foreign.binding.tvSubmit.performClick();
        // submittedForReview returns the stored record. Here gj holds the nationality, hz and
        // hzqzy hold the two uploaded URLs, and the account's zjhm holds the passport number.
        JsonObject record = submittedForReview(foreign, account, "护照");
        assertEquals("E12345678", account.get("zjhm").getAsString());
        assertEquals(foreign.binding.tvNationality.getText().toString(), record.get("gj").getAsString());
        assertEquals(ReflectionHelpers.getField(foreign, "frontImageUrl"), record.get("hz").getAsString());
        assertEquals(ReflectionHelpers.getField(foreign, "backImageUrl"), record.get("hzqzy").getAsString());
    }

    @Test
    public void permitIsFaceCheckedAndWaitsForReviewUnlessTheCheckIsCancelled() throws IOException {
        JsonObject account = signedInAccount("13922220006");
        LMSActivity permit = AppTestBase.<LMSActivity>open(Router.getInstance().build("/identity/LMSActivity")).get();
        fillPermitForm(permit);
        pick(permit, permit.binding.llFrontAdd, photo("permit-front.jpg"));
        assertEquals(View.VISIBLE, permit.binding.rlFront.getVisibility());
        waitUntil(() -> permit.frontImageUrl != null);

        // the face check cancelled (the stand-in's default): the loading goes, nothing is submitted
        permit.binding.tvSubmit.performClick();
        // With rpverify.code unset, one sign check is made for the account and it ends without a
        // submission, so no record exists and no screen starts.
        waitUntil(() -> signChecks(account) == 1 && !permit.loadingDialog.isAdded());
        assertNull(shadowOf(permit).peekNextStartedActivity());
        assertFalse(server().store().module("identity").getAsJsonObject("records").has(account.get("yhbh").getAsString()));

        // The second attempt passes and submits. The record holds the region as zz, the renewal
        // count 2 as hzcs and the front photo URL as txzzm.
        System.setProperty("rpverify.code", "1");
        permit.binding.tvSubmit.performClick();
        JsonObject record = submittedForReview(permit, account, "港澳台来往大陆通行证");
        assertEquals("H12345678", account.get("zjhm").getAsString());
        assertEquals("中国香港", record.get("zz").getAsString());
        assertEquals("2", record.get("hzcs").getAsString());
        assertEquals(permit.frontImageUrl, record.get("txzzm").getAsString());
    }

    @Test
    public void permitAndPassportFormsRefuseMissingFieldsAndPhotos() {
        JsonObject account = signedInAccount("13922220007");
        LMSActivity permit = AppTestBase.<LMSActivity>open(Router.getInstance().build("/identity/LMSActivity")).get();
        // With nothing filled, the region is asked for first. After filling, clearing only the
        // renewal count exposes that check, and putting it back exposes the front photo check.
        permit.binding.tvSubmit.performClick();
        assertEquals("请选择地区", ShadowToast.getTextOfLatestToast());
        fillPermitForm(permit);
        permit.binding.etNumber.setText("");
        permit.binding.tvSubmit.performClick();
        assertEquals("请输入换证次数", ShadowToast.getTextOfLatestToast());
        permit.binding.etNumber.setText("2");
        permit.binding.tvSubmit.performClick();
        assertEquals("请点击上传本人通行证正面", ShadowToast.getTextOfLatestToast());

        ForeignActivity foreign = AppTestBase.<ForeignActivity>open(
                Router.getInstance().build("/identity/ForeignActivity")).get();
        foreign.binding.etName.setText("John Smith");
        // A name alone is not enough; gender is asked for next.
        foreign.binding.tvSubmit.performClick();
        assertEquals("请选择性别", ShadowToast.getTextOfLatestToast());
        fillForeignForm(foreign);
        foreign.binding.tvSubmit.performClick();
        assertEquals("请点击扫描本人护照正面", ShadowToast.getTextOfLatestToast());

        // Idles out any pending work, then checks that no sign check was made, so refused forms
        // never reach the server check.
        idle();
        assertEquals(0, signChecks(account));
    }

    // ---- the steps ------------------------------------------------------------------------

    /** Picks the type in the sheet the form's type row opens. */
    static void chooseIdType(IdentityActivityNew form, String type) {
        // The options arrive from the server, and the type sheet can only list them once
        // idTypeOptions is set.
        waitUntil(() -> form.idTypeOptions != null);
        form.binding.llCode.performClick();
        idle();
        ListSingleSelectDialog sheet = last(form, ListSingleSelectDialog.class);
        RecyclerView rows = sheet.requireView().findViewById(R.id.rv);
        // Waits until every option has a row, so a type near the end of the list is not missed.
        waitUntil(() -> laidOut(rows) >= form.idTypeOptions.size());
        View row = null;
        // Walks every row and keeps the last one whose texts include the type.
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (texts(rows.getChildAt(i)).contains(type)) row = rows.getChildAt(i);
        }
        assertNotNull(type + " offered", row);
        row.performClick();
        idle();
        assertEquals(type, form.binding.tvCardType.getText().toString());
    }

    /** Next → the dialog repeating name and number, whose button counts down before it submits. */
    static void confirmAndSubmit(IdentityActivityNew form, String name, String number) {
        // The countdown starts when the dialog shows. After 200 ms the text ends with the
        // countdown suffix and the button is not clickable. A further 3000 ms passes the
        // countdown, so the button reads the confirm text and accepts the click.
        form.binding.tvSubmit.performClick();
        idle();
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        View content = dialog.getCustomView();
        assertEquals(name, ((TextView) content.findViewById(R.id.tv_name)).getText().toString());
        assertEquals(number, ((TextView) content.findViewById(R.id.tv_passport_number)).getText().toString());
        TextView submit = content.findViewById(R.id.tv_submit);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertTrue(submit.getText().toString().endsWith("S后可提交"));
        assertFalse(submit.isClickable());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertEquals("确认提交", submit.getText().toString());
        assertTrue(submit.isClickable());
        submit.performClick();
        idle();
        assertFalse(dialog.isShowing());
    }

    /** The form, its face check passed, opens the certificate screen, which shows the application under review. */
    static JsonObject submittedForReview(BaseActivity<?> form, JsonObject account, String type) {
        // Waits for the detail screen to be started and then for the loading dialog to go, so rzzt
        // is read after the submission has finished.
        waitUntil(() -> started(form, CertificateDetailActivityNew.class));
        waitUntil(() -> !form.loadingDialog.isAdded());
        assertEquals("1", account.get("rzzt").getAsString());
        // A fresh detail screen is opened through the router. The test then waits until it shows
        // the under-review status loaded for the account.
        CertificateDetailActivityNew detail = AppTestBase.<CertificateDetailActivityNew>open(
                Router.getInstance().build("/identity/CertificateDetailActivityNew")).get();
        waitUntil(() -> "待审核".equals(detail.binding.tvCertificateStatus.getText().toString()));
        assertEquals("证件类型：" + type, detail.binding.tvCardType.getText().toString());
        // The record is keyed by the account's yhbh user number.
        return server().store().module("identity").getAsJsonObject("records").getAsJsonObject(account.get("yhbh").getAsString());
    }

    static void assertRefused(IdentityActivityNew form, String toast) {
        // Toasts are reset so that only this click's toast is compared.
        ShadowToast.reset();
        form.binding.tvSubmit.performClick();
        idle();
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(!(dialog instanceof MaterialDialog) || !dialog.isShowing());
    }

    /**
     * Each wheel is confirmed on its first item, and the dates are entered through pickDate. Every
     * field ends up filled, so the next refusal the callers meet is the photo.
     */
    static void fillPermitForm(LMSActivity permit) {
        permit.binding.tvRegion.performClick();
        idle();
        // permit.dialog is the wheel dialog that the row just opened.
        confirmWheel(permit.dialog, "请选择地区");
        assertEquals("中国香港", permit.binding.tvRegion.getText().toString());
        permit.binding.etName.setText("陈大文");
        permit.binding.tvSex.performClick();
        idle();
        confirmWheel(permit.dialog, "请选择性别");
        assertEquals("男", permit.binding.tvSex.getText().toString());
        pickDate(permit, permit.binding.tvBirthdate, 1990, 1, 15);
        permit.binding.etPassportNumber.setText("H12345678");
        permit.binding.etNumber.setText("2");
        pickDate(permit, permit.binding.tvStartDate, 2020, 3, 1);
    }

    /**
     * Nationality takes the first country in the list. That entry depends on the server's list
     * order, so only non-empty text is checked.
     */
    static void fillForeignForm(ForeignActivity foreign) {
        foreign.binding.etName.setText("John Smith");
        foreign.binding.tvSex.performClick();
        idle();
        // Unlike the permit screen, this screen's wheel is found as the latest dialog shown.
        confirmWheel((MaterialDialog) ShadowDialog.getLatestDialog(), "请选择性别");
        assertEquals("男", foreign.binding.tvSex.getText().toString());
        foreign.binding.tvNationality.performClick();
        CountryActivity countries = followForResult(foreign, CountryActivity.class);
        waitUntil(() -> laidOut(countries.binding.recyclerView) > 0);
        ((TextView) countries.binding.recyclerView.getChildAt(0).findViewById(R.id.tv_name)).performClick();
        giveResult(foreign, countries);
        assertFalse(foreign.binding.tvNationality.getText().toString().isEmpty());
        pickDate(foreign, foreign.binding.tvBirthdate, 1985, 6, 20);
        foreign.binding.etPassportNumber.setText("E12345678");
        pickDate(foreign, foreign.binding.tvStartDate, 2019, 9, 1);
    }

    /** Confirms the wheel dialog on the item it opens at (the first: 中国香港 / 男). */
    static void confirmWheel(MaterialDialog dialog, String title) {
        assertTrue(dialog.isShowing());
        View content = dialog.getCustomView();
        assertEquals(title, ((TextView) content.findViewById(R.id.tv_title)).getText().toString());
        // The finish button confirms whatever item the wheel currently shows; the title check
        // makes sure it is the right wheel.
        content.findViewById(R.id.tv_finish).performClick();
        idle();
        assertFalse(dialog.isShowing());
    }

    /** Types the date in the date picker's text field and confirms it. */
    static void pickDate(FragmentActivity screen, TextView field, int year, int month, int day) {
        field.performClick();
        idle();
        MaterialDatePicker<?> picker = last(screen, MaterialDatePicker.class);
        View root = picker.requireDialog().getWindow().getDecorView();
        // Switches the picker from its calendar to text input so that the date can be typed.
        root.findViewById(com.google.android.material.R.id.mtrl_picker_header_toggle).performClick();
        idle();
        // Builds a formatter from the default short date pattern with the year widened to four
        // digits, to match the form the text field takes. For example, M/d/yy becomes M/d/yyyy.
        SimpleDateFormat format = new SimpleDateFormat(((SimpleDateFormat) DateFormat.getDateInstance(DateFormat.SHORT))
                .toPattern().replaceAll("y+", "yyyy"));
        // Formatting in UTC keeps the day from shifting. Date.UTC takes years since 1900 and a
        // zero-based month, so 1990, 1, 15 becomes Date.UTC(90, 0, 15, 0, 0, 0).
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        long millis = Date.UTC(year - 1900, month - 1, day, 0, 0, 0);
        TextInputLayout input = root.findViewById(com.google.android.material.R.id.mtrl_picker_text_input_date);
        input.getEditText().setText(format.format(new Date(millis)));
        root.findViewById(com.google.android.material.R.id.confirm_button).performClick();
        idle();
        // The field then shows the date as eight digits, for example 19900115.
        assertTrue(field.getText().toString().matches("\\d{8}"));
    }

    /**
     * Picks the files in the photo picker the view opens. The picker's own gallery screen is not
     * driven: its callback gets the photos as the gallery hands them over, compressed.
     */
    static void pick(Activity screen, View opener, File... photos) {
        // PictureSelector takes no pick within 600 ms of the last one; the mark is a static that
        // outlives a test's clock
        ReflectionHelpers.setStaticField(DoubleUtils.class, "lastClickTime", SystemClock.elapsedRealtime() - 1000);
        opener.performClick();
        idle();
        // The gallery start is taken off the queue and checked, but never run.
        Intent gallery = shadowOf(screen).getNextStartedActivity();
        assertEquals(PictureSelectorSupporterActivity.class.getName(), gallery.getComponent().getClassName());
        ArrayList<LocalMedia> picked = new ArrayList<>();
        for (File photo : photos) {
            // Each photo is marked compressed, with its compress path set to the file itself, so
            // the callback gets a usable path whether it reads the compressed path or the
            // original.
            LocalMedia media = new LocalMedia();
            media.setPath(photo.getPath());
            media.setRealPath(photo.getPath());
            media.setMimeType("image/jpeg");
            media.setCompressed(true);
            media.setCompressPath(photo.getPath());
            picked.add(media);
        }
        // Calls the result listener registered on the selector config, as the gallery would on
        // finishing.
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(picked);
        idle();
    }

    /** The tile after the picked photos, that adds more. */
    static View addPhotoTile(IdentityActivityNew form) {
        RecyclerView list = form.binding.recyclerView;
        // Waits until every adapter item has a view, so the last child is the adapter's last item,
        // the add tile.
        waitUntil(() -> laidOut(list) == list.getAdapter().getItemCount());
        return list.getChildAt(list.getChildCount() - 1);
    }

    // ---- helpers --------------------------------------------------------------------------

    /** Signs in with a new account, not verified, whose photos the picker may read. */
    static JsonObject signedInAccount(String phone) {
        // Blank profile fields and an empty rzzt make the account unverified. Each test passes its
        // own phone number, so its changes stay on that account.
        JsonObject account = server().store().createAccount(phone, "pass1234");
        account.addProperty("yhxm", "");
        account.addProperty("zjlx", "");
        account.addProperty("zjhm", "");
        account.addProperty("rzzt", "");
        account.addProperty("yhzt", "1");
        account.addProperty("htrz", "0");
        account.addProperty("yhtx", "");
        account.addProperty("rzrq", "");
        signIn(phone, "pass1234");
        // Camera and storage permissions are granted so the camera and the picker open without a
        // permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, ImagePicker.storagePermission());
        return account;
    }

    /** How many face checks opened for the account the face service has the outcome of. */
    static int faceChecks(JsonObject account) {
        // Counts the authBiz entries for this user whose token also has a faceChecks outcome, so a
        // check that was opened but has no outcome yet does not count. Returns 0 when either map
        // is absent.
        JsonObject checks = server().store().module("account");
        if (!checks.has("authBiz") || !checks.has("faceChecks")) return 0;
        int n = 0;
        // the server may be adding to these while the test reads them
        try {
            for (Map.Entry<String, JsonElement> e : checks.getAsJsonObject("authBiz").entrySet()) {
                JsonObject biz = e.getValue().getAsJsonObject();
                if (biz.get("yhbh").getAsString().equals(account.get("yhbh").getAsString())
                        && checks.getAsJsonObject("faceChecks").has(biz.get("token").getAsString())) n++;
            }
        } catch (ConcurrentModificationException e) {
            // A read that hits a concurrent change returns -1 instead of a partial count, and a
            // polling wait simply reads again.
            return -1;
        }
        return n;
    }

    /** How many sign-checks (hn-user/api/real/private/verify) the server made for the account. */
    static int signChecks(JsonObject account) {
        // Counts the verifyTokens entries whose value is this user's number. Returns 0 when the
        // map is absent and -1 when a read hits a concurrent change.
        JsonObject identity = server().store().module("identity");
        int n = 0;
        if (identity.has("verifyTokens")) {
            try {
                for (Map.Entry<String, JsonElement> e : identity.getAsJsonObject("verifyTokens").entrySet()) {
                    if (e.getValue().getAsString().equals(account.get("yhbh").getAsString())) n++;
                }
            } catch (ConcurrentModificationException e) {
                return -1;
            }
        }
        return n;
    }

    static File photo(String name) throws IOException {
        // Distinct names keep each picked photo a separate cache file with the same fixed bytes.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xE0, 0, 16, 'J', 'F', 'I', 'F', 0, (byte) 0xFF, (byte) 0xD9});
        }
        return file;
    }

    /** Starts the screen the activity asked a result of. */
    static <T extends Activity> T followForResult(Activity from, Class<T> type) {
        idle();
        // Peeking leaves the request queued, so giveResult can later take it and deliver the
        // result to it.
        org.robolectric.shadows.ShadowActivity.IntentForResult asked = shadowOf(from).peekNextStartedActivityForResult();
        assertNotNull(asked);
        assertEquals(type.getName(), asked.intent.getComponent().getClassName());
        return org.robolectric.Robolectric.buildActivity(type, asked.intent).setup().get();
    }

    /** Hands the finished screen's result back to the activity that asked for it. */
    static void giveResult(Activity to, Activity finished) {
        // Takes the request off the queue and delivers the finished screen's code and intent as
        // its result.
        org.robolectric.shadows.ShadowActivity.IntentForResult asked = shadowOf(to).getNextStartedActivityForResult();
        shadowOf(to).receiveResult(asked.intent, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        idle();
    }

    static <T> T last(FragmentActivity screen, Class<T> type) {
        T found = null;
        // Keeps the last fragment of the type in the manager's list and fails if none is found.
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) found = type.cast(f);
        }
        assertNotNull(type.getSimpleName() + " shown", found);
        return found;
    }

    /** The rows the list shows once a frame has been drawn. */
    static int laidOut(RecyclerView list) {
        // Advances the main looper 20 ms so that pending layout and drawing run before the
        // children are counted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        return list.getChildCount();
    }

}
