// Stand-in server for the app: the personal centre (avatar, account cancellation, device unbinding,
// about page, favourites, FAQ, feedback threads and the green channel).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import static stubserver.StubServer.fail;
import static stubserver.StubServer.ok;
import static stubserver.StubServer.okWithToken;

/**
 * State "personal": taken from the seed's "personal" entry, or from stubserver/personal.json when
 * the seed has none. The profile itself (info, phone change) is AccountModule's; this module keeps
 * favourites (toggled by the buildings and article screens through userFavorite), the FAQ,
 * feedback threads with their replies, and green-channel applications.
 */
final class PersonalModule {

    static final String NAME = "personal";
    static final String TIME = "yyyy-MM-dd HH:mm:ss";
    /** Module states searched (after "home") for the building or article a favourite points at. */
    static final String[] CATALOG_MODULES = {"buildings", "article"};

    private PersonalModule() {
    }

    static void register(StubServer s) {
        s.secured("hn-user/api/user/private/avatar", PersonalModule::updateAvatar);
        s.secured("hn-user/api/user/private/cancel", PersonalModule::cancelAccount);
        s.open("hn-user/api/user/public/unbindDevice", PersonalModule::unbindDevice);
        s.open("hn-web/api/comm/about", PersonalModule::about);

        s.secured("hn-web/api/user/action/userFavorite", PersonalModule::toggleFavorite);
        s.secured("hn-web/api/user/action/favoriteHouses", ctx -> favorites(ctx, "H"));
        s.secured("hn-web/api/user/action/favoriteArticles", ctx -> favorites(ctx, "A"));

        s.open("hn-web/api/article/questions", PersonalModule::questions);

        s.secured("hn-web/api/feedback/private/list", PersonalModule::feedbackList);
        s.secured("hn-web/api/feedback/private/replies/{id}", PersonalModule::feedbackReplies);
        s.secured("hn-web/api/feedback/private/reply", PersonalModule::addReply);
        s.secured("hn-web/api/feedback/private/submit", PersonalModule::submitFeedback);

        s.secured("hn-user/api/greenChannel/private/permission", PersonalModule::greenPermission);
        s.secured("hn-user/api/greenChannel/private/apply", PersonalModule::greenApply);
        s.secured("hn-user/api/greenChannel/private/apply/list", ctx -> greenList(ctx, false));
        s.secured("hn-user/api/greenChannel/private/approve/list", ctx -> greenList(ctx, true));
        s.secured("hn-user/api/greenChannel/private/audit/{id}", PersonalModule::greenAudit);
        s.secured("hn-user/api/greenChannel/private/user", PersonalModule::greenLogin);
    }

    // ---- state ----------------------------------------------------------------------------

    static JsonObject data(Store store) {
        JsonObject m = store.module(NAME);
        if (Store.fill(m, "personal.json")) {
            // Seeded applications given an age get their time now, so they fall in today's filter.
            for (JsonElement e : greenChannel(m).getAsJsonArray("applications")) {
                JsonObject a = e.getAsJsonObject();
                if (!a.has("createTime") && a.has("ageMinutes")) {
                    a.addProperty("createTime", format(new Date(System.currentTimeMillis() - a.get("ageMinutes").getAsLong() * 60_000L)));
                    a.remove("ageMinutes");
                }
            }
        }
        return m;
    }

    static JsonArray array(JsonObject m, String key) {
        if (!m.has(key) || !m.get(key).isJsonArray()) m.add(key, new JsonArray());
        return m.getAsJsonArray(key);
    }

    static JsonObject object(JsonObject m, String key) {
        if (!m.has(key) || !m.get(key).isJsonObject()) m.add(key, new JsonObject());
        return m.getAsJsonObject(key);
    }

    static JsonObject greenChannel(JsonObject m) {
        JsonObject g = object(m, "greenChannel");
        array(g, "applications");
        object(g, "permissions");
        return g;
    }

    static int nextSeq(JsonObject m, String key) {
        int next = (m.has(key) ? m.get(key).getAsInt() : 0) + 1;
        m.addProperty(key, next);
        return next;
    }

    static String format(Date date) {
        return new SimpleDateFormat(TIME).format(date);
    }

    static String now() {
        return format(new Date());
    }

    static String me(Ctx ctx) {
        return Store.str(ctx.account(), "yhbh");
    }

    static String str(JsonObject o, String key) {
        return Store.str(o, key);
    }

    /** One page (1-based) of the list. */
    static JsonArray page(List<JsonObject> all, int page, int size) {
        JsonArray out = new JsonArray();
        int from = Math.max(0, (page - 1) * size);
        for (int i = from; i < all.size() && i < from + size; i++) out.add(all.get(i));
        return out;
    }

    /** A success answer whose data is {list: one page}, with the envelope's paging fields. */
    static StubServer.Reply listPage(List<JsonObject> all, int page, int size) {
        JsonObject data = new JsonObject();
        data.add("list", page(all, page, size));
        JsonObject body = StubServer.envelope(StubServer.OK_CODE, "操作成功", true, data);
        body.addProperty("hasNextPage", page * size < all.size());
        body.addProperty("total", all.size());
        return StubServer.raw(200, "application/json; charset=utf-8", StubServer.GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    // ---- profile ---------------------------------------------------------------------------

    static StubServer.Reply updateAvatar(Ctx ctx) {
        String yhtx = ctx.param("yhtx", "avatar", "url");
        if (yhtx == null) return fail("请先上传头像");
        ctx.account().addProperty("yhtx", yhtx);
        return ok("头像修改成功");
    }

    /** Cancels the signed-in account: it is removed and all its tokens end. */
    static StubServer.Reply cancelAccount(Ctx ctx) {
        String yhbh = me(ctx);
        ctx.store().removeAccount(yhbh);
        JsonObject m = data(ctx.store());
        JsonArray favorites = array(m, "favorites");
        for (int i = favorites.size() - 1; i >= 0; i--) {
            if (yhbh.equals(str(favorites.get(i).getAsJsonObject(), "userId"))) favorites.remove(i);
        }
        return ok("注销成功");
    }

    /**
     * Forgets the push registration id on whichever account holds it (HomeModule keeps it there as
     * jgDeviceNo); asked for after cancelling, so it needs no token.
     */
    static StubServer.Reply unbindDevice(Ctx ctx) {
        String device = ctx.param("jgDeviceNo", "deviceNo");
        if (device != null) {
            for (JsonObject a : ctx.store().accounts()) {
                if (device.equals(str(a, "jgDeviceNo"))) a.remove("jgDeviceNo");
            }
        }
        return ok("解绑成功");
    }

    static StubServer.Reply about(Ctx ctx) {
        JsonObject m = data(ctx.store());
        return ok(m.has("about") ? m.get("about") : new JsonObject());
    }

    // ---- favourites -------------------------------------------------------------------------

    /**
     * actionType "OK" follows, "C" unfollows; favoriteType "H" (building, targetId = its id) or
     * "A" (article, targetId = articleId). Data true when the state changed as asked.
     */
    static StubServer.Reply toggleFavorite(Ctx ctx) {
        String action = ctx.param("actionType");
        String type = ctx.param("favoriteType");
        String target = ctx.param("targetId");
        if (target == null || !("H".equals(type) || "A".equals(type))) return fail("参数错误");
        if (!"OK".equals(action) && !"C".equals(action)) return fail("参数错误");
        JsonArray favorites = array(data(ctx.store()), "favorites");
        String user = me(ctx);
        int found = -1;
        for (int i = 0; i < favorites.size(); i++) {
            JsonObject f = favorites.get(i).getAsJsonObject();
            if (user.equals(str(f, "userId")) && type.equals(str(f, "favoriteType")) && target.equals(str(f, "targetId"))) found = i;
        }
        if ("OK".equals(action)) {
            if (found >= 0) return ok(false);
            JsonObject f = new JsonObject();
            f.addProperty("userId", user);
            f.addProperty("favoriteType", type);
            f.addProperty("targetId", target);
            f.addProperty("time", now());
            favorites.add(f);
        } else {
            if (found < 0) return ok(false);
            favorites.remove(found);
        }
        return ok(true);
    }

    /** Whether the user follows the building ("H") or article ("A"); for the other modules' detail flags. */
    static boolean isFavorite(Store store, String userId, String type, String targetId) {
        for (JsonElement e : array(data(store), "favorites")) {
            JsonObject f = e.getAsJsonObject();
            if (String.valueOf(userId).equals(str(f, "userId")) && type.equals(str(f, "favoriteType"))
                    && String.valueOf(targetId).equals(str(f, "targetId"))) return true;
        }
        return false;
    }

    /** How many users follow the building or article. */
    static int favoriteCount(Store store, String type, String targetId) {
        int n = 0;
        for (JsonElement e : array(data(store), "favorites")) {
            JsonObject f = e.getAsJsonObject();
            if (type.equals(str(f, "favoriteType")) && String.valueOf(targetId).equals(str(f, "targetId"))) n++;
        }
        return n;
    }

    /** The user's followed buildings or articles, newest first, as list items. */
    static StubServer.Reply favorites(Ctx ctx, String type) {
        JsonObject m = data(ctx.store());
        List<JsonObject> all = new ArrayList<>();
        String user = me(ctx);
        for (JsonElement e : array(m, "favorites")) {
            JsonObject f = e.getAsJsonObject();
            if (user.equals(str(f, "userId")) && type.equals(str(f, "favoriteType"))) all.add(0, item(ctx, type, str(f, "targetId")));
        }
        return ok(page(all, ctx.intParam("page", 1), ctx.intParam("pageSize", ctx.intParam("size", 10))));
    }

    /**
     * The list item for a favourite, looked up in the other modules' data (the home module's
     * buildings and articles first); a target found nowhere is listed with its id only.
     */
    static JsonObject item(Ctx ctx, String type, String targetId) {
        JsonObject found = find(HomeModule.home(ctx), type, targetId);
        for (String module : CATALOG_MODULES) {
            if (found != null) break;
            found = find(ctx.store().module(module), type, targetId);
        }
        JsonObject item = found == null ? new JsonObject() : found.deepCopy();
        if ("H".equals(type)) {
            if (!item.has("id")) item.addProperty("id", targetId);
            if (!item.has("saleId")) item.addProperty("saleId", targetId);
        } else {
            if (!item.has("articleId") && targetId.matches("\\d{1,9}")) item.addProperty("articleId", Integer.parseInt(targetId));
            item.addProperty("alreadyFavorite", true);
        }
        return item;
    }

    /** Depth-first search for a building (has saleId, id or saleId matches) or article (articleId matches). */
    static JsonObject find(JsonElement e, String type, String targetId) {
        if (e == null || e.isJsonNull() || e.isJsonPrimitive()) return null;
        if (e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) {
                JsonObject r = find(x, type, targetId);
                if (r != null) return r;
            }
            return null;
        }
        JsonObject o = e.getAsJsonObject();
        if ("H".equals(type) && o.has("saleId") && o.has("name")
                && (targetId.equals(str(o, "id")) || targetId.equals(str(o, "saleId")))) return o;
        if ("A".equals(type) && o.has("articleId") && o.has("title") && targetId.equals(str(o, "articleId"))) return o;
        for (Map.Entry<String, JsonElement> x : o.entrySet()) {
            JsonObject r = find(x.getValue(), type, targetId);
            if (r != null) return r;
        }
        return null;
    }

    // ---- FAQ -------------------------------------------------------------------------------

    /** Questions of the articleType and cate2 asked for (any when absent), one page. */
    static StubServer.Reply questions(Ctx ctx) {
        String type = ctx.param("articleType");
        String cate2 = ctx.param("cate2");
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement e : array(data(ctx.store()), "questions")) {
            JsonObject q = e.getAsJsonObject();
            if (type != null && !type.equals(str(q, "articleType"))) continue;
            if (cate2 != null && !cate2.equals(str(q, "cate2"))) continue;
            all.add(q);
        }
        return ok(page(all, ctx.intParam("page", 1), ctx.intParam("pageSize", 10)));
    }

    // ---- feedback --------------------------------------------------------------------------

    static JsonObject feedback(JsonObject m, int id) {
        for (JsonElement e : array(m, "feedback")) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
        }
        return null;
    }

    /** The user's feedback, newest first. */
    static StubServer.Reply feedbackList(Ctx ctx) {
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement e : array(data(ctx.store()), "feedback")) {
            if (me(ctx).equals(str(e.getAsJsonObject(), "yhbh"))) all.add(e.getAsJsonObject());
        }
        all.sort((a, b) -> String.valueOf(str(b, "tjsj")).compareTo(String.valueOf(str(a, "tjsj"))));
        return listPage(all, ctx.intParam("page", 1), ctx.intParam("size", 10));
    }

    /** The thread of one of the user's feedbacks, oldest first; reading it marks the replies read. */
    static StubServer.Reply feedbackReplies(Ctx ctx) {
        JsonObject m = data(ctx.store());
        JsonObject f = feedback(m, ctx.intParam("id", -1));
        if (f == null || !me(ctx).equals(str(f, "yhbh"))) return fail("反馈不存在");
        f.addProperty("isRead", 1);
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement e : array(m, "replies")) {
            if (e.getAsJsonObject().get("questionId").getAsInt() == f.get("id").getAsInt()) all.add(e.getAsJsonObject());
        }
        all.sort((a, b) -> String.valueOf(str(a, "createAt")).compareTo(String.valueOf(str(b, "createAt"))));
        return listPage(all, ctx.intParam("page", 1), ctx.intParam("size", 10));
    }

    /** The user's message in the thread of an open feedback (JSON id, content); data is the new reply. */
    static StubServer.Reply addReply(Ctx ctx) {
        JsonObject m = data(ctx.store());
        String content = ctx.param("content");
        JsonObject f = feedback(m, ctx.intParam("id", -1));
        if (f == null || !me(ctx).equals(str(f, "yhbh"))) return fail("反馈不存在");
        if (f.get("sfcl").getAsInt() == 2) return fail("该反馈已处理完成，不能留言");
        if (content == null) return fail("留言内容不能为空");
        int ordinal = 0;
        for (JsonElement e : array(m, "replies")) {
            if (e.getAsJsonObject().get("questionId").getAsInt() == f.get("id").getAsInt()) ordinal++;
        }
        JsonObject r = new JsonObject();
        r.addProperty("id", nextSeq(m, "replySeq"));
        r.addProperty("questionId", f.get("id").getAsInt());
        r.addProperty("correctId", f.get("id").getAsInt());
        r.addProperty("answer", content);
        r.addProperty("type", "1");
        r.addProperty("yhxm", str(ctx.account(), "yhxm"));
        r.addProperty("userId", me(ctx));
        r.addProperty("createAt", now());
        r.addProperty("updateAt", now());
        r.addProperty("isvalid", "1");
        r.addProperty("ordinal", ordinal + 1);
        array(m, "replies").add(r);
        f.addProperty("updatedAt", now());
        return ok(r);
    }

    /** New feedback from the signed-in user (JSON nr), sent with the account's name and phone. */
    static StubServer.Reply submitFeedback(Ctx ctx) {
        JsonObject m = data(ctx.store());
        String nr = ctx.param("nr", "ms", "content");
        if (nr == null) return fail("反馈信息不能为空");
        if (nr.length() > 300) return fail("反馈信息不能超过300字");
        JsonObject f = new JsonObject();
        f.addProperty("id", nextSeq(m, "feedbackSeq"));
        f.addProperty("yhbh", me(ctx));
        f.addProperty("yhxm", str(ctx.account(), "yhxm"));
        f.addProperty("lxsj", str(ctx.account(), "sjhm"));
        f.addProperty("ms", nr);
        f.addProperty("tjsj", now());
        f.addProperty("createdAt", now());
        f.addProperty("updatedAt", now());
        f.addProperty("sfcl", 1);
        f.addProperty("isRead", 1);
        f.addProperty("isReply", 0);
        f.addProperty("xmbh", "");
        array(m, "feedback").add(f);
        return ok("提交成功");
    }

    // ---- green channel ---------------------------------------------------------------------

    /** The user's green-channel rights; all false for a user the seed does not name. */
    static JsonObject permission(Ctx ctx) {
        JsonObject perms = greenChannel(data(ctx.store())).getAsJsonObject("permissions");
        JsonObject p = new JsonObject();
        JsonObject mine = perms.has(me(ctx)) ? perms.getAsJsonObject(me(ctx)) : new JsonObject();
        for (String k : new String[]{"greenChannel", "apply", "applyRecords", "approvalRecords"}) {
            p.addProperty(k, mine.has(k) && mine.get(k).getAsBoolean());
        }
        return p;
    }

    static boolean can(Ctx ctx, String right) {
        return permission(ctx).get(right).getAsBoolean();
    }

    static StubServer.Reply greenPermission(Ctx ctx) {
        return ok(permission(ctx));
    }

    /** An application on behalf of the registered user with that mobile (JSON mobile, applyReason). */
    static StubServer.Reply greenApply(Ctx ctx) {
        if (!can(ctx, "apply")) return fail("没有绿色通道申请权限");
        String mobile = ctx.param("mobile", "phone");
        String reason = ctx.param("applyReason");
        if (!AccountModule.isPhone(mobile)) return fail("请输入正确的手机号码");
        if (reason == null) return fail("请填写申请原因");
        JsonObject person = ctx.store().accountByPhone(mobile);
        if (person == null) return fail("该手机号未注册");
        if (person == ctx.account()) return fail("不能为本人申请");
        JsonObject m = data(ctx.store());
        JsonObject a = new JsonObject();
        a.addProperty("id", "GC" + ctx.store().nextId());
        a.addProperty("agentId", me(ctx));
        a.addProperty("agentName", str(ctx.account(), "yhxm"));
        a.addProperty("personId", str(person, "yhbh"));
        a.addProperty("personMobile", mobile);
        a.addProperty("personName", str(person, "yhxm"));
        a.addProperty("applyReason", reason);
        a.addProperty("applyType", 1);
        a.addProperty("applyTtl", 24);
        a.addProperty("status", 0);
        a.addProperty("createTime", now());
        a.addProperty("approvedTime", "");
        greenChannel(m).getAsJsonArray("applications").add(a);
        return ok(true);
    }

    static Date parse(String text, String pattern) {
        if (text == null) return null;
        try {
            return new SimpleDateFormat(pattern).parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * The user's own applications, or (approve) all of them for an approver; filtered by status
     * (-1 all) and by applyStartTime / applyEndTime ("yyyy/MM/dd HH:mm:ss"), newest first.
     */
    static StubServer.Reply greenList(Ctx ctx, boolean approve) {
        if (!can(ctx, approve ? "approvalRecords" : "applyRecords")) return fail("没有查看权限");
        int status = ctx.intParam("status", -1);
        Date start = parse(ctx.param("applyStartTime"), "yyyy/MM/dd HH:mm:ss");
        Date end = parse(ctx.param("applyEndTime"), "yyyy/MM/dd HH:mm:ss");
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement e : greenChannel(data(ctx.store())).getAsJsonArray("applications")) {
            JsonObject a = e.getAsJsonObject();
            if (!approve && !me(ctx).equals(str(a, "agentId"))) continue;
            if (status != -1 && a.get("status").getAsInt() != status) continue;
            Date created = parse(str(a, "createTime"), TIME);
            if (start != null && created != null && created.before(start)) continue;
            if (end != null && created != null && created.after(end)) continue;
            JsonObject r = a.deepCopy();
            r.addProperty("agent", me(ctx).equals(str(a, "agentId")));
            all.add(r);
        }
        all.sort((a, b) -> String.valueOf(str(b, "createTime")).compareTo(String.valueOf(str(a, "createTime"))));
        int page = ctx.intParam("page", 1);
        int size = ctx.intParam("size", 10);
        JsonObject data = new JsonObject();
        data.add("records", page(all, page, size));
        data.addProperty("total", all.size());
        data.addProperty("size", size);
        data.addProperty("current", page);
        data.addProperty("pages", (all.size() + size - 1) / size);
        data.addProperty("searchCount", true);
        data.addProperty("hitCount", false);
        return ok(data);
    }

    static JsonObject application(Ctx ctx, String id) {
        for (JsonElement e : greenChannel(data(ctx.store())).getAsJsonArray("applications")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
        }
        return null;
    }

    /** Approves (status 1) or refuses (2) an application still waiting. */
    static StubServer.Reply greenAudit(Ctx ctx) {
        if (!can(ctx, "approvalRecords")) return fail("没有审批权限");
        int status = ctx.intParam("status", -1);
        if (status != 1 && status != 2) return fail("审批状态错误");
        JsonObject a = application(ctx, ctx.param("id"));
        if (a == null) return fail("申请不存在");
        if (a.get("status").getAsInt() != 0) return fail("该申请已审批");
        a.addProperty("status", status);
        a.addProperty("approvedTime", now());
        a.addProperty("approverId", me(ctx));
        return ok(true);
    }

    /**
     * Signs the agent in as the person of an approved application, within applyTtl hours of the
     * approval; answers like a sign-in (user with a new token).
     */
    static StubServer.Reply greenLogin(Ctx ctx) {
        JsonObject a = application(ctx, ctx.param("id"));
        if (a == null || !me(ctx).equals(str(a, "agentId"))) return fail("申请不存在");
        if (a.get("status").getAsInt() != 1) return fail("申请未通过审批");
        Date approved = parse(str(a, "approvedTime"), TIME);
        if (approved == null || System.currentTimeMillis() > approved.getTime() + a.get("applyTtl").getAsLong() * 3_600_000L) {
            return fail("申请已过期");
        }
        JsonObject person = ctx.store().accountById(str(a, "personId"));
        if (person == null) return fail("申请人账号不存在");
        String token = ctx.store().issueToken(str(person, "yhbh"));
        return okWithToken(AccountModule.userJson(person, token), token);
    }
}
