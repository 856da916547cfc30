// Stand-in server for the app: article detail (body and counters, related buildings, recommended
// articles, house-viewing link), article search by keyword, and the news page of the H5 pages.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static stubserver.StubServer.fail;
import static stubserver.StubServer.ok;

/**
 * Articles are the home module's (home.json "articles") and the buildings module's project news
 * (buildings.json "dynamics"), looked up by articleId. State "article" (seed.json entry "article",
 * else the resource /stubserver/article.json) adds per article the buildings it is about and its
 * house-viewing link. Likes (hitNum, alreadyHit) are BuildingsModule's userHit; follows are
 * PersonalModule's userFavorite (favoriteType "A", targetId = articleId); sharing is
 * BuildingsModule's comm/share (shareType "A").
 */
final class ArticleModule {

    static final String NAME = "article";

    private ArticleModule() {
    }

    static void register(StubServer s) {
        s.open("hn-web/api/article/detail/{articleId}", ArticleModule::detail);
        s.open("hn-web/api/article/detailInfo/{articleId}", ArticleModule::detailInfo);
        s.open("hn-web/api/article/search", ArticleModule::search);
        s.open("", ArticleModule::newsPage);
    }

    // ---- state ----------------------------------------------------------------------------

    static JsonObject state(Ctx ctx) {
        JsonObject m = ctx.store().module(NAME);
        Store.fill(m, "article.json");
        return m;
    }

    /** The article's extras (buildings, link); empty when it has none. */
    static JsonObject extras(Ctx ctx, String articleId) {
        JsonObject details = BuildingsModule.object(state(ctx), "details");
        return BuildingsModule.object(details, articleId);
    }

    static String str(JsonObject o, String key) {
        return HomeModule.str(o, key);
    }

    /** Article text without markup (titles may carry HTML), for keyword matching. */
    static String text(JsonObject a, String key) {
        return str(a, key).replaceAll("<[^>]*>", "");
    }

    // ---- detail ---------------------------------------------------------------------------

    /**
     * ArticleBean of articleId with its body; each call counts as a visit. alreadyFavorite and
     * alreadyHit are the signed-in user's; favoriteNum is the stored number (followers outside the
     * stand-in's accounts) plus the accounts following it.
     */
    static StubServer.Reply detail(Ctx ctx) {
        String articleId = ctx.paramOr("articleId", "");
        JsonObject a = BuildingsModule.article(ctx, articleId);
        if (a == null) return fail("资讯不存在");
        a.addProperty("visitNum", BuildingsModule.num(a, "visitNum") + 1);
        String user = BuildingsModule.me(ctx);
        JsonObject out = a.deepCopy();
        out.addProperty("alreadyFavorite", !user.isEmpty() && PersonalModule.isFavorite(ctx.store(), user, "A", articleId));
        out.addProperty("favoriteNum", BuildingsModule.num(a, "favoriteNum") + PersonalModule.favoriteCount(ctx.store(), "A", articleId));
        out.addProperty("alreadyHit", !user.isEmpty() && BuildingsModule.hit(ctx, user, "A", articleId) >= 0);
        return ok(HomeModule.absolute(ctx, out));
    }

    /**
     * ArticleDetailData {buildings, articles, link}: the buildings the article is about (a project
     * news item is about its project), up to 3 newer-first articles of the same kind (same
     * articleType and cate2, the same project for project news) in the request's city, and the
     * link of the house-viewing button: the article's own, else the sales phone of its first
     * building that has one, else none.
     */
    static StubServer.Reply detailInfo(Ctx ctx) {
        String articleId = ctx.paramOr("articleId", "");
        JsonObject a = BuildingsModule.article(ctx, articleId);
        if (a == null) return fail("资讯不存在");
        JsonObject extras = extras(ctx, articleId);

        List<String> saleIds = HomeModule.strings(extras, "buildings");
        if (saleIds.isEmpty() && "P".equals(str(a, "targetType"))) saleIds.add(str(a, "targetId"));
        JsonArray buildings = new JsonArray();
        String link = str(extras, "link");
        for (String saleId : saleIds) {
            JsonObject row = BuildingsModule.row(ctx, saleId);
            if (row == null) continue;
            buildings.add(HomeModule.absolute(ctx, row));
            if (link.isEmpty()) link = saleTell(ctx, saleId);
        }

        String target = str(a, "targetId");
        long city = HomeModule.city(ctx);
        List<JsonElement> related = new ArrayList<>();
        JsonArray source = target.isEmpty() ? HomeModule.list(ctx, "articles") : BuildingsModule.list(ctx, "dynamics");
        for (JsonElement e : source) {
            JsonObject o = e.getAsJsonObject();
            if (articleId.equals(str(o, "articleId")) || !HomeModule.inCity(o, city)) continue;
            if (!str(a, "articleType").equals(str(o, "articleType")) || !str(a, "cate2").equals(str(o, "cate2"))) continue;
            if (!target.equals(str(o, "targetId"))) continue;
            related.add(o);
        }
        related.sort(Comparator.comparing((JsonElement o) -> str(o.getAsJsonObject(), "publishDate")).reversed());

        JsonObject d = new JsonObject();
        d.add("buildings", buildings);
        d.add("articles", HomeModule.array(ctx, HomeModule.page(related, 1, 3)));
        if (!link.isEmpty()) d.addProperty("link", link);
        return ok(d);
    }

    /** lp.saleTell of the project in the buildings module's data, or "". */
    static String saleTell(Ctx ctx, String saleId) {
        JsonObject projects = BuildingsModule.object(BuildingsModule.state(ctx), "projects");
        return str(BuildingsModule.object(BuildingsModule.object(projects, saleId), "lp"), "saleTell");
    }

    // ---- search ---------------------------------------------------------------------------

    /** One page (page from 1, pageSize default 10) of the matching articles. */
    static StubServer.Reply search(Ctx ctx) {
        return StubServer.okPage(HomeModule.array(ctx, matching(ctx)).asList(), ctx.intParam("page", 1), Math.max(1, ctx.intParam("pageSize", 10)));
    }

    /**
     * Articles of the request's city matching articleType, cate2 and cate3 (each only when given)
     * whose title, summary or tags contain keywords (all of them when keywords is empty), newest
     * first.
     */
    static List<JsonElement> matching(Ctx ctx) {
        String keyword = ctx.paramOr("keywords", ctx.paramOr("keyword", ""));
        String type = ctx.param("articleType");
        String cate2 = ctx.param("cate2");
        String cate3 = ctx.param("cate3");
        long city = HomeModule.city(ctx);
        List<JsonElement> out = new ArrayList<>();
        for (JsonElement e : HomeModule.list(ctx, "articles")) {
            JsonObject a = e.getAsJsonObject();
            if (!HomeModule.inCity(a, city)) continue;
            if (type != null && !type.equals(str(a, "articleType"))) continue;
            if (cate2 != null && !cate2.equals(str(a, "cate2"))) continue;
            if (cate3 != null && !cate3.equals(str(a, "cate3"))) continue;
            String text = text(a, "title") + " " + text(a, "summary") + " " + str(a, "tags");
            if (keyword.isEmpty() || text.contains(keyword)) out.add(a);
        }
        out.sort(Comparator.comparing((JsonElement a) -> str(a.getAsJsonObject(), "publishDate")).reversed());
        return out;
    }

    // ---- H5 pages -------------------------------------------------------------------------

    /**
     * The server's root, whose H5 pages are routes after "#" ("#/news", "#/news/details/{id}"): a
     * plain page of the matching articles, each title linking to its details route, the element of
     * that id holding its body.
     */
    static StubServer.Reply newsPage(Ctx ctx) {
        StringBuilder body = new StringBuilder();
        for (JsonElement e : matching(ctx)) {
            JsonObject a = e.getAsJsonObject();
            String route = "/news/details/" + str(a, "articleId");
            body.append("<div id=\"").append(route).append("\"><h3><a href=\"#").append(route).append("\">")
                    .append(text(a, "title")).append("</a></h3>").append(str(a, "content")).append("</div>");
        }
        return CommonModule.html("资讯", body);
    }
}
