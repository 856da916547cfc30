// Stand-in server for the app: the older version's real-name screens (hn/ui/activity/certification:
// the ID card, passport and permit forms, the verification details, and the information-service
// links). The application is kept in IdentityModule's records and the account, as the current
// real-name screens keep it.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;


import static stubserver.StubServer.fail;
import static stubserver.StubServer.ok;

/**
 * State "oldcert": the seed's "oldcert" entry, or stubserver/oldcert.json when the seed has none:
 * links (the information-service sites, InfomationServiceH5Bean {name, explain, icon, website}).
 * An older application (api/authenticate/commit) names its ID type as the older forms do: 身份证
 * (card photos sfzzm, sfzfm), 护照 (hz, hzqzy), 港澳台来往大陆通行证 (txzzm, txzfm); it has no face
 * check, so every application waits for review (rzzt "1").
 */
final class OldCertModule {

    static final String NAME = "oldcert";

    private OldCertModule() {
    }

    static void register(StubServer s) {
        // com.calnotec.loupan.hn.modle.http.ApiServiceCommon
        s.secured("api/authenticate/commit", OldCertModule::commit);
        s.secured("api/authenticate/detail", OldCertModule::detail);
        s.secured("api/authenticate/verifyToken", IdentityModule::verify);
        s.open("api/server/links", OldCertModule::links);
    }

    static JsonObject state(Ctx ctx) {
        JsonObject m = ctx.store().module(NAME);
        Store.fill(m, "oldcert.json");
        return m;
    }

    /** The information-service sites; icon and website paths starting with "/" point at this server. */
    static StubServer.Reply links(Ctx ctx) {
        JsonArray out = new JsonArray();
        JsonObject m = state(ctx);
        if (m.has("links")) {
            for (JsonElement e : m.getAsJsonArray("links")) {
                JsonObject link = e.getAsJsonObject().deepCopy();
                link.addProperty("icon", CommonModule.absolute(ctx, Store.str(link, "icon")));
                link.addProperty("website", CommonModule.absolute(ctx, Store.str(link, "website")));
                out.add(link);
            }
        }
        return ok(out);
    }

    /** The signed-in account's application as the older details screen reads it (UserInfoEntity). */
    static StubServer.Reply detail(Ctx ctx) {
        return ok(IdentityModule.userInfo(ctx, ctx.account()));
    }

    /**
     * Takes an older application: xm, zjlx, zjhm, the photos of the type (front required; the
     * back of the ID card too), uploaded to this server; xb, mz, csrq, zz, qfjg, yxq, gj, hzcs
     * are kept as sent. Refused while one is under review or once verified.
     */
    static StubServer.Reply commit(Ctx ctx) {
        JsonObject account = ctx.account();
        String rzzt = Store.str(account, "rzzt");
        if ("2".equals(rzzt)) return fail("您已完成实名认证");
        if ("0".equals(rzzt) || "1".equals(rzzt)) return fail("您的认证信息正在审核中");
        String xm = ctx.param("xm");
        String zjlx = ctx.param("zjlx");
        String zjhm = ctx.param("zjhm");
        if (xm == null) return fail("请输入名字");
        if (zjhm == null) return fail("请输入证件号码");
        String[] photos;
        if (IdentityModule.ID_CARD.equals(zjlx)) {
            if (!IdentityModule.validIdCard(zjhm)) return fail("身份证号码格式不正确");
            photos = new String[]{"sfzzm", "sfzfm"};
            if (ctx.param("sfzfm") == null) return fail("请上传身份证反面");
        } else if ("护照".equals(zjlx)) {
            photos = new String[]{"hz", "hzqzy"};
        } else if ("港澳台来往大陆通行证".equals(zjlx)) {
            photos = new String[]{"txzzm", "txzfm"};
        } else {
            return fail("请选择证件类型");
        }
        if (ctx.param(photos[0]) == null) return fail("请上传证件照片");
        for (String key : photos) {
            String url = ctx.param(key);
            if (url != null && !IdentityModule.uploaded(ctx, url)) return fail("附件不存在，请重新上传");
        }
        String yhbh = Store.str(account, "yhbh");
        for (JsonObject other : ctx.store().accounts()) {
            if (!yhbh.equals(Store.str(other, "yhbh")) && "2".equals(Store.str(other, "rzzt"))
                    && zjhm.equalsIgnoreCase(Store.str(other, "zjhm"))) {
                return fail("该证件已被其他账号实名认证");
            }
        }

        String time = IdentityModule.now();
        JsonObject record = new JsonObject();
        record.addProperty("sqsj", time);
        record.addProperty("shyj", "");
        record.addProperty("rgsh", ctx.paramOr("rgsh", "0"));
        for (String key : new String[]{"xb", "mz", "csrq", "zz", "qfjg", "yxq", "gj", "hzcs", photos[0], photos[1]}) {
            if (ctx.param(key) != null) record.addProperty(key, ctx.param(key));
        }
        IdentityModule.state(ctx).getAsJsonObject("records").add(yhbh, record);

        account.addProperty("yhxm", xm);
        account.addProperty("zjlx", zjlx);
        account.addProperty("zjhm", zjhm);
        account.addProperty("rzzt", "1");
        account.addProperty("rzrq", time);
        return ok("我们将在1-3个工作日内完成审核，请耐心等待");
    }
}
