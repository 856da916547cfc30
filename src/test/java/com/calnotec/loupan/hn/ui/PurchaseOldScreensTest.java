/*
 * Walks the older purchase screens, following the intents each screen records instead of letting
 * Robolectric launch them. nextOf pulls the next started intent of a given class, go builds that
 * screen from it, and details builds a contract's details screen directly from a JSON extra.
 * RecyclerViews get a hand-made measure and layout through laidOut before their rows are read.
 * tick advances the main looper so the pay code screen's polling runs. The first test pays the
 * code on the server between two polls, moving from the not-paid toast to the success page; the
 * others cover a settled contract, a tax voucher, and refusals without data or a session.
 */
package com.calnotec.loupan.hn.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.calnotec.loupan.hn.R;
import com.calnotec.loupan.hn.ui.activity.elecSignature.ElecSignaturePdfShowActivity;
import com.calnotec.loupan.hn.ui.activity.main.LoginActivity;
import com.calnotec.loupan.hn.ui.activity.purchase.PaymentSuccessActivity;
import com.calnotec.loupan.hn.ui.activity.purchase.PdfShowActivity;
import com.calnotec.loupan.hn.ui.activity.purchase.PurchaseActivity;
import com.calnotec.loupan.hn.ui.activity.purchase.PurchaseDetailsActivity;
import com.calnotec.loupan.hn.ui.activity.purchase.PurchasePayCodeActivity;
import com.calnotec.loupan.hn.ui.activity.purchase.PurchasePayListActivity;
import com.calnotec.loupan.hn.ui.activity.purchase.PurchasePaymentDetailsActivity;
import com.calnotec.loupan.hn.ui.activity.purchase.PurchaseTaxDetailsActivity;
import com.calnotec.loupan.hn.ui.activity.purchase.PurchaseUpkeepDetailsActivity;
import com.calnotec.loupan.hn.util.SharePreferHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import okhttp3.FormBody;

/**
 * The older purchase screens: my contracts, a contract's details, its house/tax/fund payment
 * screens, the payment records, the pay code (polled until the code is paid) and the success page.
 */
@RunWith(RobolectricTestRunner.class)
public class PurchaseOldScreensTest extends OldScreenTestBase {

    /**
     * Measuring at exactly 1080 by 1920 and laying out at that size gives the list real bounds, so
     * it creates child rows that texts can read.
     */
    private static RecyclerView laidOut(RecyclerView rv) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv;
    }

    /**
     * Builds the showinfo JSON from the contract number, business number and buyer ID, with qybh
     * fixed at 460100. The values are joined in unescaped, so they must not contain quotes.
     */
    private static PurchaseDetailsActivity details(String htbh, String ywzh, String idCard) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PurchaseDetailsActivity.class);
        intent.putExtra("showinfo", "{\"htbh\":\"" + htbh + "\",\"qybh\":\"460100\",\"ywzh\":\"" + ywzh
                + "\",\"gfrzjhm\":\"" + idCard + "\"}");
        return Robolectric.buildActivity(PurchaseDetailsActivity.class, intent).setup().get();
    }

    /** The next screen of the given type the activity started (other starts, e.g. permission requests, skipped), or null. */
    private static Intent nextOf(Activity from, Class<? extends Activity> type) {
        Intent next;
        // The loop drains recorded intents one by one; those of other types, and implicit ones
        // with no component, are consumed and cannot be read again. Null means the record is
        // empty.
        while ((next = shadowOf(from).getNextStartedActivity()) != null) {
            if (next.getComponent() != null && type.getName().equals(next.getComponent().getClassName())) return next;
        }
        return null;
    }

    private static <T extends Activity> T go(Activity from, Class<T> type) {
        Intent next = nextOf(from, type);
        // The assertion names the expected screen when no such intent was recorded; otherwise the
        // screen is built from that very intent, so its extras carry over.
        assertNotNull("expected " + type.getSimpleName(), next);
        return Robolectric.buildActivity(type, next).setup().get();
    }

    private static void tick() {
        // Moves the main looper's clock ahead 3 s, running any delayed work that falls due in that
        // span; the tests rely on this for the pay code screen's next poll.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    @Test
    public void listDetailsAndPayingTheDownPaymentByCode() throws Exception {
        signIn("13800000001", "a123456");
        PurchaseActivity list = Robolectric.buildActivity(PurchaseActivity.class).setup().get();
        RecyclerView rv = list.findViewById(R.id.recyclerView);
        // laidOut is called inside the wait, so the list is laid out again on every check as the
        // server's rows arrive.
        waitUntil(() -> texts(laidOut(rv)).contains("椰林湾花园"));
        List<String> rows = texts(rv);
        // The row texts serve as the failure message, showing what the list actually held.
        assertTrue(rows.toString(), rows.contains("5 - 802") && rows.contains("海岸明珠") && rows.contains("合同签订日期：2026-10-09"));

        click(rv.getChildAt(0));
        PurchaseDetailsActivity details = go(list, PurchaseDetailsActivity.class);
        // The wait needs both the total price and the contract button text before any other field
        // is read.
        waitUntil(() -> "1380000.0".equals(text(details, R.id.tv_total_price)) && "签署合同".equals(text(details, R.id.tv_contract)));
        assertEquals("200000.0", text(details, R.id.tv_Already_paid));
        assertEquals("海南椰林置业有限公司", text(details, R.id.tv_development_company));
        assertEquals("89.2㎡", text(details, R.id.tv_structure));

        click(details.findViewById(R.id.rl_payment));
        PurchasePaymentDetailsActivity payment = go(details, PurchasePaymentDetailsActivity.class);
        List<String> shown = texts(payment.getWindow().getDecorView());
        // The due amount appears both in digits and as capital numerals.
        assertTrue(shown.toString(), shown.contains("合同编号：HT2026100901") && shown.contains("420000.0") && shown.contains("肆拾贰万元整"));

        click(payment.findViewById(R.id.tv_see_taxinfo));
        PurchasePayListActivity records = go(payment, PurchasePayListActivity.class);
        RecyclerView recordRows = laidOut(records.findViewById(R.id.recyclerView));
        assertTrue(texts(recordRows).toString(), texts(recordRows).contains("-200000.0")
                && texts(recordRows).contains("交易时间：2026-10-09 10:30:00"));

        click(payment.findViewById(R.id.tv_submit));
        PurchasePayCodeActivity code = go(payment, PurchasePayCodeActivity.class);
        // The expected code is the contract number shown on the payment screen, with a prefix in
        // front.
        assertEquals("HNZF-FK-HT2026100901", text(code, R.id.tv_barcode));
        assertEquals("420000.0元", text(code, R.id.tv_second_price));

        // Not paid yet: the poll answers with the server's message and the code screen stays.
        tick();
        waitUntil(() -> "未查询到缴款信息".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(nextOf(code, PaymentSuccessActivity.class));

        // Posts the code to the server's test pay path; the next tick's poll then finds it paid.
        post("__test/purchase/pay", new FormBody.Builder().add("qrcode", "HNZF-FK-HT2026100901").build());
        tick();
        // A one-element array lets the lambda keep the found intent, since a lambda can capture
        // only effectively final locals.
        Intent[] success = new Intent[1];
        waitUntil(() -> (success[0] = nextOf(code, PaymentSuccessActivity.class)) != null);
        PaymentSuccessActivity done = Robolectric.buildActivity(PaymentSuccessActivity.class, success[0]).setup().get();
        // Shown with two decimals: 220000.00 equals the 420000.0 due less the 200000.0 already
        // paid.
        assertEquals("220000.00", text(done, R.id.tv_money));
        assertEquals("扫码支付", text(done, R.id.tv_payment));
        assertEquals("张三", text(done, R.id.tv_payer));
        // After success, both the code screen and the payment screen below it must be finishing.
        assertTrue(code.isFinishing());
        assertTrue(payment.isFinishing()); // closed by the "PaymentSuccess" event
    }

    @Test
    public void settledContractRefusesNewPaymentsAndShowsItsSections() {
        signIn("13800000001", "a123456");
        PurchaseDetailsActivity details = details("HT2026061502", "YW2026061502", "460100199001011230");
        // A settled contract shows a view-contract label on tv_contract, and tapping it starts the
        // electronic signature PDF screen.
        waitUntil(() -> "2100000.0".equals(text(details, R.id.tv_total_price)) && "查看合同".equals(text(details, R.id.tv_contract)));
        click(details.findViewById(R.id.tv_contract));
        assertTrue(started(details, ElecSignaturePdfShowActivity.class));

        click(details.findViewById(R.id.rl_payment));
        PurchasePaymentDetailsActivity payment = go(details, PurchasePaymentDetailsActivity.class);
        click(payment.findViewById(R.id.tv_submit));
        // Submitting on a fully paid contract only toasts and records no pay code screen.
        assertEquals("房款缴纳已完成", ShadowToast.getTextOfLatestToast());
        assertNull(nextOf(payment, PurchasePayCodeActivity.class));

        click(details.findViewById(R.id.rl_tax));
        PurchaseTaxDetailsActivity tax = go(details, PurchaseTaxDetailsActivity.class);
        assertEquals("31500.0", text(tax, R.id.tv_tax_price));
        assertEquals("叁万贰仟伍佰伍拾元整", text(tax, R.id.tv_total_price_capital));
        // No tax voucher on this contract, so its voucher row is hidden and submitting toasts that
        // tax is done.
        assertEquals(View.GONE, tax.findViewById(R.id.tv_payment_vouchers_layout).getVisibility());
        click(tax.findViewById(R.id.tv_submit));
        assertEquals("税额缴纳已完成", ShadowToast.getTextOfLatestToast());

        click(details.findViewById(R.id.rl_upkeep));
        PurchaseUpkeepDetailsActivity fund = go(details, PurchaseUpkeepDetailsActivity.class);
        assertEquals("10845.0", text(fund, R.id.tv_total_price));
        assertEquals("海南明珠房地产开发有限公司", text(fund, R.id.tv_name));
        click(fund.findViewById(R.id.tv_submit));
        // On the fund screen, submit answers with an alert dialog rather than a toast.
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    @Test
    public void taxVoucherOpensAsPdf() {
        signIn("13800000001", "a123456");
        PurchaseDetailsActivity details = details("HT2026100901", "YW2026100901", "460100199001011230");
        waitUntil(() -> "13800.0".equals(text(details, R.id.tv_total_tax)));
        click(details.findViewById(R.id.tv_tax));
        PurchaseTaxDetailsActivity tax = go(details, PurchaseTaxDetailsActivity.class);
        // On this contract the tax voucher row is visible, and tapping it records a
        // PdfShowActivity intent.
        assertEquals(View.VISIBLE, tax.findViewById(R.id.tv_payment_vouchers_layout).getVisibility());
        click(tax.findViewById(R.id.tv_payment_vouchers));
        Intent next = nextOf(tax, PdfShowActivity.class);
        // The url extra is a path on the server, not a full address.
        assertEquals("/api/contract/file/SW0901.pdf", next.getStringExtra("url"));
    }

    @Test
    public void noContractsOthersContractAndNoSession() {
        signIn("13800000002", "b123456");
        PurchaseActivity list = Robolectric.buildActivity(PurchaseActivity.class).setup().get();
        RecyclerView rv = list.findViewById(R.id.recyclerView);
        // The second user has no contracts, so the list shows its no-data row.
        waitUntil(() -> texts(laidOut(rv)).contains("暂无数据"));

        // Another buyer's contract: the server refuses it and the sections stay closed.
        PurchaseDetailsActivity details = details("HT2026100901", "YW2026100901", "460100199001011230");
        // showedToast looks through every toast shown so far, not just the latest, so both
        // messages pass in either order.
        waitUntil(() -> ShadowToast.showedToast("合同不存在") && ShadowToast.showedToast("无权查看该合同"));
        click(details.findViewById(R.id.rl_payment));
        // With no details loaded, the payment section toasts a reload prompt and opens nothing.
        assertEquals("未获取到数据，请重新加载...", ShadowToast.getTextOfLatestToast());
        assertNull(nextOf(details, PurchasePaymentDetailsActivity.class));

        // Signed out: the details screen sends the user to sign in.
        SharePreferHelper.deleteUser();
        PurchaseDetailsActivity signedOut = details("HT2026100901", "YW2026100901", "460100199001011230");
        assertTrue(started(signedOut, LoginActivity.class));
        assertTrue(signedOut.isFinishing());
    }
}
