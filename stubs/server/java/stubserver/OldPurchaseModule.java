// Stand-in server for the app: the older purchase screens' calls (the buyer's new-house contracts,
// their house/tax/fund payments, the pay-code poll and the e-contract query), plus the paying side
// of a pay code (what a bank does when the code is paid), for tests.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import static stubserver.StubServer.fail;
import static stubserver.StubServer.ok;

/**
 * State "oldpurchase" (seed.json entry, else /stubserver/oldpurchase.json). A contract belongs to
 * the signed-in account whose id number is its gfrzjhm or gyrzjhm. Paid amounts and paid flags are
 * summed from the contract's payments by paytype (房款, 契税, 维修资金).
 */
final class OldPurchaseModule {

    static final String NAME = "oldpurchase";
    static final String HOUSE = "房款";
    static final String TAX = "契税";
    static final String FUND = "维修资金";

    private OldPurchaseModule() {
    }

    static void register(StubServer s) {
        s.secured("api/contract/list", OldPurchaseModule::list);
        s.secured("api/contract/detail", OldPurchaseModule::detail);
        s.secured("api/contract/paymentinfo", OldPurchaseModule::paymentInfo);
        s.secured("giga/plat/api/sign/query/contract", OldPurchaseModule::elecContract);
        s.open("api/contract/file/{name}", OldPurchaseModule::file);
        s.open("__test/purchase/pay", OldPurchaseModule::pay);
    }

    // ---- state ----------------------------------------------------------------------------

    static JsonObject state(Ctx ctx) {
        JsonObject m = ctx.store().module(NAME);
        Store.fill(m, "oldpurchase.json");
        return m;
    }

    static List<JsonObject> contracts(Ctx ctx) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : HouseModule.array(state(ctx), "contracts")) out.add(e.getAsJsonObject());
        return out;
    }

    /** The signed-in account's contracts, as buyer or co-owner. */
    static List<JsonObject> myContracts(Ctx ctx) {
        String idNum = HouseModule.myIdNum(ctx);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : contracts(ctx)) {
            if (!idNum.isEmpty() && (idNum.equalsIgnoreCase(str(c, "gfrzjhm")) || idNum.equalsIgnoreCase(str(c, "gyrzjhm")))) out.add(c);
        }
        return out;
    }

    static JsonObject myContract(Ctx ctx, String htbh, String qybh) {
        for (JsonObject c : myContracts(ctx)) {
            if (str(c, "htbh").equals(htbh) && (qybh == null || qybh.isEmpty() || qybh.equals(str(c, "qybh")))) return c;
        }
        return null;
    }

    static String str(JsonObject o, String key) {
        String v = Store.str(o, key);
        return v == null ? "" : v;
    }

    static double round2(double v) {
        return BigDecimal.valueOf(v).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    static List<JsonObject> payments(JsonObject c, String paytype) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : HouseModule.array(c, "payments")) {
            if (paytype.equals(str(e.getAsJsonObject(), "paytype"))) out.add(e.getAsJsonObject());
        }
        return out;
    }

    static double paid(JsonObject c, String paytype) {
        double sum = 0;
        for (JsonObject p : payments(c, paytype)) sum += HouseModule.num(p, "zfje");
        return round2(sum);
    }

    // ---- handlers -------------------------------------------------------------------------

    /** The fields of ContractShowEntity for each contract of the user, newest signing first. */
    static StubServer.Reply list(Ctx ctx) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : myContracts(ctx)) rows.add(show(c));
        rows.sort((a, b) -> str(b, "htqdsj").compareTo(str(a, "htqdsj")));
        return ok(rows);
    }

    static JsonObject show(JsonObject c) {
        JsonObject r = new JsonObject();
        for (String k : new String[]{"ywzh", "htbh", "qybh", "qymc", "htqdrq", "htqdsj", "gfr", "gyr", "gfrzjhm", "gyrzjhm",
                "xmbh", "xmmc", "clh", "dh", "sh"}) {
            r.addProperty(k, str(c, k));
        }
        return r;
    }

    /** htbh, qybh (the fields of the list row) → ContractDetailEntity {houseVO, paperVO, paymentVO}. */
    static StubServer.Reply detail(Ctx ctx) {
        JsonObject c = myContract(ctx, ctx.param("htbh"), ctx.param("qybh"));
        if (c == null) return fail("合同不存在");
        JsonObject house = HouseModule.object(c, "house").deepCopy();
        for (String k : new String[]{"dh", "sh", "xmbh", "xmmc", "dbh"}) house.addProperty(k, str(c, k));

        JsonObject paper = HouseModule.object(c, "paper").deepCopy();
        for (String k : new String[]{"htbh", "qybh", "qymc", "gfr", "gyr", "gfrzjhm", "gyrzjhm", "htqdrq", "htqdsj"}) {
            paper.addProperty(k, str(c, k));
        }

        JsonObject payment = new JsonObject();
        payment.addProperty("mainQRCode", str(c, "mainQRCode"));
        payment.add("housePayment", housePayment(c));
        payment.add("taxPayment", taxPayment(c));
        payment.add("fundsPayment", fundsPayment(c));

        JsonObject r = new JsonObject();
        r.add("houseVO", house);
        r.add("paperVO", paper);
        r.add("paymentVO", payment);
        return ok(r);
    }

    /** The contract's own fields every payment section repeats. */
    static JsonObject section(JsonObject c, String key, String paytype) {
        JsonObject s = HouseModule.object(c, key).deepCopy();
        s.addProperty("paytype", paytype);
        for (String k : new String[]{"qybh", "ywzh", "xmbh", "xmmc", "clh", "dbh", "dh", "sh", "gfr", "gfrzjhm", "gfrzjlx"}) {
            s.addProperty(k, str(c, k));
        }
        s.addProperty("zlms", str(HouseModule.object(c, "house"), "fwzl"));
        return s;
    }

    static JsonObject housePayment(JsonObject c) {
        JsonObject s = section(c, "housePayment", HOUSE);
        double sjje = paid(c, HOUSE);
        s.addProperty("sjje", sjje);
        s.addProperty("jnbz", sjje >= HouseModule.num(s, "yjje") ? 1 : 0);
        JsonArray hpd = new JsonArray();
        for (JsonObject p : payments(c, HOUSE)) {
            JsonObject d = new JsonObject();
            for (String k : new String[]{"yhkh", "jyrq", "jylsh", "jgzh", "czlx"}) d.addProperty(k, str(p, k));
            d.addProperty("jyrq", str(p, "jyrq") + " " + str(p, "jysj"));
            d.addProperty("zfje", HouseModule.num(p, "zfje"));
            hpd.add(d);
        }
        s.add("hpdVo", hpd);
        return s;
    }

    static JsonObject taxPayment(JsonObject c) {
        JsonObject s = section(c, "taxPayment", TAX);
        s.addProperty("jzmj", HouseModule.num(HouseModule.object(c, "house"), "jzmj"));
        s.addProperty("htqdrq", str(c, "htqdrq"));
        s.addProperty("htqdsj", str(c, "htqdsj"));
        // Paid tax goes to the deed tax first, the rest to the stamp duty.
        double sjje = paid(c, TAX);
        double qs = Math.min(sjje, HouseModule.num(s, "qsyjje"));
        s.addProperty("qssjje", round2(qs));
        s.addProperty("yhssjje", round2(sjje - qs));
        s.addProperty("hjsjje", sjje);
        s.addProperty("jnbz", sjje >= HouseModule.num(s, "hjyjje") ? 1 : 0);
        return s;
    }

    static JsonObject fundsPayment(JsonObject c) {
        JsonObject s = section(c, "fundsPayment", FUND);
        JsonObject house = HouseModule.object(c, "house");
        s.addProperty("jzmj", HouseModule.num(house, "jzmj"));
        s.addProperty("wylx", str(house, "wylx"));
        s.addProperty("kfdw", str(house, "kfgsmc"));
        double sjje = paid(c, FUND);
        s.addProperty("sjje", sjje);
        s.addProperty("jnbz", sjje >= HouseModule.num(s, "yjje") ? 1 : 0);
        return s;
    }

    /**
     * The pay-code poll: htbh, qybh, paytype → the newest payment of that type made through a pay
     * code of the contract (PaymentEntity); none yet → "未查询到缴款信息".
     */
    static StubServer.Reply paymentInfo(Ctx ctx) {
        JsonObject c = myContract(ctx, ctx.param("htbh"), ctx.param("qybh"));
        if (c == null) return fail("合同不存在");
        String paytype = ctx.paramOr("paytype", HOUSE);
        JsonObject last = null;
        for (JsonObject p : payments(c, paytype)) {
            if (!str(p, "qrcode").isEmpty()) last = p;
        }
        if (last == null) return fail("未查询到缴款信息");
        JsonObject r = new JsonObject();
        for (String k : new String[]{"jylsh", "zffs", "jyrq", "jysj", "ckr", "skmc", "czlx"}) r.addProperty(k, str(last, k));
        r.addProperty("zfje", BigDecimal.valueOf(HouseModule.num(last, "zfje")).setScale(2, RoundingMode.HALF_UP).toPlainString());
        return ok(r);
    }

    /**
     * The e-contract of a purchase contract: area, bizId (ywzh), contractId (htbh), idCard (a
     * party's id number, the signed-in user's) → ElecSignConfrimBean.
     */
    static StubServer.Reply elecContract(Ctx ctx) {
        String idCard = ctx.paramOr("idCard", "");
        if (!idCard.equalsIgnoreCase(HouseModule.myIdNum(ctx))) return fail("无权查看该合同");
        JsonObject c = myContract(ctx, ctx.param("contractId"), ctx.param("area"));
        if (c == null || !str(c, "ywzh").equals(ctx.paramOr("bizId", "")) || !c.has("elecSign")) return fail("未查询到电子合同");
        JsonObject house = HouseModule.object(c, "house");
        JsonObject r = c.getAsJsonObject("elecSign").deepCopy();
        r.addProperty("bizId", str(c, "ywzh"));
        r.addProperty("contractId", str(c, "htbh"));
        r.addProperty("area", str(c, "qybh"));
        r.addProperty("name", str(ctx.account(), "yhxm"));
        r.addProperty("idCard", idCard);
        r.addProperty("prjName", str(c, "xmmc"));
        r.addProperty("building", str(c, "dh"));
        r.addProperty("house", str(c, "sh"));
        r.addProperty("consArea", str(house, "jzmj"));
        r.addProperty("consInarea", str(house, "tnmj"));
        return ok(r);
    }

    /** A contract's or tax voucher's file (paper.url / taxPayment.url "/api/contract/file/<name>"): a one-page PDF. */
    static StubServer.Reply file(Ctx ctx) {
        // Any contract's paper or tax-voucher url ending in this path, under any signed-in account
        // or none, gets a one-page PDF built here from only a title and the contract number, not a
        // stored contract or voucher document such as a real file service would return.
        String tail = "/api/contract/file/" + ctx.param("name");
        for (JsonObject c : contracts(ctx)) {
            for (String section : new String[]{"paper", "taxPayment"}) {
                if (str(HouseModule.object(c, section), "url").endsWith(tail)) {
                    String title = "paper".equals(section) ? "Contract " : "Tax voucher ";
                    return StubServer.raw(200, "application/pdf",
                            TradeModule.pdf(java.util.Collections.singletonList(title + str(c, "htbh"))));
                }
            }
        }
        return StubServer.raw(404, "text/plain", "no such file".getBytes(StandardCharsets.UTF_8));
    }

    /**
     * The paying side (a bank app scanning the code): qrcode [, amount (default: what is still due),
     * card] → the payment recorded on the contract the code belongs to.
     */
    static StubServer.Reply pay(Ctx ctx) {
        String code = ctx.paramOr("qrcode", "");
        for (JsonObject c : contracts(ctx)) {
            String paytype = null;
            double due = 0;
            String payee = "";
            String account = "";
            if (code.equals(str(c, "mainQRCode")) || code.equals(str(HouseModule.object(c, "housePayment"), "qrcode"))) {
                paytype = HOUSE;
                JsonObject h = HouseModule.object(c, "housePayment");
                due = HouseModule.num(h, "yjje") - paid(c, HOUSE);
                payee = str(c, "xmmc") + "商品房预售资金监管专户";
                account = str(h, "jgyhzh");
            } else if (code.equals(str(HouseModule.object(c, "taxPayment"), "qrcode"))) {
                paytype = TAX;
                due = HouseModule.num(HouseModule.object(c, "taxPayment"), "hjyjje") - paid(c, TAX);
                payee = str(HouseModule.object(c, "taxPayment"), "skf");
            } else if (code.equals(str(HouseModule.object(c, "fundsPayment"), "qrcode"))) {
                paytype = FUND;
                due = HouseModule.num(HouseModule.object(c, "fundsPayment"), "yjje") - paid(c, FUND);
                payee = str(HouseModule.object(c, "fundsPayment"), "hrzhmc");
            }
            if (paytype == null || code.isEmpty()) continue;
            double amount = ctx.param("amount") == null ? round2(due) : Double.parseDouble(ctx.param("amount"));
            if (amount <= 0) return fail("无待缴金额");
            Date now = new Date();
            JsonObject p = new JsonObject();
            p.addProperty("paytype", paytype);
            p.addProperty("qrcode", code);
            p.addProperty("jylsh", "LS" + new SimpleDateFormat("yyyyMMddHHmmss").format(now) + ctx.store().nextId());
            p.addProperty("zfje", amount);
            p.addProperty("zffs", "扫码支付");
            p.addProperty("jyrq", new SimpleDateFormat("yyyy-MM-dd").format(now));
            p.addProperty("jysj", new SimpleDateFormat("HH:mm:ss").format(now));
            p.addProperty("ckr", str(c, "gfr"));
            p.addProperty("skmc", payee);
            p.addProperty("czlx", paytype + "缴纳");
            p.addProperty("yhkh", ctx.paramOr("card", "6217000010009999"));
            p.addProperty("jgzh", account);
            HouseModule.array(c, "payments").add(p);
            return ok(p);
        }
        return fail("二维码无效");
    }
}
