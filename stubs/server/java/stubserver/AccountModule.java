// Stand-in server for the app: accounts (sign-in, registration, SMS codes, slider captcha,
// password reset, phone change, account recovery, user info).
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import static stubserver.StubServer.fail;
import static stubserver.StubServer.ok;
import static stubserver.StubServer.okWithToken;

/**
 * Accounts live in {@link Store#accounts()}; each is a JSON object with the UserEntity fields
 * (yhbh, sjhm, yhxm, zjlx, zjhm, rzzt, yhzt, htrz, yhtx, rzrq) plus "password", which is never
 * sent back. Passwords are compared as sent: neither client hashes or encrypts them.
 * SMS types (the client's "type" field): 1 sign-in, 2 registration, 3 password reset, 4 binding a
 * phone to a recovered account, 5 changing the phone of the signed-in account.
 */
final class AccountModule {

    static final String SMS_LOGIN = "1";
    static final String SMS_REGISTER = "2";
    static final String SMS_RESET = "3";
    static final String SMS_BIND = "4";
    static final String SMS_CHANGE_PHONE = "5";

    /** How far the slider may be off, as a share of its whole travel. */
    static final double CAPTCHA_TOLERANCE = 0.03;
    static final long CAPTCHA_TTL_MILLIS = 5 * 60 * 1000L;

    private AccountModule() {
    }

    static void register(StubServer s) {
        // Older client (ApiServiceCommon, under "app-master/").
        s.open("login/sms/code", AccountModule::sendSms);
        s.open("login/sms", AccountModule::loginBySms);
        s.open("login/password", AccountModule::loginByPassword);
        s.open("login/regist", AccountModule::registerAccount);
        s.open("login/password/update", AccountModule::resetPassword);
        // The older profile: the user and his purchase-qualification review (OldEntitledModule's zgsc).
        s.secured("api/user/showInfo", ctx -> ok(OldEntitledModule.withZgsc(ctx, userJson(ctx.account(), ctx.token()))));
        s.secured("api/user/delUser", AccountModule::deleteUser);
        s.secured("api/user/revisePhonenum/code", AccountModule::sendChangePhoneSms);
        s.secured("api/user/revisePhonenum", AccountModule::changePhone);

        // Newer client (api.ApiService): paths listed in /work/tools/SERVER-NOTES.md.
        s.open("hn-user/api/login/public/password", AccountModule::loginByPassword);
        s.open("hn-user/api/login/public/sms", AccountModule::loginBySms);
        s.open("hn-user/api/login/public/register", AccountModule::registerAccount);
        s.secured("hn-user/api/login/private/logout", AccountModule::logout);
        s.open("hn-user/api/sms/public/send", AccountModule::sendSms);
        s.open("hn-user/api/captcha/public/get", AccountModule::getCaptcha);
        s.open("hn-user/api/captcha/public/check", AccountModule::verifyCaptcha);
        s.open("hn-user/api/user/public/password/reset", AccountModule::resetPassword);
        s.open("hn-user/api/user/public/forgot/authCode", AccountModule::forgotAuthCode);
        s.open("hn-user/api/user/public/forgot/authResult", AccountModule::forgotAuthResult);
        s.open("hn-user/api/user/public/forgot/bind", AccountModule::bindAccount);
        // The face service's record of each check (the stand-in face SDK, com.alipay.face.api.ZIMFacade, reports here).
        s.open("face/zim/result", AccountModule::faceResult);
        s.secured("hn-user/api/user/private/info", AccountModule::userInfo);
        s.secured("hn-user/api/user/private/phone/code", AccountModule::sendChangePhoneSms);
        s.secured("hn-user/api/user/private/phone/change", AccountModule::changePhone);
    }

    // ---- what the client gets back --------------------------------------------------------

    /** The account as UserEntity JSON: everything but the password, plus the session token. */
    static JsonObject userJson(JsonObject account, String token) {
        JsonObject u = account.deepCopy();
        u.remove("password");
        if (token != null) {
            u.addProperty("token", token);
            u.addProperty("access_token", token);
        }
        if (!u.has("iMTOKEN")) u.addProperty("iMTOKEN", "");
        if (!u.has("aCCID")) u.addProperty("aCCID", Store.str(account, "yhbh"));
        return u;
    }

    private static StubServer.Reply signedIn(Ctx ctx, JsonObject account) {
        String token = ctx.store().issueToken(Store.str(account, "yhbh"));
        return okWithToken(userJson(account, token), token);
    }

    static boolean isPhone(String phone) {
        return phone != null && phone.matches("1[3-9]\\d{9}");
    }

    private static String mask(String phone) {
        return phone.length() == 11 ? phone.substring(0, 3) + "****" + phone.substring(7) : phone;
    }

    private static String smsCodeParam(Ctx ctx) {
        return ctx.param("smscode", "smsCode", "code", "verifyCode");
    }

    // ---- sign-in and registration ---------------------------------------------------------

    static StubServer.Reply loginByPassword(Ctx ctx) {
        String phone = ctx.param("phone", "mobile", "username");
        String password = ctx.params.get("password");
        if (!isPhone(phone)) return fail("请输入正确的手机号码");
        if (password == null || password.isEmpty()) return fail("请输入密码");
        JsonObject a = ctx.store().accountByPhone(phone);
        if (a == null) return fail("该手机号未注册");
        if (!password.equals(Store.str(a, "password"))) return fail("手机号或密码错误");
        return signedIn(ctx, a);
    }

    static StubServer.Reply loginBySms(Ctx ctx) {
        String phone = ctx.param("phone", "mobile");
        String code = smsCodeParam(ctx);
        if (!isPhone(phone)) return fail("请输入正确的手机号码");
        if (code == null) return fail("请输入验证码");
        JsonObject a = ctx.store().accountByPhone(phone);
        if (a == null) return fail("该手机号未注册");
        if (!ctx.store().useSms(phone, code, SMS_LOGIN)) return fail("验证码错误或已过期");
        return signedIn(ctx, a);
    }

    static StubServer.Reply registerAccount(Ctx ctx) {
        String phone = ctx.param("phone", "mobile");
        String code = smsCodeParam(ctx);
        String password = ctx.params.get("password");
        if (!isPhone(phone)) return fail("请输入正确的手机号码");
        if (code == null) return fail("请输入验证码");
        if (password == null || password.length() < 6) return fail("密码长度不能少于6位");
        if (ctx.store().accountByPhone(phone) != null) return fail("该手机号已注册，请直接登录");
        if (!ctx.store().useSms(phone, code, SMS_REGISTER)) return fail("验证码错误或已过期");
        JsonObject a = ctx.store().createAccount(phone, password);
        a.addProperty("yhxm", "");
        a.addProperty("zjlx", "");
        a.addProperty("zjhm", "");
        // Not verified yet: rzzt as app.util.AuthStatusUtils reads it ("" none, "0"/"1" under review,
        // "2" verified, "3" rejected); zjlx is the ID type's label ("身份证", "护照" ...).
        a.addProperty("rzzt", "");
        a.addProperty("yhzt", "1");
        a.addProperty("htrz", "0");
        a.addProperty("yhtx", "");
        a.addProperty("rzrq", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        return signedIn(ctx, a);
    }

    static StubServer.Reply logout(Ctx ctx) {
        ctx.store().revokeToken(ctx.token());
        return ok("已退出登录");
    }

    // ---- SMS codes ------------------------------------------------------------------------

    static StubServer.Reply sendSms(Ctx ctx) {
        String phone = ctx.param("phone", "mobile");
        String type = ctx.paramOr("type", "");
        if (!isPhone(phone)) return fail("请输入正确的手机号码");
        JsonObject owner = ctx.store().accountByPhone(phone);
        switch (type) {
            case SMS_LOGIN:
            case SMS_RESET:
                if (owner == null) return fail("该手机号未注册");
                break;
            case SMS_REGISTER:
                if (owner != null) return fail("该手机号已注册，请直接登录");
                break;
            case SMS_BIND: {
                JsonObject biz = authBiz(ctx, ctx.param("realBizId"));
                if (biz == null || biz.get("verifyStatus").getAsInt() != 1) return fail("请先完成身份核验");
                if (owner != null && !Store.str(owner, "yhbh").equals(Store.str(biz, "yhbh"))) {
                    return fail("该手机号已绑定其他账号");
                }
                break;
            }
            default:
                break;
        }
        // A captcha id, when sent, must name a captcha the user has just passed.
        String captchaId = ctx.param("captchaId");
        if (ctx.params.containsKey("captchaId")) {
            JsonObject c = ctx.store().captcha(captchaId);
            if (c == null || !c.get("passed").getAsBoolean()) return fail("请先完成滑动验证");
            ctx.store().removeCaptcha(captchaId);
        }
        Store.SmsCode code = ctx.store().issueSms(phone, type);
        System.err.println("[stub-server] SMS code for " + phone + " (type " + type + "): " + code.code);
        return ok("验证码已发送至" + mask(phone));
    }

    static StubServer.Reply sendChangePhoneSms(Ctx ctx) {
        String phone = ctx.param("phone", "mobile");
        if (!isPhone(phone)) return fail("请输入正确的手机号码");
        JsonObject owner = ctx.store().accountByPhone(phone);
        if (owner != null && owner != ctx.account()) return fail("该手机号已绑定其他账号");
        Store.SmsCode code = ctx.store().issueSms(phone, SMS_CHANGE_PHONE);
        System.err.println("[stub-server] SMS code for " + phone + " (type 5): " + code.code);
        return ok("验证码已发送至" + mask(phone));
    }

    // ---- password, phone, user ------------------------------------------------------------

    static StubServer.Reply resetPassword(Ctx ctx) {
        String phone = ctx.param("phone", "mobile");
        String code = smsCodeParam(ctx);
        String password = ctx.params.get("password");
        if (!isPhone(phone)) return fail("请输入正确的手机号码");
        if (code == null) return fail("请输入验证码");
        if (password == null || password.length() < 6) return fail("密码长度不能少于6位");
        JsonObject a = ctx.store().accountByPhone(phone);
        if (a == null) return fail("该手机号未注册");
        if (!ctx.store().useSms(phone, code, SMS_RESET)) return fail("验证码错误或已过期");
        a.addProperty("password", password);
        ctx.store().revokeTokens(Store.str(a, "yhbh"));
        return ok("密码修改成功");
    }

    static StubServer.Reply changePhone(Ctx ctx) {
        String phone = ctx.param("phone", "mobile");
        String code = smsCodeParam(ctx);
        String zjhm = ctx.param("zjhm", "idCard");
        JsonObject a = ctx.account();
        if (!isPhone(phone)) return fail("请输入正确的手机号码");
        if (code == null) return fail("请输入验证码");
        String own = Store.str(a, "zjhm");
        if (zjhm != null && own != null && !own.isEmpty() && !own.equalsIgnoreCase(zjhm)) {
            return fail("证件号码与账号不符");
        }
        JsonObject owner = ctx.store().accountByPhone(phone);
        if (owner != null && owner != a) return fail("该手机号已绑定其他账号");
        if (!ctx.store().useSms(phone, code, SMS_CHANGE_PHONE)) return fail("验证码错误或已过期");
        a.addProperty("sjhm", phone);
        return ok("手机号修改成功");
    }

    static StubServer.Reply userInfo(Ctx ctx) {
        return ok(userJson(ctx.account(), ctx.token()));
    }

    static StubServer.Reply deleteUser(Ctx ctx) {
        ctx.store().removeAccount(Store.str(ctx.account(), "yhbh"));
        return ok("账号已注销");
    }

    // ---- forgotten account: identity check, then a new phone -------------------------------

    private static JsonObject authBiz(Ctx ctx, String bizId) {
        JsonObject all = ctx.store().module("account");
        if (!all.has("authBiz")) all.add("authBiz", new JsonObject());
        JsonObject map = all.getAsJsonObject("authBiz");
        if (bizId == null) return map;
        JsonElement e = map.get(bizId);
        return e == null ? null : e.getAsJsonObject();
    }

    /**
     * Finds the account by name and ID number and opens an identity check for it. The answer's
     * token is "ignore" when seed account.skipFaceVerify is true (the client then skips the face
     * check), else a check token for the face SDK. Other realTypes than "hnForgotAccount" sent
     * signed in (app.identity.FaceVerifier.authenticate) check the signed-in account's holder.
     */
    static StubServer.Reply forgotAuthCode(Ctx ctx) {
        String name = ctx.param("name");
        String idCard = ctx.param("idCard", "zjhm");
        if (name == null || idCard == null) return fail("姓名或证件号码为空！");
        JsonObject found = null;
        for (JsonObject a : ctx.store().accounts()) {
            if (name.equals(Store.str(a, "yhxm")) && idCard.equalsIgnoreCase(Store.str(a, "zjhm"))) found = a;
        }
        if (!"hnForgotAccount".equals(ctx.paramOr("realType", "hnForgotAccount")) && ctx.account() != null) {
            found = ctx.account();
        }
        if (found == null) return fail("未查询到该身份信息对应的账号");
        String bizId = "BIZ" + ctx.store().nextId();
        JsonObject module = ctx.store().module("account");
        boolean skipFace = module.has("skipFaceVerify") && module.get("skipFaceVerify").getAsBoolean();
        JsonObject biz = new JsonObject();
        biz.addProperty("yhbh", Store.str(found, "yhbh"));
        // With the face check skipped the identity counts as verified at once.
        biz.addProperty("verifyStatus", skipFace ? 1 : 0);
        String token = skipFace ? "ignore" : UUID.randomUUID().toString().replace("-", "");
        biz.addProperty("token", token);
        authBiz(ctx, null).add(bizId, biz);
        JsonObject data = new JsonObject();
        data.addProperty("bizId", bizId);
        data.addProperty("token", token);
        return ok(data);
    }

    /**
     * The result of the identity check: what the face service recorded for the check's token
     * (1000 passed); no record yet means the face check was not done.
     */
    static StubServer.Reply forgotAuthResult(Ctx ctx) {
        String bizId = ctx.param("bizId", "realAuthId", "id");
        JsonObject biz = authBiz(ctx, bizId);
        JsonObject data = new JsonObject();
        if (biz == null) {
            data.addProperty("verifyStatus", 2);
            data.addProperty("msg", "核验记录不存在");
        } else if (biz.get("verifyStatus").getAsInt() == 1) {
            data.addProperty("verifyStatus", 1);
            data.addProperty("msg", "核验通过");
        } else {
            Integer face = faceCode(ctx, Store.str(biz, "token"));
            if (face == null) {
                data.addProperty("verifyStatus", 0);
                data.addProperty("msg", "未完成人脸核验");
            } else if (face == 1000) {
                biz.addProperty("verifyStatus", 1);
                data.addProperty("verifyStatus", 1);
                data.addProperty("msg", "核验通过");
            } else {
                data.addProperty("verifyStatus", 2);
                data.addProperty("msg", "人脸核验未通过");
            }
        }
        return ok(data);
    }

    /** certifyId, code: the outcome of a face check, as the face SDK reports it. */
    static StubServer.Reply faceResult(Ctx ctx) {
        String certifyId = ctx.param("certifyId");
        if (certifyId == null) return fail("certifyId为空");
        JsonObject all = ctx.store().module("account");
        if (!all.has("faceChecks")) all.add("faceChecks", new JsonObject());
        all.getAsJsonObject("faceChecks").addProperty(certifyId, ctx.intParam("code", 0));
        return ok(true);
    }

    /** The face service's code for a check token, or null when no face check was reported. */
    static Integer faceCode(Ctx ctx, String token) {
        JsonObject all = ctx.store().module("account");
        if (token == null || !all.has("faceChecks")) return null;
        JsonElement e = all.getAsJsonObject("faceChecks").get(token);
        return e == null ? null : e.getAsInt();
    }

    /** Binds the new phone to the account found by name and ID number; the user signs in again. */
    static StubServer.Reply bindAccount(Ctx ctx) {
        String phone = ctx.param("phone", "mobile");
        String code = smsCodeParam(ctx);
        String idCard = ctx.param("idCard", "zjhm");
        String name = ctx.param("name");
        if (!isPhone(phone)) return fail("请输入正确的手机号码");
        if (code == null) return fail("请输入验证码");
        JsonObject a = null;
        for (JsonObject x : ctx.store().accounts()) {
            if (name != null && idCard != null && name.equals(Store.str(x, "yhxm")) && idCard.equalsIgnoreCase(Store.str(x, "zjhm"))) a = x;
        }
        if (a == null) return fail("未查询到该身份信息对应的账号");
        // Only the holder of a passed identity check may bind; the check is used up by the binding.
        String yhbh = Store.str(a, "yhbh");
        JsonObject checks = authBiz(ctx, null);
        List<String> passed = new ArrayList<>();
        for (Map.Entry<String, JsonElement> e : checks.entrySet()) {
            JsonObject b = e.getValue().getAsJsonObject();
            if (yhbh.equals(Store.str(b, "yhbh")) && b.get("verifyStatus").getAsInt() == 1) passed.add(e.getKey());
        }
        if (passed.isEmpty()) return fail("请先完成身份核验");
        JsonObject owner = ctx.store().accountByPhone(phone);
        if (owner != null && owner != a) return fail("该手机号已绑定其他账号");
        if (!ctx.store().useSms(phone, code, SMS_BIND)) return fail("验证码错误或已过期");
        for (String bizId : passed) checks.remove(bizId);
        a.addProperty("sjhm", phone);
        ctx.store().revokeTokens(Store.str(a, "yhbh"));
        return ok("绑定成功");
    }

    // ---- slider captcha -------------------------------------------------------------------

    static final int BG_W = 300;
    static final int BG_H = 150;
    static final int PIECE = 50;

    /**
     * A new slider captcha: a background with a hole at a random x and the piece that fits it.
     * The client slides the piece and sends percentage = piece left / (backgroundWidth -
     * sliderWidth), between 0 and 1.
     */
    static StubServer.Reply getCaptcha(Ctx ctx) {
        Random r = ctx.store().random();
        int holeX = PIECE + 10 + r.nextInt(BG_W - 2 * PIECE - 20);
        int holeY = 10 + r.nextInt(BG_H - PIECE - 20);
        int seed = r.nextInt();
        int[] bg = new int[BG_W * BG_H];
        for (int y = 0; y < BG_H; y++) {
            for (int x = 0; x < BG_W; x++) bg[y * BG_W + x] = backgroundPixel(x, y, seed);
        }
        int[] piece = new int[PIECE * BG_H];
        for (int y = 0; y < PIECE; y++) {
            for (int x = 0; x < PIECE; x++) {
                boolean edge = x < 2 || y < 2 || x >= PIECE - 2 || y >= PIECE - 2;
                int p = bg[(holeY + y) * BG_W + holeX + x];
                piece[(holeY + y) * PIECE + x] = edge ? 0xffffffff : p;
                bg[(holeY + y) * BG_W + holeX + x] = edge ? 0xffffffff : darken(p);
            }
        }
        String id = UUID.randomUUID().toString().replace("-", "");
        JsonObject state = new JsonObject();
        state.addProperty("expected", holeX / (double) (BG_W - PIECE));
        state.addProperty("passed", false);
        state.addProperty("tries", 0);
        state.addProperty("expiresAt", System.currentTimeMillis() + CAPTCHA_TTL_MILLIS);
        ctx.store().putCaptcha(id, state);

        JsonObject dto = new JsonObject();
        dto.addProperty("type", "SLIDER");
        dto.addProperty("backgroundImage", Base64.getEncoder().encodeToString(Png.encode(BG_W, BG_H, bg)));
        dto.addProperty("templateImage", Base64.getEncoder().encodeToString(Png.encode(PIECE, BG_H, piece)));
        dto.addProperty("backgroundImageWidth", BG_W);
        dto.addProperty("backgroundImageHeight", BG_H);
        dto.addProperty("templateImageWidth", PIECE);
        dto.addProperty("templateImageHeight", BG_H);
        JsonObject data = new JsonObject();
        data.addProperty("id", id);
        data.add("captcha", dto);
        return ok(data);
    }

    /** JSON {id, percentage}: data true when the piece sits on the hole; five misses end it. */
    static StubServer.Reply verifyCaptcha(Ctx ctx) {
        String id = ctx.param("id", "captchaId");
        JsonObject c = ctx.store().captcha(id);
        if (c == null || System.currentTimeMillis() > c.get("expiresAt").getAsLong()) {
            return fail("验证码已失效，请刷新");
        }
        double p;
        try {
            p = Double.parseDouble(ctx.paramOr("percentage", "-1"));
        } catch (NumberFormatException e) {
            p = -1;
        }
        if (p > 1) p = p / 100.0;
        boolean passed = Math.abs(p - c.get("expected").getAsDouble()) <= CAPTCHA_TOLERANCE;
        if (passed) {
            c.addProperty("passed", true);
        } else {
            int tries = c.get("tries").getAsInt() + 1;
            c.addProperty("tries", tries);
            if (tries >= 5) ctx.store().removeCaptcha(id);
        }
        return ok(passed);
    }

    private static int backgroundPixel(int x, int y, int seed) {
        int r = 90 + (int) (60 * Math.sin((x + (seed & 0xff)) / 23.0));
        int g = 120 + (int) (50 * Math.cos((y + ((seed >> 8) & 0xff)) / 17.0));
        int b = 160 + (int) (40 * Math.sin((x + y + ((seed >> 16) & 0xff)) / 31.0));
        return 0xff000000 | (clamp(r) << 16) | (clamp(g) << 8) | clamp(b);
    }

    private static int darken(int p) {
        int r = ((p >> 16) & 0xff) / 3, g = ((p >> 8) & 0xff) / 3, b = (p & 0xff) / 3;
        return 0xff000000 | (r << 16) | (g << 8) | b;
    }

    private static int clamp(int v) {
        return Math.max(0, Math.min(255, v));
    }
}
