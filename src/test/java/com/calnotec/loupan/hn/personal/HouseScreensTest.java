/*
 * Drives the personal-centre house screens end to end under Robolectric. Each test signs in as a
 * test user, opens screens through the router and checks their bound views, the intents they
 * start, the toasts they show and the test server's stored data. Tests chain screens by following
 * the intent the previous click started, so each step depends on the earlier click having launched
 * the right activity. Server answers arrive asynchronously and are awaited with waitUntil, while
 * the helpers at the end run the main looper after every click and lay lists out so that rows can
 * be found by their text.
 */
package com.calnotec.loupan.hn.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnotec.loupan.hn.common.bean.HouseInfoBean;
import com.calnotec.loupan.hn.common.views.CommonDialogFragment;
import com.calnotec.loupan.hn.common.views.KeyValueLayout;
import com.calnotec.loupan.hn.common.views.ListSingleSelectDialog;
import com.calnotec.loupan.hn.personal.activity.AuthCodeResultActivity;
import com.calnotec.loupan.hn.personal.activity.AuthRecordDetailActivity;
import com.calnotec.loupan.hn.personal.activity.AuthRecordListActivity;
import com.calnotec.loupan.hn.personal.activity.HouseDetailActivity;
import com.calnotec.loupan.hn.personal.activity.IntermediarySellActivity;
import com.calnotec.loupan.hn.personal.activity.ListingAuthActivity;
import com.calnotec.loupan.hn.personal.activity.MyHouseActivity;
import com.calnotec.loupan.hn.personal.activity.OwnerSellActivity;
import com.calnotec.loupan.hn.personal.activity.OwnerSellCodeActivity;
import com.calnotec.loupan.hn.personal.activity.PurchasePayListActivity;
import com.calnotec.loupan.hn.personal.activity.QueryOtherHouseActivity;
import com.calnotec.loupan.hn.personal.activity.SellAuthActivity;
import com.calnotec.loupan.hn.personal.fragment.HouseContractFragment;
import com.calnotec.loupan.hn.personal.fragment.HouseMaintenanceFragment;
import com.calnotec.loupan.hn.personal.fragment.HousePaymentFragment;
import com.calnotec.loupan.hn.personal.fragment.HouseTaxFragment;
import com.calnotec.loupan.hn.personal.fragment.MyHouseFragment;
import com.calnotec.loupan.hn.personal.views.QueryOtherHouseDialog;
import com.calnotec.loupan.hn.trade.acts.MySignActivity;
import com.calnotec.loupan.hn.trade.acts.pdf_show.ShowSignPDFActivity;
import com.calnotec.loupan.hn.trade.acts.pdf_show.SignPDFShowActivity;
import com.calnotec.loupan.hn.common.bean.MySignBean;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.config.AppPaths;
import okhttp3.FormBody;
import router.Router;
import storage.SpUtils;
import testing.AppTestBase;

/**
 * Personal centre, part 2: my houses, querying and binding another person's houses, the house
 * detail and its payment records, and the listing authorisation (owner and agent codes, the
 * records, revoking).
 */
@RunWith(RobolectricTestRunner.class)
public class HouseScreensTest extends AppTestBase {

    /**
     * Certificate numbers as the certificate rows show them. The first belongs to the house with
     * fyid FY1003, which has no transaction under way and is the one the sell tests authorise. The
     * second belongs to a house already in a transaction.
     */
    static final String CERT_FY1003 = "琼(2021)海口市不动产权第0031234号";
    static final String CERT_FY1004 = "琼(2019)海口市不动产权第0012876号";

    /**
     * A row offers the listing authorisation exactly when it is not marked as in a transaction, on
     * both the certificate tab and the contract tab.
     */
    @Test
    public void myHousesListCertificatesAndContracts() {
        signIn("13800000001", "a123456");
        MyHouseActivity houses = openScreen("/personal/MyHouseActivity");

        RecyclerView certificates = houseList(houses, 0);
        View free = row(certificates, CERT_FY1003);
        assertTrue(texts(free).contains("挂牌授权"));
        assertFalse(texts(free).contains("交易中"));
        View trading = row(certificates, CERT_FY1004); // in a transaction: no authorising
        assertTrue(texts(trading).contains("交易中"));
        assertFalse(texts(trading).contains("挂牌授权"));

        // The contract list lives on page 1, which must be selected first so that its fragment
        // exists before houseList looks it up by tag.
        houses.binding.tabLayout.getTabAt(1).select();
        RecyclerView contracts = houseList(houses, 1);
        View filed = row(contracts, "HT20260005");
        assertTrue(texts(filed).containsAll(List.of("合同编号", "椰林湾", "802室", "挂牌授权")));
        View unfiled = row(contracts, "HT20260001");
        assertTrue(texts(unfiled).contains("交易中"));
        assertFalse(texts(unfiled).contains("挂牌授权"));
    }

    /**
     * The name field is prefilled for the signed-in user and the found houses are listed in a
     * dialog. Confirming finishes the screen with RESULT_OK, after which both houses appear in the
     * signed-in user's own certificate list.
     */
    @Test
    public void queryOtherHouseBindsTheFoundHouses() {
        signIn("13800000003", "c123456");
        QueryOtherHouseActivity query = openScreen("/personal/QueryOtherHouseActivity");
        assertEquals("王五", text(query.binding.tvName));

        pick(query, query.binding.tvNumberTitle, "身份证");
        assertEquals("身份证", text(query.binding.tvNumberTitle));
        query.binding.etNumber.setText("460200198512152343");
        click(query.binding.submit);
        // The query answer arrives asynchronously, so the dialog exists only afterwards. Waiting
        // for its view as well ensures the list inside has been inflated.
        waitUntil(() -> query.houseDialog != null && query.houseDialog.getView() != null);
        View sheet = dialog(query.getSupportFragmentManager(), QueryOtherHouseDialog.class).requireView();
        row(sheet.findViewById(R.id.rv), "琼(2022)三亚市不动产权第0045678号");
        row(sheet.findViewById(R.id.rv), "琼(2023)三亚市不动产权第0067890号");

        // Toasts are cleared so that the success toast checked below can only come from this
        // submit.
        ShadowToast.reset();
        click(sheet.findViewById(R.id.submit));
        waitUntil(query::isFinishing);
        assertTrue(ShadowToast.showedToast("关联成功！"));
        assertEquals(Activity.RESULT_OK, shadowOf(query).getResultCode());

        // A freshly opened my-houses screen loads from the server, so finding the houses there
        // shows that the binding reached the server's data.
        MyHouseActivity houses = openScreen("/personal/MyHouseActivity");
        row(houseList(houses, 0), "琼(2022)三亚市不动产权第0045678号");
        row(houseList(houses, 0), "琼(2023)三亚市不动产权第0067890号");
    }

    /**
     * A missing certificate type is refused before the number is looked at, and neither refusal
     * opens the dialog, as the null houseDialog shows. A number nobody holds still opens the
     * dialog, but with an empty list and the submit button gone, so nothing can be bound.
     */
    @Test
    public void queryOtherHouseRefusesMissingTypeOrNumberAndShowsNoneFound() {
        signIn("13800000002", "b123456");
        QueryOtherHouseActivity query = openScreen("/personal/QueryOtherHouseActivity");
        ShadowToast.reset();
        click(query.binding.submit);
        assertEquals("请先选择购房证件类型", ShadowToast.getTextOfLatestToast());

        pick(query, query.binding.tvNumberTitle, "护照");
        click(query.binding.submit);
        assertEquals("请先填写证件号码", ShadowToast.getTextOfLatestToast());
        assertNull(query.houseDialog);

        query.binding.etNumber.setText("E00000000"); // nobody's certificate
        click(query.binding.submit);
        waitUntil(() -> query.houseDialog != null && query.houseDialog.getView() != null);
        View sheet = query.houseDialog.requireView();
        assertEquals(View.GONE, sheet.findViewById(R.id.submit).getVisibility());
        assertTrue(query.houseDialog.houses.isEmpty());
    }

    @Test
    public void houseDetailShowsContractPaymentTaxAndFundTabs() {
        signIn("13800000001", "a123456");
        MyHouseActivity houses = openScreen("/personal/MyHouseActivity");
        houses.binding.tabLayout.getTabAt(1).select();
        click(row(houseList(houses, 1), "HT20260005"));
        HouseDetailActivity detail = follow(houses, HouseDetailActivity.class).get();
        // The tabs are built only after the detail answer arrives, which is signalled by
        // tabMediator being set. The extra idle lets the pager attach its first page.
        waitUntil(() -> detail.tabMediator != null);
        idle();

        assertEquals("HT20260005", text(detail.binding.tvNumber));
        assertEquals("802室", text(detail.binding.tvRoom));
        assertEquals(List.of("合同信息", "房款缴纳", "税费缴纳", "维修资金"), detail.tabTitles);
        assertEquals(View.GONE, detail.binding.tvHint.getVisibility()); // filed
        assertEquals(2, detail.binding.rvStatus.getAdapter().getItemCount()); // 未抵押, 未查封

        HouseContractFragment contract = page(detail, 0);
        assertEquals("购房人：张三", text(contract.binding.infoName));
        assertEquals("合同备案日期：2026-10-20", text(contract.binding.barq));
        assertEquals(View.VISIBLE, contract.binding.alreadyIcon.getVisibility());
        click(contract.binding.viewContract);
        // getNextStartedActivity consumes the intent, so each later check sees only the activity
        // started by its own click.
        Intent pdf = shadowOf(detail).getNextStartedActivity();
        assertEquals(ShowSignPDFActivity.class.getName(), pdf.getComponent().getClassName());
        assertEquals("F1005", pdf.getStringExtra("contractFileId"));

        // Each tab is selected before page is called, so that the pager creates that tab's
        // fragment for page to find by its tag.
        detail.binding.tabLayout.getTabAt(1).select();
        HousePaymentFragment payment = page(detail, 1);
        assertEquals("1380000", content(payment.binding.paid)); // the records summed, the refund taken off
        assertEquals("46001006037059000123", text(payment.binding.account));
        click(payment.binding.submit);
        Intent records = shadowOf(detail).getNextStartedActivity();
        assertEquals(PurchasePayListActivity.class.getName(), records.getComponent().getClassName());
        assertEquals("RS20260005", records.getStringExtra("roomSerialNo"));

        detail.binding.tabLayout.getTabAt(2).select();
        HouseTaxFragment tax = page(detail, 2);
        assertEquals("13800", content(tax.binding.deedTaxDue));
        assertEquals("14490", content(tax.binding.total));
        assertEquals("0.05", content(tax.binding.stampTexPercent)); // a rate keeps its fraction

        detail.binding.tabLayout.getTabAt(3).select();
        HouseMaintenanceFragment fund = page(detail, 3);
        assertEquals("8028", content(fund.binding.personNumber)); // 89.20 m² at 90 yuan
        assertEquals("90元/平方米", content(fund.binding.personName));
    }

    /**
     * An unfiled contract shows only the contract tab, and its filing date falls back to a dash.
     * The hint under the header leads to the signing list.
     */
    @Test
    public void unfiledContractHasOnlyTheContractTabAndLeadsToSigning() {
        signIn("13800000001", "a123456");
        MyHouseActivity houses = openScreen("/personal/MyHouseActivity");
        houses.binding.tabLayout.getTabAt(1).select();
        click(row(houseList(houses, 1), "HT20260001"));
        HouseDetailActivity detail = follow(houses, HouseDetailActivity.class).get();
        waitUntil(() -> detail.tabMediator != null);
        idle();

        assertEquals(List.of("合同信息"), detail.tabTitles);
        HouseContractFragment contract = page(detail, 0);
        assertEquals("合同备案日期：-", text(contract.binding.barq));
        assertEquals(View.GONE, contract.binding.alreadyIcon.getVisibility());
        assertEquals(View.GONE, contract.binding.viewContract.getVisibility()); // no signed file yet
        assertEquals(View.VISIBLE, detail.binding.tvHint.getVisibility());
        click(detail.binding.tvHint);
        assertTrue(started(detail, MySignActivity.class));
    }

    @Test
    public void paymentRecordsListNewestFirstAndUnfold() {
        signIn("13800000001", "a123456");
        // The list is opened directly with the room serial and the tenant app id as extras,
        // without going through the detail screen.
        PurchasePayListActivity list = screen(Router.getInstance().build("/personal/PurchasePayListActivity")
                .withString("roomSerialNo", "RS20260005").withString("tenantAppId", "hnzf-app"));
        RecyclerView rv = list.binding.list.recyclerView;
        row(rv, "按揭放款");
        // Children are read in adapter order. This works because rowOrNull, run by row just
        // before, lays the list out 6000 px tall, so all four records are attached at once.
        List<String> names = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) names.add(text(rv.getChildAt(i).findViewById(R.id.tv_name)));
        assertEquals(List.of("按揭放款", "退款", "转账支付", "刷卡支付"), names);

        View loan = row(rv, "按揭放款");
        assertTrue(texts(loan).containsAll(List.of("按揭银行", "中国银行海口分行", "放款时间")));
        View refund = row(rv, "退款");
        assertTrue(texts(refund).containsAll(List.of("退回账户", "椰林湾商品房预售资金监管专户（0123）")));
        // A folded record shows its card but not its serial number. Clicking it unfolds the
        // record, and the row that then holds the serial is the same card payment.
        View card = row(rv, "刷卡支付");
        assertTrue(texts(card).contains("中国建设银行（1234）"));
        assertFalse(texts(card).contains("LS202610090001"));

        click(card);
        assertTrue(texts(row(rv, "LS202610090001")).contains("刷卡支付"));
    }

    /**
     * Covers the whole owner path, from the certificate row's authorise button through the sell
     * type choice to the issued code. The phone field comes prefilled with the signed-in number.
     */
    @Test
    public void ownerSellIssuesACodeAfterTheSmsCheck() throws IOException {
        signIn("13800000001", "a123456");
        MyHouseActivity houses = openScreen("/personal/MyHouseActivity");
        click(row(houseList(houses, 0), CERT_FY1003).findViewById(R.id.tvAuthBtn));
        ListingAuthActivity listing = follow(houses, ListingAuthActivity.class).get();
        click(listing.binding.cvSell);
        SellAuthActivity sell = follow(listing, SellAuthActivity.class).get();
        click(sell.binding.tvOwnerSell);
        OwnerSellActivity owner = follow(sell, OwnerSellActivity.class).get();
        assertEquals("13800000001", owner.binding.phoneInput.getText());

        ShadowToast.reset();
        click(owner.binding.getCodeButton);
        waitUntil(() -> ShadowToast.showedToast("获取验证码成功"));
        // After a successful send the button shows a countdown whose text ends in "s".
        assertTrue(owner.binding.getCodeButton.getText().toString().endsWith("s"));
        // The code just sent is read back from the test server's sms endpoint for that phone, so
        // the form carries the current valid code.
        owner.binding.codeInput.getEditText().setText(get("__test/sms?phone=13800000001").get("data").getAsString());
        owner.binding.priceInput.getEditText().setText("300");
        // The validity picker opens from codeLayout. Choosing 三个月 is stored as 90 authDays, as the
        // stored record checked further down shows.
        pick(owner, owner.binding.codeLayout, "三个月");
        assertEquals("三个月", text(owner.binding.dateText));
        click(owner.binding.nextText);
        // The next screen starts only after the server has answered the code check, so the test
        // waits for the started intent.
        waitUntil(() -> shadowOf(owner).peekNextStartedActivity() != null);
        OwnerSellCodeActivity summary = follow(owner, OwnerSellCodeActivity.class).get();
        assertEquals("海口市龙华区金色阳光2栋1502", content(summary.binding.container.kvlBuild));
        assertEquals("出售授权-房东直出", content(summary.binding.container.kvlAuthType));
        assertEquals("张三(13800000001)", content(summary.binding.container.kvlApplyPerson));
        assertEquals("三个月", content(summary.binding.container.kvlCodeValidity));
        // The price is typed in units of ten thousand: typing 300 shows ￥300.0万 here and is stored
        // as gpj 300.
        assertEquals("￥300.0万", content(summary.binding.container.kvlExpectedPrice));

        click(summary.binding.container.tvSubmit);
        waitUntil(() -> shadowOf(summary).peekNextStartedActivity() != null);
        // The summary screen reports RESULT_OK to its caller as well as starting the result
        // screen.
        assertEquals(Activity.RESULT_OK, shadowOf(summary).getResultCode());
        AuthCodeResultActivity result = follow(summary, AuthCodeResultActivity.class).get();
        String code = text(result.binding.code);
        // The shown code is looked up in the server store; authorisation fails the test if no
        // record has that sqm.
        JsonObject stored = authorisation(code);
        assertEquals("FY1003", stored.get("fyid").getAsString());
        assertEquals("房东直出", stored.get("agencyType").getAsString());
        assertEquals(300d, stored.get("gpj").getAsDouble(), 0);
        assertEquals(90, stored.get("authDays").getAsInt());
        // The shown generation time is the stored kssj with a label in front.
        assertEquals("生成时间：" + stored.get("kssj").getAsString(), text(result.binding.time));

        click(result.binding.copy);
        assertEquals("复制授权码成功！", ShadowToast.getTextOfLatestToast());
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(code, clipboard.getText().toString());
    }

    /**
     * Three refusals in a row: next without a code, a wrong code, and a submit with no price. The
     * authorisation count taken first must be unchanged at the end.
     */
    @Test
    public void ownerSellRefusesWrongCodeAndEmptyPrice() throws IOException {
        signIn("13800000001", "a123456");
        OwnerSellActivity owner = screen(Router.getInstance().build("/personal/OwnerSellActivity")
                .withSerializable("houseInfoBean", myHouse("FY1003")));
        int before = authorisations().size();
        click(owner.binding.nextText); // no code yet: the button stays off
        assertFalse(owner.binding.nextText.isSelected());

        ShadowToast.reset();
        click(owner.binding.getCodeButton);
        waitUntil(() -> ShadowToast.showedToast("获取验证码成功"));
        String code = get("__test/sms?phone=13800000001").get("data").getAsString();
        // Any code other than the one sent is used: 000000, or 111111 if the sent code happens to
        // be 000000.
        owner.binding.codeInput.getEditText().setText(code.equals("000000") ? "111111" : "000000");
        click(owner.binding.nextText);
        waitUntil(() -> ShadowToast.showedToast("验证码错误或已过期"));
        assertNull(shadowOf(owner).peekNextStartedActivity());

        owner.binding.codeInput.getEditText().setText(code); // price left empty, no period picked
        click(owner.binding.nextText);
        waitUntil(() -> shadowOf(owner).peekNextStartedActivity() != null);
        OwnerSellCodeActivity summary = follow(owner, OwnerSellCodeActivity.class).get();
        // An empty price passes the code step and shows as ￥0.0万, but submitting it is refused
        // with the price prompt.
        assertEquals("￥0.0万", content(summary.binding.container.kvlExpectedPrice));
        click(summary.binding.container.tvSubmit);
        waitUntil(() -> ShadowToast.showedToast("请输入挂牌价格"));
        assertNull(shadowOf(summary).peekNextStartedActivity());
        assertEquals(before, authorisations().size());
    }

    /** With two decimals typed, the price still takes digits in its integer part, but no third decimal. */
    @Test
    public void ownerSellPriceKeepsItsIntegerPartEditable() throws IOException {
        signIn("13800000001", "a123456");
        OwnerSellActivity owner = screen(Router.getInstance().build("/personal/OwnerSellActivity")
                .withSerializable("houseInfoBean", myHouse("FY1003")));
        EditText price = owner.binding.priceInput.getEditText();
        price.setText("12.34");
        price.getText().insert(0, "5");
        // Putting 5 in front of 12.34 gives 512.34: three integer digits, still two decimals.
        assertEquals("512.34", price.getText().toString());
        price.getText().append("6");
        // The appended 6 would be a third decimal, so the text stays 512.34.
        assertEquals("512.34", price.getText().toString());
    }

    /**
     * The agent path runs in one activity with three step fragments, and each step hides the one
     * before it.
     */
    @Test
    public void agentSellIssuesACodeForTheFoundAgent() throws IOException {
        signIn("13800000001", "a123456");
        SellAuthActivity sell = screen(Router.getInstance().build("/personal/SellAuthActivity")
                .withSerializable("houseInfoBean", myHouse("FY1003")));
        click(sell.binding.tvAgencySell);
        IntermediarySellActivity agent = follow(sell, IntermediarySellActivity.class).get();

        agent.stepOneFragment.binding.etPhone.setText("13900000011");
        click(agent.stepOneFragment.binding.flSearch);
        // tvNext becomes selected only once an agent is found, so this wait also checks that the
        // search answered.
        waitUntil(() -> agent.stepOneFragment.binding.tvNext.isSelected());
        assertEquals("陈明", text(agent.stepOneFragment.binding.tvIntermediaryName));
        assertEquals("海房通龙华店", text(agent.stepOneFragment.binding.tvStoreName));
        click(agent.stepOneFragment.binding.tvNext);

        assertTrue(agent.stepOneFragment.isHidden());
        agent.stepTwoFragment.binding.cetExpectedPrice.getEditText().setText("280");
        click(agent.stepTwoFragment.binding.llCode);
        // The period dialog belongs to the step fragment's child fragment manager, not to the
        // activity's.
        click(row(dialog(agent.stepTwoFragment.getChildFragmentManager(), ListSingleSelectDialog.class)
                .requireView().findViewById(R.id.rv), "二个月"));
        assertEquals("二个月", text(agent.stepTwoFragment.binding.tvDate));
        click(agent.stepTwoFragment.binding.tvNext);

        assertTrue(agent.stepTwoFragment.isHidden());
        assertEquals("出售授权-中介委托", content(agent.stepThreeFragment.binding.container.kvlAuthType));
        assertEquals("陈明(13900000011)", content(agent.stepThreeFragment.binding.container.kvlApplyPerson));
        assertEquals("二个月", content(agent.stepThreeFragment.binding.container.kvlCodeValidity));
        assertEquals("￥280.0万", content(agent.stepThreeFragment.binding.container.kvlExpectedPrice));
        click(agent.stepThreeFragment.binding.container.tvSubmit);
        waitUntil(() -> shadowOf(agent).peekNextStartedActivity() != null);
        AuthCodeResultActivity result = follow(agent, AuthCodeResultActivity.class).get();
        JsonObject stored = authorisation(text(result.binding.code));
        assertEquals("中介委托", stored.get("agencyType").getAsString());
        // bwtdlrbh holds the id of the agent found by the phone search. The period 二个月 is stored
        // as 60 authDays.
        assertEquals("JJR0001", stored.get("bwtdlrbh").getAsString());
        assertEquals(280d, stored.get("gpj").getAsDouble(), 0);
        assertEquals(60, stored.get("authDays").getAsInt());
    }

    /**
     * Next is refused before any search, and again after a search that finds nobody, which leaves
     * the agent card hidden. Step two is never created, so stepTwoFragment stays null.
     */
    @Test
    public void agentSearchRefusesToGoOnWithoutAFoundAgent() throws IOException {
        signIn("13800000001", "a123456");
        IntermediarySellActivity agent = screen(Router.getInstance().build("/personal/IntermediarySellActivity")
                .withSerializable("houseInfoBean", myHouse("FY1003")));
        ShadowToast.reset();
        click(agent.stepOneFragment.binding.tvNext);
        assertEquals("请先通过手机号搜索经纪人信息", ShadowToast.getTextOfLatestToast());

        agent.stepOneFragment.binding.etPhone.setText("13900009999");
        click(agent.stepOneFragment.binding.flSearch);
        waitUntil(() -> ShadowToast.showedToast("未查询到该经纪人信息"));
        assertEquals(View.GONE, agent.stepOneFragment.binding.cardIntermediary.getVisibility());
        click(agent.stepOneFragment.binding.tvNext);
        assertEquals("请先通过手机号搜索经纪人信息", ShadowToast.getTextOfLatestToast());
        assertNull(agent.stepTwoFragment);
    }

    @Test
    public void agentSellShowsOnlyStepOneAfterTheScreenIsRecreated() throws IOException {
        signIn("13800000001", "a123456");
        ActivityController<IntermediarySellActivity> screen = AppTestBase.open(Router.getInstance()
                .build("/personal/IntermediarySellActivity").withSerializable("houseInfoBean", myHouse("FY1003")));
        IntermediarySellActivity agent = screen.get();
        agent.stepOneFragment.binding.etPhone.setText("13900000011");
        click(agent.stepOneFragment.binding.flSearch);
        waitUntil(() -> agent.stepOneFragment.binding.tvNext.isSelected());
        click(agent.stepOneFragment.binding.tvNext);
        assertTrue(agent.stepOneFragment.isHidden());

        screen.recreate(); // the system recreates the screen, e.g. after a configuration change
        IntermediarySellActivity again = screen.get();
        idle();
        // After recreation the fragment manager restores the steps it held. The loop keeps those
        // in the step container that are not hidden, and only step one may remain visible even
        // though step two was showing before.
        List<Fragment> shown = new ArrayList<>();
        for (Fragment step : again.getSupportFragmentManager().getFragments()) {
            // The container id check leaves out fragments held elsewhere, such as dialogs.
            if (step.getId() == R.id.fragment_contain && !step.isHidden()) shown.add(step);
        }
        assertEquals(List.of(again.stepOneFragment), shown);
    }

    /**
     * From a contract house's listing screen, the record list marks the revoked code SQ4D8H2N6Q
     * with the invalid badge and leaves the valid code unmarked. Revoking in the detail screen
     * then marks the valid code too.
     */
    @Test
    public void authRecordsOpenTheDetailWhereTheCodeIsRevoked() throws IOException {
        signIn("13800000001", "a123456");
        ListingAuthActivity listing = screen(Router.getInstance().build("/personal/ListingAuthActivity")
                .withSerializable("houseInfoBean", contractHouse("HT20260005")));
        click(listing.binding.cvLease);
        AuthRecordListActivity list = follow(listing, AuthRecordListActivity.class).get();
        RecyclerView rv = list.binding.list.recyclerView;
        View valid = row(rv, "SQ7K3M9P2X");
        assertTrue(texts(valid).contains("海房通龙华店"));
        assertEquals(View.GONE, valid.findViewById(R.id.ivInvalid).getVisibility());
        assertEquals(View.VISIBLE, row(rv, "SQ4D8H2N6Q").findViewById(R.id.ivInvalid).getVisibility());

        click(valid);
        // The detail is started for a result with request code 661. The intent is kept so that the
        // result can be handed back to the list at the end.
        ShadowActivity.IntentForResult asked = shadowOf(list).peekNextStartedActivityForResult();
        assertEquals(661, asked.requestCode);
        AuthRecordDetailActivity detail = follow(list, AuthRecordDetailActivity.class).get();
        // The detail loads its record from the server, so the test waits for the code field before
        // reading the other fields.
        waitUntil(() -> "SQ7K3M9P2X".equals(content(detail.binding.code)));
        assertEquals(View.VISIBLE, detail.binding.tv.getVisibility());
        assertEquals("出售授权-中介委托", content(detail.binding.authType));
        assertEquals("张三（13800000001）", content(detail.binding.applyPerson));
        assertEquals("30天", content(detail.binding.codeValidityTime));
        assertEquals("￥260.0万", content(detail.binding.kvlExpectedPrice));
        View entrust = row(detail.binding.rv, "5栋802");
        assertTrue(texts(entrust).contains("合同创建日期：2026-11-20"));

        // Clicking an entrust contract opens the signed PDF, passing the contract's file id inside
        // the serialised sign bean.
        click(entrust);
        Intent opened = shadowOf(detail).getNextStartedActivity();
        assertEquals(SignPDFShowActivity.class.getName(), opened.getComponent().getClassName());
        MySignBean sign = (MySignBean) opened.getSerializableExtra("sign");
        assertEquals("F1004", sign.getContractFileId());

        ShadowToast.reset();
        // Revoking asks for confirmation first; only the confirm dialog's submit sends the
        // request.
        click(detail.binding.tvSubmit);
        click(dialog(detail.getSupportFragmentManager(), CommonDialogFragment.class).requireDialog().findViewById(R.id.tv_submit));
        waitUntil(() -> ShadowToast.showedToast("撤销授权成功！"));
        assertEquals(View.VISIBLE, detail.binding.ivInvalid.getVisibility());
        assertEquals(View.GONE, detail.binding.tvSubmit.getVisibility());
        // The server stores a revoked authorisation with zt 4, the status that the revoked detail
        // below is opened with.
        assertEquals("4", authorisation("SQ7K3M9P2X").get("zt").getAsString());

        // Handing the detail's result code back to the list makes the same row carry the invalid
        // badge.
        shadowOf(list).receiveResult(asked.intent, shadowOf(detail).getResultCode(), null);
        idle();
        assertEquals(View.VISIBLE, row(rv, "SQ7K3M9P2X").findViewById(R.id.ivInvalid).getVisibility());
    }

    /**
     * An authorisation is issued straight through the server API and then revoked behind the
     * screen's back. The screen still offers revoking, but the server refuses the second revoke,
     * no success toast appears and the result stays RESULT_CANCELED. A detail opened with status 4
     * hides the revoke button and shows the badge.
     */
    @Test
    public void revokeIsRefusedOnceTheCodeIsRevokedAndNotOfferedWhenRevoked() throws IOException {
        signIn("13800000001", "a123456");
        // The token saved at sign-in lets the test call the same APIs that the app calls.
        String token = SpUtils.getString(AppPaths.tokenKey);
        JsonObject issued = post("hn-web/api/sell/agent/auth", new FormBody.Builder().add("token", token)
                .add("fyid", "FY1003").add("gpj", "250").add("authDays", "30").add("bwtdlrbh", "JJR0002").build());
        // The new code is read from the issue answer so that the detail screen can be opened on
        // it.
        String sqm = issued.getAsJsonObject("data").get("authCode").getAsString();

        AuthRecordDetailActivity detail = screen(Router.getInstance().build("/personal/AuthRecordDetailActivity")
                .withString("sqm", sqm).withString("status", "1"));
        waitUntil(() -> sqm.equals(content(detail.binding.code)));
        assertEquals(View.VISIBLE, detail.binding.tvSubmit.getVisibility());
        assertEquals(View.GONE, detail.binding.tv.getVisibility()); // no entrust contracts yet
        // revoked meanwhile in another session of the same user
        post("hn-web/api/sell/auth/revoke", new FormBody.Builder().add("token", token).add("sqm", sqm).build());

        ShadowToast.reset();
        click(detail.binding.tvSubmit);
        click(dialog(detail.getSupportFragmentManager(), CommonDialogFragment.class).requireDialog().findViewById(R.id.tv_submit));
        waitUntil(() -> ShadowToast.showedToast("该授权已撤销，请勿重复操作"));
        assertFalse(ShadowToast.showedToast("撤销授权成功！"));
        assertEquals(Activity.RESULT_CANCELED, shadowOf(detail).getResultCode());

        AuthRecordDetailActivity revoked = screen(Router.getInstance().build("/personal/AuthRecordDetailActivity")
                .withString("sqm", "SQ4D8H2N6Q").withString("status", "4"));
        assertEquals(View.GONE, revoked.binding.tvSubmit.getVisibility());
        assertEquals(View.VISIBLE, revoked.binding.ivInvalid.getVisibility());
    }

    // ---- helpers ------------------------------------------------------------------------------

    static <T extends Activity> T openScreen(String route) {
        // Opens a route with no extras and returns its activity. The type comes from the caller's
        // assignment, so a mismatched route fails there with a ClassCastException.
        return AppTestBase.<T>open(Router.getInstance().build(route)).get();
    }

    /**
     * Works like openScreen, but for a postcard that carries extras.
     */
    static <T extends Activity> T screen(Router.Postcard card) {
        return AppTestBase.<T>open(card).get();
    }

    public static void idle() {
        // Runs the main looper's tasks and moves its clock 500 ms ahead, so work posted with a
        // delay up to that time also runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /** One click, then the main looper runs (ButterKnife lets one click through per turn). */
    public static void click(View view) {
        view.performClick();
        // Idling right after the click lets the work posted by the click handler run before the
        // test checks anything.
        idle();
    }

    static String text(View view) {
        // Throws ClassCastException when the view is not a TextView.
        return ((TextView) view).getText().toString();
    }

    static String content(KeyValueLayout layout) {
        // Reads the value side of a key-value row, not its label.
        return layout.contentView.getText().toString();
    }

    /** The list of the given tab of my houses (0 certificates, 1 contracts), once its fragment is up. */
    static RecyclerView houseList(MyHouseActivity houses, int tab) {
        // Idling first lets the pager attach pages after a tab change. The fragment and its
        // binding become available at different times, so each is awaited in turn.
        idle();
        waitUntil(() -> houses.getSupportFragmentManager().findFragmentByTag("f" + tab) != null);
        MyHouseFragment fragment = (MyHouseFragment) houses.getSupportFragmentManager().findFragmentByTag("f" + tab);
        waitUntil(() -> fragment.binding != null);
        return fragment.binding.list.recyclerView;
    }

    /** The fragment of the detail tab at the position. */
    @SuppressWarnings("unchecked")
    static <T extends Fragment> T page(HouseDetailActivity detail, int position) {
        idle();
        // A fragment can be added before its view exists, so the wait covers the view too.
        waitUntil(() -> {
            Fragment f = detail.getSupportFragmentManager().findFragmentByTag("f" + position);
            return f != null && f.getView() != null;
        });
        return (T) detail.getSupportFragmentManager().findFragmentByTag("f" + position);
    }

    /** Opens a ListSingleSelectDialog with the view and taps the item. */
    static void pick(androidx.fragment.app.FragmentActivity activity, View opener, String item) {
        click(opener);
        // The dialog shows up after the opener's click has been handled, so it is awaited before
        // its list is searched for the item.
        waitUntil(() -> find(activity.getSupportFragmentManager(), ListSingleSelectDialog.class) != null);
        idle();
        click(row(find(activity.getSupportFragmentManager(), ListSingleSelectDialog.class).requireView().findViewById(R.id.rv), item));
    }

    static <T extends DialogFragment> T dialog(FragmentManager manager, Class<T> type) {
        // No waiting here beyond one idle: a missing dialog fails at once.
        idle();
        T found = find(manager, type);
        if (found == null) throw new AssertionError("no " + type.getSimpleName() + " shown");
        return found;
    }

    static <T extends Fragment> T find(FragmentManager manager, Class<T> type) {
        T found = null;
        for (Fragment f : manager.getFragments()) {
            // The last match in the manager's order is kept, and fragments being removed are
            // skipped, so a dismissed dialog is not returned.
            if (type.isInstance(f) && f.isAdded() && !f.isRemoving()) found = type.cast(f);
        }
        return found;
    }

    /** The list row showing the text, once the list has it. */
    static View row(RecyclerView list, String text) {
        // Waits up to ten seconds. On failure the message lists every row's texts and the latest
        // toast.
        if (!waitFor(() -> rowOrNull(list, text) != null, 10_000)) {
            List<List<String>> rows = new ArrayList<>();
            for (int i = 0; i < list.getChildCount(); i++) rows.add(texts(list.getChildAt(i)));
            throw new AssertionError("no row '" + text + "' in " + rows + " toast=" + ShadowToast.getTextOfLatestToast());
        }
        return rowOrNull(list, text);
    }

    static View rowOrNull(RecyclerView list, String text) {
        // Measuring and laying out the list on each call makes it bind rows for its current data.
        // The 6000 px height lets rows far down the list be attached as well.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 6000);
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            // List.contains compares whole strings, so a row matches only when one of its texts
            // equals the given text, not when it merely contains it.
            if (texts(child).contains(text)) return child;
        }
        return null;
    }

    /** One of the signed-in user's houses as the my-houses list hands it on. */
    static HouseInfoBean myHouse(String fyid) throws IOException {
        // The list comes from the same server call the screen uses, and the matching entry is
        // converted with Gson. The bean passed to a screen therefore carries the fields of an
        // entry from that list.
        JsonObject answer = post("hn-web/api/user/house/list",
                new FormBody.Builder().add("token", SpUtils.getString(AppPaths.tokenKey)).build());
        for (JsonElement e : answer.getAsJsonObject("data").getAsJsonArray("hsxx")) {
            if (fyid.equals(e.getAsJsonObject().get("fyid").getAsString())) return new Gson().fromJson(e, HouseInfoBean.class);
        }
        throw new AssertionError("no house " + fyid + " in " + answer);
    }

    /** One of the signed-in user's contract houses as the contract tab hands it on. */
    static HouseInfoBean contractHouse(String htbh) throws IOException {
        JsonObject answer = get("hn-web/api/user/house/contract?token=" + SpUtils.getString(AppPaths.tokenKey));
        // Contract entries sit directly in the data array, while house entries sit under
        // data.hsxx.
        for (JsonElement e : answer.getAsJsonArray("data")) {
            if (htbh.equals(e.getAsJsonObject().get("htbh").getAsString())) return new Gson().fromJson(e, HouseInfoBean.class);
        }
        throw new AssertionError("no contract " + htbh + " in " + answer);
    }

    static List<JsonObject> authorisations() {
        List<JsonObject> out = new ArrayList<>();
        // Reads the server's house store directly, so it sees records whether or not any screen
        // shows them.
        for (JsonElement e : server().store().module("house").getAsJsonArray("authorizations")) out.add(e.getAsJsonObject());
        return out;
    }

    static JsonObject authorisation(String sqm) {
        for (JsonObject a : authorisations()) {
            // Matches on sqm, the field that holds the authorisation code.
            if (sqm.equals(a.get("sqm").getAsString())) return a;
        }
        throw new AssertionError("no authorisation " + sqm);
    }
}
