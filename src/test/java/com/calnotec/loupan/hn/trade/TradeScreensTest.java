/*
 * Robolectric tests for the trade lists and the signing flows, each screen opened through its
 * router route against the test server from TradeTestSupport. A to-sign list row leads, according
 * to its contract, to StartSignActivity, SignTableActivity or SignHouseActivity, and a signed row
 * leads to SignPDFShowActivity. The fixed-position screen fills its boxes through results from
 * DrawSignActivity and ChoiceSignetActivity. The free-placement screen first opens a locked
 * session at the server, places a signature, then commits; leaving it unsubmitted starts
 * CancelSignService. Tests that edit the server's store hold its monitor while they do so. Shared
 * helpers at the end wait for the page, start a session, place a signature and wait for the signed
 * status.
 */
package com.calnotec.loupan.hn.trade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.calnotec.loupan.hn.common.bean.MySignBean;
import com.calnotec.loupan.hn.common.service.CancelSignService;
import com.calnotec.loupan.hn.trade.acts.MySignActivity;
import com.calnotec.loupan.hn.trade.acts.ScanSignListActivity;
import com.calnotec.loupan.hn.trade.acts.agree.AgreementActivity;
import com.calnotec.loupan.hn.trade.acts.choice_signet.ChoiceSignetActivity;
import com.calnotec.loupan.hn.trade.acts.draw_sign.DrawSignActivity;
import com.calnotec.loupan.hn.trade.acts.pdf_show.SignPDFShowActivity;
import com.calnotec.loupan.hn.trade.acts.sign.SignHouseActivity;
import com.calnotec.loupan.hn.trade.acts.sign.SignTableActivity;
import com.calnotec.loupan.hn.trade.acts.sign.StartSignActivity;
import com.calnotec.loupan.hn.trade.bean.SignetBean;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

import router.Router;
import storage.SpUtils;

/**
 * Trade: the contract lists and signing, each from the route the app opens it by.
 */
@RunWith(RobolectricTestRunner.class)
public class TradeScreensTest extends TradeTestSupport {

    // ---- lists ----------------------------------------------------------------------------

    @Test
    public void myListShowsContractsToSignAndItsFilterShowsSignedOnes() {
        // Tab 0 is the to-sign list; its order is the fixture order, which other tests compare
        // against after removals.
        MySignActivity list = openMySign(0);
        assertEquals(Arrays.asList("C1001", "C1002", "C1003", "C2001", "C2002"), listedIds(list));
        String first = rows(list.binding.recyclerView).get(0);
        assertTrue(first, first.contains("滨海花园 3栋1201") && first.contains("商品房买卖合同") && first.contains("签署"));
        // The details view is visible on to-sign rows; the filter below checks that it is gone on
        // signed rows.
        assertEquals(View.VISIBLE, list.binding.recyclerView.getChildAt(0).findViewById(R.id.tv_details).getVisibility());

        // The filter popup's second item, index 1, is 已签署; the test checks that label before
        // clicking it by position.
        click(list.binding.toolbar.rightImage);
        ViewGroup items = (ViewGroup) list.actionPopup.getContentView();
        assertEquals("已签署", ((TextView) items.getChildAt(1)).getText().toString());
        click(items.getChildAt(1));
        // The filter reloads asynchronously, so the test waits for the signed ids instead of
        // asserting at once.
        waitUntil(() -> listedIds(list).equals(Arrays.asList("C1004", "C1005")));
        // The short idle lets the recycler lay out the new rows before child 0 is read.
        idleFor(50);
        assertEquals(View.GONE, list.binding.recyclerView.getChildAt(0).findViewById(R.id.tv_details).getVisibility());
    }

    @Test
    public void signedListDatesAFiledContractByItsCompletion() {
        MySignActivity signed = openMySign(1);
        // indexOf finds the row by contract id, so the check does not depend on the order of
        // signed contracts.
        String filed = rows(signed.binding.recyclerView).get(indexOf(signed, "C1005"));
        // A filed row shows a completion-date label taken from the fixture.
        assertTrue(filed, filed.contains("合同完成日期：2026-10-20"));
    }

    @Test
    public void eachRowOpensTheScreenItsContractNeeds() {
        MySignActivity list = openMySign(0);
        // Each assertion checks the screen started by the click just before it; the comments name
        // the fixture property that chooses the screen.
        clickRow(list.binding.recyclerView, indexOf(list, "C1001")); // openType start
        assertTrue(started(list, StartSignActivity.class));
        clickRow(list.binding.recyclerView, indexOf(list, "C1002")); // detail, free placement
        assertTrue(started(list, SignTableActivity.class));
        clickRow(list.binding.recyclerView, indexOf(list, "C1003")); // detail, fixed positions
        assertTrue(started(list, SignHouseActivity.class));

        MySignActivity signed = openMySign(1);
        clickRow(signed.binding.recyclerView, indexOf(signed, "C1004"));
        assertTrue(started(signed, SignPDFShowActivity.class));
    }

    @Test
    public void scannedCodeListsTheBusinessContractsAndUnknownCodeIsRefused() {
        // The scanned text carries type, bizId and divisionId as query parameters; divisionId is
        // expected to be saved under sp_division_id.
        String scan = "https://esign.example/scan?type=eSign2&bizId=B2001&divisionId=460100";
        ScanSignListActivity scanList = openScan("/trade/ScanSignListActivity", scan);
        // scanSign and the adapter are both set asynchronously after the lookup, so both are
        // awaited.
        waitUntil(() -> scanList.scanSign != null && scanList.binding.recyclerView.getAdapter() != null);
        List<String> rows = rows(scanList.binding.recyclerView);
        assertEquals(2, rows.size());
        assertTrue(rows.get(0), rows.get(0).contains("海棠湾 1栋101") && rows.get(0).contains("补充协议"));
        assertTrue(rows.get(1), rows.get(1).contains("商品房买卖合同"));
        assertEquals("460100", SpUtils.getString("sp_division_id"));
        // Row 1 of this business is C2002, whose start open type leads to StartSignActivity.
        clickRow(scanList.binding.recyclerView, 1); // C2002: openType start
        assertTrue(started(scanList, StartSignActivity.class));

        ScanSignListActivity unknown = openScan("/trade/ScanSignListActivity",
                "https://esign.example/scan?type=eSign2&bizId=B9999&divisionId=460100");
        waitToast("二维码无效或已过期");
        // For an unknown bizId no adapter is ever attached, besides the toast.
        assertNull(unknown.binding.recyclerView.getAdapter());
    }

    private static ScanSignListActivity openScan(String route, String scanResult) {
        ScanSignListActivity screen = TradeScreensTest.<ScanSignListActivity>open(
                Router.getInstance().build(route).withString("scanResult", scanResult)).get();
        // Gives the screen's lookup time to start before the caller begins waiting.
        idleFor(50);
        return screen;
    }

    // ---- StartSign --------------------------------------------------------------------------

    @Test
    public void startSignShowsTheContractAndConfirmsWithTheSmsCode() throws Exception {
        StartSignActivity start = openFromList(0, "C1001", StartSignActivity.class).get();
        // The name and the three timeline steps arrive from separate loads, so the wait covers
        // both; stepTexts is null-checked because it may not be set yet.
        waitUntil(() -> "张三".contentEquals(start.binding.signName.getText()) && start.binding.timeLine.stepTexts != null
                && start.binding.timeLine.stepTexts.size() == 3);
        assertEquals("HT20260001", start.binding.contractNumber.getText().toString());
        assertEquals("滨海花园", start.binding.projectName.getText().toString());
        assertEquals("13800000001", start.binding.phone.getText().toString());
        assertEquals(Arrays.asList("开发商签署", "买受人签署", "合同备案"), start.binding.timeLine.stepTexts);
        assertEquals(0f, start.binding.timeLine.step, 0f); // the buyer's step is not done: the marker stays before it

        click(start.binding.link);
        assertTrue(started(start, AgreementActivity.class));

        // The SMS code is read back from the test server's __test/sms endpoint for this phone, so
        // the test types the code the server actually issued.
        click(start.binding.sendSMS);
        waitToast("获取验证码成功！");
        String code = get("__test/sms?phone=13800000001").get("data").getAsString();
        start.binding.smsCode.setText(code);
        // The agreement must be ticked before confirming, or the 协议 toast from the next test is
        // shown instead.
        click(start.binding.agreeImage);
        click(start.binding.confirm);
        confirmAfterCountdown(start, "MessageDialog");
        waitUntil(() -> started(start, SignHouseActivity.class));
        // A successful confirmation is recorded at the server as confirmed=true on the contract.
        assertTrue(contract("C1001").get("confirmed").getAsBoolean());
    }

    @Test
    public void startSignRefusesWithoutCodeOrAgreementAndWithAWrongCode() {
        StartSignActivity start = openFromList(0, "C1001", StartSignActivity.class).get();
        // Checks run in order: empty code, then the agreement, then the server's code check;
        // "123456" is not the issued code, so only the last step fails.
        click(start.binding.confirm);
        waitToast("短信验证码为空！");

        start.binding.smsCode.setText("123456");
        click(start.binding.confirm);
        waitToast("请先阅读《网签电子合同签署协议》");

        click(start.binding.agreeImage);
        click(start.binding.confirm);
        confirmAfterCountdown(start, "MessageDialog");
        waitToast("短信验证码错误");
        // After the wrong-code toast the flow must not move on to the fixed-position screen.
        assertFalse(started(start, SignHouseActivity.class));
    }

    // ---- SignHouse (fixed positions), DrawSign, ChoiceSignet ---------------------------------

    @Test
    public void signHouseRefusesAnEmptyPositionAndCommitsOnceEveryPositionIsSigned() {
        ActivityController<SignHouseActivity> controller = openFromList(0, "C1003", SignHouseActivity.class);
        SignHouseActivity house = controller.get();
        ViewGroup page = waitForPage(house);
        // The page must show both position boxes and contractDetail must be loaded before a box
        // can be tapped meaningfully.
        waitUntil(() -> boxes(page).size() == 2 && house.contractDetail != null);
        assertEquals(2, house.binding.recyclerView.getAdapter().getItemCount());

        // P3: a hand-written signature
        tapBox(page.findViewWithTag("P3"));
        // nextForResult returns the startActivityForResult intent, whose extras carry the signer
        // name to the drawing screen.
        ShadowActivity.IntentForResult draw = nextForResult(house);
        assertEquals(DrawSignActivity.class.getName(), draw.intent.getComponent().getClassName());
        assertEquals("张三", draw.intent.getStringExtra("signName"));
        // 303 is the same result code placeSignature uses for the drawing screen's reply;
        // receiveResult feeds it back as the app would see it.
        shadowOf(house).receiveResult(draw.intent, 303, handwrittenSignature(draw.intent));
        idle();

        click(house.binding.confirm);
        waitToast("请完成签名再提交！"); // P4, the seal, is still empty
        // With a position still empty, no SignConfirmDialog is added, so nothing reaches the
        // server.
        assertNull(house.getSupportFragmentManager().findFragmentByTag("SignConfirmDialog"));

        // P4: an organisation seal
        tapBox(page.findViewWithTag("P4"));
        ShadowActivity.IntentForResult choice = nextForResult(house);
        assertEquals(ChoiceSignetActivity.class.getName(), choice.intent.getComponent().getClassName());
        // 771 matches the result code ChoiceSignetActivity sets on a pick, as its own test checks.
        shadowOf(house).receiveResult(choice.intent, 771, pickFirstSeal(choice.intent));
        idle();

        click(house.binding.confirm);
        confirmAfterCountdown(house, "SignConfirmDialog");
        // waitSigned polls the server for up to 10 s and reports the last toast on timeout.
        waitSigned("C1003");
        JsonArray tags = contract("C1003").getAsJsonArray("tags");
        // Both fixed positions are sent, one tag each.
        assertEquals(2, tags.size());
        waitToast("操作成功"); // the server's message; the list follows 1.5 s later
        // 1600 ms is just over the 1.5 s delay before the list is started.
        idleFor(1600);
        assertTrue(started(house, MySignActivity.class));
    }

    @Test
    public void drawSignAsksForTheFirstCharacterAndRefusesEmptyOrBlankWriting() {
        ActivityController<DrawSignActivity> controller = open(Router.getInstance().build("/trade/DrawSignActivity")
                .withString("divisionId", "1").withString("signName", "张三"));
        DrawSignActivity draw = controller.get();
        idleFor(100);
        // The tip names the signer, and charText shows only the first character to be written.
        assertTrue(draw.binding.tipText.getText().toString().contains("张三"));
        assertEquals("张", draw.binding.charText.getText().toString());
        assertFalse(draw.binding.submitButton.isClickable()); // the 5 s countdown
        // Idling the full 5000 ms ends the countdown, after which the button becomes clickable and
        // reads 提交.
        idleFor(5000);
        assertTrue(draw.binding.submitButton.isClickable());
        assertEquals("提交", draw.binding.submitButton.getText().toString());

        click(draw.binding.submitButton);
        waitToast("请先签名，再提交！");
        // A single tap adds a point and no stroke; after the 600 ms idle the screen reports
        // unclear writing.
        tap(draw.binding.handDrawView, 120, 120); // a dot leaves no line
        idleFor(600);
        waitToast("签名不清晰，请重试");
        // The prompt does not advance past the first character after a rejected attempt, and a
        // submit is still refused.
        assertEquals("张", draw.binding.charText.getText().toString());
        click(draw.binding.submitButton);
        waitToast("请先签名，再提交！");

        click(draw.binding.backButton);
        assertTrue(draw.isFinishing());
        // Going back without a signature finishes with RESULT_CANCELED, so the caller receives no
        // signature.
        assertEquals(android.app.Activity.RESULT_CANCELED, shadowOf(draw).getResultCode());
    }

    @Test
    public void choiceSignetListsTheOrganisationSealsAndReturnsThePickedOne() {
        // The route extras give the division, signer, step and role the seal list is requested
        // for.
        ChoiceSignetActivity choice = TradeScreensTest.<ChoiceSignetActivity>open(Router.getInstance()
                .build("/trade/ChoiceSignetActivity").withString("divisionId", "1").withInt("signerId", 11)
                .withInt("currStepId", 2).withInt("currRoleId", 4).withString("currRoleCode", "ORG")
                .withInt("currSignerId", 11)).get();
        waitUntil(() -> choice.signetAdapter.getData().size() == 2);
        List<String> rows = rows(choice.binding.recyclerView);
        assertEquals(Arrays.asList("法定代表人章", "海南滨海置业有限公司公章"), rows); // legal seals first

        clickRow(choice.binding.recyclerView, 1);
        // Picking a seal sets result 771 and finishes the screen with the SignetBean under
        // "signet".
        assertEquals(771, shadowOf(choice).getResultCode());
        SignetBean seal = (SignetBean) shadowOf(choice).getResultIntent().getSerializableExtra("signet");
        assertEquals("海南滨海置业有限公司公章", seal.getSealName());
        // The returned seal carries non-empty image data, which the signing screen needs to draw
        // it.
        assertFalse(seal.getData().isEmpty());
        assertTrue(choice.isFinishing());
    }

    // ---- SignTable (free placement), lock extension, CancelSignService -----------------------

    @Test
    public void signTableStartsTheSessionPlacesASignatureAndCommits() {
        ActivityController<SignTableActivity> controller = openFromList(0, "C1002", SignTableActivity.class);
        SignTableActivity table = controller.get();
        ViewGroup page = startSession(table);
        // Once the session is open the button reads 确定提交 and the tips show, but the button stays
        // unclickable until a signature is placed.
        assertEquals("确定提交", table.binding.confirm.getText().toString());
        assertEquals(View.VISIBLE, table.binding.tips.getVisibility());
        assertFalse(table.binding.confirm.isClickable());

        placeSignature(table, page);
        assertEquals(1, boxes(page).size());
        assertTrue(table.binding.confirm.isClickable());

        click(table.binding.confirm);
        confirmAfterCountdown(table, "SignConfirmDialog");
        waitSigned("C1002");
        assertEquals(1, contract("C1002").getAsJsonArray("tags").size());
        waitToast("操作成功"); // the server's message; the list follows 1.5 s later
        idleFor(1600);
        assertTrue(started(table, MySignActivity.class));

        controller.pause().stop().destroy(); // submitted: no cancel service
        // getNextStartedService returns null, meaning teardown after a commit starts nothing.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
    }

    @Test
    public void signTableRefusesToSubmitWhenNoSignatureIsPlaced() {
        ActivityController<SignTableActivity> controller = openFromList(0, "C1002", SignTableActivity.class);
        SignTableActivity table = controller.get();
        ViewGroup page = startSession(table);
        placeSignature(table, page);
        View box = boxes(page).get(0);
        // DragView's delete image removes the box from the page again.
        click(((com.raltedor.pdf.drawer.view.DragView) box).getDeleteImg()); // the user removes it again
        assertTrue(boxes(page).isEmpty());

        click(table.binding.confirm);
        waitToast("请完成签名再提交！");
        assertNull(table.getSupportFragmentManager().findFragmentByTag("SignConfirmDialog"));
        // The session is still open at the server (signing) because nothing was submitted.
        assertEquals("signing", status("C1002"));
        controller.pause().stop().destroy();
    }

    @Test
    public void signTableSendsPositionsOnASixHundredWidePage() {
        ActivityController<SignTableActivity> controller = openFromList(0, "C1002", SignTableActivity.class);
        SignTableActivity table = controller.get();
        ViewGroup page = startSession(table);
        // Here the placed signature is 144 screen px wide.
        placeSignature(table, page); // 张三: shown 144 px wide
        click(table.binding.confirm);
        confirmAfterCountdown(table, "SignConfirmDialog");
        waitSigned("C1002");
        // an A4 page is 600 wide and 849 high in signing coordinates
        JsonObject tag = contract("C1002").getAsJsonArray("tags").get(0).getAsJsonObject();
        // The width is scaled from screen px to the 600-wide page: sent = 144 × 600 / page width,
        // e.g. a 1080 px page gives 80. The delta of 0.5 allows for rounding.
        assertEquals(144f * 600 / page.getWidth(), tag.get("width").getAsFloat(), 0.5f);
        controller.pause().stop().destroy();
    }

    @Test
    public void signTableStartsTheSessionAgainAfterTheServerRefusedIt() {
        ActivityController<SignTableActivity> controller = openFromList(0, "C1002", SignTableActivity.class);
        SignTableActivity table = controller.get();
        waitForPage(table);
        // These are the same preconditions startSession waits for before pressing confirm.
        waitUntil(() -> table.pdfLoaded && table.contractDetail != null);
        // Server threads read and write the store, so the change is made while holding its
        // monitor.
        synchronized (server().store()) {
            contract("C1002").addProperty("status", "checking"); // not open for signing just now
        }
        click(table.binding.confirm);
        // The refusal must leave the screen able to try again; the second press below opens the
        // session.
        waitToast("合同当前不可签署");
        synchronized (server().store()) {
            contract("C1002").addProperty("status", "unsigned");
        }
        click(table.binding.confirm);
        waitToast("已进入签署界面...");
        // submitting clears once the session request has finished, so the status read after it is
        // settled.
        waitUntil(() -> !table.submitting);
        assertEquals("signing", status("C1002"));
        controller.pause().stop().destroy();
    }

    @Test
    public void signTableExtendsTheLockAndClosesWhenTheLockIsLost() {
        ActivityController<SignTableActivity> controller = openFromList(0, "C1002", SignTableActivity.class);
        SignTableActivity table = controller.get();
        startSession(table);
        // Snapshot of the lock expiry; any later extension must push it higher.
        long lockedUntil = contract("C1002").get("lockedUntil").getAsLong();
        // the screen asks for an extension every 10 s while signing
        waitUntilLong(() -> contract("C1002").get("lockedUntil").getAsLong() > lockedUntil, 15_000);
        assertFalse(table.isFinishing());

        synchronized (server().store()) {
            contract("C1002").addProperty("status", "unsigned"); // the session ran out at the server
        }
        // The screen notices the lost lock on a later extension and finishes, again within 15 s.
        waitUntilLong(table::isFinishing, 15_000);
        controller.pause().stop().destroy();
    }

    @Test
    public void leavingAnUnsubmittedSessionEndsItThroughCancelSignService() {
        ActivityController<SignTableActivity> controller = openFromList(0, "C1002", SignTableActivity.class);
        SignTableActivity table = controller.get();
        startSession(table);
        assertEquals("signing", status("C1002"));

        // Tearing down an open, unsubmitted session starts CancelSignService with the contract's
        // MySignBean under CancelSignBean.
        controller.pause().stop().destroy();
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertNotNull(service);
        assertEquals(CancelSignService.class.getName(), service.getComponent().getClassName());
        assertEquals("C1002", ((MySignBean) service.getSerializableExtra("CancelSignBean")).getContractId());

        // The service is built and its onHandleIntent called directly on the test thread, so the
        // cancel has finished before the status is checked.
        CancelSignService cancel = Robolectric.buildIntentService(CancelSignService.class, service).create().get();
        cancel.onHandleIntent(service);
        assertEquals("unsigned", status("C1002"));
    }

    // ---- helpers ----------------------------------------------------------------------------

    /** The first contract page once it is shown. */
    static ViewGroup waitForPage(android.app.Activity screen) {
        // Waits until the page container exists, then idles so its child views are laid out before
        // the caller reads sizes or tags.
        waitUntil(() -> screen.findViewById(R.id.pdfParent) != null);
        idleFor(100);
        return screen.findViewById(R.id.pdfParent);
    }

    /** Waits for the contract to render and presses 签 署 to open the signing session. */
    static ViewGroup startSession(SignTableActivity table) {
        // Pressing confirm before the PDF and contractDetail are loaded would not start the
        // session, hence the wait.
        ViewGroup page = waitForPage(table);
        waitUntil(() -> table.pdfLoaded && table.contractDetail != null);
        click(table.binding.confirm);
        waitToast("已进入签署界面...");
        waitUntil(() -> !table.submitting);
        // Confirms that the server really moved the contract into signing before the caller places
        // anything.
        assertEquals("signing", status(table.signBean.getContractId()));
        return page;
    }

    /** Taps the page, chooses 手写 and writes the signer's name. */
    static void placeSignature(SignTableActivity table, ViewGroup page) {
        // Tapping the page at (120,200) opens an AlertDialog chooser; item 0 is 手写.
        tap(page, 120, 200);
        AlertDialog chooser = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(chooser);
        // performItemClick with a null view works because only the position is used to pick the
        // choice.
        chooser.getListView().performItemClick(null, 0, 0);
        idle();
        ShadowActivity.IntentForResult draw = nextForResult(table);
        assertEquals(DrawSignActivity.class.getName(), draw.intent.getComponent().getClassName());
        // Uses result code 303, as the fixed-position test does, to hand the drawn signature back
        // to the table screen.
        shadowOf(table).receiveResult(draw.intent, 303, handwrittenSignature(draw.intent));
        idle();
    }

    static void waitSigned(String contractId) {
        // Polls for up to 10 s; on timeout the error includes the last toast so the server's
        // refusal is visible.
        if (!waitFor(() -> "signed".equals(status(contractId)), 10_000)) {
            throw new AssertionError(contractId + " not signed; the screen said: " + toast());
        }
    }

    static void waitUntilLong(java.util.function.BooleanSupplier condition, long millis) {
        // Fails with an AssertionError when the condition does not hold within the given
        // milliseconds.
        if (!waitFor(condition, millis)) throw new AssertionError("timed out waiting");
    }
}
