/*
 * Drives the older family-member and extra-information qualification forms under Robolectric. Each
 * test signs in a seeded account, builds one form, presses submit again and again to meet each
 * validation toast in turn, and fills or photographs the field that toast names. It then reads the
 * saved record back from the server's store through family(). A card image is put in place before
 * each test and removed after, and its path is passed to the image grid through a system property.
 * scan and pickPhoto find the camera or grid request among the form's started-for-result intents,
 * build that activity, hand its result back to the form, and wait for the latest dialog to close.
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
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.baidu.ocr.ui.camera.CameraActivity;
import com.calnotec.loupan.hn.R;
import com.calnotec.loupan.hn.modle.entity.ChildrenEntity;
import com.calnotec.loupan.hn.ui.activity.entitled.AboutEntitledSpecialActivity;
import com.calnotec.loupan.hn.ui.activity.entitled.EntitledChildrenAddActivity;
import com.calnotec.loupan.hn.ui.activity.entitled.EntitledChildrenLMSAddActivity;
import com.calnotec.loupan.hn.ui.activity.entitled.EntitledFamilyActivity;
import com.calnotec.loupan.hn.ui.activity.entitled.EntitledMadeOrganActivity;
import com.calnotec.loupan.hn.ui.activity.entitled.EntitledReplenishTypeActivity;
import com.calnotec.loupan.hn.ui.activity.entitled.EntitledSpecialActivity;
import com.calnotec.loupan.hn.ui.activity.entitled.EntitledSpecialAddActivity;
import com.calnotec.loupan.hn.ui.activity.entitled.EntitledSpouseAddActivity;
import com.calnotec.loupan.hn.ui.activity.entitled.EntitledSpouseForeignAddActivity;
import com.calnotec.loupan.hn.util.DesUtil;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lzy.imagepicker.ui.ImageGridActivity;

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
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;

import testing.AppTestBase;

/**
 * The older purchase-qualification screens for family members and extra information
 * (ui/activity/entitled: spouse, children, special talents, levied family, provincial-organ social
 * insurance) against the stand-in server (stubserver.OldEntitledModule).
 */
@RunWith(RobolectricTestRunner.class)
public class EntitledFamilyOldScreensTest extends OldScreenTestBase {

    @Before
    public void photosAtHand() throws IOException {
        // Puts the card image in place and passes its path under ImageGridActivity.PROP_IMAGES
        // before any form asks for a photo.
        System.setProperty(ImageGridActivity.PROP_IMAGES, CertOldScreensTest.putCardUnderTheCamera().getPath());
    }

    @After
    public void noPhotos() {
        // Removes both the card file and the property, so later test classes see neither.
        CertOldScreensTest.takeCardAway();
        System.clearProperty(ImageGridActivity.PROP_IMAGES);
    }

    @Test
    public void spouseWithIdCardIsCheckedThenSaved() {
        oldSignIn("13800000003", "c123456"); // married, spouse not added
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EntitledSpouseAddActivity.class)
                .putExtra("grhyzh", "已婚");
        EntitledSpouseAddActivity form = Robolectric.buildActivity(EntitledSpouseAddActivity.class, intent).setup().get();
        idle(); // the OCR sign-in
        // Each refused call presses submit and expects exactly the named toast, so these steps
        // follow the form's own order of checks; moving a step changes which toast shows first.
        refused(form, "请点击扫描本人身份证正面");
        scan(form, R.id.ll_front_add);
        // The name was not typed: it comes from recognising the scanned front of the card.
        assertEquals("李四", text(form, R.id.et_name));
        refused(form, "请点击扫描本人身份证反面");
        scan(form, R.id.ll_contrary_add);
        refused(form, "请选择家庭户口类型");
        set(form, R.id.tv_household_type, "家庭户口");
        set(form, R.id.tv_domicile, "海南省三亚市天涯区");
        set(form, R.id.et_phone, "1390000000");
        // Ten digits are refused; the eleven-digit number set next passes the check.
        refused(form, "请输入正确手机号码");
        set(form, R.id.et_phone, "13900000009");
        refused(form, "请上传配偶户口页");
        pickPhoto(form, R.id.ll_account_add);
        refused(form, "请上传结婚证");
        pickPhoto(form, R.id.ll_marriage_add);

        // Every check passes now, so submit posts the spouse; waitUntil polls until the form
        // finishes after the server answers.
        click(form.findViewById(R.id.tv_submit));
        waitUntil(form::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
        // The record sits under poxx of the signed-in account U0003, with the person's fields in
        // jtcy and the uploaded paper references in zzxx.
        JsonObject spouse = family("U0003").getAsJsonObject("poxx");
        JsonObject jtcy = spouse.getAsJsonObject("jtcy");
        assertEquals("李四", jtcy.get("xm").getAsString());
        assertEquals("460200198512152343", jtcy.get("zjhm").getAsString());
        // Neither date was typed: both came from the two card scans and are stored with dots.
        assertEquals("1985.12.15", jtcy.get("csrq").getAsString());
        assertEquals("2015.06.10-2035.06.10", jtcy.get("qtzjyxq").getAsString());
        assertEquals("家庭户口", jtcy.get("hjfl").getAsString());
        assertEquals("13900000009", jtcy.get("lxdh").getAsString());
        // Each of the four uploaded papers must hold a non-empty reference.
        for (String paper : new String[]{"sfzzm", "sfzfm", "hkb", "jhz"}) {
            assertFalse(paper, spouse.getAsJsonObject("zzxx").get(paper).getAsString().isEmpty());
        }
    }

    @Test
    public void foreignSpouseWithPassportIsCheckedThenSaved() {
        oldSignIn("13800000001", "a123456");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EntitledSpouseForeignAddActivity.class)
                .putExtra("grhyzh", "已婚");
        EntitledSpouseForeignAddActivity form = Robolectric.buildActivity(EntitledSpouseForeignAddActivity.class, intent).setup().get();
        // Nothing is typed yet, so the first check met is the name.
        refused(form, "请输入名字");
        set(form, R.id.et_name, "JOHN SMITH");
        set(form, R.id.tv_sex, "男性");
        // 男性 is refused as a sex value; only the plain 男 set next passes.
        refused(form, "请选择性别");
        set(form, R.id.tv_sex, "男");
        set(form, R.id.tv_nationality, "英国");
        set(form, R.id.tv_birthdate, "19880808");
        set(form, R.id.et_passport_number, "E12345678");
        refused(form, "请选择开始日期");
        set(form, R.id.tv_start_date, "20200101");
        refused(form, "请点击扫描本人护照正面");
        // Passport pages go through the photo picker, not the OCR camera used for the ID card.
        pickPhoto(form, R.id.iv_front_add);
        refused(form, "请点击扫描本人护照反面");
        pickPhoto(form, R.id.iv_contrary_add);
        refused(form, "请上传结婚证");
        pickPhoto(form, R.id.ll_marriage_add);

        click(form.findViewById(R.id.tv_submit));
        waitUntil(form::isFinishing);
        JsonObject spouse = family("U0001").getAsJsonObject("poxx");
        JsonObject jtcy = spouse.getAsJsonObject("jtcy");
        assertEquals("护照", jtcy.get("zjlx").getAsString());
        assertEquals("E12345678", jtcy.get("zjhm").getAsString());
        assertEquals("英国", jtcy.get("gj").getAsString());
        assertEquals("2020.01.01-", jtcy.get("qtzjyxq").getAsString()); // no end date: kept open
        for (String paper : new String[]{"hz", "hzqzy", "jhz"}) {
            assertFalse(paper, spouse.getAsJsonObject("zzxx").get(paper).getAsString().isEmpty());
        }
    }

    @Test
    public void childIsCheckedThenSaved() {
        oldSignIn("13800000001", "a123456");
        // No entity extra is passed, so the form opens empty and every field must be filled.
        EntitledChildrenAddActivity form = Robolectric.buildActivity(EntitledChildrenAddActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EntitledChildrenAddActivity.class).putExtra("from", "test"))
                .setup().get();
        refused(form, "请输入姓名");
        set(form, R.id.et_name, "张小三");
        set(form, R.id.tv_sex, "女");
        set(form, R.id.tv_household_type, "家庭户口");
        set(form, R.id.tv_birthdate, "20180301");
        set(form, R.id.tv_domicile, "海南省海口市龙华区");
        refused(form, "请输入证件号码");
        set(form, R.id.et_passport_number, "460100201803011234");
        refused(form, "请上传户口本");
        pickPhoto(form, R.id.ll_account_add);

        click(form.findViewById(R.id.tv_submit));
        waitUntil(form::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
        // znxxlist holds one entry per child; a size of 1 shows this submit added exactly one.
        JsonArray children = family("U0001").getAsJsonArray("znxxlist");
        assertEquals(1, children.size());
        JsonObject child = children.get(0).getAsJsonObject().getAsJsonObject("jtcy");
        assertEquals("张小三", child.get("xm").getAsString());
        assertEquals("2018.03.01", child.get("csrq").getAsString());
        assertEquals("是", child.get("sfyfyq").getAsString()); // custody starts as 是
        assertFalse(children.get(0).getAsJsonObject().getAsJsonObject("zzxx").get("hkb").getAsString().isEmpty());
    }

    @Test
    public void storedPermitChildIsSavedAgainUnchanged() {
        oldSignIn("13800000003", "c123456");
        // The stored child carries qtzjcsrq and qtzjyxq; the test checks that they come back as
        // csrq and qtzjyxq unchanged.
        ChildrenEntity stored = new Gson().fromJson("{jtcy:{xm:'王小五',xb:'男',dq:'香港',hzcs:'1',zjhm:'H1234567',sfyfyq:'是',"
                + "qtzjcsrq:'2018.03.01',qtzjyxq:'2019.01.01-2029.01.01'},zzxx:{yhbh:'U0003C1'}}", ChildrenEntity.class);
        // Gives the stored child an encrypted txzzm reference, so submit goes through with no
        // picking step.
        stored.getZzxx().setTxzzm(DesUtil.encrypt("txzzm.jpg"));
        EntitledChildrenLMSAddActivity form = Robolectric.buildActivity(EntitledChildrenLMSAddActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EntitledChildrenLMSAddActivity.class).putExtra("entity", stored))
                .setup().get();
        click(form.findViewById(R.id.tv_submit)); // the dates shown are the stored ones
        waitUntil(form::isFinishing);
        JsonObject child = family("U0003").getAsJsonArray("znxxlist").get(0).getAsJsonObject().getAsJsonObject("jtcy");
        assertEquals("2018.03.01", child.get("csrq").getAsString());
        assertEquals("2019.01.01-2029.01.01", child.get("qtzjyxq").getAsString());
    }

    @Test
    public void specialTalentIsAddedListedAndDeleted() {
        oldSignIn("13800000001", "a123456");
        EntitledReplenishTypeActivity extra = Robolectric.buildActivity(EntitledReplenishTypeActivity.class).setup().get();
        // Waiting for the hint makes sure the screen has loaded its status before the row is
        // tapped.
        waitUntil(() -> "无".equals(text(extra, R.id.tv_special_hint)));
        click(extra.findViewById(R.id.rl_special)); // none yet: the introduction first
        // next skips permission and other system intents and builds the first screen of the wanted
        // class.
        AboutEntitledSpecialActivity about = EntitledOldScreensTest.next(extra, AboutEntitledSpecialActivity.class);
        click(about.findViewById(R.id.tv_submit));
        EntitledSpecialActivity list = EntitledOldScreensTest.next(about, EntitledSpecialActivity.class);
        click(list.findViewById(R.id.tv_submit)); // 添加特殊人才
        EntitledSpecialAddActivity add = EntitledOldScreensTest.next(list, EntitledSpecialAddActivity.class);

        // Type comes first: until a type is picked, the name check is never reached.
        refused(add, "请选择人才类型");
        click(add.findViewById(R.id.tv_type));
        pick("引进人才");
        refused(add, "请选择姓名");
        // The name list loads from the server, so the tap is repeated until a showing dialog's
        // wheel offers the expected first entry.
        waitUntil(() -> {
            click(add.findViewById(R.id.tv_name)); // the names arrive from the server
            return ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing()
                    && wheel() != null && wheel().getDisplayedValues()[0].equals("张三");
        });
        pick("张三");
        refused(add, "请上传引进人才备案表");
        pickPhoto(add, R.id.ll_account_add);
        click(add.findViewById(R.id.tv_submit));
        waitUntil(add::isFinishing);
        // The entry is saved under the signed-in account's own yhbh, U0001.
        JsonObject saved = family("U0001").getAsJsonArray("tsrcList").get(0).getAsJsonObject();
        assertEquals("U0001", saved.get("yhbh").getAsString());
        assertEquals("引进人才", saved.get("tsrclx").getAsString());

        // A fresh screen reloads the status, now 已添加, and the tap goes straight to the list
        // without the introduction.
        EntitledReplenishTypeActivity again = Robolectric.buildActivity(EntitledReplenishTypeActivity.class).setup().get();
        waitUntil(() -> "已添加".equals(text(again, R.id.tv_special_hint)));
        click(again.findViewById(R.id.rl_special)); // now straight to the list
        EntitledSpecialActivity shown = EntitledOldScreensTest.next(again, EntitledSpecialActivity.class);
        waitUntil(() -> texts(shown.getWindow().getDecorView()).contains("张三"));
        click(shown.findViewById(R.id.tv_title_right)); // 编辑
        click(shown.findViewById(R.id.tv_submit));      // 删除, nothing chosen
        assertTrue(ShadowToast.showedToast("请先选择要删除特殊人才"));
        androidx.recyclerview.widget.RecyclerView rows = shown.findViewById(R.id.recyclerView);
        // Choosing the first row marks it; the following submit asks for confirmation in a dialog
        // whose own tv_submit confirms the delete.
        click(rows.findViewHolderForAdapterPosition(0).itemView);
        click(shown.findViewById(R.id.tv_submit));
        click(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView().findViewById(R.id.tv_submit));
        waitUntil(() -> !texts(shown.getWindow().getDecorView()).contains("张三"));
        // Deleting leaves tsrcList present but empty.
        assertEquals(0, family("U0001").getAsJsonArray("tsrcList").size());
    }

    @Test
    public void leviedFamilyIsSavedShownAgainAndDeleted() {
        oldSignIn("13800000001", "a123456");
        EntitledReplenishTypeActivity extra = Robolectric.buildActivity(EntitledReplenishTypeActivity.class).setup().get();
        waitUntil(() -> "无".equals(text(extra, R.id.tv_family_hint)));
        click(extra.findViewById(R.id.rl_family));
        EntitledFamilyActivity form = EntitledOldScreensTest.next(extra, EntitledFamilyActivity.class);
        // The date check comes before the photo check, so the date is set first.
        refused(form, "请选择征收备案时间");
        set(form, R.id.tv_date, "20190305");
        refused(form, "请上传征收协议（盖章日期页）");
        pickPhoto(form, R.id.ll_account_add);
        click(form.findViewById(R.id.tv_submit));
        waitUntil(form::isFinishing);
        assertEquals("20190305", family("U0001").getAsJsonObject("zsjt").get("zsbasj").getAsString());

        EntitledReplenishTypeActivity again = Robolectric.buildActivity(EntitledReplenishTypeActivity.class).setup().get();
        // The tap below hands the loaded zsjtEntity on, so the test waits for that field as well
        // as for the hint.
        waitUntil(() -> "已添加".equals(text(again, R.id.tv_family_hint))
                && ReflectionHelpers.getField(again, "zsjtEntity") != null);
        click(again.findViewById(R.id.rl_family)); // the saved record goes along
        EntitledFamilyActivity shown = EntitledOldScreensTest.next(again, EntitledFamilyActivity.class);
        // The date shows as typed, eight digits, which is also the form zsbasj stores.
        assertEquals("20190305", text(shown, R.id.tv_date));
        click(shown.findViewById(R.id.tv_title_right)); // 删除
        click(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView().findViewById(R.id.tv_submit));
        waitUntil(shown::isFinishing);
        // Deleting removes the zsjt key altogether instead of emptying it.
        assertFalse(family("U0001").has("zsjt"));
    }

    @Test
    public void provincialOrganInsuranceIsSavedForAFamilyMember() {
        oldSignIn("13800000003", "c123456");
        EntitledReplenishTypeActivity extra = Robolectric.buildActivity(EntitledReplenishTypeActivity.class).setup().get();
        waitUntil(() -> "无".equals(text(extra, R.id.tv_made_organ_hint)));
        click(extra.findViewById(R.id.rl_made_organ));
        EntitledMadeOrganActivity form = EntitledOldScreensTest.next(extra, EntitledMadeOrganActivity.class);
        refused(form, "请选择姓名");
        // The member names arrive from the server and the list holds several members, so the
        // condition looks for the wanted one anywhere among the displayed values.
        waitUntil(() -> {
            click(form.findViewById(R.id.tv_name));
            return ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing()
                    && wheel() != null && java.util.Arrays.asList(wheel().getDisplayedValues()).contains("王小五");
        });
        pick("王小五");
        refused(form, "请选择缴纳时长");
        set(form, R.id.tv_date, "3年5月");
        refused(form, "证明材料图片不能为空");
        pickPhoto(form, R.id.ll_account_add);
        click(form.findViewById(R.id.tv_submit));
        waitUntil(form::isFinishing);
        JsonObject saved = family("U0003").getAsJsonArray("szsbList").get(0).getAsJsonObject();
        // The record names the chosen member's yhbh, U0003C1, not the signed-in account's U0003.
        assertEquals("U0003C1", saved.get("yhbh").getAsString());
        assertEquals("3年5月", saved.get("szsb").getAsString());

        // Built with no extras, the screen loads the saved record itself and shows the member and
        // the duration.
        EntitledMadeOrganActivity shown = Robolectric.buildActivity(EntitledMadeOrganActivity.class).setup().get();
        waitUntil(() -> "王小五".equals(text(shown, R.id.tv_name)));
        assertEquals("3年5月", text(shown, R.id.tv_date));
    }

    // ---- helpers ------------------------------------------------------------------------

    /** Signs in (AppTestBase keeps the token where the old client sends it from). */
    private static void oldSignIn(String phone, String password) {
        signIn(phone, password);
        // Clears the sign-in's own toasts so they are not taken for a form's.
        ShadowToast.reset();
    }

    private static JsonObject family(String yhbh) {
        // Reads the live store of the oldentitled module, so assertions see what the form's
        // requests saved; Gson returns null for an account with no family entry.
        return server().store().module("oldentitled").getAsJsonObject("families").getAsJsonObject(yhbh);
    }

    /** What the user picks or types into the field. */
    private static void set(Activity a, int id, String value) {
        ((TextView) a.findViewById(id)).setText(value);
    }

    private static void refused(Activity form, String toast) {
        // Toasts are reset first, so the assertion sees only the toast from this press; a press
        // that shows no toast leaves null and fails.
        ShadowToast.reset();
        click(form.findViewById(R.id.tv_submit));
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    /** The screen the activity asked a result of (past permission requests). */
    private static ShadowActivity.IntentForResult asked(Activity from, Class<?> type) {
        ShadowActivity.IntentForResult asked;
        // Drains started-for-result intents, skipping those without a component and those of other
        // classes; skipped ones are consumed, so requests must be handled in the order the form
        // makes them.
        while ((asked = shadowOf(from).getNextStartedActivityForResult()) != null) {
            if (asked.intent.getComponent() != null && type.getName().equals(asked.intent.getComponent().getClassName())) {
                return asked;
            }
        }
        // Fails the test when the form never asked for the wanted screen.
        throw new AssertionError("no " + type.getName() + " asked for");
    }

    /** Lets the OCR camera take a side of the card and waits for the recognition and upload. */
    private static void scan(Activity form, int add) {
        click(form.findViewById(add));
        ShadowActivity.IntentForResult asked = asked(form, CameraActivity.class);
        // The camera is built from the form's own request, and its result code and intent go back
        // to the form as a returned result.
        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class, asked.intent).setup().get();
        shadowOf(form).receiveResult(asked.intent, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
        // idle runs the work queued by the result, then the helper waits until the latest dialog,
        // shown while the result is handled, has closed.
        idle();
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    /** Taps the photo slot, 从相册选择 in the pop-up, takes the picked image and waits for the upload. */
    private static void pickPhoto(Activity form, int slot) {
        click(form.findViewById(slot));
        // The slot opens a popup window; its btn_pick_photo chooses the album over the camera.
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        click(popup.findViewById(R.id.btn_pick_photo));
        ShadowActivity.IntentForResult asked = asked(form, ImageGridActivity.class);
        ImageGridActivity grid = Robolectric.buildActivity(ImageGridActivity.class, asked.intent).setup().get();
        shadowOf(form).receiveResult(asked.intent, shadowOf(grid).getResultCode(), shadowOf(grid).getResultIntent());
        idle();
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    /** The wheel of the option picker shown last. */
    private static NumberPicker wheel() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Returns null while no alert dialog has shown, which lets waitUntil's conditions check
        // wheel() for null before using it.
        return dialog == null ? null : find(dialog.getWindow().getDecorView());
    }

    private static NumberPicker find(View v) {
        // Depth-first search through the dialog's views, returning the first NumberPicker met.
        if (v instanceof NumberPicker) return (NumberPicker) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                NumberPicker found = find(((ViewGroup) v).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Turns the picker's wheel to the option and taps 确定. */
    private static void pick(String option) {
        NumberPicker wheel = wheel();
        String[] values = wheel.getDisplayedValues();
        // The index doubles as the picker's value, which matches when the picker's minimum is 0;
        // the positive button then confirms the choice.
        for (int i = 0; i < values.length; i++) {
            if (option.equals(values[i])) {
                wheel.setValue(i);
                click(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
                return;
            }
        }
        // Fails when the option is not among the wheel's displayed values.
        throw new AssertionError("no option " + option);
    }
}
