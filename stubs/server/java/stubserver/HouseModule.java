// Stand-in server for the app: my houses (by contract number, or by property certificate together
// with the houses bound after a query), the house detail with its contract, payment, tax and
// maintenance-fund sections, the payment records, and the listing authorisation (owner SMS check and
// code, agent search and code, the records, revoking).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import static stubserver.StubServer.fail;
import static stubserver.StubServer.ok;

/**
 * Serves the houses and listing-authorisation members of api.HouseApiService from the state
 * "house" (seed.json entry "house", or the resource /stubserver/house.json). A house with a
 * property certificate belongs to its owners (idType = a cardTypes extCode, idNum); a contract
 * belongs to its buyers (id numbers); the signed-in account is matched by its zjhm. Bindings
 * (houses of others the user linked after a query), the owner's passed SMS checks and the
 * authorisations are kept per account (yhbh). An authorisation is valid ("1") until its end time
 * ("3" once past it) or until revoked ("4").
 */
final class HouseModule {

    static final String NAME = "house";
    static final String HOUSE = "hn-web/api/user/house/";
    static final String SELL = "hn-web/api/sell/";
    static final String TIME = "yyyy-MM-dd HH:mm:ss";
    static final long DAY_MILLIS = 86_400_000L;
    /** How long a passed owner SMS check lets the owner generate a code. */
    static final long CHECK_MILLIS = 30 * 60_000L;
    /**
     * The owner's SMS code comes from the phone-code path (AccountModule), which issues type 5
     * whatever type the client asks for; 6 is the type OwnerSellActivity asks for.
     */
    static final String[] OWNER_SMS_TYPES = {AccountModule.SMS_CHANGE_PHONE, "6"};
    static final int[] AUTH_DAYS = {30, 60, 90};
    static final String CODE_CHARS = "ABCDEFGHJKMNPQRSTUVWXYZ23456789";

    private HouseModule() {
    }

    static void register(StubServer s) {
        s.secured(HOUSE + "contract", HouseModule::contractHouses);
        s.secured(HOUSE + "list", HouseModule::houseList);
        s.secured(HOUSE + "bind", HouseModule::bind);
        s.secured(HOUSE + "cardTypes", ctx -> ok(array(state(ctx), "cardTypes")));
        s.secured(HOUSE + "detail", HouseModule::detail);
        s.secured(HOUSE + "payments", HouseModule::payments);

        s.secured(SELL + "owner/check", HouseModule::ownerCheck);
        s.secured(SELL + "owner/auth", ctx -> authorize(ctx, false));
        s.secured(SELL + "agent/query", HouseModule::queryAgent);
        s.secured(SELL + "agent/auth", ctx -> authorize(ctx, true));
        s.secured(SELL + "auth/list", HouseModule::authList);
        s.secured(SELL + "auth/detail", HouseModule::authDetail);
        s.secured(SELL + "auth/revoke", HouseModule::revoke);
    }

    // ---- state ----------------------------------------------------------------------------

    static JsonObject state(Ctx ctx) {
        JsonObject m = ctx.store().module(NAME);
        if (Store.fill(m, "house.json")) {
            // Seeded authorisations given an age start that many days before now.
            for (JsonElement e : array(m, "authorizations")) {
                JsonObject a = e.getAsJsonObject();
                if (!a.has("kssj") && a.has("ageDays")) {
                    long start = System.currentTimeMillis() - a.get("ageDays").getAsLong() * DAY_MILLIS;
                    a.addProperty("kssj", format(new Date(start)));
                    a.addProperty("jssj", format(new Date(start + a.get("authDays").getAsLong() * DAY_MILLIS)));
                    a.remove("ageDays");
                }
            }
        }
        return m;
    }

    static JsonArray array(JsonObject o, String key) {
        if (!o.has(key) || !o.get(key).isJsonArray()) o.add(key, new JsonArray());
        return o.getAsJsonArray(key);
    }

    static JsonObject object(JsonObject o, String key) {
        if (!o.has(key) || !o.get(key).isJsonObject()) o.add(key, new JsonObject());
        return o.getAsJsonObject(key);
    }

    static String str(JsonObject o, String key) {
        return Store.str(o, key);
    }

    static double num(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsDouble() : 0d;
    }

    static String format(Date date) {
        return new SimpleDateFormat(TIME).format(date);
    }

    static long parse(String text) {
        try {
            return new SimpleDateFormat(TIME).parse(text).getTime();
        } catch (ParseException | NullPointerException e) {
            return 0L;
        }
    }

    static String me(Ctx ctx) {
        return str(ctx.account(), "yhbh");
    }

    /** Id number of the signed-in account ("" when it has none). */
    static String myIdNum(Ctx ctx) {
        String z = str(ctx.account(), "zjhm");
        return z == null ? "" : z;
    }

    // ---- houses ---------------------------------------------------------------------------

    static JsonObject house(JsonObject m, String fyid) {
        for (JsonElement e : array(m, "houses")) {
            if (e.getAsJsonObject().get("fyid").getAsString().equals(fyid)) return e.getAsJsonObject();
        }
        return null;
    }

    /** True when a certificate owner of the house has the id number (and the id type, when given). */
    static boolean ownedBy(JsonObject house, String idType, String idNum) {
        if (idNum == null || idNum.isEmpty()) return false;
        for (JsonElement e : array(house, "owners")) {
            JsonObject o = e.getAsJsonObject();
            if (idNum.equalsIgnoreCase(str(o, "idNum")) && (idType == null || idType.equals(str(o, "idType")))) return true;
        }
        return false;
    }

    static JsonArray bindings(JsonObject m, String yhbh) {
        return array(object(m, "bindings"), yhbh);
    }

    static boolean isBuyer(JsonObject contract, String idNum) {
        for (JsonElement e : array(contract, "buyers")) {
            if (!idNum.isEmpty() && idNum.equalsIgnoreCase(e.getAsString())) return true;
        }
        return false;
    }

    static List<JsonObject> myContracts(Ctx ctx) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : array(state(ctx), "contracts")) {
            if (isBuyer(e.getAsJsonObject(), myIdNum(ctx))) out.add(e.getAsJsonObject());
        }
        return out;
    }

    /** The user's houses by certificate, then the houses bound to the account, each once. */
    static List<JsonObject> commonHouses(Ctx ctx) {
        JsonObject m = state(ctx);
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : array(m, "houses")) {
            if (ownedBy(e.getAsJsonObject(), null, myIdNum(ctx))) out.add(e.getAsJsonObject());
        }
        for (JsonElement e : bindings(m, me(ctx))) {
            JsonObject h = house(m, e.getAsString());
            if (h != null && !out.contains(h)) out.add(h);
        }
        return out;
    }

    /** The house if the user may act on it: owned, bound, or bought under the user's contract. */
    static JsonObject myHouse(Ctx ctx, String fyid) {
        JsonObject h = fyid == null ? null : house(state(ctx), fyid);
        if (h == null) return null;
        if (commonHouses(ctx).contains(h)) return h;
        for (JsonObject c : myContracts(ctx)) {
            if (fyid.equals(str(c, "fyid"))) return h;
        }
        return null;
    }

    /** A list item of the house: its fields without the owners. */
    static JsonObject item(JsonObject house) {
        JsonObject i = house.deepCopy();
        i.remove("owners");
        return i;
    }

    /** Houses under the user's contracts, with the contract number and filing flag. */
    static StubServer.Reply contractHouses(Ctx ctx) {
        JsonArray out = new JsonArray();
        for (JsonObject c : myContracts(ctx)) {
            JsonObject h = house(state(ctx), str(c, "fyid"));
            JsonObject i = h == null ? new JsonObject() : item(h);
            i.addProperty("htbh", str(c, "htbh"));
            i.addProperty("gdbj", str(c, "gdbj"));
            out.add(i);
        }
        return ok(out);
    }

    static JsonObject houseCommon(List<JsonObject> houses) {
        JsonArray hsxx = new JsonArray();
        for (JsonObject h : houses) hsxx.add(item(h));
        JsonObject r = new JsonObject();
        r.addProperty("count", hsxx.size());
        r.add("hsxx", hsxx);
        return r;
    }

    /**
     * With idType and idNum: the houses whose certificate names that person (query another
     * property). Without idNum: the user's own houses by certificate and the bound ones.
     */
    static StubServer.Reply houseList(Ctx ctx) {
        String idType = ctx.param("idType");
        String idNum = ctx.param("idNum");
        if (idNum == null) {
            if (idType != null) return fail("请填写证件号码");
            return ok(houseCommon(commonHouses(ctx)));
        }
        if (idType == null) return fail("请选择证件类型");
        boolean known = false;
        for (JsonElement e : array(state(ctx), "cardTypes")) {
            known |= idType.equals(str(e.getAsJsonObject(), "extCode"));
        }
        if (!known) return fail("证件类型错误");
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : array(state(ctx), "houses")) {
            if (ownedBy(e.getAsJsonObject(), idType, idNum)) found.add(e.getAsJsonObject());
        }
        return ok(houseCommon(found));
    }

    /** Binds the houses (JSON fyids) to the account; houses already the user's are left as they are. */
    static StubServer.Reply bind(Ctx ctx) {
        JsonElement ids = ctx.json != null && ctx.json.isJsonObject() ? ctx.json.getAsJsonObject().get("fyids") : null;
        if (ids == null || !ids.isJsonArray() || ids.getAsJsonArray().size() == 0) return fail("请选择要关联的房屋");
        JsonObject m = state(ctx);
        List<String> add = new ArrayList<>();
        for (JsonElement e : ids.getAsJsonArray()) {
            String fyid = e.isJsonNull() ? null : e.getAsString();
            if (fyid == null || house(m, fyid) == null) return fail("房屋不存在");
            if (myHouse(ctx, fyid) == null && !add.contains(fyid)) add.add(fyid);
        }
        JsonArray mine = bindings(m, me(ctx));
        for (String fyid : add) mine.add(fyid);
        return ok(true);
    }

    // ---- contract detail and payments -----------------------------------------------------

    static JsonObject myContract(Ctx ctx, String htbh) {
        for (JsonObject c : myContracts(ctx)) {
            if (str(c, "htbh").equals(htbh)) return c;
        }
        return null;
    }

    static double round2(double v) {
        return BigDecimal.valueOf(v).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    /** What has been paid in: every record counts, refunds ("tk") count against. */
    static double paidIn(JsonObject contract) {
        double sum = 0;
        for (JsonElement e : array(contract, "payments")) {
            JsonObject p = e.getAsJsonObject();
            sum += ("tk".equals(str(p, "transactionType")) ? -1 : 1) * num(p, "transactionAmount");
        }
        return sum;
    }

    /**
     * The contract's four sections, each an object (empty when the contract has none): the paid
     * amount is summed from the payment records, the taxes due from base and rate, the fund due
     * from the floor area and the unit price.
     */
    static StubServer.Reply detail(Ctx ctx) {
        JsonObject c = myContract(ctx, ctx.param("htbh"));
        if (c == null) return fail("合同不存在");
        JsonObject r = new JsonObject();
        r.add("htxx", c.has("htxx") ? c.getAsJsonObject("htxx").deepCopy() : new JsonObject());
        JsonObject fkxx = new JsonObject();
        if (c.has("fkxx")) {
            fkxx = c.getAsJsonObject("fkxx").deepCopy();
            fkxx.addProperty("yjn", Math.round(paidIn(c)));
        }
        r.add("fkxx", fkxx);
        JsonObject sfxx = new JsonObject();
        if (c.has("sfxx")) {
            sfxx = c.getAsJsonObject("sfxx").deepCopy();
            sfxx.addProperty("yjse", round2(num(sfxx, "jsje") * num(sfxx, "sl") / 100));
            sfxx.addProperty("yhsyjse", round2(num(sfxx, "yhsjsje") * num(sfxx, "yhssl") / 100));
            sfxx.addProperty("hj", round2(num(sfxx, "sjse") + num(sfxx, "yhssjse")));
        }
        r.add("sfxx", sfxx);
        JsonObject wxzjxx = new JsonObject();
        if (c.has("wxzjxx")) {
            wxzjxx = c.getAsJsonObject("wxzjxx").deepCopy();
            JsonObject h = house(state(ctx), str(c, "fyid"));
            double area = h == null || str(h, "jzmj") == null ? 0 : Double.parseDouble(str(h, "jzmj"));
            wxzjxx.addProperty("yj", round2(area * num(wxzjxx, "unitPrice")));
            wxzjxx.remove("unitPrice");
        }
        r.add("wxzjxx", wxzjxx);
        return ok(r);
    }

    /** The payment records of the user's contract whose room serial number and app id are given, newest first. */
    static StubServer.Reply payments(Ctx ctx) {
        String room = ctx.param("roomSerialNo");
        String app = ctx.param("tenantAppId");
        for (JsonObject c : myContracts(ctx)) {
            JsonObject f = c.has("fkxx") ? c.getAsJsonObject("fkxx") : null;
            if (f == null || room == null || !room.equals(str(f, "externalNo")) || !String.valueOf(app).equals(str(f, "appid"))) continue;
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : array(c, "payments")) list.add(e.getAsJsonObject());
            list.sort((a, b) -> String.valueOf(str(b, "transactionTime")).compareTo(String.valueOf(str(a, "transactionTime"))));
            return ok(list);
        }
        return fail("未查询到缴款信息");
    }

    // ---- listing authorisation ------------------------------------------------------------

    /** The owner's SMS check (JSON phone, smsCode): the account's own phone and the code last sent to it. */
    static StubServer.Reply ownerCheck(Ctx ctx) {
        String phone = ctx.param("phone");
        String code = ctx.param("smsCode");
        if (!AccountModule.isPhone(phone)) return fail("请输入正确的手机号码");
        if (code == null) return fail("请输入验证码");
        if (!phone.equals(str(ctx.account(), "sjhm"))) return fail("请使用本人注册的手机号验证");
        if (!ctx.store().useSms(phone, code, OWNER_SMS_TYPES)) return fail("验证码错误或已过期");
        object(state(ctx), "ownerChecks").addProperty(me(ctx), System.currentTimeMillis());
        return ok(true);
    }

    static JsonObject agentByNo(JsonObject m, String cyrybh) {
        for (JsonElement e : array(m, "agents")) {
            JsonObject base = e.getAsJsonObject().getAsJsonObject("agentEmployeeBase");
            if (cyrybh != null && cyrybh.equals(str(base, "cyrybh"))) return e.getAsJsonObject();
        }
        return null;
    }

    /** The agent whose contact phone is given, with the agency store. */
    static StubServer.Reply queryAgent(Ctx ctx) {
        String phone = ctx.param("phone");
        if (phone == null) return fail("请输入经纪人手机号");
        if (!AccountModule.isPhone(phone)) return fail("请输入正确的手机号码");
        for (JsonElement e : array(state(ctx), "agents")) {
            JsonObject base = e.getAsJsonObject().getAsJsonObject("agentEmployeeBase");
            if (phone.equals(str(base, "lxdh"))) return ok(e);
        }
        return fail("未查询到该经纪人信息");
    }

    static String newCode(Ctx ctx) {
        while (true) {
            StringBuilder b = new StringBuilder("SQ");
            for (int i = 0; i < 8; i++) b.append(CODE_CHARS.charAt(ctx.store().random().nextInt(CODE_CHARS.length())));
            if (auth(state(ctx), b.toString()) == null) return b.toString();
        }
    }

    /**
     * Issues an authorisation code for the house (JSON fyid, gpj, authDays, wtlx, sqmlx): by the
     * owner after a passed SMS check, or to the agent named by bwtdlrbh. The price and a period of
     * 30, 60 or 90 days are required; a house in a transaction cannot be authorised.
     */
    static StubServer.Reply authorize(Ctx ctx, boolean toAgent) {
        JsonObject m = state(ctx);
        JsonObject h = myHouse(ctx, ctx.param("fyid"));
        if (h == null) return fail("房屋不存在");
        if ("1".equals(str(h, "fwStatus"))) return fail("该房屋正在交易中，不能授权");
        double gpj;
        try {
            gpj = Double.parseDouble(ctx.paramOr("gpj", "0"));
        } catch (NumberFormatException e) {
            gpj = 0;
        }
        if (gpj <= 0) return fail("请输入挂牌价格");
        int days = ctx.intParam("authDays", 0);
        boolean knownDays = false;
        for (int d : AUTH_DAYS) knownDays |= d == days;
        if (!knownDays) return fail("请选择授权时限");
        JsonObject agent = null;
        if (toAgent) {
            agent = agentByNo(m, ctx.param("bwtdlrbh"));
            if (agent == null) return fail("请先查询并选择经纪人");
        } else {
            JsonObject checks = object(m, "ownerChecks");
            long passed = checks.has(me(ctx)) ? checks.get(me(ctx)).getAsLong() : 0L;
            if (System.currentTimeMillis() - passed > CHECK_MILLIS) return fail("请先完成手机短信验证");
            checks.remove(me(ctx));
        }
        long now = System.currentTimeMillis();
        JsonObject a = new JsonObject();
        a.addProperty("sqm", newCode(ctx));
        a.addProperty("yhbh", me(ctx));
        a.addProperty("fyid", str(h, "fyid"));
        a.addProperty("wtlx", ctx.intParam("wtlx", 1));
        a.addProperty("sqmlx", ctx.intParam("sqmlx", 1));
        a.addProperty("agencyType", toAgent ? "中介委托" : "房东直出");
        a.addProperty("gpj", gpj);
        a.addProperty("authDays", days);
        a.addProperty("kssj", format(new Date(now)));
        a.addProperty("jssj", format(new Date(now + days * DAY_MILLIS)));
        a.addProperty("zt", "1");
        if (agent != null) {
            JsonObject base = agent.getAsJsonObject("agentEmployeeBase");
            JsonObject inst = agent.getAsJsonObject("institutionsInfo");
            a.addProperty("bwtdlrbh", str(base, "cyrybh"));
            a.addProperty("bwtdlrmc", str(base, "rymc"));
            a.addProperty("bwtdlrlxdh", str(base, "lxdh"));
            a.addProperty("bwtmdbh", str(inst, "bodyId"));
            a.addProperty("bwtmdmc", str(inst, "institutionsName"));
            a.addProperty("bwtppbh", str(inst, "brandId"));
            a.addProperty("bwtppmc", str(inst, "brandName"));
        }
        a.add("entrustVOS", new JsonArray());
        array(m, "authorizations").add(a);
        JsonObject r = new JsonObject();
        r.addProperty("authCode", str(a, "sqm"));
        r.addProperty("createAuthTime", str(a, "kssj"));
        r.addProperty("expireTime", str(a, "jssj"));
        return ok(r);
    }

    static JsonObject auth(JsonObject m, String sqm) {
        for (JsonElement e : array(m, "authorizations")) {
            if (e.getAsJsonObject().get("sqm").getAsString().equals(sqm)) return e.getAsJsonObject();
        }
        return null;
    }

    static JsonObject myAuth(Ctx ctx, String sqm) {
        JsonObject a = sqm == null ? null : auth(state(ctx), sqm);
        return a != null && me(ctx).equals(str(a, "yhbh")) ? a : null;
    }

    /** "4" revoked, "3" past its end time, else "1" valid. */
    static String status(JsonObject a) {
        if ("4".equals(str(a, "zt"))) return "4";
        return System.currentTimeMillis() > parse(str(a, "jssj")) ? "3" : "1";
    }

    /** The user's authorisations of the house (JSON fyid, page, pageSize), newest first. */
    static StubServer.Reply authList(Ctx ctx) {
        String fyid = ctx.param("fyid");
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement e : array(state(ctx), "authorizations")) {
            JsonObject a = e.getAsJsonObject();
            if (!me(ctx).equals(str(a, "yhbh")) || fyid != null && !fyid.equals(str(a, "fyid"))) continue;
            JsonObject i = new JsonObject();
            i.addProperty("sqm", str(a, "sqm"));
            i.addProperty("wtlx", a.get("wtlx").getAsInt());
            i.addProperty("zt", status(a));
            i.addProperty("xtCjsj", str(a, "kssj"));
            i.addProperty("bwtmdmc", str(a, "bwtmdmc"));
            all.add(i);
        }
        all.sort((x, y) -> str(y, "xtCjsj").compareTo(str(x, "xtCjsj")));
        int page = Math.max(1, ctx.intParam("page", 1));
        int size = Math.max(1, ctx.intParam("pageSize", 10));
        JsonArray out = new JsonArray();
        for (int i = (page - 1) * size; i < all.size() && i < page * size; i++) out.add(all.get(i));
        return ok(out);
    }

    /** One of the user's authorisations (JSON sqm) with the house, the applicant and its entrust contracts. */
    static StubServer.Reply authDetail(Ctx ctx) {
        JsonObject a = myAuth(ctx, ctx.param("sqm"));
        if (a == null) return fail("授权记录不存在");
        JsonObject h = house(state(ctx), str(a, "fyid"));
        JsonObject owner = ctx.store().accountById(str(a, "yhbh"));
        JsonObject r = new JsonObject();
        r.addProperty("sqm", str(a, "sqm"));
        r.addProperty("wtlx", a.get("wtlx").getAsInt());
        r.addProperty("agencyType", str(a, "agencyType"));
        r.addProperty("zt", status(a));
        r.addProperty("gpj", num(a, "gpj"));
        r.addProperty("kssj", str(a, "kssj"));
        r.addProperty("jssj", str(a, "jssj"));
        r.addProperty("validDay", a.get("authDays").getAsInt() + "天");
        r.addProperty("xmmc", h == null ? "" : str(h, "xmmc"));
        r.addProperty("zl", h == null ? "" : str(h, "zlms"));
        r.addProperty("hh", h == null ? "" : str(h, "sh"));
        r.addProperty("cjyhmc", str(owner, "yhxm"));
        r.addProperty("fbzsjhm", str(owner, "sjhm"));
        r.addProperty("bwtppbh", str(a, "bwtppbh"));
        r.add("entrustVOS", array(a, "entrustVOS").deepCopy());
        return ok(r);
    }

    /** Revokes one of the user's authorisations (JSON sqm) that is still valid. */
    static StubServer.Reply revoke(Ctx ctx) {
        JsonObject a = myAuth(ctx, ctx.param("sqm"));
        if (a == null) return fail("授权记录不存在");
        String zt = status(a);
        if ("4".equals(zt)) return fail("该授权已撤销，请勿重复操作");
        if ("3".equals(zt)) return fail("该授权已过期失效");
        a.addProperty("zt", "4");
        a.addProperty("cxsj", format(new Date()));
        return ok(true);
    }
}
