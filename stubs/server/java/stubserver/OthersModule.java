// Stand-in server for the app: owners' votes (vote types, projects by state, detail, identity check,
// submission, documents) and the maintenance fund (houses, e-receipts, estate spending, files).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.UUID;

import static stubserver.StubServer.fail;
import static stubserver.StubServer.ok;

/**
 * State "others": the seed's "others" entry, or stubserver/others.json when the seed has none.
 * A user is an owner of the houses whose zjhm is his ID number; he may see and vote on the votes of
 * the projects (xmbh) he owns a house in. A vote is open from tpksrq to tpjsrq (inclusive, against
 * today). Each submitted ballot is kept in "ballots", so the vote leaves the user's "voting" list
 * (timeType 1) for the "voted" one (timeType 2). Submitting needs a passed identity check opened by
 * authCode (the face check, or none while seed account.skipFaceVerify is true).
 */
final class OthersModule {

    static final String NAME = "others";
    static final String TIME = "yyyy-MM-dd HH:mm:ss";

    private OthersModule() {
    }

    static void register(StubServer s) {
        s.secured("hn-web/api/vote/private/types", OthersModule::voteTypes);
        s.secured("hn-web/api/vote/private/list", OthersModule::voteList);
        s.secured("hn-web/api/vote/private/detail", OthersModule::voteDetail);
        s.secured("hn-web/api/vote/private/authCode", OthersModule::authCode);
        s.secured("hn-web/api/vote/private/authResult", OthersModule::authResult);
        s.secured("hn-web/api/vote/private/submit", OthersModule::submit);
        s.secured("hn-web/api/vote/private/files/{ywzh}", OthersModule::voteFiles);

        s.secured("hn-web/api/fund/private/houses", OthersModule::houses);
        s.secured("hn-web/api/fund/private/receipts", OthersModule::receipts);
        s.secured("hn-web/api/fund/private/estate/list", OthersModule::estateList);
        s.secured("hn-web/api/fund/private/down/file/{fileId}", OthersModule::file);
    }

    // ---- state ----------------------------------------------------------------------------

    static JsonObject data(Store store) {
        JsonObject m = store.module(NAME);
        Store.fill(m, "others.json");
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

    static String str(JsonObject o, String key) {
        return Store.str(o, key);
    }

    static double num(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsDouble();
    }

    static double round2(double v) {
        return new BigDecimal(v).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    static String now() {
        return new SimpleDateFormat(TIME, Locale.CHINA).format(new Date());
    }

    static String me(Ctx ctx) {
        return str(ctx.account(), "yhbh");
    }

    /** The signed-in user's houses (by ID number). */
    static List<JsonObject> myHouses(Ctx ctx) {
        String zjhm = str(ctx.account(), "zjhm");
        List<JsonObject> out = new ArrayList<>();
        if (zjhm == null || zjhm.isEmpty()) return out;
        for (JsonElement e : array(data(ctx.store()), "houses")) {
            JsonObject h = e.getAsJsonObject();
            if (zjhm.equalsIgnoreCase(str(h, "zjhm"))) out.add(h);
        }
        return out;
    }

    static Set<String> myProjects(Ctx ctx) {
        Set<String> out = new HashSet<>();
        for (JsonObject h : myHouses(ctx)) out.add(str(h, "xmbh"));
        return out;
    }

    // ---- votes ----------------------------------------------------------------------------

    static JsonObject vote(Ctx ctx, String ywzh) {
        if (ywzh == null) return null;
        for (JsonElement e : array(data(ctx.store()), "votes")) {
            JsonObject v = e.getAsJsonObject();
            if (ywzh.equals(str(v, "ywzh"))) return v;
        }
        return null;
    }

    /** The vote if the signed-in user owns a house in its project, else null. */
    static JsonObject myVote(Ctx ctx, String ywzh) {
        JsonObject v = vote(ctx, ywzh);
        return v != null && myProjects(ctx).contains(str(v, "xmbh")) ? v : null;
    }

    static boolean started(JsonObject v) {
        return !LocalDate.now().isBefore(LocalDate.parse(str(v, "tpksrq")));
    }

    static boolean ended(JsonObject v) {
        return LocalDate.now().isAfter(LocalDate.parse(str(v, "tpjsrq")));
    }

    static JsonObject ballot(Ctx ctx, String ywzh) {
        String yhbh = me(ctx);
        for (JsonElement e : array(data(ctx.store()), "ballots")) {
            JsonObject b = e.getAsJsonObject();
            if (ywzh.equals(str(b, "ywzh")) && yhbh.equals(str(b, "yhbh"))) return b;
        }
        return null;
    }

    /** The signed-in user's votes, of one type when ywlx is given. */
    static List<JsonObject> myVotes(Ctx ctx, String ywlx) {
        Set<String> projects = myProjects(ctx);
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : array(data(ctx.store()), "votes")) {
            JsonObject v = e.getAsJsonObject();
            if (!projects.contains(str(v, "xmbh"))) continue;
            if (ywlx != null && !ywlx.equals(str(v, "ywlx"))) continue;
            out.add(v);
        }
        return out;
    }

    /** Vote types, each with the number of its votes still waiting for the user's ballot. */
    static StubServer.Reply voteTypes(Ctx ctx) {
        JsonArray out = new JsonArray();
        for (JsonElement e : array(data(ctx.store()), "voteTypes")) {
            JsonObject t = e.getAsJsonObject();
            int waiting = 0;
            for (JsonObject v : myVotes(ctx, str(t, "ywlx"))) {
                if (!ended(v) && ballot(ctx, str(v, "ywzh")) == null) waiting++;
            }
            JsonObject o = new JsonObject();
            o.addProperty("ywlx", str(t, "ywlx"));
            o.addProperty("ywmc", str(t, "ywmc"));
            o.addProperty("voteNum", waiting);
            out.add(o);
        }
        return ok(out);
    }

    /**
     * ywlx, timeType, page, pageSize → {list, total, hasNextPage}. timeType 1: votes not ended that
     * the user has not voted on; 2: votes ended or voted on. Newest first.
     */
    static StubServer.Reply voteList(Ctx ctx) {
        String timeType = ctx.paramOr("timeType", "1");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject v : myVotes(ctx, ctx.param("ywlx"))) {
            boolean voted = ballot(ctx, str(v, "ywzh")) != null;
            boolean done = voted || ended(v);
            if ("2".equals(timeType) != done) continue;
            JsonObject o = new JsonObject();
            for (String k : new String[]{"ywzh", "wxbh", "xmbh", "xmmc", "tpfqr", "tpfqrq"}) o.addProperty(k, str(v, k));
            o.addProperty("isVote", voted);
            o.addProperty("isEnd", ended(v));
            rows.add(o);
        }
        rows.sort((a, b) -> str(b, "tpfqrq").compareTo(str(a, "tpfqrq")));
        int page = Math.max(1, ctx.intParam("page", 1));
        int size = Math.max(1, ctx.intParam("pageSize", ctx.intParam("size", 10)));
        int from = Math.min(rows.size(), (page - 1) * size);
        int to = Math.min(rows.size(), from + size);
        JsonArray list = new JsonArray();
        for (JsonObject o : rows.subList(from, to)) list.add(o);
        JsonObject data = new JsonObject();
        data.add("list", list);
        data.addProperty("total", rows.size());
        data.addProperty("hasNextPage", to < rows.size());
        return ok(data);
    }

    /** ywzh → the vote as the user sees it: his choices, remark and time once he has voted. */
    static StubServer.Reply voteDetail(Ctx ctx) {
        String ywzh = ctx.param("ywzh", "businessId");
        JsonObject v = myVote(ctx, ywzh);
        if (v == null) return fail("未查询到该表决项目");
        JsonObject b = ballot(ctx, ywzh);
        JsonObject d = new JsonObject();
        for (String k : new String[]{"ywzh", "wxbh", "xmbh", "xmmc", "tpfqr", "tpfqrq", "tpfqsj", "tpsm", "wxnr", "tpksrq", "tpjsrq"}) {
            d.addProperty(k, str(v, k));
        }
        d.addProperty("startVote", started(v) && !ended(v));
        d.addProperty("statistics", ended(v));
        d.addProperty("zxbz", ended(v) ? "1" : "0");
        d.addProperty("appBz", b == null ? "" : str(b, "appBz"));
        d.addProperty("userVoteTime", b == null ? "" : str(b, "time"));
        JsonObject choices = b == null ? new JsonObject() : b.getAsJsonObject("choices");
        JsonArray items = new JsonArray();
        for (JsonElement e : v.getAsJsonArray("tpsxVoList")) {
            JsonObject item = e.getAsJsonObject().deepCopy();
            item.addProperty("ywzh", ywzh);
            JsonArray chosen = choices.has(str(item, "id")) ? choices.getAsJsonArray(str(item, "id")) : new JsonArray();
            for (JsonElement o : item.getAsJsonArray("sxmxList")) {
                JsonObject option = o.getAsJsonObject();
                option.addProperty("select", chosen.contains(option.get("name")));
            }
            items.add(item);
        }
        d.add("tpsxVoList", items);
        return ok(d);
    }

    /**
     * Opens the identity check before a ballot: the user must have passed real-name verification
     * and own a house in the vote's project (outJson names the vote). token "ignore" while seed
     * account.skipFaceVerify is true, else a check token for the face SDK.
     */
    static StubServer.Reply authCode(Ctx ctx) {
        // rzzt "2": real-name verification passed (the values app.util.AuthStatusUtils reads).
        if (!"2".equals(str(ctx.account(), "rzzt"))) return fail("请先完成实名认证");
        String ywzh = ctx.param("ywzh");
        String outJson = ctx.param("outJson");
        if (outJson != null) {
            JsonObject out = JsonParser.parseString(outJson).getAsJsonObject();
            if (ywzh == null) ywzh = str(out, "ywzh");
        }
        if (myVote(ctx, ywzh) == null) return fail("您不是该项目的业主，无法参与表决");
        JsonObject account = ctx.store().module("account");
        boolean skipFace = account.has("skipFaceVerify") && account.get("skipFaceVerify").getAsBoolean();
        String bizId = "VOTE" + ctx.store().nextId();
        String token = skipFace ? "ignore" : UUID.randomUUID().toString().replace("-", "");
        JsonObject biz = new JsonObject();
        biz.addProperty("yhbh", me(ctx));
        biz.addProperty("ywzh", ywzh);
        biz.addProperty("token", token);
        biz.addProperty("verifyStatus", skipFace ? 1 : 0);
        object(data(ctx.store()), "authBiz").add(bizId, biz);
        JsonObject d = new JsonObject();
        d.addProperty("bizId", bizId);
        d.addProperty("token", token);
        return ok(d);
    }

    /** The check's state: 1 once the face service recorded a pass (1000) for its token. */
    static int verifyStatus(Ctx ctx, JsonObject biz) {
        if (biz.get("verifyStatus").getAsInt() == 1) return 1;
        Integer face = AccountModule.faceCode(ctx, str(biz, "token"));
        if (face == null) return 0;
        if (face == 1000) {
            biz.addProperty("verifyStatus", 1);
            return 1;
        }
        return 2;
    }

    static JsonObject myBiz(Ctx ctx, String bizId) {
        JsonElement e = bizId == null ? null : object(data(ctx.store()), "authBiz").get(bizId);
        JsonObject biz = e == null ? null : e.getAsJsonObject();
        return biz != null && me(ctx).equals(str(biz, "yhbh")) ? biz : null;
    }

    static StubServer.Reply authResult(Ctx ctx) {
        JsonObject biz = myBiz(ctx, ctx.param("bizId", "realBizId"));
        JsonObject d = new JsonObject();
        if (biz == null) {
            d.addProperty("verifyStatus", 2);
            d.addProperty("msg", "核验记录不存在");
            return ok(d);
        }
        int status = verifyStatus(ctx, biz);
        d.addProperty("verifyStatus", status);
        d.addProperty("msg", status == 1 ? "核验通过" : status == 0 ? "未完成人脸核验" : "人脸核验未通过");
        return ok(d);
    }

    /**
     * ywzh, wxbh, tpsxVoList (each matter with its options' select flags), appBz, realBizId. Every
     * matter of the vote needs between minrs and maxrs chosen options; one ballot per user.
     */
    static StubServer.Reply submit(Ctx ctx) {
        String ywzh = ctx.param("ywzh");
        JsonObject v = myVote(ctx, ywzh);
        if (v == null) return fail("您不是该项目的业主，无法参与表决");
        if (!started(v)) return fail("投票还未开始");
        if (ended(v)) return fail("投票已结束");
        if (ballot(ctx, ywzh) != null) return fail("您已参与过本次表决");
        JsonObject biz = myBiz(ctx, ctx.param("realBizId", "bizId"));
        if (biz == null || !ywzh.equals(str(biz, "ywzh")) || verifyStatus(ctx, biz) != 1) {
            return fail("身份核验未通过，请重新核验");
        }
        JsonArray sent = null;
        if (ctx.json != null && ctx.json.isJsonObject() && ctx.json.getAsJsonObject().has("tpsxVoList")) {
            JsonElement e = ctx.json.getAsJsonObject().get("tpsxVoList");
            sent = e.isJsonArray() ? e.getAsJsonArray() : null;
        }
        if (sent == null) return fail("投票数据错误！");
        JsonObject choices = new JsonObject();
        for (JsonElement e : v.getAsJsonArray("tpsxVoList")) {
            JsonObject item = e.getAsJsonObject();
            String id = str(item, "id");
            JsonObject mine = null;
            for (JsonElement s : sent) {
                JsonObject o = s.getAsJsonObject();
                if (id.equals(str(o, "id")) || id.equals(str(o, "sxid"))) mine = o;
            }
            Set<String> options = new HashSet<>();
            for (JsonElement o : item.getAsJsonArray("sxmxList")) options.add(str(o.getAsJsonObject(), "name"));
            JsonArray chosen = new JsonArray();
            if (mine != null && mine.has("sxmxList") && mine.get("sxmxList").isJsonArray()) {
                for (JsonElement o : mine.getAsJsonArray("sxmxList")) {
                    JsonObject option = o.getAsJsonObject();
                    String name = str(option, "name");
                    if (selected(option) && options.contains(name) && !chosen.contains(option.get("name"))) chosen.add(name);
                }
            }
            int min = item.get("minrs").getAsInt();
            int max = item.get("maxrs").getAsInt();
            if (chosen.size() < min) return fail(String.format(Locale.CHINESE, "事项：“%s”最少选择%d项", str(item, "sxmc"), min));
            if (chosen.size() > max) return fail(String.format(Locale.CHINESE, "事项：“%s”最多选择%d项", str(item, "sxmc"), max));
            choices.add(id, chosen);
        }
        JsonObject b = new JsonObject();
        b.addProperty("ywzh", ywzh);
        b.addProperty("yhbh", me(ctx));
        b.addProperty("appBz", ctx.paramOr("appBz", ""));
        b.addProperty("time", now());
        b.addProperty("realBizId", ctx.param("realBizId"));
        b.add("choices", choices);
        array(data(ctx.store()), "ballots").add(b);
        return ok("投票成功");
    }

    static boolean selected(JsonObject option) {
        for (String k : new String[]{"select", "isSelect", "selected"}) {
            JsonElement e = option.get(k);
            if (e != null && e.isJsonPrimitive()) return e.getAsJsonPrimitive().isBoolean() ? e.getAsBoolean() : "true".equals(e.getAsString());
        }
        return false;
    }

    /** The vote's documents: {title, type, path = file id}. */
    static StubServer.Reply voteFiles(Ctx ctx) {
        JsonObject v = myVote(ctx, ctx.param("ywzh"));
        if (v == null) return fail("未查询到该表决项目");
        JsonArray out = new JsonArray();
        JsonArray files = v.has("files") ? v.getAsJsonArray("files") : new JsonArray();
        for (JsonElement e : files) {
            JsonObject f = e.getAsJsonObject();
            JsonObject o = new JsonObject();
            o.addProperty("title", str(f, "title"));
            o.addProperty("type", str(f, "type"));
            o.addProperty("path", str(f, "fileId"));
            out.add(o);
        }
        return ok(out);
    }

    // ---- maintenance fund -----------------------------------------------------------------

    static JsonObject estate(Ctx ctx, String xmbh) {
        for (JsonElement e : array(data(ctx.store()), "estates")) {
            JsonObject o = e.getAsJsonObject();
            if (o != null && str(o, "xmbh") != null && str(o, "xmbh").equals(xmbh)) return o;
        }
        return null;
    }

    static List<JsonObject> spending(Ctx ctx, String xmbh) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : array(data(ctx.store()), "spending")) {
            JsonObject o = e.getAsJsonObject();
            if (xmbh.equals(str(o, "xmbh"))) out.add(o);
        }
        return out;
    }

    /**
     * The user's houses with their fund account: balance (syje) = paid (jjzje) + interest (lx) −
     * the house's share (its area over the estate's) of what the estate has spent.
     */
    static StubServer.Reply houses(Ctx ctx) {
        JsonArray out = new JsonArray();
        for (JsonObject h : myHouses(ctx)) {
            JsonObject o = h.deepCopy();
            o.remove("zjhm");
            o.remove("receipts");
            JsonObject estate = estate(ctx, str(h, "xmbh"));
            double spent = 0;
            for (JsonObject s : spending(ctx, str(h, "xmbh"))) spent += num(s, "bfje") + num(s, "ykbfje");
            double share = estate == null || num(estate, "totalArea") <= 0 ? 0 : spent * num(h, "hsmj") / num(estate, "totalArea");
            o.addProperty("syje", round2(num(h, "jjzje") + num(h, "lx") - share));
            out.add(o);
        }
        return ok(out);
    }

    /** qybh → the e-receipts of that house of the user: [{filecontent = file id}]. */
    static StubServer.Reply receipts(Ctx ctx) {
        String qybh = ctx.param("qybh");
        for (JsonObject h : myHouses(ctx)) {
            if (!str(h, "qybh").equals(qybh)) continue;
            JsonArray out = new JsonArray();
            JsonArray ids = h.has("receipts") ? h.getAsJsonArray("receipts") : new JsonArray();
            for (JsonElement id : ids) {
                JsonObject o = new JsonObject();
                o.addProperty("filecontent", id.getAsString());
                out.add(o);
            }
            return ok(out);
        }
        return fail("未查询到该房屋的缴款票据");
    }

    /**
     * xmbh, qybh (a house of the user in that estate), divisionId (optional), page, size → {list}:
     * the estate's fund spending, newest first.
     */
    static StubServer.Reply estateList(Ctx ctx) {
        String xmbh = ctx.param("xmbh");
        String qybh = ctx.param("qybh");
        boolean owner = false;
        for (JsonObject h : myHouses(ctx)) {
            if (str(h, "xmbh").equals(xmbh) && (qybh == null || str(h, "qybh").equals(qybh))) owner = true;
        }
        if (!owner) return fail("无权查看该小区的维修资金");
        JsonObject estate = estate(ctx, xmbh);
        String divisionId = ctx.param("divisionId");
        List<JsonObject> rows = new ArrayList<>();
        if (estate != null && (divisionId == null || divisionId.equals(str(estate, "divisionId")))) rows = spending(ctx, xmbh);
        rows.sort((a, b) -> str(b, "ywzh").compareTo(str(a, "ywzh")));
        int page = Math.max(1, ctx.intParam("page", 1));
        int size = Math.max(1, ctx.intParam("size", ctx.intParam("pageSize", 10)));
        int from = Math.min(rows.size(), (page - 1) * size);
        int to = Math.min(rows.size(), from + size);
        JsonArray list = new JsonArray();
        for (JsonObject o : rows.subList(from, to)) list.add(o);
        JsonObject d = new JsonObject();
        d.add("list", list);
        d.addProperty("total", rows.size());
        d.addProperty("hasNextPage", to < rows.size());
        return ok(d);
    }

    /**
     * A vote document or an e-receipt (fileId, or path on the e-sign download): a PNG or a one-page
     * PDF made from the file's entry.
     */
    static StubServer.Reply file(Ctx ctx) {
        String id = ctx.param("fileId", "path");
        JsonElement e = id == null ? null : object(data(ctx.store()), "files").get(id);
        if (e == null) return StubServer.notFound("file " + id);
        JsonObject f = e.getAsJsonObject();
        if ("pdf".equals(str(f, "kind"))) {
            return StubServer.raw(200, "application/pdf", pdf(str(f, "title") + " (" + id + ")"));
        }
        String color = str(f, "color") == null ? "#808080" : str(f, "color");
        return StubServer.raw(200, "image/png", png(Integer.parseInt(color.substring(1), 16)));
    }

    /** 160 x 120, the colour with a white frame. */
    static byte[] png(int rgb) {
        int w = 160, h = 120;
        int[] px = new int[w * h];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                boolean frame = x < 6 || y < 6 || x >= w - 6 || y >= h - 6;
                px[y * w + x] = 0xff000000 | (frame ? 0xffffff : rgb);
            }
        }
        return Png.encode(w, h, px);
    }

    /** A valid one-page A4 PDF showing one line of ASCII text. */
    static byte[] pdf(String text) {
        String safe = text.replaceAll("[^\\x20-\\x7e]", "?").replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)");
        String stream = "BT /F1 18 Tf 72 760 Td (" + safe + ") Tj ET";
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + stream.length() + " >>\nstream\n" + stream + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"
        };
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        StringBuilder sb = new StringBuilder("%PDF-1.4\n");
        int[] offsets = new int[objects.length];
        for (int i = 0; i < objects.length; i++) {
            offsets[i] = sb.length();
            sb.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = sb.length();
        sb.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int off : offsets) sb.append(String.format(Locale.ROOT, "%010d 00000 n \n", off));
        sb.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(xref).append("\n%%EOF\n");
        out.writeBytes(sb.toString().getBytes(StandardCharsets.US_ASCII));
        return out.toByteArray();
    }
}
