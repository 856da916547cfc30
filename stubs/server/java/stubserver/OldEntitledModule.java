// Stand-in server for the app: the older version's purchase-qualification application (applicant,
// spouse, children, extra information, submission and the review outcome), paths api/qualification/*.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

import static stubserver.StubServer.fail;
import static stubserver.StubServer.ok;

/**
 * State "oldentitled": the seed's "oldentitled" entry, or stubserver/oldentitled.json when the seed
 * has none. "families" holds one application per applicant yhbh: grxx / poxx ({jtcy, sfz, zzxx}),
 * znxxlist, tsrcList, szsbList, zsjt and zgsc (the review: no hzbz = waiting, "通过", "不通过").
 * The applicant's identity (grsf) follows his account: "" until real-name verified (rzzt "2"),
 * then by ID type: 身份证 "1", 护照 "3", 港澳台来往大陆通行证 "4", any other "2".
 */
final class OldEntitledModule {

    static final String NAME = "oldentitled";

    private OldEntitledModule() {
    }

    static void register(StubServer s) {
        s.secured("api/qualification/step", OldEntitledModule::step);
        s.secured("api/qualification/familyInfo", OldEntitledModule::familyInfo);
        s.secured("api/qualification/saveHost", OldEntitledModule::saveHost);
        s.secured("api/qualification/saveHostOnly", OldEntitledModule::saveHostOnly);
        s.secured("api/qualification/delSpouse", ctx -> delSection(ctx, "poxx", "未添加配偶信息"));
        s.secured("api/qualification/children", OldEntitledModule::children);
        s.secured("api/qualification/delChild", OldEntitledModule::delChild);
        s.secured("api/qualification/getSpecial", OldEntitledModule::special);
        s.secured("api/qualification/submit", OldEntitledModule::submit);
        s.secured("api/qualification/recommit", OldEntitledModule::recommit);
        s.secured("api/qualification/saveSpouse", OldEntitledModule::saveSpouse);
        s.secured("api/qualification/saveChild", OldEntitledModule::saveChild);
        s.secured("api/qualification/getName", OldEntitledModule::names);
        s.secured("api/qualification/specialList", OldEntitledModule::specialList);
        s.secured("api/qualification/saveSpecial", OldEntitledModule::saveSpecial);
        s.secured("api/qualification/delSpecial", OldEntitledModule::delSpecial);
        s.secured("api/qualification/saveLevy", OldEntitledModule::saveLevy);
        s.secured("api/qualification/delLevy", ctx -> delSection(ctx, "zsjt", "未添加征收家庭信息"));
        s.secured("api/qualification/saveInsure", OldEntitledModule::saveInsure);
        s.secured("api/qualification/delInsure", OldEntitledModule::delInsure);
    }

    // ---- state ----------------------------------------------------------------------------

    static JsonObject data(Store store) {
        JsonObject m = store.module(NAME);
        Store.fill(m, "oldentitled.json");
        return m;
    }

    /** The signed-in user's application (created empty on first use). */
    static JsonObject family(Ctx ctx) {
        JsonObject m = data(ctx.store());
        if (!m.has("families")) m.add("families", new JsonObject());
        JsonObject families = m.getAsJsonObject("families");
        String yhbh = ctx.account().get("yhbh").getAsString();
        if (!families.has(yhbh)) {
            JsonObject f = new JsonObject();
            f.add("znxxlist", new JsonArray());
            f.add("tsrcList", new JsonArray());
            f.add("szsbList", new JsonArray());
            families.add(yhbh, f);
        }
        return families.getAsJsonObject(yhbh);
    }

    static String str(JsonObject o, String key) {
        return o != null && o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    static JsonObject jtcy(JsonObject family, String member) {
        JsonObject m = family.has(member) && family.get(member).isJsonObject() ? family.getAsJsonObject(member) : null;
        return m != null && m.has("jtcy") ? m.getAsJsonObject("jtcy") : null;
    }

    static boolean nonEmpty(JsonObject family, String key) {
        return family.has(key) && family.get(key).isJsonArray() && family.getAsJsonArray(key).size() > 0;
    }

    static String grsf(JsonObject account) {
        if (!"2".equals(str(account, "rzzt"))) return "";
        switch (str(account, "zjlx")) {
            case "身份证":
                return "1";
            case "护照":
                return "3";
            case "港澳台来往大陆通行证":
                return "4";
            default:
                return "2";
        }
    }

    /** The review of the handed-in application (zgsc), or null before it was handed in. */
    static JsonObject zgsc(JsonObject family) {
        return family.has("zgsc") ? family.getAsJsonObject("zgsc") : null;
    }

    /** Adds the signed-in applicant's review (zgsc) to an answer, once he has handed in his application. */
    static JsonObject withZgsc(Ctx ctx, JsonObject answer) {
        JsonObject zgsc = zgsc(family(ctx));
        if (zgsc != null) answer.add("zgsc", zgsc.deepCopy());
        return answer;
    }

    /** Submitted and not refused: the application can no longer be changed. */
    static String locked(JsonObject family) {
        JsonObject zgsc = zgsc(family);
        if (zgsc == null || "不通过".equals(str(zgsc, "hzbz"))) return null;
        return "通过".equals(str(zgsc, "hzbz")) ? "购房资格审查已通过" : "购房资格申请审核中，不能修改";
    }

    // ---- handlers -------------------------------------------------------------------------

    /** UserStopEntity: which sections are filled, the applicant's identity and marriage status. */
    static StubServer.Reply step(Ctx ctx) {
        JsonObject f = family(ctx);
        JsonObject me = jtcy(f, "grxx");
        JsonObject spouse = jtcy(f, "poxx");
        JsonObject r = new JsonObject();
        r.addProperty("yhbh", str(ctx.account(), "yhbh"));
        r.addProperty("grsf", grsf(ctx.account()));
        r.addProperty("grhyzh", str(me, "hyzk"));
        r.addProperty("posf", str(spouse, "zjlx"));
        if (spouse != null) r.addProperty("poyhbh", str(spouse, "yhbh"));
        r.addProperty("grxx", me != null);
        r.addProperty("poxx", spouse != null);
        r.addProperty("znxx", nonEmpty(f, "znxxlist"));
        r.addProperty("bcxx", nonEmpty(f, "tsrcList") || nonEmpty(f, "szsbList") || f.has("zsjt"));
        if (me != null) r.add("jtcy", me.deepCopy());
        return ok(r);
    }

    /** EntitledDetailEntity: the whole application and the applicant's account. */
    static StubServer.Reply familyInfo(Ctx ctx) {
        JsonObject f = family(ctx);
        JsonObject r = f.deepCopy();
        JsonObject zcyh = ctx.account().deepCopy();
        zcyh.remove("password");
        r.add("zcyh", zcyh);
        return ok(r);
    }

    /** The applicant not yet real-name verified: his ID card details, household and marriage. */
    static StubServer.Reply saveHost(Ctx ctx) {
        JsonObject f = family(ctx);
        String locked = locked(f);
        if (locked != null) return fail(locked);
        String xm = ctx.param("xm");
        String zjhm = ctx.param("zjhm");
        if (xm == null || zjhm == null) return fail("请填写身份证信息");
        if (ctx.param("hyzk") == null) return fail("请选择婚姻状态");
        JsonObject jtcy = new JsonObject();
        jtcy.addProperty("yhbh", str(ctx.account(), "yhbh"));
        jtcy.addProperty("lxdh", str(ctx.account(), "sjhm"));
        jtcy.addProperty("jtgx", "本人");
        for (String k : new String[]{"xm", "xb", "mz", "csrq", "zjlx", "zjhm", "zz", "qfjg", "hjfl", "hjszd", "hyzk"}) {
            jtcy.addProperty(k, ctx.paramOr(k, ""));
        }
        jtcy.addProperty("qtzjcsrq", ctx.paramOr("csrq", ""));
        jtcy.addProperty("qtzjyxq", ctx.paramOr("yxq", ""));
        JsonObject zzxx = new JsonObject();
        zzxx.addProperty("yhbh", str(ctx.account(), "yhbh"));
        for (String k : new String[]{"sfzzm", "sfzfm", "hkb"}) zzxx.addProperty(k, ctx.paramOr(k, ""));
        JsonObject grxx = new JsonObject();
        grxx.add("jtcy", jtcy);
        grxx.add("zzxx", zzxx);
        f.add("grxx", grxx);
        return ok("保存成功");
    }

    /** A verified applicant: household (ID-card holders) and marriage; name and number come from the account. */
    static StubServer.Reply saveHostOnly(Ctx ctx) {
        JsonObject f = family(ctx);
        String locked = locked(f);
        if (locked != null) return fail(locked);
        String hyzk = ctx.param("hyzk");
        if (hyzk == null) return fail("请选择婚姻状态");
        JsonObject grxx = f.has("grxx") ? f.getAsJsonObject("grxx") : new JsonObject();
        JsonObject jtcy = grxx.has("jtcy") ? grxx.getAsJsonObject("jtcy") : new JsonObject();
        JsonObject zzxx = grxx.has("zzxx") ? grxx.getAsJsonObject("zzxx") : new JsonObject();
        JsonObject account = ctx.account();
        jtcy.addProperty("yhbh", str(account, "yhbh"));
        jtcy.addProperty("xm", str(account, "yhxm"));
        jtcy.addProperty("zjlx", str(account, "zjlx"));
        jtcy.addProperty("zjhm", str(account, "zjhm"));
        jtcy.addProperty("lxdh", str(account, "sjhm"));
        jtcy.addProperty("jtgx", "本人");
        jtcy.addProperty("hyzk", hyzk);
        for (String k : new String[]{"hjfl", "hjszd"}) if (ctx.param(k) != null) jtcy.addProperty(k, ctx.param(k));
        zzxx.addProperty("yhbh", str(account, "yhbh"));
        if (ctx.param("hkb") != null) zzxx.addProperty("hkb", ctx.param("hkb"));
        grxx.add("jtcy", jtcy);
        grxx.add("zzxx", zzxx);
        f.add("grxx", grxx);
        return ok("保存成功");
    }

    /** Deletes one section of the family (the spouse's poxx, the levy's zsjt). */
    static StubServer.Reply delSection(Ctx ctx, String key, String missing) {
        JsonObject f = family(ctx);
        String locked = locked(f);
        if (locked != null) return fail(locked);
        if (!f.has(key)) return fail(missing);
        f.remove(key);
        return ok("删除成功");
    }

    /** List of ChildrenEntity {jtcy, zzxx}. */
    static StubServer.Reply children(Ctx ctx) {
        JsonObject f = family(ctx);
        return ok(f.has("znxxlist") ? f.getAsJsonArray("znxxlist").deepCopy() : new JsonArray());
    }

    static StubServer.Reply delChild(Ctx ctx) {
        JsonObject f = family(ctx);
        String locked = locked(f);
        if (locked != null) return fail(locked);
        String yhbh = ctx.param("yhbh");
        JsonArray list = f.has("znxxlist") ? f.getAsJsonArray("znxxlist") : new JsonArray();
        for (int i = 0; i < list.size(); i++) {
            JsonObject child = list.get(i).getAsJsonObject();
            if (yhbh != null && yhbh.equals(str(child.getAsJsonObject("jtcy"), "yhbh"))) {
                list.remove(i);
                return ok("删除成功");
            }
        }
        return fail("子女信息不存在");
    }

    /** ReplenishTypeEntity: which extra sections hold data. */
    static StubServer.Reply special(Ctx ctx) {
        JsonObject f = family(ctx);
        JsonObject r = new JsonObject();
        r.addProperty("tsrc", nonEmpty(f, "tsrcList"));
        r.addProperty("zsjt", f.has("zsjt"));
        r.addProperty("szssb", nonEmpty(f, "szsbList"));
        return ok(r);
    }

    /** Hands the application in for review: needs the applicant, and the spouse unless 未婚 / 丧偶. */
    static StubServer.Reply submit(Ctx ctx) {
        JsonObject f = family(ctx);
        if (f.has("zgsc")) {
            String locked = locked(f);
            return fail(locked != null ? locked : "请重新提交审核");
        }
        JsonObject me = jtcy(f, "grxx");
        if (me == null) return fail("请先添加申购人信息");
        String hyzk = str(me, "hyzk");
        if (!"未婚".equals(hyzk) && !"丧偶".equals(hyzk) && jtcy(f, "poxx") == null) return fail("请先添加配偶信息");
        JsonObject zgsc = new JsonObject();
        zgsc.addProperty("jtlh", "JT" + ctx.store().nextId());
        zgsc.addProperty("sbrq", new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date()));
        f.add("zgsc", zgsc);
        return ok("提交成功");
    }

    /** A refused application goes back to the applicant for changes (submit hands it in again). */
    static StubServer.Reply recommit(Ctx ctx) {
        JsonObject f = family(ctx);
        JsonObject zgsc = zgsc(f);
        if (zgsc == null || !"不通过".equals(str(zgsc, "hzbz"))) return fail("当前申请不能重新提交");
        f.remove("zgsc");
        return ok("已退回修改");
    }

    // ---- family members and extra information ---------------------------------------------

    static final String[] JTCY_KEYS = {"xm", "xb", "mz", "zz", "zjlx", "zjhm", "gj", "dq", "hzcs", "qfjg", "hjfl", "hjszd",
            "lxdh", "lysj", "sfyfyq"};
    static final String[] ZZXX_KEYS = {"sfzzm", "sfzfm", "hkb", "jhz", "lhz", "hz", "hzqzy", "txzzm", "txzfm"};

    /** A family member {jtcy, sfz, zzxx} from the posted form; dates go as csrq / qtzjcsrq and yxq / qtzjyxq. */
    static JsonObject member(Ctx ctx, String yhbh, String jtgx) {
        JsonObject jtcy = new JsonObject();
        jtcy.addProperty("yhbh", yhbh);
        jtcy.addProperty("jtgx", jtgx);
        for (String k : JTCY_KEYS) if (ctx.param(k) != null) jtcy.addProperty(k, ctx.param(k));
        jtcy.addProperty("csrq", ctx.paramOr("csrq", ""));
        jtcy.addProperty("qtzjcsrq", ctx.paramOr("csrq", ""));
        jtcy.addProperty("qtzjyxq", ctx.paramOr("yxq", ""));
        JsonObject sfz = new JsonObject();
        for (String k : new String[]{"xm", "xb", "mz", "csrq", "zz", "zjhm", "qfjg", "yxq"}) sfz.addProperty(k, ctx.paramOr(k, ""));
        JsonObject zzxx = new JsonObject();
        zzxx.addProperty("yhbh", yhbh);
        for (String k : ZZXX_KEYS) if (ctx.param(k) != null) zzxx.addProperty(k, ctx.param(k));
        JsonObject m = new JsonObject();
        m.add("jtcy", jtcy);
        m.add("sfz", sfz);
        m.add("zzxx", zzxx);
        return m;
    }

    /** The spouse (or former spouse): replaces the one saved before, keeping its member number. */
    static StubServer.Reply saveSpouse(Ctx ctx) {
        JsonObject f = family(ctx);
        String locked = locked(f);
        if (locked != null) return fail(locked);
        if (ctx.param("xm") == null || ctx.param("zjhm") == null) return fail("请填写配偶信息");
        JsonObject old = jtcy(f, "poxx");
        String yhbh = old != null ? str(old, "yhbh") : str(ctx.account(), "yhbh") + "P" + ctx.store().nextId();
        f.add("poxx", member(ctx, yhbh, "配偶"));
        return ok("保存成功");
    }

    /** A child: a new one without yhbh, else the child with that member number is replaced. */
    static StubServer.Reply saveChild(Ctx ctx) {
        JsonObject f = family(ctx);
        String locked = locked(f);
        if (locked != null) return fail(locked);
        if (ctx.param("xm") == null || ctx.param("zjhm") == null) return fail("请填写子女信息");
        JsonArray list = OldMainModule.array(f, "znxxlist");
        String yhbh = ctx.param("yhbh");
        if (yhbh == null || yhbh.isEmpty()) {
            list.add(member(ctx, str(ctx.account(), "yhbh") + "C" + ctx.store().nextId(), "子女"));
            return ok("保存成功");
        }
        for (int i = 0; i < list.size(); i++) {
            if (yhbh.equals(str(list.get(i).getAsJsonObject().getAsJsonObject("jtcy"), "yhbh"))) {
                list.set(i, member(ctx, yhbh, "子女"));
                return ok("保存成功");
            }
        }
        return fail("子女信息不存在");
    }

    /** The family members' names and numbers: applicant, spouse, children. */
    static StubServer.Reply names(Ctx ctx) {
        return ok(names(family(ctx)));
    }

    static JsonArray names(JsonObject f) {
        JsonArray r = new JsonArray();
        for (JsonObject m : new JsonObject[]{jtcy(f, "grxx"), jtcy(f, "poxx")}) if (m != null) r.add(nameOf(m));
        if (f.has("znxxlist")) for (JsonElement e : f.getAsJsonArray("znxxlist")) r.add(nameOf(e.getAsJsonObject().getAsJsonObject("jtcy")));
        return r;
    }

    static JsonObject nameOf(JsonObject jtcy) {
        JsonObject o = new JsonObject();
        o.addProperty("yhbh", str(jtcy, "yhbh"));
        o.addProperty("xm", str(jtcy, "xm"));
        o.addProperty("jtgx", str(jtcy, "jtgx"));
        return o;
    }

    /** The special talents (tsrcList) as UserInfoEntity rows. */
    static StubServer.Reply specialList(Ctx ctx) {
        JsonObject f = family(ctx);
        return ok(f.has("tsrcList") ? f.getAsJsonArray("tsrcList").deepCopy() : new JsonArray());
    }

    /** Adds a family member as special talent, or replaces his entry. */
    static StubServer.Reply saveSpecial(Ctx ctx) {
        JsonObject f = family(ctx);
        String locked = locked(f);
        if (locked != null) return fail(locked);
        String yhbh = ctx.param("yhbh");
        if (yhbh == null || yhbh.isEmpty() || ctx.param("tsrclx") == null) return fail("请选择特殊人才");
        JsonObject t = new JsonObject();
        for (String k : new String[]{"yhbh", "xm", "tsrclx", "sftsrc", "zcgzlssc", "tsrczm"}) {
            if (ctx.param(k) != null) t.addProperty(k, ctx.param(k));
        }
        JsonArray list = OldMainModule.array(f, "tsrcList");
        for (int i = 0; i < list.size(); i++) {
            if (yhbh.equals(str(list.get(i).getAsJsonObject(), "yhbh"))) {
                list.set(i, t);
                return ok("保存成功");
            }
        }
        list.add(t);
        return ok("保存成功");
    }

    /** yhbh: the member numbers to remove, comma separated. */
    static StubServer.Reply delSpecial(Ctx ctx) {
        JsonObject f = family(ctx);
        String locked = locked(f);
        if (locked != null) return fail(locked);
        Set<String> gone = new HashSet<>(Arrays.asList(ctx.paramOr("yhbh", "").split(",")));
        JsonArray list = OldMainModule.array(f, "tsrcList");
        int before = list.size();
        for (int i = list.size() - 1; i >= 0; i--) {
            if (gone.contains(str(list.get(i).getAsJsonObject(), "yhbh"))) list.remove(i);
        }
        return list.size() < before ? ok("删除成功") : fail("特殊人才信息不存在");
    }

    /** The levied family's filing date and agreement (zsjt). */
    static StubServer.Reply saveLevy(Ctx ctx) {
        JsonObject f = family(ctx);
        String locked = locked(f);
        if (locked != null) return fail(locked);
        if (ctx.param("zsbasj") == null || ctx.param("zsjtzm") == null) return fail("请填写征收家庭信息");
        JsonObject z = new JsonObject();
        for (String k : new String[]{"zsbasj", "sfzsjt", "zsjtzm"}) z.addProperty(k, ctx.paramOr(k, ""));
        f.add("zsjt", z);
        return ok("保存成功");
    }

    /** A member's provincial-organ social insurance (szsbList: yhbh, xm, szsb, szssbzm); one per member. */
    static StubServer.Reply saveInsure(Ctx ctx) {
        JsonObject f = family(ctx);
        String locked = locked(f);
        if (locked != null) return fail(locked);
        String yhbh = ctx.param("yhbh");
        JsonObject who = null;
        for (JsonElement e : names(f)) if (str(e.getAsJsonObject(), "yhbh").equals(yhbh)) who = e.getAsJsonObject();
        if (who == null) return fail("请选择姓名");
        JsonObject s = new JsonObject();
        s.addProperty("yhbh", yhbh);
        s.addProperty("xm", str(who, "xm"));
        s.addProperty("szsb", ctx.paramOr("szssb", ""));
        s.addProperty("szssbzm", ctx.paramOr("szssbzm", ""));
        JsonArray list = OldMainModule.array(f, "szsbList");
        for (int i = list.size() - 1; i >= 0; i--) {
            if (yhbh.equals(str(list.get(i).getAsJsonObject(), "yhbh"))) list.remove(i);
        }
        list.add(s);
        return ok("保存成功");
    }

    static StubServer.Reply delInsure(Ctx ctx) {
        JsonObject f = family(ctx);
        String locked = locked(f);
        if (locked != null) return fail(locked);
        if (!nonEmpty(f, "szsbList")) return fail("未添加省直机关社保信息");
        f.add("szsbList", new JsonArray());
        return ok("删除成功");
    }
}
