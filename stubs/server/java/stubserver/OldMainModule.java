// Stand-in server for the app: the older client's home cover and topics, project list and search,
// followed projects, system messages, market news, encyclopedia entries and the user's recognition
// history (com.calnotec.loupan.hn.modle.http.ApiServiceCommon).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import static stubserver.StubServer.ok;

/**
 * Projects are HomeModule's home.buildings rows, written as the older HouseEntity {saleid, lpbh,
 * lpmc, img, addr, city, area, jj, lpzt, bq, hxmjmin, hxmjmax}. The city is the older client's
 * "area" header (a city or district code; empty = every city). State "oldmain" (seed.json entry,
 * else /stubserver/oldmain.json): topics (ztnr: the HTML body), follows (yhbh → saleIds), messages
 * (to a yhbh or "*"), price ranges and house types of the list filters, news groups and news (nr:
 * the body), encyclopedia entries (baike). The recognition history is OldRecognitionModule's orders
 * (yhbh → saleIds).
 */
final class OldMainModule {

    static final String NAME = "oldmain";

    private OldMainModule() {
    }

    static void register(StubServer s) {
        s.open("api/homePage/cover", OldMainModule::cover);
        s.open("api/homePage/houseList", OldMainModule::houseList);
        s.open("api/search/hot", OldMainModule::hot);
        s.open("api/search/downList", OldMainModule::downList);
        s.secured("api/user/center/myFouces", OldMainModule::follows);
        s.secured("api/user/center/clearFouces", OldMainModule::clearFollows);
        s.secured("api/user/center/sysMessage", OldMainModule::messages);
        s.open("api/comm/groupTitle", OldMainModule::groupTitle);
        s.open("api/news/newsList", OldMainModule::newsList);
        s.open("api/news/baikeList", OldMainModule::baikeList);
        s.open("api/news/baikeDetail", OldMainModule::baikeDetail);
        s.open("api/news/themeDetail", OldMainModule::themeDetail);
        s.secured("api/order/orderHistory", OldMainModule::orderHistory);
    }

    // ---- state ----------------------------------------------------------------------------

    static JsonObject state(Ctx ctx) {
        JsonObject m = ctx.store().module(NAME);
        Store.fill(m, "oldmain.json");
        return m;
    }

    static JsonArray array(JsonObject o, String key) {
        if (!o.has(key) || !o.get(key).isJsonArray()) o.add(key, new JsonArray());
        return o.getAsJsonArray(key);
    }

    /** The row of the state's list (topics, news, baike) whose id is id, or null. */
    static JsonObject byId(Ctx ctx, String list, String id) {
        for (JsonElement e : array(state(ctx), list)) {
            if (id.equals(HomeModule.str(e.getAsJsonObject(), "id"))) return e.getAsJsonObject();
        }
        return null;
    }

    /** The projects of the request's city (area header: the first four digits name the city). */
    static List<JsonObject> projects(Ctx ctx) {
        String area = ctx.header("area");
        String prefix = area == null || area.trim().length() < 4 ? "" : area.trim().substring(0, 4);
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : HomeModule.list(ctx, "buildings")) {
            JsonObject b = e.getAsJsonObject();
            String d = HomeModule.str(b, "divisionId");
            if (prefix.isEmpty() || d.isEmpty() || "0".equals(d) || d.startsWith(prefix)) out.add(b);
        }
        out.sort(Comparator.comparingInt(HomeModule::showOrder));
        return out;
    }

    static JsonObject project(Ctx ctx, String saleId) {
        for (JsonElement e : HomeModule.list(ctx, "buildings")) {
            if (saleId.equals(HomeModule.str(e.getAsJsonObject(), "saleId"))) return e.getAsJsonObject();
        }
        return null;
    }

    /** A home.buildings row as the older HouseEntity. */
    static JsonObject house(Ctx ctx, JsonObject b) {
        JsonObject h = new JsonObject();
        h.addProperty("saleid", HomeModule.str(b, "saleId"));
        h.addProperty("lpbh", HomeModule.str(b, "id"));
        h.addProperty("lpmc", HomeModule.str(b, "name"));
        h.addProperty("img", CommonModule.absolute(ctx, HomeModule.str(b, "image")));
        h.addProperty("addr", HomeModule.str(b, "address"));
        h.addProperty("city", HomeModule.str(b, "city"));
        h.addProperty("area", HomeModule.str(b, "area"));
        h.addProperty("jj", HomeModule.str(b, "avgPrice"));
        h.addProperty("lpzt", HomeModule.str(b, "saleStatus"));
        h.addProperty("bq", String.join(" ", HomeModule.strings(b, "tagList")));
        List<String> areas = HomeModule.strings(b, "buildAreaRange");
        if (!areas.isEmpty()) {
            h.addProperty("hxmjmin", areas.get(0));
            h.addProperty("hxmjmax", areas.get(areas.size() - 1));
        }
        return h;
    }

    static List<JsonElement> page(Ctx ctx, List<JsonElement> all) {
        return HomeModule.page(all, ctx.intParam("page", 1), Math.max(1, ctx.intParam("rows", 20)));
    }

    // ---- home -----------------------------------------------------------------------------

    /**
     * CoverEntity of the city: banner (its top projects), recommend (its projects by showOrder),
     * zt (topics), user (the signed-in account, when it is the yhbh asked for) and that user's
     * purchase-qualification review zgsc (OldEntitledModule's, once he handed in an application).
     */
    static StubServer.Reply cover(Ctx ctx) {
        JsonObject d = new JsonObject();
        JsonArray banner = new JsonArray();
        JsonArray recommend = new JsonArray();
        for (JsonObject b : projects(ctx)) {
            recommend.add(house(ctx, b));
            if (HomeModule.str(b, "isTop").equals("1")) {
                JsonObject s = new JsonObject();
                s.addProperty("id", HomeModule.str(b, "saleId"));
                s.addProperty("lpbh", HomeModule.str(b, "saleId"));
                s.addProperty("xmmc", HomeModule.str(b, "name"));
                s.addProperty("img", CommonModule.absolute(ctx, HomeModule.str(b, "image")));
                s.addProperty("px", String.valueOf(banner.size() + 1));
                s.addProperty("sfxs", "1");
                banner.add(s);
            }
        }
        d.add("banner", banner);
        d.add("recommend", recommend);
        d.add("zt", array(state(ctx), "topics").deepCopy());
        JsonObject me = ctx.account();
        if (me != null && HomeModule.str(me, "yhbh").equals(ctx.paramOr("yhbh", ""))) {
            JsonObject user = me.deepCopy();
            user.remove("password");
            d.add("user", user);
            OldEntitledModule.withZgsc(ctx, d);
        }
        return ok(d);
    }

    /**
     * The city's projects that match the filters: xmmc (name or address contains it), qu (district),
     * sjgqj..ejgqj (average price), hx (comma list of house-type indexes, "5" = five rooms or more).
     */
    static StubServer.Reply houseList(Ctx ctx) {
        String name = ctx.param("xmmc");
        String qu = ctx.param("qu");
        String from = ctx.param("sjgqj");
        String to = ctx.param("ejgqj");
        String hx = ctx.param("hx");
        List<JsonElement> out = new ArrayList<>();
        for (JsonObject b : projects(ctx)) {
            if (name != null && !HomeModule.str(b, "name").contains(name.trim())
                    && !HomeModule.str(b, "address").contains(name.trim())) continue;
            if (qu != null && !qu.equals(HomeModule.str(b, "area"))) continue;
            if (from != null || to != null) {
                String avg = HomeModule.str(b, "avgPrice");
                if (avg.isEmpty()) continue;
                double price = Double.parseDouble(avg);
                if (from != null && price < Double.parseDouble(from)) continue;
                if (to != null && price > Double.parseDouble(to)) continue;
            }
            if (hx != null && !HomeModule.anyOf(hx.replaceAll(",$", ""), HomeModule.houseTypes(b))) continue;
            out.add(house(ctx, b));
        }
        return ok(page(ctx, out));
    }

    /** PoplurEnity of the city's projects, top ones first: {id, lpbh, ssmc, ssxh, sfzd}. */
    static StubServer.Reply hot(Ctx ctx) {
        JsonArray out = new JsonArray();
        for (JsonObject b : projects(ctx)) {
            JsonObject p = new JsonObject();
            p.addProperty("id", HomeModule.str(b, "saleId"));
            p.addProperty("lpbh", HomeModule.str(b, "id"));
            p.addProperty("ssmc", HomeModule.str(b, "name"));
            p.addProperty("ssxh", String.valueOf(out.size() + 1));
            p.addProperty("sfzd", HomeModule.str(b, "isTop"));
            out.add(p);
            if (out.size() == 8) break;
        }
        return ok(out);
    }

    /** AreaPriceHouseTypeBean: quyu (不限 + the city's districts), jgqj and hx from the state. */
    static StubServer.Reply downList(Ctx ctx) {
        Set<String> districts = new LinkedHashSet<>();
        districts.add("不限");
        for (JsonObject b : projects(ctx)) {
            if (!HomeModule.str(b, "area").isEmpty()) districts.add(HomeModule.str(b, "area"));
        }
        JsonArray quyu = new JsonArray();
        for (String n : districts) {
            JsonObject a = new JsonObject();
            a.addProperty("name", n);
            quyu.add(a);
        }
        JsonObject d = new JsonObject();
        d.add("quyu", quyu);
        d.add("jgqj", array(state(ctx), "priceRanges").deepCopy());
        d.add("hx", array(state(ctx), "houseTypes").deepCopy());
        return ok(d);
    }

    // ---- follows and messages -------------------------------------------------------------

    static JsonArray followsOf(Ctx ctx) {
        JsonObject all = state(ctx).has("follows") ? state(ctx).getAsJsonObject("follows") : new JsonObject();
        state(ctx).add("follows", all);
        String yhbh = HomeModule.str(ctx.account(), "yhbh");
        if (!all.has(yhbh)) all.add(yhbh, new JsonArray());
        return all.getAsJsonArray(yhbh);
    }

    /** The signed-in user's followed projects, one page of rows. */
    static StubServer.Reply follows(Ctx ctx) {
        List<JsonElement> out = new ArrayList<>();
        for (JsonElement id : followsOf(ctx)) {
            JsonObject b = project(ctx, id.getAsString());
            if (b != null) out.add(house(ctx, b));
        }
        return ok(page(ctx, out));
    }

    static StubServer.Reply clearFollows(Ctx ctx) {
        JsonArray mine = followsOf(ctx);
        while (mine.size() > 0) mine.remove(0);
        return ok("清空成功");
    }

    /** InfoSysMsgEntity {id, bt, nr, fbsj, sfts} sent to the user or to everyone, newest first. */
    static StubServer.Reply messages(Ctx ctx) {
        String yhbh = HomeModule.str(ctx.account(), "yhbh");
        List<JsonElement> out = new ArrayList<>();
        for (JsonElement e : array(state(ctx), "messages")) {
            JsonObject m = e.getAsJsonObject();
            String to = HomeModule.str(m, "to");
            if ("*".equals(to) || yhbh.equals(to)) out.add(m);
        }
        out.sort(Comparator.comparing((JsonElement m) -> HomeModule.str(m.getAsJsonObject(), "fbsj")).reversed());
        return ok(page(ctx, out));
    }

    // ---- news -----------------------------------------------------------------------------

    static StubServer.Reply groupTitle(Ctx ctx) {
        JsonObject g = state(ctx).has("newsGroups") ? state(ctx).getAsJsonObject("newsGroups") : new JsonObject();
        return ok(HomeModule.absolute(ctx, g));
    }

    /** InfoNewsHomeEntity {id, title, time, img} of group fl, newest first. */
    static StubServer.Reply newsList(Ctx ctx) {
        String fl = ctx.paramOr("fl", "");
        List<JsonElement> out = new ArrayList<>();
        for (JsonElement e : array(state(ctx), "news")) {
            if (fl.isEmpty() || fl.equals(HomeModule.str(e.getAsJsonObject(), "fl"))) out.add(HomeModule.absolute(ctx, e));
        }
        out.sort(Comparator.comparing((JsonElement n) -> HomeModule.str(n.getAsJsonObject(), "time")).reversed());
        return ok(page(ctx, out));
    }

    // ---- encyclopedia ---------------------------------------------------------------------

    /** The shown (sfxs "1") encyclopedia entries as InfoNewsHomeEntity {id, title, time, img}, by px. */
    static StubServer.Reply baikeList(Ctx ctx) {
        List<JsonObject> shown = new ArrayList<>();
        for (JsonElement e : array(state(ctx), "baike")) {
            if ("1".equals(HomeModule.str(e.getAsJsonObject(), "sfxs"))) shown.add(e.getAsJsonObject());
        }
        shown.sort(Comparator.comparingInt((JsonObject b) -> Integer.parseInt(HomeModule.str(b, "px"))));
        List<JsonElement> out = new ArrayList<>();
        for (JsonObject b : shown) {
            JsonObject n = new JsonObject();
            n.addProperty("id", HomeModule.str(b, "id"));
            n.addProperty("title", HomeModule.str(b, "bt"));
            n.addProperty("time", HomeModule.str(b, "fbsj"));
            n.addProperty("img", CommonModule.absolute(ctx, HomeModule.str(b, "img")));
            out.add(n);
        }
        return ok(page(ctx, out));
    }

    /** BaiKeEnity of entry bh. */
    static StubServer.Reply baikeDetail(Ctx ctx) {
        JsonObject b = byId(ctx, "baike", ctx.paramOr("bh", ""));
        return b == null ? StubServer.fail("该百科不存在") : ok(HomeModule.absolute(ctx, b));
    }

    // ---- topics ---------------------------------------------------------------------------

    /** ZhuanTiEntity {zt: {ztmc, fbt, ztnr (the topic's HTML body), tjsj}} of topic ztbh. */
    static StubServer.Reply themeDetail(Ctx ctx) {
        JsonObject t = byId(ctx, "topics", ctx.paramOr("ztbh", ""));
        if (t == null) return StubServer.fail("该专题不存在");
        JsonObject zt = new JsonObject();
        zt.addProperty("ztmc", HomeModule.str(t, "title"));
        zt.addProperty("fbt", HomeModule.str(t, "type_id"));
        zt.addProperty("ztnr", HomeModule.str(t, "ztnr"));
        zt.addProperty("tjsj", HomeModule.str(t, "tjsj"));
        JsonObject d = new JsonObject();
        d.add("zt", zt);
        return ok(d);
    }

    // ---- recognition history --------------------------------------------------------------

    /**
     * RenChouEnity {list: [SubscitEnity]} of the projects the user recognised (OldRecognitionModule's
     * orders), page/rows. yxbz 1 once the project no longer takes recognitions.
     */
    static StubServer.Reply orderHistory(Ctx ctx) {
        List<JsonElement> out = new ArrayList<>();
        for (JsonElement id : OldRecognitionModule.mine(ctx, "orders")) {
            JsonObject b = project(ctx, id.getAsString());
            if (b == null) continue;
            JsonObject x = OldRecognitionModule.extras(ctx, id.getAsString());
            JsonObject s = house(ctx, b);
            s.addProperty("kprq", HomeModule.str(x, "kprq"));
            s.addProperty("rcsj", HomeModule.str(OldRecognitionModule.object(OldRecognitionModule.state(ctx), "orderTimes"),
                    HomeModule.str(ctx.account(), "yhbh") + "/" + id.getAsString()));
            if (x.has("lpzt")) s.addProperty("lpzt", HomeModule.str(x, "lpzt"));
            if (x.has("lp")) s.addProperty("kfsmc", HomeModule.str(x.getAsJsonObject("lp"), "kfgsmc"));
            s.addProperty("yxbz", x.has("open") && x.get("open").getAsBoolean() ? 0 : 1);
            out.add(s);
        }
        JsonObject d = new JsonObject();
        JsonArray list = new JsonArray();
        for (JsonElement e : page(ctx, out)) list.add(e);
        d.add("list", list);
        return ok(d);
    }
}
