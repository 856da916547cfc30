// Stand-in server for the app: the main screen's data — ads, the service grid, the recommendation
// list, article categories and lists, new-build projects with their filter tabs, messages, and
// the push device numbers the app reports.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static stubserver.StubServer.fail;
import static stubserver.StubServer.ok;

/**
 * Serves the home module's calls from the state "home" (seed.json entry "home", or when that is
 * absent the resource /stubserver/home.json). Records are tied to a city by divisionId; the city is
 * the request's "divisionId" header, and an empty header means every city.
 */
final class HomeModule {

    private HomeModule() {
    }

    static void register(StubServer s) {
        s.open("hn-web/img/{name}", HomeModule::image);
        s.open("hn-web/api/ad/findAd", HomeModule::findAd);
        s.open("hn-web/api/home/serviceConfigs", HomeModule::serviceConfigs);
        s.open("hn-web/api/home/topList", HomeModule::topList);
        s.open("hn-web/api/article/list", HomeModule::articleList);
        s.open("hn-web/api/article/types", HomeModule::articleTypes);
        s.open("hn-web/api/home/searchTextInput/v1", HomeModule::searchBuildings);
        s.open("hn-web/api/house/list", HomeModule::buildingList);
        s.open("hn-web/api/house/conditionTabs", HomeModule::conditionTabs);
        s.open("hn-web/api/house/empty", HomeModule::buildEmpty);
        s.secured("hn-user/api/msg/private/list", HomeModule::messages);
        s.secured("hn-user/api/user/private/device", HomeModule::uploadDevice);
        s.open("hn-user/api/user/public/device", HomeModule::submitDevice);
    }

    // ---- state ----------------------------------------------------------------------------

    /** The module state; filled from /stubserver/home.json when seed.json has no "home" entry. */
    static JsonObject home(Ctx ctx) {
        JsonObject m = ctx.store().module("home");
        Store.fill(m, "home.json");
        return m;
    }

    static JsonArray list(Ctx ctx, String key) {
        JsonObject m = home(ctx);
        if (!m.has(key) || !m.get(key).isJsonArray()) m.add(key, new JsonArray());
        return m.getAsJsonArray(key);
    }

    /** The city asked for, or 0 for every city. */
    static long city(Ctx ctx) {
        String d = ctx.header("divisionId");
        if (d == null || d.trim().isEmpty()) return 0;
        try {
            return Long.parseLong(d.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** A record without a divisionId (or 0) belongs to every city. */
    static boolean inCity(JsonObject o, long city) {
        long d = o.has("divisionId") ? o.get("divisionId").getAsLong() : 0;
        return city == 0 || d == 0 || d == city;
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static List<String> strings(JsonObject o, String key) {
        List<String> out = new ArrayList<>();
        JsonElement e = o.get(key);
        if (e != null && e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) out.add(x.getAsString());
        return out;
    }

    /** Copy with image fields that start with "/" made into full URLs of this server. */
    static JsonElement absolute(Ctx ctx, JsonElement e) {
        if (e.isJsonArray()) {
            JsonArray out = new JsonArray();
            for (JsonElement x : e.getAsJsonArray()) out.add(absolute(ctx, x));
            return out;
        }
        if (!e.isJsonObject()) return e;
        JsonObject out = new JsonObject();
        for (Map.Entry<String, JsonElement> f : e.getAsJsonObject().entrySet()) {
            JsonElement v = f.getValue();
            if (v.isJsonPrimitive() && v.getAsJsonPrimitive().isString()) {
                out.addProperty(f.getKey(), CommonModule.absolute(ctx, v.getAsString()));
            } else {
                out.add(f.getKey(), absolute(ctx, v));
            }
        }
        return out;
    }

    /** page counted from 1. */
    static List<JsonElement> page(List<JsonElement> all, int page, int size) {
        int from = Math.max(0, (page - 1) * size);
        int to = Math.min(all.size(), from + size);
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, to));
    }

    static JsonArray array(Ctx ctx, List<JsonElement> items) {
        JsonArray out = new JsonArray();
        for (JsonElement e : items) out.add(absolute(ctx, e));
        return out;
    }

    // ---- images ---------------------------------------------------------------------------

    /** A placeholder picture for any name: 120x80, one colour derived from the name. */
    static StubServer.Reply image(Ctx ctx) {
        String name = ctx.paramOr("name", "");
        int rgb = name.hashCode() & 0x00ffffff | 0x00404040;
        int w = 120, h = 80;
        int[] px = new int[w * h];
        for (int i = 0; i < px.length; i++) px[i] = 0xff000000 | rgb;
        return StubServer.raw(200, "image/png", Png.encode(w, h, px));
    }

    // ---- ads, service grid, recommendations -----------------------------------------------

    /** BannerBean of the ad with the code asked for, holding the slides of the current city. */
    static StubServer.Reply findAd(Ctx ctx) {
        String code = ctx.param("code");
        String adType = ctx.param("adType");
        if (code == null) return fail("广告位编码不能为空");
        long city = city(ctx);
        for (JsonElement e : list(ctx, "ads")) {
            JsonObject ad = e.getAsJsonObject();
            if (!code.equals(str(ad, "code"))) continue;
            if (adType != null && !adType.equals(str(ad, "adType"))) continue;
            JsonArray items = new JsonArray();
            for (JsonElement i : ad.getAsJsonArray("items")) {
                JsonObject item = i.getAsJsonObject();
                if (!inCity(item, city)) continue;
                JsonObject slide = new JsonObject();
                slide.addProperty("picture", CommonModule.absolute(ctx, str(item, "picture")));
                slide.addProperty("url", str(item, "url"));
                items.add(slide);
            }
            JsonObject bean = new JsonObject();
            bean.addProperty("id", str(ad, "id"));
            bean.addProperty("adType", str(ad, "adType"));
            bean.addProperty("code", code);
            if (items.size() > 0) {
                bean.addProperty("picture", items.get(0).getAsJsonObject().get("picture").getAsString());
                bean.addProperty("url", items.get(0).getAsJsonObject().get("url").getAsString());
            }
            bean.add("data", items);
            return ok(bean);
        }
        // No ad under that code: no banner.
        return ok(null);
    }

    /** The valid entries offered in the current city ("area": divisionIds, empty = all), by px. */
    static StubServer.Reply serviceConfigs(Ctx ctx) {
        long city = city(ctx);
        List<JsonElement> out = new ArrayList<>();
        for (JsonElement e : list(ctx, "serviceConfigs")) {
            JsonObject c = e.getAsJsonObject();
            if (!c.has("valid") || !c.get("valid").getAsBoolean()) continue;
            String area = str(c, "area");
            if (city != 0 && !area.isEmpty() && !List.of(area.split(",")).contains(String.valueOf(city))) continue;
            out.add(c);
        }
        out.sort(Comparator.comparingInt(c -> c.getAsJsonObject().get("px").getAsInt()));
        return ok(array(ctx, out));
    }

    /**
     * HomeTopVO list: the projects marked isTop (type "P", id = saleId) and the articles marked
     * top (type "A", id = articleId) of the current city, by showOrder.
     */
    static StubServer.Reply topList(Ctx ctx) {
        long city = city(ctx);
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : list(ctx, "buildings")) {
            JsonObject b = e.getAsJsonObject();
            if (!inCity(b, city) || !b.has("isTop") || b.get("isTop").getAsInt() != 1) continue;
            JsonObject vo = new JsonObject();
            vo.addProperty("id", Long.parseLong(str(b, "saleId")));
            vo.addProperty("type", "P");
            vo.addProperty("title", str(b, "name"));
            vo.addProperty("coverPic", CommonModule.absolute(ctx, str(b, "image")));
            vo.addProperty("location", str(b, "address"));
            vo.addProperty("avgPrice", str(b, "avgPrice"));
            vo.add("aroundTags", b.has("tagList") ? b.get("tagList").deepCopy() : new JsonArray());
            vo.addProperty("showOrder", b.has("showOrder") ? b.get("showOrder").getAsInt() : 0);
            out.add(vo);
        }
        for (JsonElement e : list(ctx, "articles")) {
            JsonObject a = e.getAsJsonObject();
            if (!inCity(a, city) || !a.has("top") || !a.get("top").getAsBoolean()) continue;
            JsonObject vo = new JsonObject();
            vo.addProperty("id", a.get("articleId").getAsLong());
            vo.addProperty("type", "A");
            vo.addProperty("title", str(a, "title"));
            JsonArray pics = a.has("pictures") ? a.getAsJsonArray("pictures") : new JsonArray();
            vo.addProperty("coverPic", pics.size() > 0 ? CommonModule.absolute(ctx, str(pics.get(0).getAsJsonObject(), "big")) : "");
            vo.addProperty("showOrder", a.has("showOrder") ? a.get("showOrder").getAsInt() : 0);
            out.add(vo);
        }
        out.sort(Comparator.comparingInt(o -> o.get("showOrder").getAsInt()));
        JsonArray data = new JsonArray();
        for (JsonObject o : out) data.add(o);
        return ok(data);
    }

    // ---- articles -------------------------------------------------------------------------

    /**
     * Articles of the current city matching articleType, cate2 and cate3 (each only when given),
     * newest first, one page (page from 1, pageSize default 10).
     */
    static StubServer.Reply articleList(Ctx ctx) {
        String type = ctx.param("articleType");
        String cate2 = ctx.param("cate2");
        String cate3 = ctx.param("cate3");
        long city = city(ctx);
        List<JsonElement> out = new ArrayList<>();
        for (JsonElement e : list(ctx, "articles")) {
            JsonObject a = e.getAsJsonObject();
            if (!inCity(a, city)) continue;
            if (type != null && !type.equals(str(a, "articleType"))) continue;
            if (cate2 != null && !cate2.equals(str(a, "cate2"))) continue;
            if (cate3 != null && !cate3.equals(str(a, "cate3"))) continue;
            out.add(a);
        }
        // "yyyy/MM/dd HH:mm:ss" sorts as text.
        out.sort(Comparator.comparing((JsonElement a) -> str(a.getAsJsonObject(), "publishDate")).reversed());
        return StubServer.okPage(array(ctx, out).asList(), ctx.intParam("page", 1), Math.max(1, ctx.intParam("pageSize", 10)));
    }

    /** The categories under cate2, as WatchesTypeBean {id, name}. */
    static StubServer.Reply articleTypes(Ctx ctx) {
        String cate2 = ctx.param("cate2");
        JsonArray out = new JsonArray();
        for (JsonElement e : list(ctx, "articleTypes")) {
            JsonObject t = e.getAsJsonObject();
            if (cate2 != null && !cate2.equals(str(t, "cate2"))) continue;
            JsonObject bean = new JsonObject();
            bean.addProperty("id", t.get("id").getAsInt());
            bean.addProperty("name", str(t, "name"));
            out.add(bean);
        }
        return ok(out);
    }

    // ---- new-build projects ---------------------------------------------------------------

    /**
     * Projects of the current city whose name, address, district, business area, selection or tags
     * contain keyword (every project when keyword is empty); paged when page is given.
     */
    static StubServer.Reply searchBuildings(Ctx ctx) {
        String keyword = ctx.paramOr("keyword", "");
        long city = city(ctx);
        List<JsonElement> out = new ArrayList<>();
        for (JsonElement e : list(ctx, "buildings")) {
            JsonObject b = e.getAsJsonObject();
            if (!inCity(b, city)) continue;
            String text = str(b, "name") + " " + str(b, "address") + " " + str(b, "area") + " "
                    + str(b, "businessArea") + " " + str(b, "selection") + " " + String.join(" ", strings(b, "tagList"));
            if (keyword.isEmpty() || text.contains(keyword)) out.add(b);
        }
        out.sort(Comparator.comparingInt(b -> showOrder(b.getAsJsonObject())));
        if (ctx.param("page") != null) {
            out = page(out, ctx.intParam("page", 1), ctx.intParam("pageSize", 10));
        }
        return ok(array(ctx, out));
    }

    static int showOrder(JsonObject b) {
        return b.has("showOrder") ? b.get("showOrder").getAsInt() : Integer.MAX_VALUE;
    }

    /**
     * The filterable list. Comma lists (area, businessArea, houseType, buildType, decorateType,
     * saleStatus) match any of their values; ranges "min,max" (totalPrice in 万元 against the
     * project's totalPriceRange, avgPrice in 元/㎡, buildAreaRange in ㎡) match a project whose
     * range meets them; a project without a price never matches a price range. sortKeyName
     * totalPrice/avgPrice with sortOrder asc/desc sorts (projects without a price last), else the
     * projects keep their showOrder. One page of pageSize (default 10) from page 1.
     */
    static StubServer.Reply buildingList(Ctx ctx) {
        long city = city(ctx);
        List<JsonElement> out = new ArrayList<>();
        for (JsonElement e : list(ctx, "buildings")) {
            JsonObject b = e.getAsJsonObject();
            if (!inCity(b, city)) continue;
            if (!anyOf(ctx.param("area"), List.of(str(b, "area")))) continue;
            if (!anyOf(ctx.param("businessArea"), List.of(str(b, "businessArea")))) continue;
            if (!anyOf(ctx.param("houseType"), houseTypes(b))) continue;
            if (!anyOf(ctx.param("buildType"), List.of(str(b, "buildType")))) continue;
            if (!anyOf(ctx.param("decorateType"), List.of(str(b, "decorateType")))) continue;
            if (!anyOf(ctx.param("saleStatus"), List.of(str(b, "saleStatus")))) continue;
            if (!meets(ctx.param("totalPrice"), range(strings(b, "totalPriceRange")))) continue;
            String avg = str(b, "avgPrice");
            if (!meets(ctx.param("avgPrice"), avg.isEmpty() ? null : new double[]{Double.parseDouble(avg), Double.parseDouble(avg)})) continue;
            if (!meets(ctx.param("buildAreaRange"), range(strings(b, "buildAreaRange")))) continue;
            out.add(b);
        }
        out.sort(Comparator.comparingInt(b -> showOrder(b.getAsJsonObject())));
        String sortKey = ctx.param("sortKeyName");
        String order = ctx.paramOr("sortOrder", "asc");
        if ("totalPrice".equals(sortKey) || "avgPrice".equals(sortKey)) {
            Comparator<JsonElement> byPrice = Comparator.comparingDouble(b -> price(b.getAsJsonObject(), sortKey));
            if ("desc".equals(order)) byPrice = byPrice.reversed();
            List<JsonElement> priced = new ArrayList<>();
            List<JsonElement> unpriced = new ArrayList<>();
            for (JsonElement b : out) (Double.isNaN(price(b.getAsJsonObject(), sortKey)) ? unpriced : priced).add(b);
            priced.sort(byPrice);
            out = priced;
            out.addAll(unpriced);
        }
        return StubServer.okPage(array(ctx, out).asList(), ctx.intParam("page", 1), Math.max(1, ctx.intParam("pageSize", 10)));
    }

    /** "5" in a houseType filter means five rooms or more. */
    static List<String> houseTypes(JsonObject b) {
        List<String> types = new ArrayList<>(strings(b, "houseType"));
        for (String t : strings(b, "houseType")) {
            try {
                if (Integer.parseInt(t) >= 5) types.add("5");
            } catch (NumberFormatException ignored) {
                // a named type matches only itself
            }
        }
        return types;
    }

    static double price(JsonObject b, String key) {
        if ("avgPrice".equals(key)) {
            String avg = str(b, "avgPrice");
            return avg.isEmpty() ? Double.NaN : Double.parseDouble(avg);
        }
        double[] r = range(strings(b, "totalPriceRange"));
        return r == null ? Double.NaN : r[0];
    }

    /** No filter matches everything; otherwise one of the comma-separated values must be present. */
    static boolean anyOf(String filter, List<String> values) {
        if (filter == null) return true;
        for (String f : filter.split(",")) {
            if (values.contains(f.trim())) return true;
        }
        return false;
    }

    static double[] range(List<String> minMax) {
        if (minMax.isEmpty()) return null;
        double min = Double.parseDouble(minMax.get(0));
        double max = Double.parseDouble(minMax.get(minMax.size() - 1));
        return new double[]{min, max};
    }

    /** The filter "min,max" and the project's range overlap. */
    static boolean meets(String filter, double[] have) {
        if (filter == null) return true;
        if (have == null) return false;
        String[] p = filter.split(",");
        double min = Double.parseDouble(p[0].trim());
        double max = Double.parseDouble(p[p.length - 1].trim());
        return have[0] <= max && have[1] >= min;
    }

    /**
     * The five filter tabs the list screen knows by name. 区域 is built from the projects of the
     * current city: their districts (area) and each district's business areas.
     */
    static StubServer.Reply conditionTabs(Ctx ctx) {
        long city = city(ctx);
        int[] id = {1};
        Map<String, Set<String>> districts = new LinkedHashMap<>();
        List<JsonElement> buildings = new ArrayList<>();
        for (JsonElement e : list(ctx, "buildings")) if (inCity(e.getAsJsonObject(), city)) buildings.add(e);
        buildings.sort(Comparator.comparingInt(b -> showOrder(b.getAsJsonObject())));
        for (JsonElement e : buildings) {
            JsonObject b = e.getAsJsonObject();
            districts.computeIfAbsent(str(b, "area"), k -> new LinkedHashSet<>()).add(str(b, "businessArea"));
        }
        JsonArray tabs = new JsonArray();

        JsonArray byDistrict = new JsonArray();
        JsonArray byBusiness = new JsonArray();
        for (Map.Entry<String, Set<String>> d : districts.entrySet()) {
            byDistrict.add(item(id, d.getKey(), "area", d.getKey(), null));
            JsonArray businesses = new JsonArray();
            for (String ba : d.getValue()) businesses.add(item(id, ba, "businessArea", ba, null));
            byBusiness.add(item(id, d.getKey(), null, null, businesses));
        }
        JsonArray region = new JsonArray();
        region.add(item(id, "区域", null, null, byDistrict));
        region.add(item(id, "商圈", null, null, byBusiness));
        tabs.add(tab(id, "区域", region));

        JsonArray price = new JsonArray();
        for (JsonElement e : list(ctx, "priceTabs")) price.add(group(id, e.getAsJsonObject()));
        tabs.add(tab(id, "价格", price));

        JsonArray rooms = new JsonArray();
        for (JsonElement e : list(ctx, "roomTabs")) {
            JsonArray o = e.getAsJsonArray();
            rooms.add(item(id, o.get(0).getAsString(), "houseType", o.get(1).getAsString(), null));
        }
        tabs.add(tab(id, "户型", rooms));

        JsonArray more = new JsonArray();
        for (JsonElement e : list(ctx, "moreTabs")) more.add(group(id, e.getAsJsonObject()));
        tabs.add(tab(id, "更多", more));

        JsonArray sort = new JsonArray();
        for (JsonElement e : list(ctx, "sortTabs")) {
            JsonArray o = e.getAsJsonArray();
            String key = o.get(1).getAsString();
            sort.add(item(id, o.get(0).getAsString(), key.isEmpty() ? null : key, key.isEmpty() ? null : o.get(2).getAsString(), null));
        }
        tabs.add(tab(id, "排序", sort));
        return ok(tabs);
    }

    static JsonObject tab(int[] id, String name, JsonArray items) {
        JsonObject t = new JsonObject();
        t.addProperty("id", id[0]++);
        t.addProperty("showName", name);
        t.add("showArray", items);
        return t;
    }

    /** A ConditionTabTwoItem; a leaf carries queryKey/queryVal, a group its showArray. */
    static JsonObject item(int[] id, String name, String key, String val, JsonArray children) {
        JsonObject i = new JsonObject();
        i.addProperty("id", id[0]++);
        i.addProperty("showName", name);
        if (key != null) i.addProperty("queryKey", key);
        if (val != null) i.addProperty("queryVal", val);
        i.addProperty("type", false);
        i.addProperty("multStyletype", children == null ? 1 : 2);
        if (children != null) {
            for (JsonElement c : children) c.getAsJsonObject().addProperty("parentId", i.get("id").getAsInt());
            i.add("showArray", children);
        }
        return i;
    }

    static JsonObject group(int[] id, JsonObject g) {
        JsonArray options = new JsonArray();
        for (JsonElement e : g.getAsJsonArray("options")) {
            JsonArray o = e.getAsJsonArray();
            options.add(item(id, o.get(0).getAsString(), str(g, "queryKey"), o.get(1).getAsString(), null));
        }
        return item(id, str(g, "showName"), null, null, options);
    }

    static StubServer.Reply buildEmpty(Ctx ctx) {
        JsonObject m = home(ctx);
        return ok(m.has("buildEmpty") ? m.get("buildEmpty") : null);
    }

    // ---- messages and devices -------------------------------------------------------------

    /**
     * BaseListBean {list} of the signed-in user's messages (to their yhbh, or "*" for everyone) of
     * msgTypeCode, newest first; page from 1, size default 10.
     */
    static StubServer.Reply messages(Ctx ctx) {
        String user = str(ctx.account(), "yhbh");
        String typeCode = ctx.param("msgTypeCode");
        List<JsonElement> out = new ArrayList<>();
        for (JsonElement e : list(ctx, "messages")) {
            JsonObject m = e.getAsJsonObject();
            String to = str(m, "to");
            if (!to.equals("*") && !to.equals(user)) continue;
            if (typeCode != null && !typeCode.equals(str(m, "msgTypeCode"))) continue;
            out.add(m);
        }
        out.sort(Comparator.comparing((JsonElement m) -> str(m.getAsJsonObject(), "sendTime")).reversed());
        int size = Math.max(1, ctx.intParam("size", 10));
        int page = ctx.intParam("page", 1);
        JsonObject data = new JsonObject();
        data.add("list", array(ctx, page(out, page, size)));
        data.addProperty("total", out.size());
        data.addProperty("hasNextPage", page * size < out.size());
        return ok(data);
    }

    /** Keeps the push registration id (jgDeviceNo) on the signed-in account. */
    static StubServer.Reply uploadDevice(Ctx ctx) {
        String device = ctx.paramOr("jgDeviceNo", "");
        ctx.account().addProperty("jgDeviceNo", device);
        return ok("设备号已更新");
    }

    /** A device that scanned without being signed in: its registration id is recorded. */
    static StubServer.Reply submitDevice(Ctx ctx) {
        String device = ctx.param("jgDeviceNo");
        if (device == null) return fail("设备号不能为空");
        JsonObject record = new JsonObject();
        record.addProperty("jgDeviceNo", device);
        record.addProperty("time", System.currentTimeMillis());
        list(ctx, "devices").add(record);
        return ok("提交成功");
    }
}
