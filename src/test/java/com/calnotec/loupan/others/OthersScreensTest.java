/*
 * Drives the owners' vote and maintenance fund screens under Robolectric, opening each through its
 * Router route with open() and following the Intents a screen starts with follow(). The server
 * keeps its state for the whole run, so setUp sets area and division to 460100 and empties the
 * others module's ballot array. The face check's outcome depends on the zim.face.code system
 * property: set to 1000, a vote goes through; left unset, it is cancelled; set to 1001, it fails.
 * The property is cleared after each test. Tests read activity and fragment fields directly and
 * lay RecyclerViews out through row() before tapping them.
 */
package com.calnotec.loupan.others;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.calnotec.loupan.hn.common.views.CommonToolbar;
import com.calnotec.loupan.hn.trade.acts.pdf_show.PDFShowByUrlActivity;
import com.calnotec.loupan.others.beans.VoteList;
import com.calnotec.loupan.others.detail.VoteAboutActivity;
import com.calnotec.loupan.others.detail.VoteDetailActivity;
import com.calnotec.loupan.others.detail.VoteOtherDetailActivity;
import com.calnotec.loupan.others.detail.image.ImageShowVoteActivity;
import com.calnotec.loupan.others.detail.image.PDFShowVoteActivity;
import com.calnotec.loupan.others.fragments.PMCDetailOneFragment;
import com.calnotec.loupan.others.fragments.PMCDetailTwoFragment;
import com.calnotec.loupan.others.fragments.VotedFragment;
import com.calnotec.loupan.others.fragments.VotingFragment;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import app.config.AppPaths;
import router.Router;
import storage.SpUtils;
import storage.StorageDirs;
import testing.AppTestBase;

/**
 * Owners' votes and the maintenance fund against the stand-in server (OthersModule): 张三
 * (13800000001) owns QY0001 in 椰林湾花园 and QY0002 in 海岸明珠; 李四 (13800000002) owns nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class OthersScreensTest extends AppTestBase {

    @Before
    public void haikouAndNoBallots() {
        // Both keys are set to the same code before any screen is opened, since the screens read
        // them.
        SpUtils.putString("sp_area", "460100");
        SpUtils.putString("sp_division_id", "460100");
        // every test starts with no ballot cast (the server keeps its state for the whole run)
        JsonObject others = server().store().module("others");
        // Replaced only when the key exists, so a store that never had ballots is left as it is.
        if (others.has("ballots")) others.add("ballots", new JsonArray());
        ShadowToast.reset();
    }

    @After
    public void noFaceAnswer() {
        // Clears the face answer so the next test starts with it unset, which cancels the check.
        System.clearProperty("zim.face.code");
    }

    @Test
    public void ownersVoteListsVoteTypesAndOpensTheirVotes() {
        signIn("13800000001", "a123456");
        OwnersVoteActivity a = (OwnersVoteActivity) open(Router.getInstance().build("/others/OwnersVoteActivity")).get();
        // One entry per vote type that has waiting votes.
        waitUntil(() -> a.adapter.getData().size() == 2);
        // Laying out the row now makes the list's children exist for texts() and the later click.
        View second = row(a.recyclerView, 1);
        List<String> shown = texts(a.recyclerView);
        // waiting votes of each type: TP202405001 and the not yet started TP209901004; TP202406002
        assertEquals(List.of("维修资金使用表决", "2", "业主共同决定事项表决", "1"), shown);
        assertEquals("业主表决", title(a, R.id.toolbar));

        // Opening a type passes its title on to MyVoteActivity, which shows it in the toolbar.
        second.performClick();
        MyVoteActivity my = follow(a, MyVoteActivity.class).get();
        assertEquals("业主共同决定事项表决", my.toolbar.titleView.getText().toString());
        // Tab 0 holds the votes still open, tab 1 those already cast.
        VotingFragment voting = (VotingFragment) my.tabFragments.get(0);
        waitUntil(() -> voting.adapter != null && voting.adapter.getData().size() == 1);
        assertEquals("TP202406002", voting.adapter.getData().get(0).getYwzh());
    }

    @Test
    public void multiItemVoteSubmittedMovesToTheVotedTab() {
        signIn("13800000001", "a123456");
        // With 1000 the face check passes, so the ballot is stored in this test.
        System.setProperty("zim.face.code", "1000");
        MyVoteActivity my = (MyVoteActivity) open(Router.getInstance().build("/others/MyVoteActivity")
                .withString("ywlx", "1").withString("title", "业主共同决定事项表决")).get();
        VotingFragment voting = (VotingFragment) my.tabFragments.get(0);
        VotedFragment voted = (VotedFragment) my.tabFragments.get(1);
        waitUntil(() -> voting.adapter != null && voting.adapter.getData().size() == 1);

        row(voting.recyclerView, 0).performClick();
        VoteOtherDetailActivity detail = follow(my, VoteOtherDetailActivity.class).get();
        waitUntil(() -> detail.voteDetail != null);
        // Forces layout so the second matter's row exists before the texts are read.
        row(detail.binding.voteRecyclerView, 1);
        assertEquals("椰林湾花园", detail.binding.name.getText().toString());
        List<String> shown = texts(detail.binding.voteRecyclerView);
        assertTrue(shown.containsAll(List.of("公共区域改造项目", "请从下列选项中，选择1~2项进行投票", "增设充电桩", "是否续聘现物业服务企业")));

        pick(detail, 0, 0); // 增设充电桩
        pick(detail, 0, 1); // 更换路灯
        pick(detail, 1, 0); // 同意
        ((EditText) detail.binding.feedback).setText("尽快施工");
        submitAndConfirm(detail);
        waitUntil(() -> ShadowToast.showedToast("投票成功！"));
        // After a cast, the reloaded detail has voteState 2 and a vote time; both are checked
        // because the toast can come before the reload.
        waitUntil(() -> detail.voteState == 2 && detail.voteDetail.getUserVoteTime() != null
                && !detail.voteDetail.getUserVoteTime().isEmpty());
        assertEquals(View.GONE, detail.binding.submit.getVisibility());
        assertEquals("尽快施工", detail.binding.note.getText().toString());

        // the vote has left the voting tab for the voted tab
        voting.onRefresh();
        voted.onRefresh();
        waitUntil(() -> voting.adapter.getData().isEmpty() && ywzhs(voted).contains("TP202406002"));
        // Ballot 0 is the one this test cast, since setUp emptied the list; choices are keyed by
        // matter id, with options in the order picked.
        JsonObject ballot = server().store().module("others").getAsJsonArray("ballots").get(0).getAsJsonObject();
        assertEquals("[\"增设充电桩\",\"更换路灯\"]", ballot.getAsJsonObject("choices").get("SX11").toString());
        assertEquals("[\"同意\"]", ballot.getAsJsonObject("choices").get("SX12").toString());
    }

    @Test
    public void voteDetailChoosesOneOptionAndOpensItsDocuments() {
        signIn("13800000001", "a123456");
        // type 1 matches the route openVote uses.
        VoteDetailActivity a = (VoteDetailActivity) open(Router.getInstance().build("/others/VoteDetailActivity")
                .withString("ywzh", "TP202405001").withString("wxbh", "WX202405001").withInt("type", 1)).get();
        waitUntil(() -> a.voteDetail != null);
        assertEquals("椰林湾花园", a.projectNameView.getText().toString());
        assertEquals("投票发起人：椰林湾花园业主委员会", a.initiatorView.getText().toString());
        assertEquals(View.VISIBLE, a.voteHiddenLayout.getVisibility());

        // Agree and abstain exclude each other: choosing abstain clears agree's selection and
        // hides its icon.
        a.agreeLayout.performClick();
        assertTrue(a.agreeLayout.isSelected());
        assertEquals(View.VISIBLE, a.agreeIcon.getVisibility());
        a.abstainLayout.performClick();
        assertTrue(a.abstainLayout.isSelected());
        assertFalse(a.agreeLayout.isSelected());
        assertEquals(View.GONE, a.agreeIcon.getVisibility());

        clickText(a.getWindow().getDecorView(), "相关资料");
        VoteAboutActivity about = follow(a, VoteAboutActivity.class).get();
        waitUntil(() -> about.adapter.getData().size() == 2);
        // Row 1 is the photo; row 0 is the PDF plan, opened in another test.
        View photo = row(about.recyclerView, 1);
        assertEquals(List.of("电梯更换维修方案", "电梯现场照片"), texts(about.recyclerView));

        photo.performClick();
        ImageShowVoteActivity image = follow(about, ImageShowVoteActivity.class).get();
        assertEquals("电梯现场照片", title(image, R.id.toolbar));
        // The image URL ends in the fund file download path for file F1002.
        assertTrue(image.imageUrl.endsWith("hn-web/api/fund/private/down/file/F1002?fileId=F1002"));
    }

    @Test
    public void fundInquiryOpensTheHouseWithBothTabsAndItsReceipt() {
        signIn("13800000001", "a123456");
        PMCInquiryActivity a = (PMCInquiryActivity) open(Router.getInstance().build("/others/PMCInquiryActivity")).get();
        waitUntil(() -> a.adapter.getData().size() == 2);
        View first = row(a.recyclerView, 0);
        assertTrue(texts(a.recyclerView).containsAll(List.of("椰林湾花园/2栋/1202", "海岸明珠/5栋/0603")));

        first.performClick();
        PMCDetailActivity detail = follow(a, PMCDetailActivity.class).get();
        assertEquals("椰林湾花园", detail.mBinding.tvName.getText().toString());
        PMCDetailOneFragment mine = (PMCDetailOneFragment) detail.fragments.get(0);
        // The fragment's view is created later than the activity, so its binding is read only once
        // the view exists.
        waitUntil(() -> mine.getView() != null);
        assertEquals("1202", mine.binding.tvSh.getText().toString());
        assertEquals("98.56㎡", mine.binding.tvHsmj.getText().toString());
        assertEquals(View.VISIBLE, mine.binding.btnDzpj.getVisibility());

        // Selecting the second tab creates the estate fragment, which lists three rows.
        detail.mBinding.tl.getTabAt(1).select();
        PMCDetailTwoFragment estate = (PMCDetailTwoFragment) detail.fragments.get(1);
        waitUntil(() -> estate.adapter != null && estate.adapter.getData().size() == 3);

        // the e-receipt opens in the image viewer
        mine.binding.btnDzpj.performClick();
        // peek leaves the Intent in place, so getNextStartedActivity on the next line still
        // returns it.
        waitUntil(() -> nextStarted(detail) != null);
        Intent receipt = shadowOf(detail).getNextStartedActivity();
        assertEquals(ImageShowVoteActivity.class.getName(), receipt.getComponent().getClassName());
        // The receipt id goes in pdfPath and isDZPJ is set, and the image viewer then titles
        // itself as the receipt.
        assertEquals("R2001", receipt.getStringExtra("pdfPath"));
        assertTrue(receipt.getBooleanExtra("isDZPJ", false));
        ImageShowVoteActivity image = follow(detail, receipt);
        assertEquals("维修资金缴款电子票据", title(image, R.id.toolbar));
    }

    @Test
    public void fundIndexShowsItsTitle() {
        // Opened without sign-in; only the title is checked.
        PMCIndexActivity a = (PMCIndexActivity) open(Router.getInstance().build("/others/PMCIndexActivity")).get();
        assertEquals("物业维修资金", a.toolbar.titleView.getText().toString());
    }

    @Test
    public void voteRefusalsKeepTheBallotUncast() {
        signIn("13800000001", "a123456");
        VoteOtherDetailActivity a = openVote("TP202406002", "WX202406002");
        waitUntil(() -> a.voteDetail != null);
        // Lets the bound matters settle before pick() lays them out.
        idle();

        // nothing picked
        a.binding.submit.performClick();
        // Submitting with nothing chosen names the first matter and its minimum of one.
        assertTrue(ShadowToast.showedToast("事项：“公共区域改造项目“最少选择1项"));
        // a third option where two at most may be picked
        pick(a, 0, 0);
        pick(a, 0, 1);
        pick(a, 0, 2);
        // The third option is refused with a toast and left unselected, so the limit of two holds.
        assertTrue(ShadowToast.showedToast("最多只能选择2项进行投票"));
        assertFalse(a.voteDetail.getTpsxVoList().get(0).getSxmxList().get(2).isSelect());
        // Matter 1's third option, so the second matter also has a choice and only the face check
        // can stop the vote.
        pick(a, 1, 2); // 弃权

        // the face check cancelled, then failed: no ballot
        submitAndConfirm(a);
        waitUntil(() -> ShadowToast.showedToast("您已取消认证"));
        System.setProperty("zim.face.code", "1001");
        submitAndConfirm(a);
        waitUntil(() -> ShadowToast.showedToast("认证未通过"));
        // Neither the cancelled nor the failed check left a ballot in the store.
        assertEquals(0, server().store().module("others").getAsJsonArray("ballots").size());
        assertFalse(ShadowToast.showedToast("投票成功！"));

        // a vote that has not started yet
        VoteOtherDetailActivity later = openVote("TP209901004", "WX209901004");
        waitUntil(() -> later.voteDetail != null);
        later.binding.submit.performClick();
        assertTrue(ShadowToast.showedToast("投票还未开始，请在开始时间后再进行投票！"));
    }

    @Test
    public void voteLimitHoldsAfterTheOptionsAreRedrawn() {
        signIn("13800000001", "a123456");
        VoteOtherDetailActivity a = openVote("TP202406002", "WX202406002");
        waitUntil(() -> a.voteDetail != null);
        idle();

        pick(a, 0, 0);
        pick(a, 0, 1);
        // the matter's row is bound again, as when it scrolls off and back
        a.binding.voteRecyclerView.getAdapter().notifyDataSetChanged();
        pick(a, 0, 2);
        assertTrue(ShadowToast.showedToast("最多只能选择2项进行投票"));
        assertFalse(a.voteDetail.getTpsxVoList().get(0).getSxmxList().get(2).isSelect());
    }

    @Test
    public void voteSubmitTappedBeforeTheDetailLoadedDoesNothing() {
        // 李四 owns no house: the vote's detail does not load
        signIn("13800000002", "b123456");
        VoteOtherDetailActivity a = openVote("TP202406002", "WX202406002");
        // Signed in as 李四, who owns no house, so the detail request comes back empty and the toast
        // says so.
        waitUntil(() -> ShadowToast.showedToast("未查询到该表决项目"));
        assertEquals(View.VISIBLE, a.binding.submit.getVisibility());

        // voteDetail is still null; the tap must not open the confirm dialog.
        a.binding.submit.performClick();
        idle();
        assertTrue(a.getSupportFragmentManager().findFragmentByTag("MessageDialog") == null);
    }

    @Test
    public void voteDocumentsOpenPdfsByUrl() {
        signIn("13800000001", "a123456");
        VoteAboutActivity about = (VoteAboutActivity) open(Router.getInstance().build("/others/VoteAboutActivity")
                .withString("ywzh", "TP202405001")).get();
        waitUntil(() -> about.adapter.getData().size() == 2);
        row(about.recyclerView, 0).performClick(); // the plan, a PDF
        // The PDF row starts the URL viewer with the document's name and its download URL.
        Intent next = shadowOf(about).getNextStartedActivity();
        assertEquals("com.calnotec.loupan.hn.trade.acts.pdf_show.PDFShowByUrlActivity", next.getComponent().getClassName());
        assertEquals("电梯更换维修方案", next.getStringExtra("pdfName"));
        assertTrue(next.getStringExtra("pdfUrl").endsWith("hn-web/api/fund/private/down/file/F1001?fileId=F1001"));
    }

    @Test
    public void pdfByUrlThatCannotBeReachedSaysTheDownloadFailed() throws Exception {
        signIn("13800000001", "a123456");
        int closedPort;
        // The socket closes when the try block ends, so the port was free a moment ago and nothing
        // in this test listens on it; the download then fails.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        PDFShowByUrlActivity pdf = (PDFShowByUrlActivity) open(Router.getInstance().build("/trade/PDFShowByUrlActivity")
                .withString("pdfName", "电梯更换维修方案").withString("pdfUrl", "http://127.0.0.1:" + closedPort + "/F1001")).get();
        waitUntil(() -> ShadowToast.showedToast("文件下载失败！"));
        idle();
        // No fragment tagged with the viewer's class name was added after the failure.
        assertNull(pdf.getSupportFragmentManager().findFragmentByTag(PDFShowByUrlActivity.class.getName()));
    }

    @Test
    public void votePdfShowsTheDownloadedDocumentsPages() throws Exception {
        signIn("13800000001", "a123456");
        // a new test is a new app with its own folders; the app keeps them in statics made once per process
        AppPaths.pdfDir = StorageDirs.getDir("pdf");
        AppPaths.pdfCacheDir = StorageDirs.getCacheDir("pdf_cache");
        PDFShowVoteActivity pdf = (PDFShowVoteActivity) open(Router.getInstance().build("/others/PDFShowVoteActivity")
                .withString("pdfName", "电梯更换维修方案").withString("pdfPath", "F1001")).get();
        // The title shows the document name with page 1 of 1 once the file is downloaded and
        // rendered.
        waitUntil(() -> "电梯更换维修方案 (1/1)".equals(pdf.binding.commonToolbar.titleView.getText().toString()));
        assertEquals(1, pdf.binding.viewPager.getAdapter().getItemCount());
        // ISO-8859-1 maps each byte to one char, so the raw PDF bytes can be searched as text. PDF
        // literal strings escape parentheses with backslashes, hence the escaped text in the check
        // below.
        String saved = new String(Files.readAllBytes(new File(AppPaths.pdfDir, "pdf_电梯更换维修方案").toPath()), StandardCharsets.ISO_8859_1);
        assertTrue(saved, saved.contains("Elevator replacement plan \\(F1001\\)"));
    }

    @Test
    public void fundChecksEmptyInquiryAndHiddenReceipt() {
        // 李四 owns no house: the empty view
        signIn("13800000002", "b123456");
        // The adapter's empty view is set once the empty answer arrives, and the list holds no
        // rows.
        PMCInquiryActivity empty = (PMCInquiryActivity) open(Router.getInstance().build("/others/PMCInquiryActivity")).get();
        waitUntil(() -> empty.adapter.getEmptyView() != null);
        assertTrue(empty.adapter.getData().isEmpty());
        assertEquals(List.of("暂无数据"), texts(empty.adapter.getEmptyView()));

        // 海岸明珠 0603 shows neither its payment state nor an e-receipt button
        signIn("13800000001", "a123456");
        PMCInquiryActivity a = (PMCInquiryActivity) open(Router.getInstance().build("/others/PMCInquiryActivity")).get();
        waitUntil(() -> a.adapter.getData().size() == 2);
        row(a.recyclerView, 1).performClick();
        PMCDetailActivity detail = follow(a, PMCDetailActivity.class).get();
        PMCDetailOneFragment mine = (PMCDetailOneFragment) detail.fragments.get(0);
        waitUntil(() -> mine.getView() != null);
        assertEquals("0603", mine.binding.tvSh.getText().toString());
        assertEquals(View.GONE, mine.binding.btnDzpj.getVisibility());
        assertEquals(View.GONE, mine.binding.tvJkzt.getVisibility());
    }

    // ---- helpers --------------------------------------------------------------------------

    static String title(Activity a, int toolbarId) {
        // Reads the title text of the CommonToolbar found by id.
        return ((CommonToolbar) a.findViewById(toolbarId)).titleView.getText().toString();
    }

    /** Lays the list out so its rows exist, and gives the row at the position. */
    static View row(RecyclerView rv, int position) {
        idle();
        // Without an exact measure and layout the RecyclerView creates no row views under
        // Robolectric; 1080 by 2400 is enough for these short lists. findViewByPosition returns
        // null for a row outside that area, which fails the assert.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 2400);
        View row = rv.getLayoutManager().findViewByPosition(position);
        assertNotNull("no row " + position, row);
        return row;
    }

    /** Opens a multi-item vote's detail by the route the vote lists open it by. */
    static VoteOtherDetailActivity openVote(String ywzh, String wxbh) {
        return (VoteOtherDetailActivity) open(Router.getInstance().build("/others/VoteOtherDetailActivity")
                .withString("ywzh", ywzh).withString("wxbh", wxbh).withInt("type", 1)).get();
    }

    /** Taps an option of a matter of the multi-item vote. */
    static void pick(VoteOtherDetailActivity a, int matter, int option) {
        // Each matter's row holds its own option list, with id rv, which row() lays out in turn.
        RecyclerView options = row(a.binding.voteRecyclerView, matter).findViewById(R.id.rv);
        row(options, option).performClick();
        idle();
    }

    /** Taps submit and confirms the dialog that comes once the server opened the identity check. */
    static void submitAndConfirm(VoteOtherDetailActivity a) {
        // Pending fragment work is applied first so a dialog left from an earlier submit is gone
        // before a new one is looked for.
        a.getSupportFragmentManager().executePendingTransactions();
        a.binding.submit.performClick();
        // The dialog appears only after the server step, so this polls for its tag.
        waitUntil(() -> a.getSupportFragmentManager().findFragmentByTag("MessageDialog") != null);
        DialogFragment dialog = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag("MessageDialog");
        // A DialogFragment's view is created after the fragment is added, so its text is read only
        // once the view exists.
        waitUntil(() -> dialog.getView() != null);
        assertEquals("提交后投票将无法更改，请确认您的选择", ((TextView) dialog.getView().findViewById(R.id.tv_content)).getText().toString());
        dialog.getView().findViewById(R.id.tv_submit).performClick();
        idle();
        // Waits for the dialog to go, so a second call finds a new dialog rather than this one.
        waitUntil(() -> a.getSupportFragmentManager().findFragmentByTag("MessageDialog") == null);
    }

    static List<String> ywzhs(VotedFragment f) {
        List<String> out = new ArrayList<>();
        // The voted tab's adapter can still be null before it loads; an empty list keeps the
        // caller's wait polling.
        if (f.adapter == null) return out;
        for (VoteList v : f.adapter.getData()) out.add(v.getYwzh());
        return out;
    }

    static Intent nextStarted(Activity a) {
        // Peeks without taking the Intent, so polling doesn't use it up.
        return shadowOf(a).peekNextStartedActivity();
    }

    @SuppressWarnings("unchecked")
    static <T extends Activity> T follow(Activity from, Intent next) {
        try {
            // The activity class is loaded from the Intent's component name; the unchecked cast
            // trusts the caller's T to match it.
            Class<T> type = (Class<T>) Class.forName(next.getComponent().getClassName());
            return org.robolectric.Robolectric.buildActivity(type, next).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }
}
