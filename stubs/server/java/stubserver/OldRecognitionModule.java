// Stand-in server for the app: the older client's project recognition (认筹) list and submissions,
// the QR code of an opening batch, the project detail with its house types, buildings and
// surroundings, following a project, feedback and contact requests
// (com.calnotec.loupan.hn.modle.http.ApiServiceCommon).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.StubServer.fail;
import static stubserver.StubServer.ok;

/**
 * Projects are HomeModule's home.buildings rows (as OldMainModule writes them: HouseEntity); state
 * "oldrecognition" (seed.json entry, else /stubserver/oldrecognition.json) adds per saleId what the
 * detail screens read (lp extras, albums, house types, buildings, surroundings), whether the
 * project takes recognitions ("open"), the QR codes of opening batches, the orders (yhbh →
 * saleIds, with the time of each in orderTimes), feedbacks and contact requests. Follows are
 * OldMainModule's (api/user/center/myFouces).
 */
final class OldRecognitionModule {

    static final String NAME = "oldrecognition";

    private OldRecognitionModule() {
    }

    static void register(StubServer s) {
        s.secured("api/order/orderList", OldRecognitionModule::orderList);
        s.secured("api/order/orderHouse", OldRecognitionModule::orderHouse);
        s.secured("api/order/qrcode/search", OldRecognitionModule::codeSearch);
        s.secured("api/order/qrcode/commit", OldRecognitionModule::codeCommit);
        s.open("api/homePage/houseDetail", OldRecognitionModule::detail);
        s.open("api/news/houseTypeList", OldRecognitionModule::houseTypes);
        s.open("api/homePage/buildingInfo", OldRecognitionModule::buildingInfo);
        s.open("api/homePage/buildingDetail", OldRecognitionModule::buildingDetail);
        s.secured("api/user/center/fouces", ctx -> follow(ctx, true));
        s.secured("api/user/center/unfouces", ctx -> follow(ctx, false));
        s.secured("api/user/center/correct", OldRecognitionModule::correct);
        s.secured("api/user/center/contactMe", OldRecognitionModule::contactMe);
    }

    // ---- state ----------------------------------------------------------------------------

    static JsonObject state(Ctx ctx) {
        JsonObject m = ctx.store().module(NAME);
        Store.fill(m, "oldrecognition.json");
        return m;
    }

    /** The extras of a project (empty when it has none). */
    static JsonObject extras(Ctx ctx, String saleId) {
        JsonObject all = object(state(ctx), "projects");
        return all.has(saleId) ? all.getAsJsonObject(saleId) : new JsonObject();
    }

    static JsonObject object(JsonObject o, String key) {
        if (!o.has(key) || !o.get(key).isJsonObject()) o.add(key, new JsonObject());
        return o.getAsJsonObject(key);
    }

    static JsonArray mine(Ctx ctx, String key) {
        JsonObject all = object(state(ctx), key);
        String yhbh = HomeModule.str(ctx.account(), "yhbh");
        if (!all.has(yhbh)) all.add(yhbh, new JsonArray());
        return all.getAsJsonArray(yhbh);
    }

    static boolean contains(JsonArray a, String value) {
        for (JsonElement e : a) if (value.equals(e.getAsString())) return true;
        return false;
    }

    static void remove(JsonArray a, String value) {
        for (int i = a.size() - 1; i >= 0; i--) if (value.equals(a.get(i).getAsString())) a.remove(i);
    }

    /** Success with the server's own message (the screens toast getMsg()). */
    static StubServer.Reply done(String msg) {
        return StubServer.raw(200, "application/json; charset=utf-8", StubServer.GSON.toJson(
                StubServer.envelope("200", msg, true, msg)).getBytes(StandardCharsets.UTF_8));
    }

    /** A project as the older HouseEntity, with its opening date and state. */
    static JsonObject house(Ctx ctx, JsonObject b) {
        JsonObject h = OldMainModule.house(ctx, b);
        JsonObject x = extras(ctx, HomeModule.str(b, "saleId"));
        if (x.has("kprq")) h.addProperty("kprq", x.get("kprq").getAsString());
        if (x.has("lpzt")) h.addProperty("lpzt", x.get("lpzt").getAsString());
        h.addProperty("sfxsrc", x.has("open") && x.get("open").getAsBoolean() ? "1" : "0");
        return h;
    }

    // ---- recognition ----------------------------------------------------------------------

    /** The city's projects taking recognitions, page/rows. */
    static StubServer.Reply orderList(Ctx ctx) {
        List<JsonElement> out = new ArrayList<>();
        for (JsonObject b : OldMainModule.projects(ctx)) {
            JsonObject x = extras(ctx, HomeModule.str(b, "saleId"));
            if (x.has("open") && x.get("open").getAsBoolean()) out.add(house(ctx, b));
        }
        return ok(OldMainModule.page(ctx, out));
    }

    /** Recognition of a listed project (saleid, lpbh, xzq): once per user, open projects only. */
    static StubServer.Reply orderHouse(Ctx ctx) {
        String saleId = ctx.paramOr("saleid", "");
        JsonObject b = OldMainModule.project(ctx, saleId);
        if (b == null) return fail("楼盘不存在");
        return order(ctx, b);
    }

    static StubServer.Reply order(Ctx ctx, JsonObject b) {
        String saleId = HomeModule.str(b, "saleId");
        JsonObject x = extras(ctx, saleId);
        if (!x.has("open") || !x.get("open").getAsBoolean()) return fail("该楼盘暂未开放认筹");
        JsonArray orders = mine(ctx, "orders");
        if (contains(orders, saleId)) return fail("您已认筹" + HomeModule.str(b, "name") + "，请勿重复提交");
        orders.add(saleId);
        object(state(ctx), "orderTimes").addProperty(HomeModule.str(ctx.account(), "yhbh") + "/" + saleId,
                HouseModule.format(new Date()));
        return done("认筹成功");
    }

    static JsonObject code(Ctx ctx, String rcewm) {
        for (JsonElement e : OldMainModule.array(state(ctx), "codes")) {
            if (rcewm.equals(HomeModule.str(e.getAsJsonObject(), "ewmbh"))) return e.getAsJsonObject();
        }
        return null;
    }

    /** KpxmEntity of the opening batch the scanned code names. */
    static StubServer.Reply codeSearch(Ctx ctx) {
        JsonObject c = code(ctx, ctx.paramOr("rcewm", "").trim());
        if (c == null) return fail("无效的认筹二维码");
        if (!"1".equals(HomeModule.str(c, "yxbz"))) return fail("该批次认筹已结束");
        JsonObject k = c.deepCopy();
        k.remove("saleid");
        return ok(k);
    }

    /** Recognition of the project of the scanned batch. */
    static StubServer.Reply codeCommit(Ctx ctx) {
        JsonObject c = code(ctx, ctx.paramOr("rcewm", "").trim());
        if (c == null) return fail("无效的认筹二维码");
        if (!"1".equals(HomeModule.str(c, "yxbz"))) return fail("该批次认筹已结束");
        JsonObject b = OldMainModule.project(ctx, HomeModule.str(c, "saleid"));
        if (b == null) return fail("楼盘不存在");
        return order(ctx, b);
    }

    // ---- project detail -------------------------------------------------------------------

    /** HouseDetailsEntity of saleid. */
    static StubServer.Reply detail(Ctx ctx) {
        String saleId = ctx.paramOr("saleid", "");
        JsonObject b = OldMainModule.project(ctx, saleId);
        if (b == null) return fail("楼盘不存在");
        JsonObject x = extras(ctx, saleId);
        JsonObject d = new JsonObject();
        d.addProperty("kprq", x.has("kprq") ? x.get("kprq").getAsString() : "");
        d.addProperty("lpzt", x.has("lpzt") ? x.get("lpzt").getAsString() : HomeModule.str(b, "saleStatus"));
        boolean followed = ctx.account() != null && contains(OldMainModule.followsOf(ctx), saleId);
        d.addProperty("isfollow", followed ? "1" : "0");

        JsonObject lp = x.has("lp") ? x.getAsJsonObject("lp").deepCopy() : new JsonObject();
        lp.addProperty("saleid", saleId);
        lp.addProperty("lpbh", HomeModule.str(b, "id"));
        lp.addProperty("xmmc", HomeModule.str(b, "name"));
        lp.addProperty("xmdz", HomeModule.str(b, "address"));
        lp.addProperty("bq", String.join(" ", HomeModule.strings(b, "tagList")));
        String price = HomeModule.str(b, "avgPrice");
        if (!lp.has("xsqj")) lp.addProperty("xsqj", price.isEmpty() ? "价格待定" : price + "元/㎡");
        d.add("lp", lp);

        JsonArray albums = new JsonArray();
        int i = 0;
        for (JsonElement e : OldMainModule.array(x, "albums")) {
            JsonObject z = new JsonObject();
            z.addProperty("saleId", saleId);
            z.addProperty("bh", saleId + "-" + (++i));
            z.addProperty("img", CommonModule.absolute(ctx, e.getAsString()));
            z.addProperty("lx", "type-album-xgt");
            z.addProperty("titleName", "效果图");
            albums.add(z);
        }
        d.add("zstList", albums);
        d.addProperty("imgcount", albums.size());
        d.add("vedio", new JsonArray());
        d.add("vr", new JsonArray());

        JsonArray types = typesOf(ctx, saleId);
        d.add("hxlistVo", types);
        d.addProperty("hxcount", types.size());

        if (x.has("ldxx")) {
            JsonObject l = x.getAsJsonObject("ldxx").deepCopy();
            l.addProperty("img", CommonModule.absolute(ctx, HomeModule.str(l, "img")));
            l.addProperty("lpbh", HomeModule.str(b, "id"));
            d.add("ldxx", l);
        }

        // Surroundings grouped by type, in the order the types first appear.
        Map<String, JsonArray> groups = new LinkedHashMap<>();
        for (JsonElement e : OldMainModule.array(x, "zb")) {
            JsonObject z = e.getAsJsonObject().deepCopy();
            z.addProperty("saleId", saleId);
            z.addProperty("lpbh", HomeModule.str(b, "id"));
            groups.computeIfAbsent(HomeModule.str(z, "zblx"), k -> new JsonArray()).add(z);
        }
        JsonArray zb = new JsonArray();
        for (Map.Entry<String, JsonArray> g : groups.entrySet()) {
            JsonObject z = new JsonObject();
            z.addProperty("zblx", g.getKey());
            z.add("zblst", g.getValue());
            zb.add(z);
        }
        d.add("zb", zb);

        // Recommended: other projects of its city; nearby: other projects of its district.
        JsonArray list = new JsonArray();
        JsonArray near = new JsonArray();
        for (JsonElement e : HomeModule.list(ctx, "buildings")) {
            JsonObject o = e.getAsJsonObject();
            if (saleId.equals(HomeModule.str(o, "saleId"))) continue;
            if (HomeModule.str(o, "city").equals(HomeModule.str(b, "city")) && list.size() < 3) list.add(house(ctx, o));
            if (HomeModule.str(o, "area").equals(HomeModule.str(b, "area")) && near.size() < 3) near.add(house(ctx, o));
        }
        d.add("list", list);
        d.add("near", near);
        return ok(d);
    }

    static JsonArray typesOf(Ctx ctx, String saleId) {
        JsonArray out = new JsonArray();
        for (JsonElement e : OldMainModule.array(extras(ctx, saleId), "houseTypes")) {
            JsonObject t = e.getAsJsonObject().deepCopy();
            t.addProperty("saleid", Integer.parseInt(saleId));
            t.addProperty("img", CommonModule.absolute(ctx, HomeModule.str(t, "img")));
            out.add(t);
        }
        return out;
    }

    /** List<HouseTypeEntity> of saleid. */
    static StubServer.Reply houseTypes(Ctx ctx) {
        String saleId = ctx.paramOr("saleid", "");
        if (OldMainModule.project(ctx, saleId) == null) return fail("楼盘不存在");
        return ok(typesOf(ctx, saleId));
    }

    /** List<BuildInfoBean {ssqs, info: [BuildInfoEntity]}>: the buildings of saleid by phase. */
    static StubServer.Reply buildingInfo(Ctx ctx) {
        String saleId = ctx.paramOr("saleid", "");
        if (OldMainModule.project(ctx, saleId) == null) return fail("楼盘不存在");
        Map<String, JsonArray> phases = new LinkedHashMap<>();
        for (JsonElement e : OldMainModule.array(extras(ctx, saleId), "buildings")) {
            JsonObject l = e.getAsJsonObject();
            JsonObject i = new JsonObject();
            for (String k : new String[]{"ldbh", "dh", "zt", "kprq", "zxzk", "ssqs"}) i.addProperty(k, HomeModule.str(l, k));
            i.addProperty("saleid", Integer.parseInt(saleId));
            phases.computeIfAbsent(HomeModule.str(l, "ssqs"), k -> new JsonArray()).add(i);
        }
        JsonArray out = new JsonArray();
        for (Map.Entry<String, JsonArray> p : phases.entrySet()) {
            JsonObject g = new JsonObject();
            g.addProperty("ssqs", p.getKey());
            g.add("info", p.getValue());
            out.add(g);
        }
        return ok(out);
    }

    /** List<BuildDetailEntity> of the building ldbh (empty when none has it). */
    static StubServer.Reply buildingDetail(Ctx ctx) {
        String ldbh = ctx.paramOr("ldbh", "");
        JsonArray out = new JsonArray();
        for (Map.Entry<String, JsonElement> p : object(state(ctx), "projects").entrySet()) {
            for (JsonElement e : OldMainModule.array(p.getValue().getAsJsonObject(), "buildings")) {
                if (ldbh.equals(HomeModule.str(e.getAsJsonObject(), "ldbh"))) out.add(e.getAsJsonObject().deepCopy());
            }
        }
        return ok(out);
    }

    // ---- the user's actions ---------------------------------------------------------------

    /** Follow / unfollow saleid (the list OldMainModule's myFouces shows). */
    static StubServer.Reply follow(Ctx ctx, boolean on) {
        String saleId = ctx.paramOr("saleid", "");
        if (OldMainModule.project(ctx, saleId) == null) return fail("楼盘不存在");
        JsonArray follows = OldMainModule.followsOf(ctx);
        if (on) {
            if (contains(follows, saleId)) return fail("您已关注该楼盘");
            follows.add(saleId);
            return done("关注成功");
        }
        if (!contains(follows, saleId)) return fail("您未关注该楼盘");
        remove(follows, saleId);
        return done("取消关注成功");
    }

    /** Feedback on a project's data: saleid, nr, lxsj. */
    static StubServer.Reply correct(Ctx ctx) {
        String nr = ctx.paramOr("nr", "").trim();
        if (nr.isEmpty()) return fail("反馈信息不能为空");
        if (nr.length() > 300) return fail("反馈信息不能超过300字");
        if (OldMainModule.project(ctx, ctx.paramOr("saleid", "")) == null) return fail("楼盘不存在");
        JsonObject f = new JsonObject();
        f.addProperty("yhbh", HomeModule.str(ctx.account(), "yhbh"));
        f.addProperty("saleid", ctx.paramOr("saleid", ""));
        f.addProperty("nr", nr);
        f.addProperty("lxsj", ctx.paramOr("lxsj", ""));
        OldMainModule.array(state(ctx), "feedbacks").add(f);
        return done("反馈已提交");
    }

    /** A request to be called back about a project: saleid, sjhm, nr. */
    static StubServer.Reply contactMe(Ctx ctx) {
        String nr = ctx.paramOr("nr", "").trim();
        String sjhm = ctx.paramOr("sjhm", "").trim();
        if (nr.isEmpty()) return fail("请输入您想咨询的内容");
        if (!sjhm.matches("1\\d{10}")) return fail("请输入正确的手机号码");
        if (OldMainModule.project(ctx, ctx.paramOr("saleid", "")) == null) return fail("楼盘不存在");
        JsonObject c = new JsonObject();
        c.addProperty("yhbh", HomeModule.str(ctx.account(), "yhbh"));
        c.addProperty("saleid", ctx.paramOr("saleid", ""));
        c.addProperty("sjhm", sjhm);
        c.addProperty("nr", nr);
        OldMainModule.array(state(ctx), "contacts").add(c);
        return done("已提交");
    }
}
