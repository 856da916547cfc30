// Stand-in server for the app: real-name verification (ID types, submitting the real name, the
// verification record and status, the sign-check of the foreigner and permit screens, and the
// realname.api identity checks).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.UUID;

import static stubserver.StubServer.fail;
import static stubserver.StubServer.ok;

/**
 * State "identity": the seed's "identity" entry, or stubserver/identity.json when the seed has none:
 * idTypes (the ID types offered), permanentCities (city codes that accept the foreigner's permanent
 * residence card), documents (downloadable letters: file name → lines) and records (the real-name
 * application of each account, by yhbh).
 * The verification status itself is the account's "rzzt" in AccountModule's store, read as the app
 * reads it (app.util.AuthStatusUtils): empty = not verified, "0"/"1" = under review, "2" = verified,
 * "3" = rejected (the reason in the record's "shyj"). An application needs a passed identity check
 * (the bizId the face check of hn-user/api/user/public/forgot/authCode opened for the account);
 * a mainland ID card is then verified at once, any other ID type waits for review. The older ID card
 * form (identity.activity.IdentityActivity) has no face check: a mainland ID card application without
 * a bizId that carries both uploaded card photos is taken and waits for review. So is one of the
 * passport and permit forms (identity.activity.ForeignActivity, LMSActivity; their face check is the
 * device's, which this server does not see) without a bizId that carries its front photo (FORM_PHOTOS).
 */
final class IdentityModule {

    static final String NAME = "identity";
    static final String ID_CARD = "身份证";
    static final String PERMANENT = "外国人永久居留身份证";
    static final String TIME = "yyyy-MM-dd HH:mm:ss";
    /** The ID types of the passport and permit forms → the keys of their photos, front and back. */
    static final Map<String, String[]> FORM_PHOTOS = Map.of(
            "护照", new String[]{"hz", "hzqzy"}, "港澳台来往大陆通行证", new String[]{"txzzm", "txzfm"});

    private IdentityModule() {
    }

    static void register(StubServer s) {
        // api.IdentityApi
        s.secured("hn-user/api/real/private/idTypes", IdentityModule::idTypes);
        s.secured("hn-user/api/real/private/permanent", IdentityModule::permanentSupported);
        s.secured("hn-user/api/real/private/submit", IdentityModule::submit);
        s.secured("hn-user/api/real/private/info", IdentityModule::info);
        s.secured("hn-user/api/real/private/verify", IdentityModule::verify);
        // The commitment letter the identity form links to (IdentityActivityNew, through the base URL).
        s.open("down/prod/icon/{name}", IdentityModule::document);
        // realname.api.RealNameApi
        s.secured("hn-user/api/real/private/jr/check/result", AccountModule::forgotAuthResult);
        s.secured("hn-user/api/real/private/jr/verifyToken", IdentityModule::verifyToken);
    }

    /** The module state; filled from /stubserver/identity.json when seed.json has no "identity" entry. */
    static JsonObject state(Ctx ctx) {
        JsonObject m = ctx.store().module(NAME);
        Store.fill(m, "identity.json");
        if (!m.has("records")) m.add("records", new JsonObject());
        return m;
    }

    static JsonArray array(Ctx ctx, String key) {
        JsonObject m = state(ctx);
        if (!m.has(key) || !m.get(key).isJsonArray()) m.add(key, new JsonArray());
        return m.getAsJsonArray(key);
    }

    static boolean contains(JsonArray array, String value) {
        for (JsonElement e : array) {
            if (e.getAsString().equals(value)) return true;
        }
        return false;
    }

    static String now() {
        return new SimpleDateFormat(TIME).format(new Date());
    }

    static StubServer.Reply idTypes(Ctx ctx) {
        return ok(array(ctx, "idTypes"));
    }

    /** cityCode → whether that city accepts the foreigner's permanent residence card. */
    static StubServer.Reply permanentSupported(Ctx ctx) {
        String city = ctx.param("cityCode", "areaCode", "xzq");
        return ok(city != null && contains(array(ctx, "permanentCities"), city));
    }

    /**
     * The signed-in account's real-name information as UserInfoEntity: name, ID type and number and
     * status from the account, the application's time, nationality, files and review note from its
     * record.
     */
    static StubServer.Reply info(Ctx ctx) {
        return ok(userInfo(ctx, ctx.account()));
    }

    static JsonObject userInfo(Ctx ctx, JsonObject account) {
        String yhbh = Store.str(account, "yhbh");
        JsonElement r = state(ctx).getAsJsonObject("records").get(yhbh);
        JsonObject info = r == null ? new JsonObject() : r.getAsJsonObject().deepCopy();
        info.addProperty("yhbh", yhbh);
        info.addProperty("sjhm", Store.str(account, "sjhm"));
        info.addProperty("xm", Store.str(account, "yhxm"));
        info.addProperty("zjlx", Store.str(account, "zjlx"));
        info.addProperty("zjhm", Store.str(account, "zjhm"));
        info.addProperty("rzzt", Store.str(account, "rzzt"));
        info.addProperty("rzrq", Store.str(account, "rzrq"));
        if (!info.has("sqsj")) info.addProperty("sqsj", Store.str(account, "rzrq"));
        if (!info.has("shyj")) info.addProperty("shyj", "");
        // Seeded records name their photos by a path on this server.
        for (String k : new String[]{"sfzzm", "sfzfm", "hz", "hzqzy", "txzzm", "txzfm"}) {
            if (info.has(k)) info.addProperty(k, CommonModule.absolute(ctx, Store.str(info, k)));
        }
        return info;
    }

    /**
     * Submits the real name: xm, zjlx, zjhm, realBizId (a passed identity check of this account;
     * a mainland ID card may instead carry sfzzm and sfzfm, and is then reviewed), and by type: the
     * permanent residence card needs gj, sfzzm and sfzfm; other types than the mainland ID card need
     * cnh (the commitment letter) and cardImages (comma-separated); every file URL must be one
     * uploaded to hn-user/api/file/upload. The passport and permit forms send their photos, xb,
     * csrq, yxq, gj or zz, and hzcs instead of a bizId, cnh and cardImages. The account's name, ID
     * and status change.
     */
    static StubServer.Reply submit(Ctx ctx) {
        JsonObject account = ctx.account();
        String xm = ctx.param("xm");
        String zjlx = ctx.param("zjlx");
        String zjhm = ctx.param("zjhm");
        if (xm == null) return fail("请输入名字");
        String[] photos = FORM_PHOTOS.get(zjlx);
        if (zjlx == null || !contains(array(ctx, "idTypes"), zjlx) && photos == null) return fail("请选择证件类型");
        if (zjhm == null) return fail("请输入证件号码");
        if (ID_CARD.equals(zjlx) && !validIdCard(zjhm)) return fail("身份证号码格式不正确");
        String gj = ctx.param("gj");
        String sfzzm = ctx.param("sfzzm");
        String sfzfm = ctx.param("sfzfm");
        String cnh = ctx.param("cnh");
        String cardImages = ctx.param("cardImages");
        boolean photosOnly = ctx.param("realBizId") == null
                && (ID_CARD.equals(zjlx) && sfzzm != null && sfzfm != null || photos != null && ctx.param(photos[0]) != null);
        if (PERMANENT.equals(zjlx)) {
            if (gj == null) return fail("请选择国籍");
            if (sfzzm == null || sfzfm == null) return fail("请上传永久居留身份证照片");
        } else if (!ID_CARD.equals(zjlx) && !photosOnly) {
            if (cnh == null) return fail("请上传承诺函");
            if (cardImages == null) return fail("请上传证件照片");
        }
        for (String key : new String[]{"sfzzm", "sfzfm", "cnh", "hz", "hzqzy", "txzzm", "txzfm"}) {
            if (ctx.param(key) != null && !uploaded(ctx, ctx.param(key))) return fail("附件不存在，请重新上传");
        }
        if (cardImages != null) {
            for (String url : cardImages.split(",")) {
                if (!uploaded(ctx, url.trim())) return fail("附件不存在，请重新上传");
            }
        }
        String yhbh = Store.str(account, "yhbh");
        if (!photosOnly && !checkPassed(ctx, ctx.param("realBizId"), yhbh)) return fail("人脸核验未通过，请重新认证");
        for (JsonObject other : ctx.store().accounts()) {
            if (!yhbh.equals(Store.str(other, "yhbh")) && "2".equals(Store.str(other, "rzzt"))
                    && zjhm.equalsIgnoreCase(Store.str(other, "zjhm"))) {
                return fail("该证件已被其他账号实名认证");
            }
        }

        String time = now();
        JsonObject record = new JsonObject();
        record.addProperty("sqsj", time);
        record.addProperty("shyj", "");
        record.addProperty("rgsh", ctx.paramOr("rgsh", "0"));
        if (gj != null) record.addProperty("gj", gj);
        if (sfzzm != null) record.addProperty("sfzzm", sfzzm);
        if (sfzfm != null) record.addProperty("sfzfm", sfzfm);
        if (cnh != null) record.addProperty("cnh", cnh);
        if (cardImages != null) record.addProperty("cardImages", cardImages);
        // What the older ID card form reads off the card (sex, nation, birth date, address, issuer,
        // validity), and the passport and permit forms' renewal count and photos.
        for (String key : new String[]{"xb", "mz", "csrq", "zz", "qfjg", "yxq", "hzcs", "hz", "hzqzy", "txzzm", "txzfm"}) {
            if (ctx.param(key) != null) record.addProperty(key, ctx.param(key));
        }
        if (!photosOnly) {
            record.addProperty("realBizId", ctx.param("realBizId"));
            // A check serves one application.
            ctx.store().module("account").getAsJsonObject("authBiz").getAsJsonObject(ctx.param("realBizId")).addProperty("usedBy", "realName");
        }
        state(ctx).getAsJsonObject("records").add(yhbh, record);

        account.addProperty("yhxm", xm);
        account.addProperty("zjlx", zjlx);
        account.addProperty("zjhm", zjhm);
        // A mainland ID card with a passed face check is verified at once; other papers are reviewed.
        account.addProperty("rzzt", ID_CARD.equals(zjlx) && !photosOnly ? "2" : "1");
        account.addProperty("rzrq", time);
        return ok(userInfo(ctx, account));
    }

    /**
     * The sign-check of the foreigner and permit screens: verifyTime (the encrypted time) must be
     * there; the answer is a new check token, kept for the account.
     */
    static StubServer.Reply verify(Ctx ctx) {
        String verifyTime = ctx.param("verifyTime");
        if (verifyTime == null) return fail("验签失败");
        String token = UUID.randomUUID().toString().replace("-", "");
        JsonObject m = state(ctx);
        if (!m.has("verifyTokens")) m.add("verifyTokens", new JsonObject());
        m.getAsJsonObject("verifyTokens").addProperty(token, Store.str(ctx.account(), "yhbh"));
        return ok(token);
    }

    /**
     * realname.api verifyToken: opens an identity check for the signed-in account (name and ID
     * number default to the account's) as AccountModule does for the face check → {bizId, token}.
     */
    static StubServer.Reply verifyToken(Ctx ctx) {
        JsonObject account = ctx.account();
        if (ctx.param("name") == null) ctx.params.put("name", Store.str(account, "yhxm"));
        if (ctx.param("idCard", "zjhm") == null) ctx.params.put("idCard", Store.str(account, "zjhm"));
        ctx.params.put("realType", ctx.paramOr("realType", "realName"));
        if (ctx.param("name") == null || ctx.param("idCard", "zjhm") == null) return fail("请先填写实名信息");
        return AccountModule.forgotAuthCode(ctx);
    }

    /**
     * Whether bizId names an unused identity check of this account that passed (face code 1000 or
     * skipped).
     */
    static boolean checkPassed(Ctx ctx, String bizId, String yhbh) {
        JsonObject all = ctx.store().module("account");
        if (bizId == null || !all.has("authBiz")) return false;
        JsonElement e = all.getAsJsonObject("authBiz").get(bizId);
        if (e == null) return false;
        JsonObject biz = e.getAsJsonObject();
        if (!yhbh.equals(Store.str(biz, "yhbh")) || biz.has("usedBy")) return false;
        if (biz.get("verifyStatus").getAsInt() == 1) return true;
        Integer face = AccountModule.faceCode(ctx, Store.str(biz, "token"));
        if (face != null && face == 1000) {
            biz.addProperty("verifyStatus", 1);
            return true;
        }
        return false;
    }

    /**
     * A document of state "documents" (file name → its lines of text) as a one-page PDF; the page
     * shows the lines in a standard font, so they are plain ASCII.
     */
    static StubServer.Reply document(Ctx ctx) {
        String name = ctx.param("name");
        JsonObject docs = state(ctx).has("documents") ? state(ctx).getAsJsonObject("documents") : new JsonObject();
        if (name == null || !docs.has(name)) return StubServer.notFound("down/prod/icon/" + name);
        StringBuilder text = new StringBuilder("BT /F1 12 Tf 50 780 Td 16 TL");
        for (JsonElement line : docs.getAsJsonArray(name)) {
            text.append(" (").append(line.getAsString().replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")).append(") '");
        }
        text.append(" ET");
        return StubServer.raw(200, "application/pdf", pdf(text.toString()));
    }

    /** A one-page A4 PDF whose page content stream is content (Helvetica as /F1). */
    static byte[] pdf(String content) {
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
                "<< /Length " + content.getBytes(StandardCharsets.ISO_8859_1).length + " >>\nstream\n" + content + "\nendstream",
        };
        StringBuilder out = new StringBuilder("%PDF-1.4\n");
        int[] offsets = new int[objects.length];
        for (int i = 0; i < objects.length; i++) {
            offsets[i] = out.length();
            out.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = out.length();
        out.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) out.append(String.format("%010d 00000 n \n", offset));
        out.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(xref).append("\n%%EOF\n");
        return out.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    /** Whether url names a file this server took in (…/files/NAME). */
    static boolean uploaded(Ctx ctx, String url) {
        return ctx.store().file(url.substring(url.lastIndexOf('/') + 1)) != null;
    }

    /** An 18-character mainland ID number whose last character is its GB 11643 check code. */
    static boolean validIdCard(String id) {
        if (id == null || !id.matches("\\d{17}[0-9Xx]")) return false;
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) sum += (id.charAt(i) - '0') * weights[i];
        return "10X98765432".charAt(sum % 11) == Character.toUpperCase(id.charAt(17));
    }
}
