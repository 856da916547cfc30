/*
 * Drives the second-hand e-signing activities and the shared revoke screen through Robolectric,
 * checking what each screen shows and how the server's records change. Each test starts signed in
 * from setUp, builds an activity from an Intent, waits for asynchronous loads, and follows each
 * started Intent by building the next activity itself. showSigned opens the viewer the way the
 * list's signed row does, by first fetching that row from the bizInfo endpoint. contract reads a
 * record straight from the server's trade store; it is static and package-visible because
 * ElecNewHouseOldScreensTest calls it as well.
 */
package com.calnotec.loupan.hn.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import androidx.recyclerview.widget.RecyclerView;

import com.calnotec.loupan.hn.R;
import com.calnotec.loupan.hn.modle.shbean.HouseResourceBean;
import com.calnotec.loupan.hn.modle.shbean.SHBean;
import com.calnotec.loupan.hn.ui.activity.elecSignature.RevokeCheckActivity;
import com.calnotec.loupan.hn.ui.activity.sh.SHElecRefuseSignActivity;
import com.calnotec.loupan.hn.ui.activity.sh.SHElecSignaturePdfShowActivity;
import com.calnotec.loupan.hn.ui.activity.sh.MyTransactionActivity;
import com.calnotec.loupan.hn.ui.activity.sh.SHElecSignConfirmInfoActivity;
import com.calnotec.loupan.hn.ui.activity.sh.SHElecSignaturePdfEditActivity;
import com.calnotec.loupan.hn.util.SharePreferHelper;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;

/**
 * The older e-signing screens (elecSignature/**, sh/**) against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class ElecOldScreensTest extends OldScreenTestBase {

    @Before
    public void setUp() {
        // Each test starts signed in with this phone number, whose SMS code the first test later
        // fetches.
        signIn("13800000001", "a123456");
        // Clears the last toast so toast assertions see only this test's messages.
        ShadowToast.reset();
    }

    /** The second-hand list of "我的签署", a row to sign, the confirm screen with its SMS code, on to the signing screen. */
    @Test
    public void myTransactionsRowConfirmedBySmsOpensSigning() throws Exception {
        // The list loads asynchronously, so the wait needs both rows and the contract title before
        // the row's project and unit text is checked.
        Activity list = Robolectric.buildActivity(MyTransactionActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyTransactionActivity.class)).setup().get();
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        waitUntil(() -> rows.getChildCount() > 0 && texts(rows).contains("商品房买卖合同"));
        assertTrue(texts(rows).contains("滨海花园 3栋1201"));
        // Tapping the first row's house area starts the confirm screen with that row's data.
        click(rows.getChildAt(0).findViewById(R.id.layout_transaction_house));
        Intent toConfirm = nextScreen(list);
        assertEquals(SHElecSignConfirmInfoActivity.class.getName(), toConfirm.getComponent().getClassName());
        Activity confirm = Robolectric.buildActivity(SHElecSignConfirmInfoActivity.class, toConfirm).setup().get();
        // Waits for the contract number that the confirm screen loads.
        waitUntil(() -> texts(confirm.getWindow().getDecorView()).contains("HT20260001"));
        assertTrue(texts(confirm.getWindow().getDecorView()).contains("张三"));

        // Same validation order as the new-house confirm screen: a missing code first, then the
        // unticked agreement.
        click(confirm.findViewById(R.id.btn_confirm));
        assertEquals("请输入验证码信息", ShadowToast.getTextOfLatestToast());
        click(confirm.findViewById(R.id.tv_code));
        waitUntil(() -> "获取验证码成功".equals(ShadowToast.getTextOfLatestToast()));
        String code = get("__test/sms?phone=13800000001").get("data").getAsString();
        ((EditText) confirm.findViewById(R.id.et_code)).setText(code);
        click(confirm.findViewById(R.id.btn_confirm));
        assertEquals("请仔细阅读网签电子合同签署协议", ShadowToast.getTextOfLatestToast());
        click(confirm.findViewById(R.id.iv_agree));
        click(confirm.findViewById(R.id.btn_confirm));
        Intent signing = nextScreen(confirm); // after the permission request the base screen starts
        // The started Intent carries the confirmed status under
        // secondHouseElecSignConfrimStatusBean, which is reused below to open the refuse screen.
        assertEquals(SHElecSignaturePdfEditActivity.class.getName(), signing.getComponent().getClassName());
        // it opens with the list's contract and shows its pages
        Activity edit = Robolectric.buildActivity(SHElecSignaturePdfEditActivity.class, signing).setup().get();
        // The page count is compared with the pages stored on the server for C1001.
        waitUntil(() -> ((ViewPager) edit.findViewById(R.id.pdf_viewpager)).getAdapter() != null);
        assertEquals(contract("C1001").get("pages").getAsInt(),
                ((ViewPager) edit.findViewById(R.id.pdf_viewpager)).getAdapter().getCount());

        // The signer refuses instead (the signing screen's menu "拒签合同" hands on the confirmed contract).
        Activity refuse = Robolectric.buildActivity(SHElecRefuseSignActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SHElecRefuseSignActivity.class)
                        .putExtra("elecSignConfrimStatusBean", signing.getSerializableExtra("secondHouseElecSignConfrimStatusBean")))
                .setup().get();
        // Same checks as the new-house refuse screen: an empty reason first, then a phone shorter
        // than 11 digits.
        click(refuse.findViewById(R.id.tv_submit));
        assertEquals("拒签原因不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) refuse.findViewById(R.id.et_content)).setText("面积与约定不符");
        ((EditText) refuse.findViewById(R.id.et_phone)).setText("1380000");
        click(refuse.findViewById(R.id.tv_submit));
        assertEquals("手机号码不正确", ShadowToast.getTextOfLatestToast());
        ((EditText) refuse.findViewById(R.id.et_phone)).setText("13800000001");
        click(refuse.findViewById(R.id.tv_submit));
        waitUntil(() -> "拒签申请已提交，开发商核实后将通知您！".equals(ShadowToast.getTextOfLatestToast()));
        // Once the refusal is accepted, the server stores C1001 as rejected.
        assertEquals("rejected", contract("C1001").get("status").getAsString());
    }

    /** A signed contract opens in the viewer; its menu gets the revoke code, refused once the contract is filed. */
    @Test
    public void signedContractShowsPdfAndRevokeCode() throws Exception {
        // With storage removed, the viewer shows the missing-permission toast and finishes itself.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        Activity noStorage = showSigned("C1004");
        assertEquals("暂无存储权限，请开启权限后再试。", ShadowToast.getTextOfLatestToast());
        assertTrue(noStorage.isFinishing());

        // With storage mounted again, the same contract loads and its page count matches the
        // server's.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Activity show = showSigned("C1004");
        ViewPager pages = show.findViewById(R.id.pdf_viewpager);
        waitUntil(() -> pages.getAdapter() != null);
        assertEquals(contract("C1004").get("pages").getAsInt(), pages.getAdapter().getCount());
        // The revoke menu entry opens RevokeCheckActivity, which shows the contract's cancel code.
        menu(show, "撤销授权码");
        Intent toRevoke = nextScreen(show);
        assertEquals(RevokeCheckActivity.class.getName(), toRevoke.getComponent().getClassName());
        Activity revoke = Robolectric.buildActivity(RevokeCheckActivity.class, toRevoke).setup().get();
        assertEquals(contract("C1004").get("cancelCode").getAsString(),
                ((TextView) revoke.findViewById(R.id.tv_auth_code)).getText().toString());

        // C1005 is filed, so its revoke menu entry answers with a toast and starts no screen.
        Activity filed = showSigned("C1005");
        waitUntil(() -> ((ViewPager) filed.findViewById(R.id.pdf_viewpager)).getAdapter() != null);
        menu(filed, "撤销授权码");
        waitUntil(() -> "合同已备案，不能撤销合同！".equals(ShadowToast.getTextOfLatestToast()));
        // Drains every Intent the viewer started; one with a component would be a screen opening,
        // so each must have none.
        for (Intent i; (i = shadowOf(filed).getNextStartedActivity()) != null; ) {
            assertTrue(i.getComponent() == null); // a permission request, no screen
        }
    }

    /** Recreated (turned, say), "我的签署" keeps its one list instead of adding another on top. */
    @Test
    public void myTransactionsRecreatedKeepOneList() {
        // setup followed by recreate mimics a configuration change; after idling, the fragment
        // container must hold one child, not a second fragment added on recreation.
        ActivityController<MyTransactionActivity> screen = Robolectric.buildActivity(MyTransactionActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyTransactionActivity.class)).setup();
        screen.recreate();
        idle();
        assertEquals(1, ((ViewGroup) screen.get().findViewById(R.id.fragment_contain)).getChildCount());
    }

    /** A filed contract's row in the second-hand list is dated by its completion. */
    @Test
    public void filedContractRowShowsItsCompletionDate() {
        Activity list = Robolectric.buildActivity(MyTransactionActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyTransactionActivity.class)).setup().get();
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        // Waits for more than one row, then collects each position's texts through bound, not from
        // the laid-out children, so rows off screen count too.
        waitUntil(() -> rows.getAdapter().getItemCount() > 1);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) shown.addAll(texts(bound(rows, i)));
        assertTrue(shown.contains("合同完成日期：2026-10-20"));
    }

    /** A signing link without its contract is reported as invalid. */
    @Test
    public void confirmLinkWithoutContractIsInvalid() {
        // The link has a bizId and an idCard but no contractId, and the screen answers with a
        // dialog saying the link is invalid.
        Uri uri = Uri.parse("hnzf://esign?type=eSign&area=460100&bizId=B1001&idCard=460100199001011230&uuid=u-C1001");
        Robolectric.buildActivity(SHElecSignConfirmInfoActivity.class,
                new Intent(Intent.ACTION_VIEW, uri).setClass(RuntimeEnvironment.getApplication(), SHElecSignConfirmInfoActivity.class)).setup();
        assertEquals("链接无效", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_content)).getText().toString());
    }

    /** A signed contract of a scanned business opens in the viewer as the scanned list opens it (type 0). */
    @Test
    public void scannedSignedContractShowsPdf() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Fetches the scanned business B1002 from the entrance endpoint and picks contract C1004
        // from its list; signed stays null if the server does not list it.
        JsonObject answer = post("esign-service/giga/plat/api/entrance", new FormBody.Builder()
                .add("token", SharePreferHelper.getAccessToken()).add("bizId", "B1002").build());
        SHBean scanned = new Gson().fromJson(answer.get("data"), SHBean.class);
        SHBean.contractBean signed = null;
        for (SHBean.contractBean c : scanned.getContractResponses()) {
            if ("C1004".equals(c.getContractId())) signed = c;
        }
        // No type extra is put here, unlike showSigned, which puts type 1; needPos comes from the
        // contract, and divisionId is left empty.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SHElecSignaturePdfShowActivity.class)
                .putExtra("contractBean", signed).putExtra("shBean", scanned)
                .putExtra("needPos", signed.isNeedPos()).putExtra("divisionId", "");
        Activity show = Robolectric.buildActivity(SHElecSignaturePdfShowActivity.class, intent).setup().get();
        ViewPager pages = show.findViewById(R.id.pdf_viewpager);
        waitUntil(() -> pages.getAdapter() != null);
        assertEquals(contract("C1004").get("pages").getAsInt(), pages.getAdapter().getCount());
    }

    /** Opens the viewer as the list's signed row does: the row as the server lists it, type 1. */
    private static Activity showSigned(String contractId) throws Exception {
        // Asks for the first page of up to 20 rows, so the contract must be among them; row stays
        // null if it is not, and if several rows match, the last one wins.
        JsonObject answer = post("esign-service/giga/plat/api/bizInfo", new FormBody.Builder()
                .add("token", SharePreferHelper.getAccessToken()).add("page", "1").add("rows", "20").build());
        HouseResourceBean row = null;
        for (JsonElement e : answer.getAsJsonArray("data")) {
            if (contractId.equals(e.getAsJsonObject().get("contractId").getAsString())) {
                row = new Gson().fromJson(e, HouseResourceBean.class);
            }
        }
        // needPos is copied from the row itself, and divisionId is left empty.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SHElecSignaturePdfShowActivity.class)
                .putExtra("houseResourceBean", row).putExtra("type", 1)
                .putExtra("needPos", row.isNeedPos()).putExtra("divisionId", "");
        // The activity is returned right after setup, before its PDF has loaded, so callers wait
        // for the adapter themselves.
        return Robolectric.buildActivity(SHElecSignaturePdfShowActivity.class, intent).setup().get();
    }

    static JsonObject contract(String contractId) {
        // Searches the contracts in the server store's trade module by contractId and returns the
        // first match; an unknown id fails the test with that id as its message.
        for (JsonElement e : server().store().module("trade").getAsJsonArray("contracts")) {
            if (contractId.equals(e.getAsJsonObject().get("contractId").getAsString())) return e.getAsJsonObject();
        }
        throw new AssertionError(contractId);
    }
}
