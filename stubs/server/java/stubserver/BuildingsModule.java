// Stand-in server for the app: new-build project details (house types, albums, consultants, news
// with likes), hot searches computed from the projects' views, and share links.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import static stubserver.StubServer.fail;
import static stubserver.StubServer.ok;

/**
 * State "buildings" (seed.json entry "buildings", else the resource /stubserver/buildings.json).
 * A project is a row of home.json's "buildings" (saleId, name, address, image, prices, tags: the
 * list the home screen shows) plus its entry in "projects" under the same saleId (lp and lpInfo
 * extras, albums, house types, consultants, visits). The projects' news are articles in
 * "dynamics" (targetId = saleId). Follows are PersonalModule's favourites (type "H", targetId =
 * lp.id = saleId); likes are kept here in "hits".
 *
 * <p>Search by keyword (hn-web/api/home/searchTextInput/v1) is HomeModule's, over the same rows.
 */
final class BuildingsModule {

    static final String NAME = "buildings";

    private BuildingsModule() {
    }

    static void register(StubServer s) {
        s.open("hn-web/api/home/queryHotSearch/v1", BuildingsModule::hotSearches);
        s.open("hn-web/api/house/detail", BuildingsModule::detail);
        s.open("hn-web/api/house/houseIndex", BuildingsModule::houseIndex);
        s.open("hn-web/api/house/houseTypes", BuildingsModule::houseTypes);
        s.open("hn-web/api/house/consultants", BuildingsModule::consultants);
        s.open("hn-web/api/article/houseDynamic", BuildingsModule::houseDynamics);
        s.secured("hn-web/api/user/action/userHit", BuildingsModule::userHit);
        s.open("hn-web/api/comm/share", BuildingsModule::share);
        s.open("hn-web/share/{type}/{code}", BuildingsModule::sharePage);
    }

    // ---- state ----------------------------------------------------------------------------

    static JsonObject state(Ctx ctx) {
        JsonObject m = ctx.store().module(NAME);
        Store.fill(m, "buildings.json");
        return m;
    }

    static JsonArray list(Ctx ctx, String key) {
        JsonObject m = state(ctx);
        if (!m.has(key) || !m.get(key).isJsonArray()) m.add(key, new JsonArray());
        return m.getAsJsonArray(key);
    }

    /** The home list row of the project, or null. */
    static JsonObject row(Ctx ctx, String saleId) {
        if (saleId == null) return null;
        for (JsonElement e : HomeModule.list(ctx, "buildings")) {
            JsonObject b = e.getAsJsonObject();
            if (saleId.equals(str(b, "saleId"))) return b;
        }
        return null;
    }

    /** The project's own entry (created empty for a project that has none yet). */
    static JsonObject project(Ctx ctx, String saleId) {
        JsonObject m = state(ctx);
        if (!m.has("projects")) m.add("projects", new JsonObject());
        JsonObject all = m.getAsJsonObject("projects");
        if (!all.has(saleId)) all.add(saleId, new JsonObject());
        return all.getAsJsonObject(saleId);
    }

    static JsonArray array(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    static JsonObject object(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    static String str(JsonObject o, String key) {
        return HomeModule.str(o, key);
    }

    static int num(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsInt();
    }

    /** The signed-in user's yhbh, or "" when the request carries no valid token. */
    static String me(Ctx ctx) {
        return ctx.account() == null ? "" : Store.str(ctx.account(), "yhbh");
    }

    static int visits(Ctx ctx, String saleId) {
        return num(project(ctx, saleId), "visitTotal");
    }

    // ---- hot searches ---------------------------------------------------------------------

    /**
     * The city's most viewed projects (visits of the detail page, then the home showOrder), at
     * most 8, as HotBuildSearchBean {name, searchProjectId, houseOrder (rank from 1), areaCode}.
     */
    static StubServer.Reply hotSearches(Ctx ctx) {
        long city = HomeModule.city(ctx);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : HomeModule.list(ctx, "buildings")) {
            JsonObject b = e.getAsJsonObject();
            if (HomeModule.inCity(b, city)) rows.add(b);
        }
        rows.sort(Comparator.<JsonObject>comparingInt(b -> -visits(ctx, str(b, "saleId")))
                .thenComparingInt(HomeModule::showOrder));
        JsonArray out = new JsonArray();
        for (JsonObject b : rows.subList(0, Math.min(8, rows.size()))) {
            JsonObject h = new JsonObject();
            h.addProperty("name", str(b, "name"));
            h.addProperty("searchProjectId", Long.parseLong(str(b, "saleId")));
            h.addProperty("houseOrder", out.size() + 1);
            h.addProperty("areaCode", str(b, "areaCode"));
            out.add(h);
        }
        return ok(out);
    }

    // ---- detail ---------------------------------------------------------------------------

    /**
     * BuildDetailBean of saleId. Each call counts as a visit. follow = the signed-in user follows
     * the project; followTotal = its followers; recommends = up to 3 other projects of its city.
     */
    static StubServer.Reply detail(Ctx ctx) {
        String saleId = ctx.param("saleId");
        JsonObject row = row(ctx, saleId);
        if (row == null) return fail("楼盘不存在");
        JsonObject p = project(ctx, saleId);
        p.addProperty("visitTotal", num(p, "visitTotal") + 1);

        JsonObject d = new JsonObject();
        JsonObject lp = lp(row, p);
        String lpId = str(lp, "id");
        d.add("lp", lp);
        d.add("lpInfo", lpInfo(row, p));

        JsonArray albums = array(p, "albums");
        d.add("albums", albums);
        d.addProperty("albumsTotal", albums.size());

        JsonObject index = index(p);
        d.add("houseTypes", index.get("list"));
        d.addProperty("houseTypesTotal", index.get("houseTypesTotal").getAsInt());

        List<JsonObject> news = dynamics(ctx, saleId);
        JsonArray firstNews = new JsonArray();
        for (JsonObject a : news.subList(0, Math.min(3, news.size()))) firstNews.add(a);
        d.add("dynamics", firstNews);
        d.addProperty("dynamicsTotal", news.size());

        JsonArray consultants = array(p, "consultants");
        d.add("consultants", consultants);
        d.addProperty("consultantsTotal", consultants.size());

        long city = row.has("divisionId") ? row.get("divisionId").getAsLong() : 0;
        List<JsonElement> recommends = new ArrayList<>();
        for (JsonElement e : HomeModule.list(ctx, "buildings")) {
            JsonObject b = e.getAsJsonObject();
            if (!saleId.equals(str(b, "saleId")) && HomeModule.inCity(b, city)) recommends.add(b);
        }
        recommends.sort(Comparator.comparingInt(b -> HomeModule.showOrder(b.getAsJsonObject())));
        d.add("recommends", new JsonArray());
        for (JsonElement b : recommends.subList(0, Math.min(3, recommends.size()))) d.getAsJsonArray("recommends").add(b);

        String user = me(ctx);
        d.addProperty("follow", !user.isEmpty() && PersonalModule.isFavorite(ctx.store(), user, "H", lpId));
        d.addProperty("followTotal", PersonalModule.favoriteCount(ctx.store(), "H", lpId));
        d.addProperty("visitTotal", num(p, "visitTotal"));
        return ok(HomeModule.absolute(ctx, d));
    }

    /** BuildLPBean: the project's extras over the list row's name, address, picture and tags. */
    static JsonObject lp(JsonObject row, JsonObject p) {
        JsonObject lp = object(p, "lp").deepCopy();
        lp.addProperty("id", Integer.parseInt(str(row, "saleId")));
        lp.addProperty("name", str(row, "name"));
        lp.addProperty("address", str(row, "address"));
        lp.addProperty("imgfile", str(row, "image"));
        lp.addProperty("saleStatus", str(row, "saleStatus"));
        lp.add("tagList", row.has("tagList") ? row.get("tagList") : new JsonArray());
        if (!lp.has("markAddress")) lp.addProperty("markAddress", str(row, "address"));
        return lp;
    }

    /**
     * BuildInfoBean: the project's extras, with the figures made from its house types and list
     * row: rooms ("2/3/4室"), area range, average and total price, number of house types and the
     * flats still on sale.
     */
    static JsonObject lpInfo(JsonObject row, JsonObject p) {
        JsonObject info = object(p, "lpInfo").deepCopy();
        TreeMap<Integer, Integer> rooms = new TreeMap<>();
        double minArea = Double.MAX_VALUE, maxArea = 0;
        int stock = 0;
        JsonArray types = array(p, "houseTypes");
        for (JsonElement e : types) {
            JsonObject t = e.getAsJsonObject();
            rooms.merge(Integer.parseInt(str(t, "typeIndex")), 1, Integer::sum);
            double a = t.get("consarea").getAsDouble();
            minArea = Math.min(minArea, a);
            maxArea = Math.max(maxArea, a);
            stock += num(t, "stock");
        }
        List<String> roomNames = new ArrayList<>();
        for (Integer r : rooms.keySet()) roomNames.add(String.valueOf(r));
        info.addProperty("floorHouseType", roomNames.isEmpty() ? "" : String.join("/", roomNames) + "室");
        info.addProperty("floorArea", types.size() == 0 ? "" : trim(minArea) + "-" + trim(maxArea) + "㎡");
        info.addProperty("floorAvgPrice", str(row, "avgPrice").isEmpty() ? "" : str(row, "avgPrice") + "元/㎡");
        List<String> total = HomeModule.strings(row, "totalPriceRange");
        info.addProperty("floorTotalPrice", total.size() == 2 ? total.get(0) + "-" + total.get(1) + "万/套" : "");
        info.addProperty("isSaleHouseHold", types.size());
        info.addProperty("stock", stock);
        if (!info.has("decorateType")) info.addProperty("decorateType", str(row, "decorateType"));
        return info;
    }

    static String trim(double d) {
        return d == Math.rint(d) ? String.valueOf((long) d) : String.valueOf(d);
    }

    /** BuildTypeBean: one HouseTypeBean per number of rooms (typeIndex), with how many types have it. */
    static JsonObject index(JsonObject p) {
        TreeMap<Integer, Integer> rooms = new TreeMap<>();
        JsonArray types = array(p, "houseTypes");
        for (JsonElement e : types) rooms.merge(Integer.parseInt(str(e.getAsJsonObject(), "typeIndex")), 1, Integer::sum);
        JsonArray list = new JsonArray();
        for (Map.Entry<Integer, Integer> r : rooms.entrySet()) {
            JsonObject h = new JsonObject();
            h.addProperty("typeIndex", String.valueOf(r.getKey()));
            h.addProperty("typeTotal", r.getValue());
            list.add(h);
        }
        JsonObject out = new JsonObject();
        out.addProperty("houseTypesTotal", types.size());
        out.add("list", list);
        return out;
    }

    static StubServer.Reply houseIndex(Ctx ctx) {
        String saleId = ctx.param("saleId");
        if (row(ctx, saleId) == null) return fail("楼盘不存在");
        return ok(index(project(ctx, saleId)));
    }

    /** The project's house types with houseTypeIndex rooms (all of them without the parameter). */
    static StubServer.Reply houseTypes(Ctx ctx) {
        String saleId = ctx.param("saleId");
        if (row(ctx, saleId) == null) return fail("楼盘不存在");
        String typeIndex = ctx.param("houseTypeIndex");
        JsonArray out = new JsonArray();
        for (JsonElement e : array(project(ctx, saleId), "houseTypes")) {
            if (typeIndex == null || typeIndex.equals(str(e.getAsJsonObject(), "typeIndex"))) out.add(e);
        }
        return ok(HomeModule.absolute(ctx, out));
    }

    static StubServer.Reply consultants(Ctx ctx) {
        String saleId = ctx.param("saleId");
        if (row(ctx, saleId) == null) return fail("楼盘不存在");
        return ok(HomeModule.absolute(ctx, array(project(ctx, saleId), "consultants")));
    }

    // ---- news and likes -------------------------------------------------------------------

    /** The project's news, newest first, each with alreadyHit for the signed-in user. */
    static List<JsonObject> dynamics(Ctx ctx, String saleId) {
        String user = me(ctx);
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : list(ctx, "dynamics")) {
            JsonObject a = e.getAsJsonObject();
            if (!saleId.equals(str(a, "targetId"))) continue;
            JsonObject c = a.deepCopy();
            c.addProperty("alreadyHit", !user.isEmpty() && hit(ctx, user, "A", str(a, "articleId")) >= 0);
            out.add(c);
        }
        out.sort(Comparator.comparing((JsonObject a) -> str(a, "publishDate")).reversed());
        return out;
    }

    /**
     * targetId (saleId), targetType "P", articleType and cate2 (each checked when sent); a page of
     * pageSize when page is sent, else all.
     */
    static StubServer.Reply houseDynamics(Ctx ctx) {
        String saleId = ctx.param("targetId", "saleId");
        if (saleId == null) return fail("参数错误");
        String type = ctx.param("articleType");
        String cate2 = ctx.param("cate2");
        List<JsonElement> out = new ArrayList<>();
        for (JsonObject a : dynamics(ctx, saleId)) {
            if (type != null && !type.equals(str(a, "articleType"))) continue;
            if (cate2 != null && !cate2.equals(str(a, "cate2"))) continue;
            out.add(a);
        }
        if (ctx.param("page") != null) out = HomeModule.page(out, ctx.intParam("page", 1), ctx.intParam("pageSize", 10));
        return ok(HomeModule.array(ctx, out));
    }

    /** Index in "hits" of the user's like of the target, or -1. */
    static int hit(Ctx ctx, String user, String type, String targetId) {
        JsonArray hits = list(ctx, "hits");
        for (int i = 0; i < hits.size(); i++) {
            JsonObject h = hits.get(i).getAsJsonObject();
            if (user.equals(str(h, "userId")) && type.equals(str(h, "hitType")) && targetId.equals(str(h, "targetId"))) return i;
        }
        return -1;
    }

    /**
     * actionType "OK" likes, "C" takes the like back; hitType "A" = article (targetId = articleId,
     * the project news here or an article of the home module: its hitNum changes). Data true when
     * the state changed as asked.
     */
    static StubServer.Reply userHit(Ctx ctx) {
        String action = ctx.param("actionType");
        String type = ctx.param("hitType");
        String target = ctx.param("targetId");
        if (type == null || target == null || !("OK".equals(action) || "C".equals(action))) return fail("参数错误");
        String user = me(ctx);
        int found = hit(ctx, user, type, target);
        if ("OK".equals(action) == (found >= 0)) return ok(false);
        if (found >= 0) {
            list(ctx, "hits").remove(found);
        } else {
            JsonObject h = new JsonObject();
            h.addProperty("userId", user);
            h.addProperty("hitType", type);
            h.addProperty("targetId", target);
            list(ctx, "hits").add(h);
        }
        if ("A".equals(type)) {
            JsonObject a = article(ctx, target);
            if (a != null) a.addProperty("hitNum", Math.max(0, num(a, "hitNum") + ("OK".equals(action) ? 1 : -1)));
        }
        return ok(true);
    }

    /** The stored article (project news, then the home module's articles), or null. */
    static JsonObject article(Ctx ctx, String articleId) {
        for (JsonArray all : new JsonArray[]{list(ctx, "dynamics"), HomeModule.list(ctx, "articles")}) {
            for (JsonElement e : all) {
                JsonObject a = e.getAsJsonObject();
                if (articleId.equals(str(a, "articleId"))) return a;
            }
        }
        return null;
    }

    // ---- share ----------------------------------------------------------------------------

    /**
     * WXShareBean {title, content, contentLink, imgUrl} of shareType "H" (shareCode = project id)
     * or "A" (shareCode = articleId); the link is a page of this server.
     */
    static StubServer.Reply share(Ctx ctx) {
        String type = ctx.param("shareType");
        String code = ctx.param("shareCode");
        if (type == null || code == null) return fail("参数错误");
        JsonObject s = shareOf(ctx, type, code);
        if (s == null) return fail("分享内容不存在");
        return ok(s);
    }

    static JsonObject shareOf(Ctx ctx, String type, String code) {
        JsonObject s = new JsonObject();
        if ("H".equals(type)) {
            JsonObject row = row(ctx, code);
            if (row == null) return null;
            s.addProperty("title", str(row, "name"));
            String price = str(row, "avgPrice");
            s.addProperty("content", str(row, "address") + (price.isEmpty() ? "" : " 均价" + price + "元/㎡"));
            s.addProperty("imgUrl", CommonModule.absolute(ctx, str(row, "image")));
        } else if ("A".equals(type)) {
            JsonObject a = article(ctx, code);
            if (a == null) return null;
            s.addProperty("title", str(a, "title"));
            s.addProperty("content", str(a, "summary"));
            JsonArray pics = array(a, "pictures");
            s.addProperty("imgUrl", pics.size() == 0 ? "" : CommonModule.absolute(ctx, str(pics.get(0).getAsJsonObject(), "big")));
        } else {
            return null;
        }
        s.addProperty("contentLink", ctx.baseUrl() + "/hn-web/share/" + type + "/" + code);
        return s;
    }

    /** The page a share link opens: title and text of the shared project or article. */
    static StubServer.Reply sharePage(Ctx ctx) {
        JsonObject s = shareOf(ctx, ctx.paramOr("type", ""), ctx.paramOr("code", ""));
        if (s == null) return StubServer.raw(404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
        return StubServer.html("<html><head><meta charset=\"utf-8\"><title>" + esc(str(s, "title")) + "</title></head><body><h1>"
                + esc(str(s, "title")) + "</h1><p>" + esc(str(s, "content")) + "</p></body></html>");
    }

    static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
