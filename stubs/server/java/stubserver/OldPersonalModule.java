// Stand-in server for the app: the older client's personal centre (about page, question list,
// browse history) and its news detail page (body and the projects the news is about).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;

import static stubserver.StubServer.fail;
import static stubserver.StubServer.ok;

/**
 * State "oldpersonal": the seed's "oldpersonal" entry, or stubserver/oldpersonal.json. The about
 * text and the questions are PersonalModule's (the newer client shows the same ones); projects and
 * articles are HomeModule's / BuildingsModule's rows, written in the older client's field names
 * (HouseEntity, QuestionEntity, InfoNewsEntity).
 */
final class OldPersonalModule {

    static final String NAME = "oldpersonal";

    private OldPersonalModule() {
    }

    static void register(StubServer s) {
        s.open("api/user/about", OldPersonalModule::about);
        s.open("api/user/questionList", OldPersonalModule::questions);
        s.secured("api/user/center/myBrowses", OldPersonalModule::browses);
        s.secured("api/user/center/clearBrowses", OldPersonalModule::clearBrowses);
        s.open("api/news/newsDetail", OldPersonalModule::newsDetail);
    }

    static JsonObject data(Ctx ctx) {
        JsonObject m = ctx.store().module(NAME);
        Store.fill(m, "oldpersonal.json");
        return m;
    }

    /** AboutEntity {bh, area, nr, tjrbh, tjrm, tjsj, xgrbh, xgrm, xgsj, zt}. */
    static StubServer.Reply about(Ctx ctx) {
        JsonObject about = PersonalModule.data(ctx.store()).has("about")
                ? PersonalModule.data(ctx.store()).getAsJsonObject("about").deepCopy() : new JsonObject();
        JsonObject extra = PersonalModule.object(data(ctx), "about");
        for (Map.Entry<String, JsonElement> e : extra.entrySet()) about.add(e.getKey(), e.getValue());
        return ok(about);
    }

    /** List<QuestionEntity {bh, flbh, wtbt, wtms}>: the FAQ, in its order. */
    static StubServer.Reply questions(Ctx ctx) {
        JsonArray out = new JsonArray();
        for (JsonElement e : PersonalModule.array(PersonalModule.data(ctx.store()), "questions")) {
            JsonObject q = e.getAsJsonObject();
            JsonObject o = new JsonObject();
            o.addProperty("bh", q.get("articleId").getAsLong());
            o.addProperty("flbh", Store.str(q, "cate2"));
            o.addProperty("wtbt", Store.str(q, "title"));
            o.addProperty("wtms", Store.str(q, "content"));
            out.add(o);
        }
        return ok(out);
    }

    /** The user's browse history, newest first: page, rows → List<HouseEntity>. */
    static StubServer.Reply browses(Ctx ctx) {
        String me = PersonalModule.me(ctx);
        List<JsonObject> mine = new ArrayList<>();
        for (JsonElement e : PersonalModule.array(data(ctx), "browses")) {
            if (me.equals(Store.str(e.getAsJsonObject(), "yhbh"))) mine.add(e.getAsJsonObject());
        }
        mine.sort(Comparator.comparing((JsonObject b) -> Store.str(b, "time")).reversed());
        List<JsonElement> houses = new ArrayList<>();
        for (JsonObject b : mine) {
            JsonObject row = BuildingsModule.row(ctx, Store.str(b, "saleid"));
            if (row != null) houses.add(house(ctx, row));
        }
        return ok(HomeModule.array(ctx, HomeModule.page(houses, ctx.intParam("page", 1), ctx.intParam("rows", 20))));
    }

    static StubServer.Reply clearBrowses(Ctx ctx) {
        String me = PersonalModule.me(ctx);
        JsonArray all = PersonalModule.array(data(ctx), "browses");
        for (int i = all.size() - 1; i >= 0; i--) {
            if (me.equals(Store.str(all.get(i).getAsJsonObject(), "yhbh"))) all.remove(i);
        }
        return ok("清空成功");
    }

    /** Records that the signed-in user viewed the project (for the older building detail call). */
    static void browse(Ctx ctx, String saleId) {
        if (ctx.account() == null || BuildingsModule.row(ctx, saleId) == null) return;
        String me = PersonalModule.me(ctx);
        JsonArray all = PersonalModule.array(data(ctx), "browses");
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject b = all.get(i).getAsJsonObject();
            if (me.equals(Store.str(b, "yhbh")) && saleId.equals(Store.str(b, "saleid"))) all.remove(i);
        }
        JsonObject b = new JsonObject();
        b.addProperty("yhbh", me);
        b.addProperty("saleid", saleId);
        b.addProperty("time", new SimpleDateFormat(PersonalModule.TIME).format(new Date()));
        all.add(b);
    }

    /** A home.buildings row as the older HouseEntity. */
    static JsonObject house(Ctx ctx, JsonObject row) {
        JsonObject h = new JsonObject();
        h.addProperty("saleid", Store.str(row, "saleId"));
        h.addProperty("lpmc", Store.str(row, "name"));
        h.addProperty("addr", Store.str(row, "address"));
        h.addProperty("city", Store.str(row, "city"));
        h.addProperty("area", Store.str(row, "area"));
        String price = Store.str(row, "avgPrice");
        h.addProperty("jj", price.isEmpty() ? "" : price + "元/㎡");
        h.addProperty("bq", String.join(" ", HomeModule.strings(row, "tagList")));
        h.addProperty("lpzt", Store.str(row, "saleStatus"));
        h.addProperty("lplx", Store.str(row, "buildType"));
        h.addProperty("img", Store.str(row, "image"));
        return h;
    }

    /**
     * bh (an articleId, or the id of the older client's own news, OldMainModule's) →
     * DetailWebViewEnity {xw: InfoNewsEntity, gllp: List<HouseEntity>}.
     */
    static StubServer.Reply newsDetail(Ctx ctx) {
        String id = ctx.paramOr("bh", "");
        JsonObject a = BuildingsModule.article(ctx, id);
        JsonObject xw = new JsonObject();
        if (a != null) {
            xw.addProperty("id", Store.str(a, "articleId"));
            xw.addProperty("title", Store.str(a, "title"));
            xw.addProperty("description", Store.str(a, "summary"));
            xw.addProperty("tag", Store.str(a, "tags"));
            xw.addProperty("publishdate", Store.str(a, "publishDate"));
            xw.addProperty("nr", Store.str(a, "content"));
        } else {
            JsonObject news = OldMainModule.byId(ctx, "news", id);
            if (news == null) return fail("资讯不存在");
            xw = HomeModule.absolute(ctx, news).getAsJsonObject();
            xw.addProperty("publishdate", Store.str(news, "time"));
        }
        List<String> related = new ArrayList<>();
        if ("P".equals(Store.str(a, "targetType"))) related.add(Store.str(a, "targetId"));
        for (String saleId : HomeModule.strings(PersonalModule.object(data(ctx), "newsHouses"), id)) {
            if (!related.contains(saleId)) related.add(saleId);
        }
        List<JsonElement> gllp = new ArrayList<>();
        for (String saleId : related) {
            JsonObject row = BuildingsModule.row(ctx, saleId);
            if (row != null) gllp.add(house(ctx, row));
        }
        JsonObject d = new JsonObject();
        d.add("xw", xw);
        d.add("gllp", HomeModule.array(ctx, gllp));
        return ok(d);
    }
}
