/*
 * Drives the new-house e-signing activities through Robolectric and checks both what each screen
 * shows and what the server records afterwards. Each test starts signed in from setUp, builds an
 * activity from an Intent, waits for asynchronous loads with waitUntil, and follows the Intent a
 * screen starts by building that next activity itself. Requests sent straight to the server are
 * assembled with form, and the beans the screens expect are built with confirmed. Both reuse the
 * fixed ID number and area code, so every call names the same signer, while link builds the
 * deep-link Intent the confirm screen parses. Contract records are read back through
 * ElecOldScreensTest.contract, so assertions see the state the screens changed.
 */
package com.calnotec.loupan.hn.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.calnotec.loupan.hn.R;
import com.calnotec.loupan.hn.modle.bean.ElecSignConfrimBean;
import com.calnotec.loupan.hn.modle.bean.ElecSignConfrimStatusBean;
import com.calnotec.loupan.hn.modle.bean.ElecSignContractTagsBean;
import com.calnotec.loupan.hn.modle.bean.ElecSignEnterpriseBean;
import com.calnotec.loupan.hn.ui.activity.elecSignature.ElecRefuseSignActivity;
import com.calnotec.loupan.hn.ui.activity.elecSignature.ElecSignAgreementActivity;
import com.calnotec.loupan.hn.ui.activity.elecSignature.ElecSignConfirmInfoActivity;
import com.calnotec.loupan.hn.ui.activity.elecSignature.ElecSignContractInfoActivity;
import com.calnotec.loupan.hn.ui.activity.elecSignature.ElecSignEnterpriseActivity;
import com.calnotec.loupan.hn.ui.activity.elecSignature.ElecSignatureActivity;
import com.calnotec.loupan.hn.ui.activity.elecSignature.ElecSignaturePdfEditActivity;
import com.calnotec.loupan.hn.ui.activity.elecSignature.ElecSignaturePdfShowActivity;
import com.calnotec.loupan.hn.ui.activity.elecSignature.ElecSignatureTwoActivity;
import com.calnotec.loupan.hn.ui.activity.elecSignature.RevokeCheckActivity;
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
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;

import okhttp3.FormBody;


/**
 * The older new-house e-signing screens (elecSignature/**) against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class ElecNewHouseOldScreensTest extends OldScreenTestBase {

    /**
     * Shared by form, confirmed and link as the idCard value, so each request, deep link and
     * status bean in this class names the same signer.
     */
    private static final String ID = "460100199001011230";

    @Before
    public void setUp() {
        // Each test starts signed in with this phone number, the same one whose SMS code the first
        // test fetches from the server.
        signIn("13800000001", "a123456");
        // Storage is reported as mounted for every test here so the PDF screens and the download
        // menu can proceed; ElecOldScreensTest shows that a removed state makes the viewer finish
        // instead.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Clears the last toast so assertions on getTextOfLatestToast cannot pick up a message
        // left by an earlier test.
        ShadowToast.reset();
    }

    /** The signing link opens the signer's info; the SMS code and the agreement lead on to the signing screen with the contract's pages. */
    @Test
    public void linkConfirmedBySmsOpensSigningWithPages() throws Exception {
        // The deep link carries bizId B2001 and contract C2002; the screen loads the signer's data
        // asynchronously, hence the wait until the project name appears in the view tree.
        Activity confirm = Robolectric.buildActivity(ElecSignConfirmInfoActivity.class, link("B2001", "C2002")).setup().get();
        waitUntil(() -> texts(confirm.getWindow().getDecorView()).contains("海棠湾"));
        assertEquals("张三", text(confirm, R.id.signature_confrim_name_tv));
        assertEquals("C2002", text(confirm, R.id.signature_confrim_contract_no_tv));
        // The area is compared as the text shown, with two decimals, not as a number.
        assertEquals("150.00", text(confirm, R.id.signature_confrim_consArea_tv));

        // Tapping the agreement link starts the agreement screen; nextScreen hands back the
        // started Intent, and the test builds that activity itself while the confirm activity
        // stays in use below.
        click(confirm.findViewById(R.id.tv_agree));
        Intent toAgreement = nextScreen(confirm);
        assertEquals(ElecSignAgreementActivity.class.getName(), toAgreement.getComponent().getClassName());
        Activity agreement = Robolectric.buildActivity(ElecSignAgreementActivity.class, toAgreement).setup().get();
        assertEquals("网签电子合同签署协议", text(agreement, R.id.tv_title));

        // Validation is checked step by step: an empty code is refused first, then the unticked
        // agreement, then a wrong code rejected by the server.
        click(confirm.findViewById(R.id.btn_confirm));
        assertEquals("请输入验证码信息", ShadowToast.getTextOfLatestToast());
        click(confirm.findViewById(R.id.tv_code));
        waitUntil(() -> "获取验证码成功".equals(ShadowToast.getTextOfLatestToast()));
        // The code sent to the phone is fetched from the server's test endpoint; prefixing it with
        // x gives a wrong code that still passes the local checks.
        String code = get("__test/sms?phone=13800000001").get("data").getAsString();
        ((EditText) confirm.findViewById(R.id.et_code)).setText("x" + code);
        click(confirm.findViewById(R.id.btn_confirm));
        assertEquals("请仔细阅读网签电子合同签署协议", ShadowToast.getTextOfLatestToast());
        // Ticking the agreement lets the next tap reach the server, which answers with the
        // SMS-code error for the prefixed code.
        click(confirm.findViewById(R.id.iv_agree));
        click(confirm.findViewById(R.id.btn_confirm));
        waitUntil(() -> "短信验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) confirm.findViewById(R.id.et_code)).setText(code);
        // With the correct code the confirm succeeds: the next screen is the PDF signing screen,
        // and the server has marked C2002 as confirmed.
        click(confirm.findViewById(R.id.btn_confirm));
        Intent toSigning = nextScreen(confirm);
        assertEquals(ElecSignaturePdfEditActivity.class.getName(), toSigning.getComponent().getClassName());
        assertTrue(ElecOldScreensTest.contract("C2002").get("confirmed").getAsBoolean());

        // The signing screen loads the PDF asynchronously; once the ViewPager has an adapter, its
        // page count must equal the pages stored for the contract.
        Activity signing = Robolectric.buildActivity(ElecSignaturePdfEditActivity.class, toSigning).setup().get();
        ViewPager pages = signing.findViewById(R.id.pdf_viewpager);
        waitUntil(() -> pages.getAdapter() != null);
        assertEquals(ElecOldScreensTest.contract("C2002").get("pages").getAsInt(), pages.getAdapter().getCount());
    }

    /** The handwriting pads: nothing written is refused; written strokes come back as the tag's seal data. */
    @Test
    public void signaturePadsReturnTheWrittenSignature() {
        // A minimal tag holding only an id and a page is enough for the pad; the result must come
        // back with the same id.
        ElecSignContractTagsBean tag = new Gson().fromJson("{\"id\":\"P1\",\"posPage\":\"1\"}", ElecSignContractTagsBean.class);
        Intent toPad = new Intent(RuntimeEnvironment.getApplication(), ElecSignatureTwoActivity.class)
                .putExtra("elecSignContractTagsBean", tag).putExtra("signName", "张三");
        Activity pad = Robolectric.buildActivity(ElecSignatureTwoActivity.class, toPad).setup().get();
        TextView submit = pad.findViewById(R.id.btn_confirm);
        // Idles the main looper for ten simulated seconds, one second at a time, so any delayed
        // updates to the submit button's label run before its text is checked.
        for (int i = 0; i < 10; i++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("提交", submit.getText().toString());
        // Submitting an empty pad is refused with a toast.
        click(submit);
        assertEquals("请签名", ShadowToast.getTextOfLatestToast());
        stroke(pad.findViewById(R.id.elecSignView));
        click(submit); // takes the written character
        click(submit); // the pad is empty: submits the characters taken
        // The result is RESULT_OK, with the tag serialized under the same extra key it was passed
        // in; non-empty seal data shows the strokes were encoded into it.
        assertEquals(Activity.RESULT_OK, shadowOf(pad).getResultCode());
        ElecSignContractTagsBean signed = (ElecSignContractTagsBean) shadowOf(pad).getResultIntent().getSerializableExtra("elecSignContractTagsBean");
        assertEquals("P1", signed.getId());
        assertTrue(signed.getSealData().length() > 0);

        // The one-character-at-a-time pad: each character confirmed in turn, then the whole name submitted.
        Activity single = Robolectric.buildActivity(ElecSignatureActivity.class,
                new Intent(toPad).setClass(RuntimeEnvironment.getApplication(), ElecSignatureActivity.class)).setup().get();
        // The same extras are reused through a copy of toPad retargeted at ElecSignatureActivity;
        // tapping confirm before any stroke gets this pad's own toast wording.
        click(single.findViewById(R.id.btn_confirm));
        assertEquals("请输入手写签名！", ShadowToast.getTextOfLatestToast());
        // Two characters are written and confirmed, one per pass, as many as signName has; after
        // them a dialog offers to submit the whole name.
        for (int i = 0; i < 2; i++) {
            stroke(single.findViewById(R.id.elecSignView));
            click(single.findViewById(R.id.btn_confirm));
        }
        // Tapping the dialog's submit finishes the pad with RESULT_OK and a tag carrying seal
        // data.
        click(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView().findViewById(R.id.tv_submit));
        assertEquals(Activity.RESULT_OK, shadowOf(single).getResultCode());
        signed = (ElecSignContractTagsBean) shadowOf(single).getResultIntent().getSerializableExtra("elecSignContractTagsBean");
        assertTrue(signed.getSealData().length() > 0);
    }

    /** The signing screen loads the positions, wants every one signed, then submits them after the 5 s read. */
    @Test
    public void signedPositionsAreSubmitted() throws Exception {
        // Calls the entrance endpoint directly for the bean the confirm screen would hand on, then
        // wraps it with confirmed, so the test skips the confirm screen.
        ElecSignConfrimBean who = new Gson().fromJson(post("giga/plat/api/sign/entrance", form("B1001", "C1001").build()).get("data"),
                ElecSignConfrimBean.class);
        ElecSignConfrimStatusBean confirmed = confirmed("B1001", who);
        Activity signing = Robolectric.buildActivity(ElecSignaturePdfEditActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ElecSignaturePdfEditActivity.class)
                        .putExtra("elecSignConfrimStatusBean", confirmed)).setup().get();
        ViewPager pages = signing.findViewById(R.id.pdf_viewpager);
        waitUntil(() -> pages.getAdapter() != null);
        // Contract C1001 has two pages on the server here.
        assertEquals(2, pages.getAdapter().getCount());
        // The first tap loads the positions and changes the button's label, which the wait detects
        // before the second tap.
        click(signing.findViewById(R.id.btn_confirm)); // loads the signing positions
        waitUntil(() -> "确认提交".equals(text(signing, R.id.btn_confirm)));
        click(signing.findViewById(R.id.btn_confirm));
        // With no position signed, submitting is refused with a toast naming the first page still
        // unsigned.
        assertEquals("请完成第1页签名！", ShadowToast.getTextOfLatestToast());

        // Each position comes back from the pad with its seal data.
        for (JsonElement e : post("giga/plat/api/sign/user/contract/getConfig", form("B1001", null).build()).getAsJsonArray("data")) {
            ElecSignContractTagsBean tag = new Gson().fromJson(e, ElecSignContractTagsBean.class);
            tag.setSealData("c2lnbmVk");
            shadowOf(signing).callOnActivityResult(0, Activity.RESULT_OK, new Intent().putExtra("elecSignContractTagsBean", tag));
        }
        // With all positions filled, the tap opens a confirmation dialog showing the project name.
        click(signing.findViewById(R.id.btn_confirm));
        View dialog = ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView();
        assertEquals("滨海花园", ((TextView) dialog.findViewById(R.id.tv_project_name)).getText().toString());
        // The dialog's submit is held during the five-second reading time; idling five simulated
        // seconds lets its label become the submit text.
        for (int i = 0; i < 5; i++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("提交", ((TextView) dialog.findViewById(R.id.tv_submit)).getText().toString());
        // Submitting sends the signed tags: the server marks C1001 signed, the dialog reports
        // success, and two tags are stored, one for each position fed above.
        click(dialog.findViewById(R.id.tv_submit));
        JsonObject c = ElecOldScreensTest.contract("C1001");
        waitUntil(() -> "signed".equals(c.get("status").getAsString()));
        waitUntil(() -> texts(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView()).contains("操作成功"));
        assertEquals(2, c.getAsJsonArray("tags").size());
    }

    /** The signing screen's menu keeps a copy of the contract's PDF on the phone. */
    @Test
    public void signingMenuSavesTheContractPdf() throws Exception {
        // Same setup as the submit test: the entrance bean is wrapped by confirmed and passed to
        // the signing screen.
        ElecSignConfrimBean who = new Gson().fromJson(post("giga/plat/api/sign/entrance", form("B1001", "C1001").build()).get("data"),
                ElecSignConfrimBean.class);
        Activity signing = Robolectric.buildActivity(ElecSignaturePdfEditActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ElecSignaturePdfEditActivity.class)
                        .putExtra("elecSignConfrimStatusBean", confirmed("B1001", who))).setup().get();
        ViewPager pages = signing.findViewById(R.id.pdf_viewpager);
        waitUntil(() -> pages.getAdapter() != null);
        // Picks the download entry by its menu title; the dialog that follows names the folder the
        // PDF was saved to, and the joined texts are printed if the check fails.
        menu(signing, "下载文件");
        String saved = String.join(" ", texts(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView()));
        assertTrue(saved, saved.contains("已保存到：DCIM/Camera目录中"));
    }

    /** Refusing: the reason and an 11-digit phone are required; the contract is then rejected. */
    @Test
    public void refusingRejectsTheContract() {
        // A bare bean holding only the contract id is enough for refusing; bizId and idCard come
        // from confirmed.
        ElecSignConfrimBean contract = new ElecSignConfrimBean();
        contract.setContractId("C1002");
        ElecSignConfrimStatusBean confirmed = confirmed("B1001", contract);
        Activity refuse = Robolectric.buildActivity(ElecRefuseSignActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ElecRefuseSignActivity.class)
                        .putExtra("elecSignConfrimStatusBean", confirmed)).setup().get();
        // Checks run in order, the reason first and then the phone, and each failure stays on the
        // screen with a toast.
        click(refuse.findViewById(R.id.tv_submit));
        assertEquals("拒签原因不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) refuse.findViewById(R.id.et_content)).setText("面积与约定不符");
        // The counter shows the characters typed against the 300 limit, so the seven-character
        // reason gives 7/300.
        assertEquals("7/300", text(refuse, R.id.tv_number));
        ((EditText) refuse.findViewById(R.id.et_phone)).setText("1380000");
        click(refuse.findViewById(R.id.tv_submit));
        assertEquals("手机号码不正确", ShadowToast.getTextOfLatestToast());
        ((EditText) refuse.findViewById(R.id.et_phone)).setText("13800000001");
        click(refuse.findViewById(R.id.tv_submit));
        // Once the refusal is accepted, the server stores C1002 as rejected, with the reason
        // exactly as typed.
        waitUntil(() -> "拒签申请已提交，开发商核实后将通知您！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("rejected", ElecOldScreensTest.contract("C1002").get("status").getAsString());
        assertEquals("面积与约定不符", ElecOldScreensTest.contract("C1002").get("rejectReason").getAsString());
    }

    /** A signed contract's link opens the viewer; its menu shows the signature checks and the revoke code. */
    @Test
    public void signedContractShowsChecksAndRevokeCode() throws Exception {
        // Signs C2001 directly with one tag so the link below finds a signed contract; the
        // server's answer is printed if the check fails.
        JsonObject signedAnswer = post("giga/plat/api/sign/user/contract/sign", form("B2001", "C2001")
                .add("signTags", "[{\"id\":\"T1\",\"posPage\":\"1\",\"posX\":100,\"posY\":100,\"sealData\":\"c2lnbmVk\"}]").build());
        assertTrue(signedAnswer.toString(), signedAnswer.get("success").getAsBoolean());
        Activity link = Robolectric.buildActivity(ElecSignConfirmInfoActivity.class, link("B2001", "C2001")).setup().get();
        // For a signed contract, the confirm screen goes straight to the viewer instead of asking
        // for an SMS code.
        Intent toShow = nextScreen(link);
        assertEquals(ElecSignaturePdfShowActivity.class.getName(), toShow.getComponent().getClassName());
        Activity show = Robolectric.buildActivity(ElecSignaturePdfShowActivity.class, toShow).setup().get();
        ViewPager pages = show.findViewById(R.id.pdf_viewpager);
        waitUntil(() -> pages.getAdapter() != null);
        assertEquals(1, pages.getAdapter().getCount());

        // The signing-info menu entry opens the contract info screen, whose checks list loads
        // asynchronously and must end up with one row.
        menu(show, "查看签署信息");
        Intent toInfo = nextScreen(show);
        Activity info = Robolectric.buildActivity(ElecSignContractInfoActivity.class, toInfo).setup().get();
        assertEquals("海棠湾", text(info, R.id.contract_prjName_tv));
        assertEquals("C2001", text(info, R.id.contract_contractId_tv));
        LinearLayout checks = info.findViewById(R.id.contract_checks_layout);
        waitUntil(() -> checks.getChildCount() == 1);
        // That row must show the seal count, the signer and a passing verdict.
        assertTrue(texts(checks).containsAll(Arrays.asList("签章信息(1)", "张三", "符合")));

        // The revoke menu entry starts RevokeCheckActivity, with the server's cancel code for
        // C2001 as the authCode extra.
        menu(show, "撤销授权码");
        Intent toRevoke = nextScreen(show);
        assertEquals(RevokeCheckActivity.class.getName(), toRevoke.getComponent().getClassName());
        assertEquals(ElecOldScreensTest.contract("C2001").get("cancelCode").getAsString(), toRevoke.getStringExtra("authCode"));
    }

    /** An organisation signer picks its seal: the seal the server lists is shown and goes into the tag. */
    @Test
    public void enterpriseSealFillsTheTag() throws Exception {
        // Entering B1002 with contract C1003 comes before the query and getConfig calls, which
        // send no contract id.
        post("giga/plat/api/sign/entrance", form("B1002", "C1003").build());
        JsonObject pdf = post("giga/plat/api/sign/user/contract/query", form("B1002", null).build()).getAsJsonObject("data");
        // The signer here is an organisation, whose seal is taken from signOrg in the query
        // answer.
        assertEquals("企业", pdf.get("signerType").getAsString());
        ElecSignEnterpriseBean seal = new Gson().fromJson(pdf.get("signOrg"), ElecSignEnterpriseBean.class);
        ElecSignContractTagsBean tag = null;
        // Keeps the position whose sealType equals the organisation seal's type; if several match,
        // the last one wins, and if none matches, tag stays null.
        for (JsonElement e : post("giga/plat/api/sign/user/contract/getConfig", form("B1002", null).build()).getAsJsonArray("data")) {
            if (seal.getSealType().equals(e.getAsJsonObject().get("sealType").getAsString())) {
                tag = new Gson().fromJson(e, ElecSignContractTagsBean.class);
            }
        }
        Activity pick = Robolectric.buildActivity(ElecSignEnterpriseActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ElecSignEnterpriseActivity.class)
                        .putExtra("elecSignEnterpriseBean", seal).putExtra("elecSignContractTagsBean", tag)).setup().get();
        // The title is built from the organisation's name.
        assertEquals("点击选择海南滨海置业有限公司公章", text(pick, R.id.elec_sign_enterprice_titile_tv));
        // Tapping the seal finishes with RESULT_OK and the tag, which now holds the seal's data;
        // id P4 and width 100 are the values expected back.
        click(pick.findViewById(R.id.elec_sign_enterprise_layout));
        assertEquals(Activity.RESULT_OK, shadowOf(pick).getResultCode());
        ElecSignContractTagsBean chosen = (ElecSignContractTagsBean) shadowOf(pick).getResultIntent().getSerializableExtra("elecSignContractTagsBean");
        assertEquals("P4", chosen.getId());
        assertEquals(seal.getSealData(), chosen.getSealData());
        assertEquals(100, chosen.getWidth());
    }

    /** What the confirm step hands on (its answer, with the contract the signer confirmed). */
    private static ElecSignConfrimStatusBean confirmed(String bizId, ElecSignConfrimBean contract) {
        // Built from a JSON string with area, bizId and idCard, then given the contract bean; the
        // area and ID match those used by form and link.
        ElecSignConfrimStatusBean b = new Gson().fromJson("{\"area\":\"460100\",\"bizId\":\"" + bizId + "\",\"idCard\":\"" + ID + "\"}",
                ElecSignConfrimStatusBean.class);
        b.setElecSignConfrimBean(contract);
        return b;
    }

    /** The request fields the screens send for a contract of the signed-in signer. */
    private static FormBody.Builder form(String bizId, String contractId) {
        // The token is read when the form is built, after setUp has signed in, so each request
        // goes out as the signed-in user.
        FormBody.Builder b = new FormBody.Builder().add("token", SharePreferHelper.getAccessToken())
                .add("area", "460100").add("bizId", bizId).add("idCard", ID);
        // A null contractId leaves the field out, as the getConfig and query calls here are sent
        // without one.
        return contractId == null ? b : b.add("contractId", contractId);
    }

    private static Intent link(String bizId, String contractId) {
        Uri uri = Uri.parse("hnzf://esign?type=eSign&area=460100&bizId=" + bizId + "&contractId=" + contractId + "&idCard=" + ID + "&uuid=u-" + contractId);
        return new Intent(Intent.ACTION_VIEW, uri).setClass(RuntimeEnvironment.getApplication(), ElecSignConfirmInfoActivity.class);
    }
}
