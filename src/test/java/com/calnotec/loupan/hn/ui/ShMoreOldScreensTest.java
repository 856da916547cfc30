/*
 * Drives the older second-hand signing screens under Robolectric. Each activity is built from an
 * Intent shaped the way the app's list screens shape it, and server data is fetched with post()
 * using the token from sign-in. setUp must run first: every helper request sends
 * SharePreferHelper.getAccessToken(). row() finds a listed business by contractId, and
 * contractInfo() and editAll() build their screens from it. The long flow test passes results from
 * the seal list and the handwriting pad back to the editing screen with receiveResult, then reads
 * the stored contract through ElecOldScreensTest.contract to check both tags.
 */
package com.calnotec.loupan.hn.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.calnotec.loupan.hn.R;
import com.calnotec.loupan.hn.modle.shbean.HouseResourceBean;
import com.calnotec.loupan.hn.modle.shbean.QueryContractPosBean;
import com.calnotec.loupan.hn.modle.shbean.SHDetailBean;
import com.calnotec.loupan.hn.modle.shbean.SHElecSignConfrimStatusBean;
import com.calnotec.loupan.hn.modle.shbean.SHSealInfoBean;
import com.calnotec.loupan.hn.ui.activity.sh.FilePdfShowActivity;
import com.calnotec.loupan.hn.ui.activity.sh.FilesActivity;
import com.calnotec.loupan.hn.ui.activity.sh.SHElecSignContractInfoActivity;
import com.calnotec.loupan.hn.ui.activity.sh.SHElecSignEnterpriseActivity;
import com.calnotec.loupan.hn.ui.activity.sh.SHElecSignEnterpriseAllActivity;
import com.calnotec.loupan.hn.ui.activity.sh.SHElecSignaturePdfEditAllActivity;
import com.calnotec.loupan.hn.ui.activity.sh.SHElecSignatureTwoActivity;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;

/**
 * The older second-hand e-signing screens that ElecOldScreensTest does not reach (attachments,
 * contract and seal info, the "all" signing screen and the handwriting pad) against the stand-in
 * server.
 */
@RunWith(RobolectricTestRunner.class)
public class ShMoreOldScreensTest extends OldScreenTestBase {

    @Before
    public void setUp() {
        // The helpers and screens all send the access token saved at sign-in, so this must come
        // before any request.
        signIn("13800000001", "a123456");
        // Clears toasts left from earlier work, so getTextOfLatestToast later reports only what
        // this test caused.
        ShadowToast.reset();
    }

    /** A contract's attachments as listed, one opened as a PDF named by its attachment. */
    @Test
    public void attachmentsListOpenOneAsPdf() throws Exception {
        // The row goes in under "houseResourceBean", the same key contractInfo() uses, so the
        // screen reads its contract from the listed business.
        Activity files = Robolectric.buildActivity(FilesActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FilesActivity.class).putExtra("houseResourceBean", row("C1001")))
                .setup().get();
        RecyclerView rows = files.findViewById(R.id.recyclerView);
        // Rows appear only after the screen's request returns, so this polls until both
        // attachments of C1001 are bound.
        waitUntil(() -> rows.getChildCount() == 2);
        assertEquals(List.of("付款方式说明.pdf", "房屋平面图.pdf"), texts(rows));

        // Taps the name view inside the second row, so the PDF opened should carry that row's file
        // name.
        tapOn((ViewGroup) rows.getChildAt(1), rows.getChildAt(1).findViewById(R.id.name));
        // The PDF screen is built from this exact Intent, so whatever extras the files screen put
        // in reach it unchanged.
        Intent toPdf = nextScreen(files);
        assertEquals(FilePdfShowActivity.class.getName(), toPdf.getComponent().getClassName());
        Activity pdf = Robolectric.buildActivity(FilePdfShowActivity.class, toPdf).setup().get();
        assertEquals("房屋平面图.pdf", ((TextView) pdf.findViewById(R.id.tv_title)).getText().toString());
        ViewPager pages = pdf.findViewById(R.id.pdf_viewpager);
        // The adapter is set only once the file has loaded; reading getCount earlier would throw
        // on null.
        waitUntil(() -> pages.getAdapter() != null);
        // The attachment in this data has a single page.
        assertEquals(1, pages.getAdapter().getCount());

        // No contract to read attachments from: the empty view instead of the list.
        Activity none = Robolectric.buildActivity(FilesActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FilesActivity.class)).setup().get();
        // With no houseResourceBean extra, the empty view shows and the list is hidden.
        assertEquals(View.VISIBLE, none.findViewById(R.id.hidden).getVisibility());
        assertEquals(View.GONE, none.findViewById(R.id.recyclerView).getVisibility());
    }

    /** The contract's house fields, or its show list, and the signature checks the server gives. */
    @Test
    public void contractInfoShowsHouseAndSignChecks() throws Exception {
        // Commits C2001 straight through the API with one seal tag, so the info screen has exactly
        // one signature to report. The tag sets page 1, position 100,100, a 100 by 100 size and
        // seal data.
        JsonObject committed = post("esign-service/giga/plat/api/contract/commit", new FormBody.Builder()
                .add("token", SharePreferHelper.getAccessToken()).add("contractId", "C2001")
                .add("tags", "[{\"posPage\":\"1\",\"posx\":100,\"posy\":100,\"width\":\"100\",\"height\":\"100\",\"sealData\":\"AAAA\"}]")
                .build());
        // The first argument prints the whole answer if the data text differs.
        assertEquals(committed.toString(), "签署成功", committed.get("data").getAsString());
        Activity info = contractInfo("C2001");
        View screen = info.getWindow().getDecorView();
        // The header count of one matches the single tag committed above; waiting on it also waits
        // for the signature check to load.
        waitUntil(() -> texts(screen).contains("签章信息(1)"));
        assertTrue(texts(screen).containsAll(List.of("海棠湾", "1", "101", "150.00", "126.40", "HT20260101",
                "张三", "符合", "Stand-in CA")));
        // This contract has no show list, so the fixed house fields are used and the list stays
        // hidden.
        assertEquals(View.GONE, info.findViewById(R.id.recyclerView).getVisibility());

        // A business with a show list lists it instead of the fixed fields.
        Activity shown = contractInfo("C1003");
        RecyclerView lines = shown.findViewById(R.id.recyclerView);
        // Two show-list lines, each with a label and a value, flatten to the four strings below.
        waitUntil(() -> lines.getChildCount() == 2);
        assertEquals(List.of("认购金额", "20000元", "付款期限", "2026-12-31"), texts(lines));
        // With a show list, the fixed-field block is hidden.
        assertEquals(View.GONE, shown.findViewById(R.id.ll_old).getVisibility());
    }

    /** The single-seal screen shows the seal and hands it back in the position; without a seal it closes. */
    @Test
    public void enterpriseSealChosenIntoPosition() throws Exception {
        // The first public seat of the organisation seal query is the company seal the screen must
        // name and pass back.
        SHSealInfoBean.publicSeatBean seal = seals().getPublicSeats().get(0);
        QueryContractPosBean pos = new QueryContractPosBean();
        // posId N1 is checked in the result to prove the same position object comes back.
        pos.setPosId("N1");
        Activity screen = Robolectric.buildActivity(SHElecSignEnterpriseActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SHElecSignEnterpriseActivity.class)
                        .putExtra("elecSignEnterpriseBean", seal).putExtra("QueryContractPosBean", pos))
                .setup().get();
        assertEquals("点击选择海南滨海置业有限公司公章",
                ((TextView) screen.findViewById(R.id.elec_sign_enterprice_titile_tv)).getText().toString());
        assertEquals("海南滨海置业有限公司公章", ((TextView) screen.findViewById(R.id.elec_sign_enterprise_name_tv)).getText().toString());
        // A non-null drawable shows the seal's image data was decoded and set.
        assertNotNull(((android.widget.ImageView) screen.findViewById(R.id.elec_sign_enterprise_image)).getDrawable());

        // Tapping the seal layout sets RESULT_OK with the filled position and finishes the screen.
        click(screen.findViewById(R.id.elec_sign_enterprise_layout));
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        QueryContractPosBean back = (QueryContractPosBean) shadowOf(screen).getResultIntent().getSerializableExtra("QueryContractPosBean");
        assertEquals("N1", back.getPosId());
        // The returned position holds the seal data unchanged, seal type "2" and a fixed 100 by
        // 100 size.
        assertEquals(seal.getData(), back.getSealData());
        assertEquals("2", back.getSealType());
        assertEquals("100", back.getWidth());
        assertEquals("100", back.getHeight());
        assertTrue(screen.isFinishing());

        // Without the elecSignEnterpriseBean extra, the screen toasts and closes at once.
        Activity noSeal = Robolectric.buildActivity(SHElecSignEnterpriseActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SHElecSignEnterpriseActivity.class)
                        .putExtra("QueryContractPosBean", pos))
                .setup().get();
        assertEquals("缺少企业签章信息", ShadowToast.getTextOfLatestToast());
        assertTrue(noSeal.isFinishing());
    }

    /** The handwriting pad: the tip with the signer's name, the 5 s lock on confirm, nothing signed refused, resign closes. */
    @Test
    public void handwritingPadUnlocksAndRefusesEmpty() {
        // The pad reads the position, signName, type and clickType extras; signName shows up in
        // the tip.
        QueryContractPosBean pos = new QueryContractPosBean();
        pos.setPosId("H1");
        pos.setPosPage("1");
        Activity pad = Robolectric.buildActivity(SHElecSignatureTwoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SHElecSignatureTwoActivity.class)
                        .putExtra("QueryContractPosBean", pos).putExtra("signName", "张三").putExtra("type", 1).putExtra("clickType", 1))
                .setup().get();
        assertTrue(((TextView) pad.findViewById(R.id.signature_tip)).getText().toString().contains("张三"));
        TextView confirm = pad.findViewById(R.id.btn_confirm);
        // Confirm starts locked and shows its countdown in the label.
        assertEquals("确认无误5s", confirm.getText().toString());
        assertFalse(confirm.isClickable());
        // Advances the main looper one second at a time, five times; after the fifth tick the
        // label turns to the submit text and the button becomes clickable.
        for (int i = 0; i < 5; i++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("提交", confirm.getText().toString());
        assertTrue(confirm.isClickable());

        // Nothing has been drawn, so submit is refused with a toast and the pad stays open.
        click(confirm);
        assertEquals("请签名", ShadowToast.getTextOfLatestToast());
        assertFalse(pad.isFinishing());
        click(pad.findViewById(R.id.btn_resign));
        assertTrue(pad.isFinishing());

        // Without any extras, the pad toasts that the configuration is missing and closes.
        Activity noConfig = Robolectric.buildActivity(SHElecSignatureTwoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SHElecSignatureTwoActivity.class)).setup().get();
        assertEquals("缺少签名配置信息", ShadowToast.getTextOfLatestToast());
        assertTrue(noConfig.isFinishing());
    }

    /**
     * The "all" signing screen: the contract's pages, 签署 opens the session, a seal placed on a
     * page through the seal list and the signer's name written by hand on the pad, submitted after
     * the countdown; the server stores it signed with both.
     */
    @Test
    public void allSigningPlacesSealAndHandwritingAndCommits() throws Exception {
        Activity edit = editAll("C1002");
        ViewPager pages = edit.findViewById(R.id.pdf_viewpager);
        waitUntil(() -> pages.getAdapter() != null);
        // The pager shows one page per page the stored contract records.
        assertEquals(ElecOldScreensTest.contract("C1002").get("pages").getAsInt(), pages.getAdapter().getCount());
        // The title is the contract name followed by current page over total, 1 of 2 here.
        assertEquals("补充协议 1/2", ((TextView) edit.findViewById(R.id.tv_property_title_name)).getText().toString());

        TextView sign = edit.findViewById(R.id.btn_confirm);
        // The first tap opens the signing session: the button label changes and the server marks
        // the contract as signing.
        click(sign);
        waitUntil(() -> "确认提交".equals(sign.getText().toString()));
        assertEquals("signing", ElecOldScreensTest.contract("C1002").get("status").getAsString());
        waitUntil(() -> !seatsOf(edit).isEmpty()); // the seals load beside the session; the sheet falls back to handwriting without them
        // A second tap with nothing placed on any page is refused.
        click(sign);
        assertEquals("请完成签名再提交！", ShadowToast.getTextOfLatestToast());

        // A tap on the first page: the style sheet, the seal of the list.
        tapAt(editablePage(pages), 300, 300);
        // The tap opens the style sheet; tv_picture picks a seal from the list instead of
        // handwriting.
        Dialog style = ShadowDialog.getLatestDialog();
        click(style.findViewById(R.id.tv_picture));
        Intent toSeals = nextScreen(edit);
        assertEquals(SHElecSignEnterpriseAllActivity.class.getName(), toSeals.getComponent().getClassName());
        Activity seals = Robolectric.buildActivity(SHElecSignEnterpriseAllActivity.class, toSeals).setup().get();
        ViewGroup columns = seals.findViewById(R.id.elec_sign_enterprise_content);
        // The list shows both seals of the organisation once they load.
        waitUntil(() -> columns.getChildCount() == 2);
        assertEquals(List.of("法定代表人章", "海南滨海置业有限公司公章"), texts(columns));
        // Picks the second column, the company seal, which the final tag check compares with
        // seals().getPublicSeats().get(0).
        click(columns.getChildAt(1));
        assertTrue(seals.isFinishing());
        // The two activities were built separately, so the seal list's result is handed to the
        // editing screen here; idle() then runs the UI work it queues.
        shadowOf(edit).receiveResult(toSeals, shadowOf(seals).getResultCode(), shadowOf(seals).getResultIntent());
        idle();

        // Another tap on the page, 手写 on the sheet: the pad takes a written character and hands it back.
        tapAt(editablePage(pages), 60, 100);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_paint));
        Intent toPad = nextScreen(edit);
        assertEquals(SHElecSignatureTwoActivity.class.getName(), toPad.getComponent().getClassName());
        Activity pad = Robolectric.buildActivity(SHElecSignatureTwoActivity.class, toPad).setup().get();
        // Waits out the pad's five-second lock before drawing.
        for (int i = 0; i < 5; i++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        stroke(pad.findViewById(R.id.elecSignView));
        click(pad.findViewById(R.id.btn_confirm)); // takes the written character
        click(pad.findViewById(R.id.btn_confirm)); // the pad is empty: hands the characters back
        assertTrue(pad.isFinishing());
        shadowOf(edit).receiveResult(toPad, shadowOf(pad).getResultCode(), shadowOf(pad).getResultIntent());
        idle();

        // Opens the submit dialog, whose own button runs a five-second countdown before it reads
        // as submit.
        click(sign);
        Dialog submit = ShadowDialog.getLatestDialog();
        TextView go = submit.findViewById(R.id.tv_submit);
        for (int i = 0; i < 5; i++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("提交", go.getText().toString());
        click(go);
        // Success appears in a new dialog, so the submit dialog itself is skipped until a
        // different one shows the success text.
        waitUntil(() -> {
            TextView said = ShadowDialog.getLatestDialog() == submit ? null : ShadowDialog.getLatestDialog().findViewById(R.id.tv_content);
            return said != null && "签署成功！".equals(said.getText().toString());
        });
        assertEquals("signed", ElecOldScreensTest.contract("C1002").get("status").getAsString());
        // Tag 0 is the placed seal: page 1, seal type 2 and the company seal's data.
        JsonObject tag = ElecOldScreensTest.contract("C1002").getAsJsonArray("tags").get(0).getAsJsonObject();
        assertEquals("1", tag.get("posPage").getAsString());
        assertEquals("2", tag.get("sealType").getAsString());
        assertEquals(seals().getPublicSeats().get(0).getData(), tag.get("sealData").getAsString());
        // Tag 1 is the handwriting: paintOrPicture 1 with drawn image data.
        JsonObject written = ElecOldScreensTest.contract("C1002").getAsJsonArray("tags").get(1).getAsJsonObject();
        assertEquals(1, written.get("paintOrPicture").getAsInt());
        assertFalse(written.get("sealData").getAsString().isEmpty());
    }

    // ---- how the app's own screens open these ----------------------------------------------------

    /** The row of "我的签署" as the server lists it. */
    private static HouseResourceBean row(String contractId) throws Exception {
        // Asks for the first page of 20 rows, so the contract must be among the first 20 listed.
        JsonObject answer = post("esign-service/giga/plat/api/bizInfo", new FormBody.Builder()
                .add("token", SharePreferHelper.getAccessToken()).add("page", "1").add("rows", "20").build());
        for (JsonElement e : answer.getAsJsonArray("data")) {
            if (contractId.equals(e.getAsJsonObject().get("contractId").getAsString())) {
                // The matching JSON element is mapped straight onto the bean the screens expect.
                return new Gson().fromJson(e, HouseResourceBean.class);
            }
        }
        // A contract that is not listed fails the test with its id as the message.
        throw new AssertionError(contractId);
    }

    /** As the signed viewer's menu "查看签署信息" opens it for a listed row (type 1). */
    private static Activity contractInfo(String contractId) throws Exception {
        // type 1 and an empty divisionId match how the signed viewer's menu opens this screen for
        // a listed row.
        return Robolectric.buildActivity(SHElecSignContractInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SHElecSignContractInfoActivity.class)
                        .putExtra("houseResourceBean", row(contractId)).putExtra("type", 1).putExtra("divisionId", ""))
                .setup().get();
    }

    private static SHSealInfoBean seals() throws Exception {
        // Queries the seats of organisation signer 11; the data object maps onto SHSealInfoBean
        // with its public seat list.
        JsonObject answer = post("esign-service/giga/plat/api/signerQueryService/getOrgSeat", new FormBody.Builder()
                .add("token", SharePreferHelper.getAccessToken()).add("orgSignerId", "11").build());
        return new Gson().fromJson(answer.get("data"), SHSealInfoBean.class);
    }

    /** As the second-hand list opens a row of openType "detail" that needs no positions. */
    private static Activity editAll(String contractId) throws Exception {
        // The status bean merges the list row (file id, needPos, openType) with the contract
        // detail (biz, role, signer and step ids).
        HouseResourceBean row = row(contractId);
        JsonObject answer = post("esign-service/giga/plat/api/contract/detail", new FormBody.Builder()
                .add("token", SharePreferHelper.getAccessToken()).add("contractId", contractId).build());
        SHDetailBean detail = new Gson().fromJson(answer.get("data"), SHDetailBean.class);
        SHElecSignConfrimStatusBean status = new SHElecSignConfrimStatusBean();
        status.setContractFileId(row.getContractFileId());
        status.setBizId(detail.getBizId());
        status.setContractId(detail.getContractId());
        status.setDivisionId("");
        status.setRoleId(detail.getRoleId());
        status.setSignerId(detail.getSignerId());
        status.setStepId(detail.getStepId());
        status.setNeedPos(row.isNeedPos());
        status.setOpenType(row.getOpenType());
        status.setSecondHouseDetailBean(detail);
        // bizType is passed as a String built by concatenation, since the row's value is not a
        // String.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SHElecSignaturePdfEditAllActivity.class)
                .putExtra("divisionId", "").putExtra("bizType", "" + row.getBizType())
                .putExtra("secondHouseElecSignConfrimStatusBean", status)
                .putExtra("contractType", row.getContractDefineName()).putExtra("houseResourceBean", row);
        return Robolectric.buildActivity(SHElecSignaturePdfEditAllActivity.class, intent).setup().get();
    }

    /** A finger's tap at the point of the page area. */
    private static void tapAt(View page, float x, float y) {
        // Down and up share one timestamp and point, a zero-length tap at x,y inside the page.
        long t = SystemClock.uptimeMillis();
        page.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        page.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0));
        // Runs the looper so whatever the tap shows, such as the style sheet, exists before the
        // caller looks for it.
        idle();
    }

    /** The page area that takes taps once signing is open. */
    private static View editablePage(ViewPager pages) {
        // The ViewPager can hold several page views at once; only a page whose tap area is visible
        // counts.
        List<View> found = new ArrayList<>();
        waitUntil(() -> {
            // Cleared on every poll so areas seen in an earlier pass don't pile up.
            found.clear();
            for (int i = 0; i < pages.getChildCount(); i++) {
                View area = pages.getChildAt(i).findViewById(R.id.list_item_viewgroup);
                if (area != null && area.getVisibility() == View.VISIBLE) found.add(area);
            }
            return !found.isEmpty();
        });
        // The first match in child order is used.
        return found.get(0);
    }

    /** The seals the signing screen has loaded (nothing on screen shows them before a tap). */
    private static List<?> seatsOf(Activity edit) {
        try {
            // The private "seats" field is read by reflection; any reflective failure turns into
            // an AssertionError.
            java.lang.reflect.Field f = SHElecSignaturePdfEditAllActivity.class.getDeclaredField("seats");
            f.setAccessible(true);
            return (List<?>) f.get(edit);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
