/*
 * Robolectric tests for the screens a contract reaches after signing, and for the PDF viewers, run
 * against the test server that TradeTestSupport provides. Most tests follow the same steps: open a
 * contract from a list tab, wait for the screen's asynchronous loading, tap the toolbar's right
 * image to show the action popup, and pick an action. They then confirm a MessageDialog and check
 * the toast, the next started activity, or the contract's status at the server. The helpers at the
 * end find the toolbar title by walking the view tree, read and click popup actions by their text,
 * read saved files byte for byte, and commit a contract at the server so a test can start from a
 * signed state. Several tests change fixture contracts such as C1002 and C1004.
 */
package com.calnotec.loupan.hn.trade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calnotec.loupan.hn.common.bean.MySignBean;
import com.calnotec.loupan.hn.common.views.CommonToolbar;
import com.calnotec.loupan.hn.trade.acts.MySignActivity;
import com.calnotec.loupan.hn.trade.acts.files.SignFilesActivity;
import com.calnotec.loupan.hn.trade.acts.info.SignInformationActivity;
import com.calnotec.loupan.hn.trade.acts.pdf_show.PDFShowActivity;
import com.calnotec.loupan.hn.trade.acts.pdf_show.PDFShowByUrlActivity;
import com.calnotec.loupan.hn.trade.acts.pdf_show.ShowSignPDFActivity;
import com.calnotec.loupan.hn.trade.acts.pdf_show.SignPDFShowActivity;
import com.calnotec.loupan.hn.trade.acts.refuse.RefuseSignActivity;
import com.calnotec.loupan.hn.trade.acts.revoke.RevokeActivity;
import com.calnotec.loupan.hn.trade.acts.sign.SignTableActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import app.config.AppPaths;
import okhttp3.FormBody;
import popup.ActionPopupWindow;
import router.Router;
import storage.SpUtils;

/**
 * Trade: after signing (the signed contract and its actions, cancel code, quitting, signing
 * information, attachments) and the PDF viewers.
 */
@RunWith(RobolectricTestRunner.class)
public class TradeAfterSigningScreensTest extends TradeTestSupport {

    // ---- SignPDFShow, Revoke -----------------------------------------------------------------

    @Test
    public void signedContractShowsItsStepsPagesAndActions() {
        // List tab 1 holds the signed contracts (C1004 and C1005), and a row there opens
        // SignPDFShowActivity.
        SignPDFShowActivity show = openFromList(1, "C1004", SignPDFShowActivity.class).get();
        // The timeline and the popup fill in asynchronously and separately, so the test waits for
        // both; asserting earlier could read an empty step list or an empty menu.
        waitUntil(() -> show.binding.timeLine.stepTexts.size() == 3 && !show.actionPopup.items.isEmpty());
        assertEquals(Arrays.asList("开发商签署", "买受人签署", "合同备案"), show.binding.timeLine.stepTexts);
        // step is compared as an exact float (delta 0), and 1 indexes the second of the three
        // stepTexts.
        assertEquals(1f, show.binding.timeLine.step, 0f); // the buyer's step is done
        // The title is the document name followed by "(current/total)" pages, here page 1 of a
        // 1-page file.
        waitUntil(() -> "委托记录 (1/1)".equals(title(show)));

        // actions() asserts the popup is showing before it reads the items, so this click must
        // come first.
        click(show.binding.commonToolbar.rightImage);
        // 委托记录 has no signing information; no attachments, no return
        assertEquals(Arrays.asList("下载文件", "撤销授权码", "撤销签名"), actions(show.actionPopup));

        // Downloading goes through a MessageDialog; its submit button reads 分享, and pressing it
        // hands the saved file to a share chooser.
        clickAction(show.actionPopup, "下载文件");
        TextView submit = dialog(show, "MessageDialog").requireView().findViewById(R.id.tv_submit);
        assertEquals("分享", submit.getText().toString());
        click(submit);
        // getNextStartedActivity takes the chooser intent off the shadow's queue, and the wrapped
        // EXTRA_INTENT carries the PDF MIME type.
        Intent chooser = shadowOf(show).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("application/pdf", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getType());
    }

    @Test
    public void cancelCodeOpensTheRevokeScreenWhichCopiesTheCode() {
        SignPDFShowActivity show = openFromList(1, "C1004", SignPDFShowActivity.class).get();
        waitUntil(() -> !show.actionPopup.items.isEmpty());
        click(show.binding.commonToolbar.rightImage);
        clickAction(show.actionPopup, "撤销授权码");
        click(dialog(show, "MessageDialog").requireView().findViewById(R.id.tv_submit));
        // peek does not consume the started intent, so follow() can still pick it up afterwards;
        // the wait covers the screen starting only after the dialog's request returns.
        waitUntil(() -> shadowOf(show).peekNextStartedActivity() != null);
        RevokeActivity revoke = follow(show, RevokeActivity.class).get();

        // The expected code is read from the server's fixture store rather than written into the
        // test, so the assertion keeps working if the fixture changes.
        String code = contract("C1004").get("cancelCode").getAsString();
        assertEquals(code, revoke.binding.authCode.getText().toString());
        click(revoke.binding.copyAuthCode);
        waitToast("复制授权码成功！");
        // The copy is checked through the application's ClipboardManager, so the test checks what
        // the system clipboard holds, not just the toast.
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(code, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void archivedContractRefusesTheCancelCodeAndASignatureCanBeCancelled() {
        // C1005 is the filed contract, so the same action is refused with the 备案 toast and no
        // revoke screen opens.
        SignPDFShowActivity archived = openFromList(1, "C1005", SignPDFShowActivity.class).get();
        waitUntil(() -> !archived.actionPopup.items.isEmpty());
        click(archived.binding.commonToolbar.rightImage);
        clickAction(archived.actionPopup, "撤销授权码");
        click(dialog(archived, "MessageDialog").requireView().findViewById(R.id.tv_submit));
        waitToast("合同已备案，不能撤销合同！");
        // Idling 200 ms gives a late start time to happen before the test asserts that nothing was
        // started.
        idleFor(200);
        assertFalse(started(archived, RevokeActivity.class));

        // C1004 is opened again on a fresh screen; the refused attempt on C1005 did not change it.
        SignPDFShowActivity show = openFromList(1, "C1004", SignPDFShowActivity.class).get();
        waitUntil(() -> !show.actionPopup.items.isEmpty());
        click(show.binding.commonToolbar.rightImage);
        clickAction(show.actionPopup, "撤销签名");
        click(dialog(show, "MessageDialog").requireView().findViewById(R.id.tv_submit));
        waitToast("撤销签名成功！");
        // A successful cancel both closes the viewer and moves the contract back to unsigned at
        // the server.
        assertTrue(show.isFinishing());
        assertEquals("unsigned", status("C1004"));
    }

    // ---- RefuseSign, return ------------------------------------------------------------------

    @Test
    public void quittingNeedsReasonAndPhoneAndTakesTheContractOffTheToSignList() {
        // listed() returns the bean the to-sign list holds for C1002, so the refuse screen gets
        // the same serialized "sign" extra a list row would pass.
        MySignBean bean = listed(openMySign(0), "C1002");
        RefuseSignActivity refuse = TradeAfterSigningScreensTest.<RefuseSignActivity>open(
                Router.getInstance().build("/trade/RefuseSignActivity").withSerializable("sign", bean)).get();
        // Validation runs in order: an empty reason is refused first, then a malformed phone. The
        // 7-digit "1380000" fails and the 11-digit number passes.
        click(refuse.binding.confirm);
        waitToast("退出原因不能为空！");
        refuse.binding.content.setText("家庭原因，不再购买");
        refuse.binding.phone.setText("1380000");
        click(refuse.binding.confirm);
        waitToast("手机号码不正确！");

        refuse.binding.phone.setText("13800000001");
        click(refuse.binding.confirm);
        waitToast("退出申请已提交，开发商核实后将通知您！");
        // A successful submission marks the contract rejected at the server before the screen
        // moves on.
        assertEquals("rejected", status("C1002"));
        // On success the refuse screen starts MySignActivity, whose reloaded list no longer
        // contains C1002.
        MySignActivity list = follow(refuse, MySignActivity.class).get();
        waitUntil(() -> !list.signAdapter.getData().isEmpty());
        // This is the default to-sign list from the other test class with C1002 removed.
        assertEquals(Arrays.asList("C1001", "C1003", "C2001", "C2002"), listedIds(list));
    }

    @Test
    public void returningTheContractFromTheSigningScreenTakesItOffTheToSignList() {
        // C1002 is a free-placement contract, so its to-sign row opens SignTableActivity.
        ActivityController<SignTableActivity> controller = openFromList(0, "C1002", SignTableActivity.class);
        SignTableActivity table = controller.get();
        waitUntil(() -> table.binding.viewPager.getAdapter() != null); // the contract's pages are in
        click(table.binding.commonToolbar.rightImage);
        // The signing screen offers four actions, where the signed viewer offered three; 查看附件 and
        // 退件 appear only here.
        assertEquals(Arrays.asList("下载文件", "查看附件", "撤销签名", "退件"), actions(table.popWindow));
        clickAction(table.popWindow, "退件");
        click(dialog(table, "MessageDialog").requireView().findViewById(R.id.tv_submit));
        waitToast("退件成功！");
        assertTrue(table.isFinishing());
        // The return is checked twice: the server status becomes returned, and a freshly opened
        // to-sign list leaves C1002 out.
        assertEquals("returned", status("C1002"));
        assertFalse(listedIds(openMySign(0)).contains("C1002"));
        // Driving the controller through pause, stop and destroy runs the screen's teardown inside
        // the test instead of leaving it alive.
        controller.pause().stop().destroy();
    }

    // ---- SignInformation, SignFiles -------------------------------------------------------------

    @Test
    public void signingInformationListsTheSignaturesOfTheContract() throws Exception {
        // Setup: C1003 has fixed positions P3 and P4, and commitAtServer asserts that the contract
        // ends up signed.
        commitAtServer("C1003", "P3", "P4"); // C1003 signed at both positions
        SignPDFShowActivity show = openFromList(1, "C1003", SignPDFShowActivity.class).get();
        waitUntil(() -> !show.actionPopup.items.isEmpty());
        click(show.binding.commonToolbar.rightImage);
        clickAction(show.actionPopup, "查看签署信息");
        SignInformationActivity info = follow(show, SignInformationActivity.class).get();
        // The adapter holds a single signature record, which is expanded into rows below.
        waitUntil(() -> info.adapter.getData().size() == 1);

        assertEquals(View.VISIBLE, info.binding.tableRecyclerView.getVisibility());
        // The business table has two rows for this contract; only the first one is checked for its
        // content.
        assertEquals(2, info.binding.tableRecyclerView.getAdapter().getItemCount());
        String row = rows(info.binding.tableRecyclerView).get(0);
        assertTrue(row, row.contains("认购金额") && row.contains("20000元"));
        String sign = rows(info.recyclerView).get(0);
        // The first signature row must show the seal count, the signer's name, the verification
        // result and the certificate issuer, all rendered into its text.
        assertTrue(sign, sign.contains("签章信息 (1)") && sign.contains("张三") && sign.contains("符合") && sign.contains("Stand-in CA"));
    }

    @Test
    public void signingInformationShowsTheHouseWithoutTableAndClosesWithoutBizData() {
        // C1001's business data (B1001) has no table rows, so only the house view is expected.
        MySignBean bean = listed(openMySign(0), "C1001"); // B1001: no table rows
        // The route passes bizData, outContractId and contractId directly, without going through a
        // list.
        SignInformationActivity info = TradeAfterSigningScreensTest.<SignInformationActivity>open(Router.getInstance()
                .build("/trade/SignInformationActivity").withSerializable("bizData", bean.getBizData())
                .withString("outContractId", "HT20260001").withString("contractId", "C1001")).get();
        // The project name and outContractId are shown in the house view's own fields.
        assertEquals(View.VISIBLE, info.binding.houseView.getRoot().getVisibility());
        assertEquals("滨海花园", info.binding.houseView.projectName.getText().toString());
        assertEquals("HT20260001", info.binding.houseView.contractId.getText().toString());

        // Without bizData the screen shows an error toast and finishes instead of rendering.
        SignInformationActivity none = TradeAfterSigningScreensTest.<SignInformationActivity>open(Router.getInstance()
                .build("/trade/SignInformationActivity").withString("contractId", "C1001")).get();
        waitToast("签署信息错误！");
        assertTrue(none.isFinishing());
    }

    @Test
    public void attachmentsOfTheSigningScreenListTheFilesAndOpenOne() {
        ActivityController<SignTableActivity> controller = openFromList(0, "C1002", SignTableActivity.class);
        SignTableActivity table = controller.get();
        waitUntil(() -> table.binding.viewPager.getAdapter() != null); // the contract's pages are in
        click(table.binding.commonToolbar.rightImage);
        clickAction(table.popWindow, "查看附件");
        SignFilesActivity files = follow(table, SignFilesActivity.class).get();
        // Attachment names are listed in the server's order, which the row index below relies on.
        assertEquals(Arrays.asList("付款方式说明.pdf", "房屋平面图.pdf"), rows(files.recyclerView));

        // Row 1 is the floor plan. The started PDFShowActivity intent carries the display name and
        // a server-relative path, not a full URL.
        clickRow(files.recyclerView, 1);
        Intent pdf = shadowOf(files).getNextStartedActivity();
        assertEquals(PDFShowActivity.class.getName(), pdf.getComponent().getClassName());
        assertEquals("房屋平面图.pdf", pdf.getStringExtra("pdfName"));
        assertEquals("attach/B1001/plan.pdf", pdf.getStringExtra("pdfPath"));
        controller.pause().stop().destroy();
    }

    // ---- PDF viewers ------------------------------------------------------------------------

    @Test
    public void pdfByServerPathDownloadsTheAttachmentAndShowsItsPages() throws Exception {
        MySignBean bean = listed(openMySign(0), "C1001");
        // The attachment list is opened straight from its route with C1001's bizData.
        SignFilesActivity files = TradeAfterSigningScreensTest.<SignFilesActivity>open(Router.getInstance()
                .build("/trade/SignFilesActivity").withSerializable("bizData", bean.getBizData())).get();
        // The short idle lets the recycler lay out its rows before a row is clicked.
        idleFor(50);
        clickRow(files.recyclerView, 0);
        PDFShowActivity pdf = follow(files, PDFShowActivity.class).get();
        waitUntil(() -> "付款方式说明.pdf (1/1)".equals(title(pdf)));
        assertEquals(1, pdf.binding.viewPager.getAdapter().getItemCount());
        // The viewer saves the download under AppPaths.pdfDir as "pdf_" followed by the display
        // name.
        String saved = read(new File(AppPaths.pdfDir, "pdf_付款方式说明.pdf"));
        // The content must start with the %PDF header and name the requested attachment path,
        // which shows the server's file for that path was saved.
        assertTrue(saved.startsWith("%PDF") && saved.contains("Attachment attach/B1001/payment.pdf"));
    }

    @Test
    public void pdfNameWithAPercentSignIsShownInTheTitle() {
        // The name contains a '%' followed by text; the title must show it exactly as given.
        PDFShowActivity pdf = TradeAfterSigningScreensTest.<PDFShowActivity>open(Router.getInstance()
                .build("/trade/PDFShowActivity").withString("pdfName", "首付30%说明.pdf")
                .withString("pdfPath", "attach/B1001/payment.pdf")).get();
        waitUntil(() -> "首付30%说明.pdf (1/1)".equals(title(pdf)));
    }

    @Test
    public void pdfByUrlShowsTheDocumentAndSharesTheSavedFile() {
        // The hn.baseUrl system property gives the test server's base URL, so the download goes to
        // the fixture server.
        String url = System.getProperty("hn.baseUrl") + "down/prod/icon/实名认证申请.pdf";
        PDFShowByUrlActivity pdf = TradeAfterSigningScreensTest.<PDFShowByUrlActivity>open(Router.getInstance()
                .build("/trade/PDFShowByUrlActivity").withString("pdfName", "承诺函.pdf").withString("pdfUrl", url)).get();
        waitUntil(() -> "承诺函.pdf (1/1)".equals(title(pdf)));
        // A length above 0 shows the downloaded bytes were written to pdfDir before the pages were
        // shown.
        assertTrue(new File(AppPaths.pdfDir, "pdf_承诺函.pdf").length() > 0);

        click(pdf.binding.tvShare);
        Intent chooser = shadowOf(pdf).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("application/pdf", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getType());
    }

    @Test
    public void signedFileByIdIsFetchedAsTheFiledCopy() throws Exception {
        // The file is deleted first so the later read sees what this test fetched, not a file left
        // by an earlier run.
        File saved = new File(AppPaths.pdfDir, "pdf_合同F1005.pdf");
        saved.delete();
        ShowSignPDFActivity pdf = TradeAfterSigningScreensTest.<ShowSignPDFActivity>open(Router.getInstance()
                .build("/trade/ShowSignPDFActivity").withString("pdfName", "pdf_合同F1005.pdf")
                .withString("contractFileId", "F1005")).get();
        // The title is 合同 rather than the pdfName extra.
        assertEquals("合同", title(pdf));
        // Unlike the other viewers this one is awaited through its adapter, since its title is
        // fixed.
        waitUntil(() -> pdf.binding.viewPager.getAdapter() != null); // the filed copy's pages are in
        assertEquals(1, pdf.binding.viewPager.getAdapter().getItemCount());
        String text = read(saved);
        // The saved text must be the filed copy of the contract, which shows the file was fetched
        // by contractFileId.
        assertTrue(text, text.contains("Contract HT20260005 page 1/1") && text.contains("filed copy"));
    }

    @Test
    public void viewersRefuseMissingOrUnavailableFiles() {
        // With no pdfPath the path viewer toasts and finishes.
        PDFShowActivity noPath = TradeAfterSigningScreensTest.<PDFShowActivity>open(Router.getInstance()
                .build("/trade/PDFShowActivity").withString("pdfName", "付款方式说明.pdf")).get();
        waitToast("文件下载失败！");
        assertTrue(noPath.isFinishing());

        // The toast history is reset so the next wait for the same message cannot match the toast
        // already shown.
        org.robolectric.shadows.ShadowToast.reset();
        String missing = System.getProperty("hn.baseUrl") + "down/prod/icon/none.pdf";
        PDFShowByUrlActivity byUrl = TradeAfterSigningScreensTest.<PDFShowByUrlActivity>open(Router.getInstance()
                .build("/trade/PDFShowByUrlActivity").withString("pdfName", "none.pdf").withString("pdfUrl", missing)).get();
        waitToast("文件下载失败！");
        // The URL viewer reports the failed download but stays open, unlike the path viewer above.
        assertFalse(byUrl.isFinishing());

        // An empty contractFileId gives a different message, and this screen also stays open.
        ShowSignPDFActivity noId = TradeAfterSigningScreensTest.<ShowSignPDFActivity>open(Router.getInstance()
                .build("/trade/ShowSignPDFActivity").withString("contractFileId", "")).get();
        waitToast("下载合同失败！");
        assertFalse(noId.isFinishing());
    }

    // ---- helpers ----------------------------------------------------------------------------

    static String title(Activity screen) {
        // Returns null when the window holds no CommonToolbar, so callers comparing against a
        // string simply see no match while waiting.
        CommonToolbar toolbar = findToolbar(screen.getWindow().getDecorView());
        return toolbar == null ? null : toolbar.titleView.getText().toString();
    }

    /**
     * Depth-first search in child order; the first CommonToolbar found wins, including the root
     * itself.
     */
    private static CommonToolbar findToolbar(View view) {
        if (view instanceof CommonToolbar) return (CommonToolbar) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                CommonToolbar found = findToolbar(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Fails at once if the popup is not showing, instead of returning the items of a hidden menu.
     */
    static List<String> actions(ActionPopupWindow popup) {
        assertTrue(popup.isShowing());
        return texts(popup.getContentView());
    }

    /**
     * Every child of the popup's content view is treated as a TextView. contentEquals is used
     * because getText() returns a CharSequence, not a String.
     */
    static void clickAction(ActionPopupWindow popup, String name) {
        ViewGroup lines = (ViewGroup) popup.getContentView();
        for (int i = 0; i < lines.getChildCount(); i++) {
            if (name.contentEquals(((TextView) lines.getChildAt(i)).getText())) {
                click(lines.getChildAt(i));
                return;
            }
        }
        // When no item matches, the error lists the texts that were present so the failure can be
        // read directly.
        throw new AssertionError("no action " + name + " in " + texts(lines));
    }

    static String read(File file) throws Exception {
        // ISO-8859-1 maps each byte to exactly one char, so binary PDF bytes can be searched for
        // ASCII markers without decoding errors.
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.ISO_8859_1);
    }

    /** Signs the contract at the server as the signing screen would (setup for the screens after it). */
    static void commitAtServer(String contractId, String... positions) throws Exception {
        // Builds the tags JSON by hand: a comma is added only once the builder holds more than
        // "[", so positions P3, P4 give [{"posId":"P3",...},{"posId":"P4",...}] with no trailing
        // comma.
        StringBuilder tags = new StringBuilder("[");
        for (String pos : positions) {
            if (tags.length() > 1) tags.append(',');
            // Each tag uses page 1, origin (100,100), size 100×50 and the same seal data; only
            // posId changes.
            tags.append("{\"posId\":\"").append(pos).append("\",\"posPage\":\"1\",\"posx\":100,\"posy\":100,")
                    .append("\"width\":\"100\",\"height\":\"50\",\"sealData\":\"iVBORw0KGgo=\"}");
        }
        tags.append(']');
        // The commit is posted with the token stored under AppPaths.tokenKey, as the app's own
        // requests would be; the response text is kept for the failure message.
        String answer = post("esign-service/giga/plat/api/contract/commit", new FormBody.Builder()
                .add("token", SpUtils.getString(AppPaths.tokenKey)).add("contractId", contractId)
                .add("tags", tags.toString()).build()).toString();
        // The server's answer is the assertion message, so a refused commit shows the server's
        // reason.
        assertEquals(answer, "signed", status(contractId));
    }
}
