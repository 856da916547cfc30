// Stand-in server for the app: app config, versions, reminders, device certificate, areas,
// file upload and download, and the small H5 pages the app opens in WebViewActivity.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import static stubserver.StubServer.fail;
import static stubserver.StubServer.ok;

/** Reads and serves the seed's "common" entry. */
final class CommonModule {

    private CommonModule() {
    }

    static void register(StubServer s) {
        // Older client (ApiServiceCommon, under "app-master/").
        s.open("api/server/configs", CommonModule::oldConfigs);
        s.open("api/server/versions", CommonModule::oldVersion);
        s.open("api/server/areas", CommonModule::oldAreas);
        s.open("app-server/api/comm/remind", CommonModule::remind);
        s.open("api/comm/remind", CommonModule::remind);
        s.open("api/file/upload", CommonModule::upload);
        s.open("api/file/img", CommonModule::image);

        // Newer client.
        s.open("cszf-general/api/app/version/public", CommonModule::version);
        s.open("hn-user/api/common/config/public/oaid", CommonModule::oaid);
        s.open("hn-user/api/common/config/public/app", CommonModule::appConfig);
        s.open("hn-user/api/common/area/public/cities", CommonModule::cities);
        s.open("hn-user/api/common/area/public/list", CommonModule::areaResult);
        s.open("hn-user/api/file/upload", CommonModule::upload);

        // Files and pages served by the server itself.
        s.open("files/{name}", CommonModule::file);
        s.open("storage/app/{name}", CommonModule::page);
    }

    private static JsonObject common(Ctx ctx) {
        return ctx.store().module("common");
    }

    /** A seed URL that starts with "/" points at this server. */
    static String absolute(Ctx ctx, String url) {
        return url != null && url.startsWith("/") ? ctx.baseUrl() + url : url;
    }

    // ---- config ---------------------------------------------------------------------------

    /** ConfigsBean: urlConfigs (path -> server, for the older client's URL rewrite) and modelConfigs. */
    static StubServer.Reply oldConfigs(Ctx ctx) {
        JsonObject c = common(ctx);
        JsonObject data = new JsonObject();
        data.add("urlConfigs", c.has("urlConfigs") ? c.get("urlConfigs") : new JsonArray());
        data.add("modelConfigs", c.has("modelConfigs") ? c.get("modelConfigs") : new JsonArray());
        return ok(data);
    }

    /** ConfigBean of the newer client. */
    static StubServer.Reply appConfig(Ctx ctx) {
        JsonObject c = common(ctx);
        return ok(c.has("appConfig") ? c.get("appConfig") : new JsonObject());
    }

    /** The certificate the OAID SDK needs; stored by BaseApplication as "certificate". */
    static StubServer.Reply oaid(Ctx ctx) {
        JsonObject c = common(ctx);
        return ok(c.has("oaidCertificate") ? c.get("oaidCertificate").getAsString() : "");
    }

    // ---- versions -------------------------------------------------------------------------

    /**
     * The newest version (highest versionNo) for the appCode and type asked for; with no version
     * of that appCode, the newest of that type.
     */
    static JsonObject newestVersion(Ctx ctx, String appCode, String type) {
        JsonArray versions = ctx.store().list("common", "versions");
        JsonObject best = null;
        for (int pass = 0; pass < 2 && best == null; pass++) {
            for (JsonElement e : versions) {
                JsonObject v = e.getAsJsonObject();
                if (pass == 0 && appCode != null && !appCode.equals(Store.str(v, "appCode"))) continue;
                if (type != null && !type.equals(Store.str(v, "type"))) continue;
                if (best == null || v.get("versionNo").getAsInt() > best.get("versionNo").getAsInt()) best = v;
            }
        }
        return best;
    }

    static StubServer.Reply version(Ctx ctx) {
        JsonObject v = newestVersion(ctx, ctx.param("appCode"), ctx.param("type"));
        if (v == null) return fail("未找到版本信息");
        JsonObject data = v.deepCopy();
        data.addProperty("downUrl", absolute(ctx, Store.str(v, "downUrl")));
        return ok(data);
    }

    /** The older client's VersionEntity: id (version number), androidurl, compulsory ("0" forced), explain. */
    static StubServer.Reply oldVersion(Ctx ctx) {
        JsonObject v = newestVersion(ctx, ctx.param("appCode"), "1");
        if (v == null) return fail("未找到版本信息");
        JsonObject data = v.deepCopy();
        data.addProperty("downUrl", absolute(ctx, Store.str(v, "downUrl")));
        data.addProperty("id", v.get("versionNo").getAsInt());
        data.addProperty("androidurl", absolute(ctx, Store.str(v, "downUrl")));
        data.addProperty("compulsory", Store.str(v, "compulsory"));
        data.addProperty("explain", Store.str(v, "contents"));
        return ok(data);
    }

    // ---- reminders ------------------------------------------------------------------------

    /** HomeNote list: type 1 = agreement reminder with links, type 2 = notice. */
    static StubServer.Reply remind(Ctx ctx) {
        JsonArray out = new JsonArray();
        for (JsonElement e : ctx.store().list("common", "remind")) {
            JsonObject n = e.getAsJsonObject().deepCopy();
            if (n.has("links")) {
                for (JsonElement l : n.getAsJsonArray("links")) {
                    JsonObject link = l.getAsJsonObject();
                    link.addProperty("url", absolute(ctx, Store.str(link, "url")));
                }
            }
            out.add(n);
        }
        return ok(out);
    }

    // ---- areas ----------------------------------------------------------------------------

    /** NewAreaBean tree: provinces with their cities as children. */
    static StubServer.Reply cities(Ctx ctx) {
        return ok(ctx.store().list("common", "areas"));
    }

    /** AreaResult: every city as an AreaBean, and those open for service. */
    static StubServer.Reply areaResult(Ctx ctx) {
        JsonArray all = new JsonArray();
        JsonArray open = new JsonArray();
        for (JsonElement p : ctx.store().list("common", "areas")) {
            JsonObject province = p.getAsJsonObject();
            if (!province.has("children")) continue;
            for (JsonElement c : province.getAsJsonArray("children")) {
                JsonObject city = c.getAsJsonObject();
                JsonObject a = new JsonObject();
                a.addProperty("name", Store.str(city, "areaName"));
                a.addProperty("xzq", Store.str(city, "areaCode"));
                a.addProperty("sjbm", Store.str(province, "areaCode"));
                a.addProperty("divisionId", city.get("divisionId").getAsInt());
                a.addProperty("openBdcHouse", city.has("openBdcHouse") ? city.get("openBdcHouse").getAsInt() : 0);
                boolean isOpen = city.has("open") && city.get("open").getAsInt() == 1;
                a.addProperty("open", isOpen ? 1 : 0);
                a.addProperty("openStatus", isOpen);
                a.addProperty("index", Store.str(city, "index"));
                all.add(a);
                if (isOpen) open.add(a);
            }
        }
        JsonObject data = new JsonObject();
        data.add("areaList", all);
        data.add("openAreaList", open);
        return ok(data);
    }

    /** The older client's area list (ContactModel): name, xzq (area code), open ("1" open), index, divisionId. */
    static StubServer.Reply oldAreas(Ctx ctx) {
        JsonArray out = new JsonArray();
        for (JsonElement p : ctx.store().list("common", "areas")) {
            JsonObject province = p.getAsJsonObject();
            if (!province.has("children")) continue;
            for (JsonElement c : province.getAsJsonArray("children")) {
                JsonObject city = c.getAsJsonObject();
                JsonObject a = new JsonObject();
                a.addProperty("name", Store.str(city, "areaName"));
                a.addProperty("xzq", Store.str(city, "areaCode"));
                a.addProperty("open", city.has("open") ? city.get("open").getAsString() : "0");
                a.addProperty("index", Store.str(city, "index"));
                a.addProperty("divisionId", city.get("divisionId").getAsInt());
                out.add(a);
            }
        }
        return ok(out);
    }

    // ---- files ----------------------------------------------------------------------------

    /** Keeps the first uploaded file; data is its URL on this server (/files/name). */
    static StubServer.Reply upload(Ctx ctx) {
        Ctx.Upload f = ctx.firstFile();
        if (f == null || f.bytes.length == 0) return fail("上传文件为空");
        String name = ctx.store().putFile(f.filename, f.contentType, f.bytes);
        return ok(ctx.baseUrl() + "/files/" + name);
    }

    static StubServer.Reply file(Ctx ctx) {
        Store.StoredFile f = ctx.store().file(ctx.param("name"));
        if (f == null) return StubServer.raw(404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
        return StubServer.raw(200, f.contentType, f.bytes);
    }

    /** The older client shows images as api/file/img?path=X, X being what upload returned. */
    static StubServer.Reply image(Ctx ctx) {
        String path = ctx.paramOr("path", "");
        ctx.params.put("name", path.substring(path.lastIndexOf('/') + 1));
        return file(ctx);
    }

    /**
     * storage/app/NAME: the class path file /stubserver/storage/app/NAME when there is one, else
     * the page NAME (without ".html") from the seed's common.pages, made into HTML.
     */
    static StubServer.Reply page(Ctx ctx) throws IOException {
        String name = ctx.param("name");
        if (name == null || name.contains("..")) return StubServer.notFound("storage/app");
        try (InputStream in = CommonModule.class.getResourceAsStream("/stubserver/storage/app/" + name)) {
            if (in != null) {
                return StubServer.raw(200, contentType(name), StubServer.readAll(in));
            }
        }
        String key = name.endsWith(".html") ? name.substring(0, name.length() - 5) : name;
        JsonObject pages = common(ctx).has("pages") ? common(ctx).getAsJsonObject("pages") : new JsonObject();
        if (!pages.has(key)) return StubServer.raw(404, "text/html; charset=utf-8", "<h1>404</h1>".getBytes(StandardCharsets.UTF_8));
        JsonObject p = pages.getAsJsonObject(key);
        StringBuilder body = new StringBuilder();
        if (p.has("paragraphs")) {
            for (JsonElement e : p.getAsJsonArray("paragraphs")) body.append("<p>").append(escape(e.getAsString())).append("</p>");
        }
        return html(Store.str(p, "title"), body);
    }

    /** A plain HTML page: the title as its heading, then the body. */
    static StubServer.Reply html(String title, CharSequence body) {
        return StubServer.html("<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1\">"
                + "<title>" + escape(title) + "</title></head><body><h2>" + escape(title) + "</h2>" + body + "</body></html>");
    }

    private static String contentType(String name) {
        String n = name.toLowerCase();
        if (n.endsWith(".html") || n.endsWith(".htm")) return "text/html; charset=utf-8";
        if (n.endsWith(".css")) return "text/css; charset=utf-8";
        if (n.endsWith(".js")) return "application/javascript; charset=utf-8";
        if (n.endsWith(".png")) return "image/png";
        if (n.endsWith(".jpg") || n.endsWith(".jpeg")) return "image/jpeg";
        if (n.endsWith(".pdf")) return "application/pdf";
        return "application/octet-stream";
    }

    private static String escape(String s) {
        if (s == null) return "";
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
