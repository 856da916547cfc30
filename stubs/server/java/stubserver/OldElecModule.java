// Stand-in server for the app: the older e-signing screens' own calls (second-hand "my signing" list
// and the placed signatures of a signed contract; the new-house signing under giga/plat/api/sign/),
// over the contracts of the trade state.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static stubserver.StubServer.fail;
import static stubserver.StubServer.ok;

/**
 * The older client's esign-service calls that TradeModule does not serve: bizInfo (the signer's
 * contracts to sign or signed, as the records of the list) and contract/signed/tagList (the
 * signatures placed on a contract at commit). Contracts and their state are TradeModule's.
 */
final class OldElecModule {

    private OldElecModule() {
    }

    static void register(StubServer s) {
        s.secured(TradeModule.GIGA + "bizInfo", OldElecModule::bizInfo);
        s.secured(TradeModule.GIGA + "contract/signed/tagList", OldElecModule::tagList);
        s.secured(SIGN + "entrance", OldElecModule::entrance);
        s.secured(SIGN + "sms/code", OldElecModule::smsCode);
        s.secured(SIGN + "user/confirm", OldElecModule::confirm);
        s.secured(SIGN + "user/contract/query", OldElecModule::query);
        s.secured("giga/plat/api/contract/download", OldElecModule::download);
        s.secured(SIGN + "user/contract/getConfig", OldElecModule::config);
        s.secured(SIGN + "user/contract/sign", OldElecModule::sign);
        s.secured(SIGN + "user/reject", OldElecModule::reject);
        s.secured(SIGN + "user/contract/checkSign", OldElecModule::checkSign);
        s.secured(SIGN + "user/contract/cancel/authCode", OldElecModule::authCode);
    }

    /** The older new-house signing calls (elecSignature/ screens). */
    static final String SIGN = "giga/plat/api/sign/";

    /** licenseNumber (must be the signed-in signer's own), page, rows; rejected and returned contracts are left out. */
    static StubServer.Reply bizInfo(Ctx ctx) {
        String licenseNumber = ctx.param("licenseNumber");
        if (licenseNumber != null && !licenseNumber.isEmpty() && !licenseNumber.equals(TradeModule.licenseNumber(ctx))) {
            return fail("无权查看该证件号的签署业务");
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : TradeModule.myContracts(ctx)) {
            String status = TradeModule.status(ctx, c);
            if ("rejected".equals(status) || "returned".equals(status)) continue;
            rows.add(TradeModule.record(ctx, c));
        }
        int size = ctx.intParam("rows", ctx.intParam("pageSize", 20));
        return StubServer.okPage(rows, Math.max(1, ctx.intParam("page", 1)), size);
    }

    /** The tags committed for the contract, each with its contract, position and signer. */
    static StubServer.Reply tagList(Ctx ctx) {
        JsonObject c = TradeModule.contract(ctx);
        if (c == null) return fail("合同不存在");
        JsonObject signer = TradeModule.signer(ctx, TradeModule.str(c, "licenseNumber"));
        JsonArray out = new JsonArray();
        int n = 0;
        for (JsonElement e : TradeModule.array(c, "tags")) {
            JsonObject t = e.getAsJsonObject().deepCopy();
            t.addProperty("tagId", TradeModule.str(c, "contractId") + "-" + (++n));
            t.addProperty("contractId", TradeModule.str(c, "contractId"));
            t.addProperty("stepDefineId", c.get("stepId").getAsInt());
            if (signer != null) t.addProperty("signerId", signer.get("signerId").getAsString());
            t.addProperty("divisionId", ctx.paramOr("divisionId", ""));
            out.add(t);
        }
        return ok(out);
    }

    // ---- new-house signing (giga/plat/api/sign/) ---------------------------------------------
    // A contract is named by bizId and idCard (the signer's id number, the signed-in one's own),
    // and contractId where the call sends it. Calls without contractId act on the contract of the
    // business the signer last opened (entrance) or confirmed, else on the business's first one.

    static JsonObject state(Ctx ctx) {
        return ctx.store().module("oldelec");
    }

    /** Null when idCard names the signed-in signer (or is left out), else the refusal. */
    static StubServer.Reply notMine(Ctx ctx) {
        String idCard = ctx.param("idCard", "licenseNumber");
        if (idCard != null && !idCard.equalsIgnoreCase(TradeModule.licenseNumber(ctx))) return fail("无权查看该证件号的签署业务");
        return null;
    }

    static JsonObject newHouseContract(Ctx ctx) {
        String bizId = ctx.paramOr("bizId", "");
        String contractId = ctx.param("contractId");
        String current = TradeModule.str(state(ctx), TradeModule.licenseNumber(ctx) + "/" + bizId);
        JsonObject first = null;
        JsonObject named = null;
        for (JsonObject c : TradeModule.myContracts(ctx)) {
            if (!bizId.equals(TradeModule.str(c, "bizId"))) continue;
            String id = TradeModule.str(c, "contractId");
            if (contractId != null) {
                if (id.equals(contractId)) return c;
                continue;
            }
            if (first == null) first = c;
            if (id.equals(current)) named = c;
        }
        return named != null ? named : first;
    }

    static void remember(Ctx ctx, JsonObject c) {
        state(ctx).addProperty(TradeModule.licenseNumber(ctx) + "/" + TradeModule.str(c, "bizId"), TradeModule.str(c, "contractId"));
    }

    /** "0" to sign, "2" signed, "3" signed and filed. */
    static String signStep(Ctx ctx, JsonObject c) {
        if (!"signed".equals(TradeModule.status(ctx, c))) return "0";
        return TradeModule.str(c, "isArcive").isEmpty() ? "2" : "3";
    }

    /** The scanned code or link: bizId, contractId, idCard (or licenseNumber) → the signer and house (ElecSignConfrimBean). */
    static StubServer.Reply entrance(Ctx ctx) {
        StubServer.Reply refused = notMine(ctx);
        if (refused != null) return refused;
        JsonObject c = newHouseContract(ctx);
        if (c == null) return fail("没有待您签署的合同");
        String status = TradeModule.status(ctx, c);
        if ("rejected".equals(status) || "returned".equals(status)) return fail("合同当前不可签署");
        remember(ctx, c);
        JsonObject signer = TradeModule.signer(ctx, TradeModule.str(c, "licenseNumber"));
        JsonObject biz = TradeModule.business(ctx, TradeModule.str(c, "bizId"));
        JsonObject bizData = biz == null ? new JsonObject() : biz.getAsJsonObject("bizData");
        JsonObject r = new JsonObject();
        r.addProperty("signStep", signStep(ctx, c));
        r.addProperty("bizId", TradeModule.str(c, "bizId"));
        r.addProperty("contractId", TradeModule.str(c, "contractId"));
        r.addProperty("area", ctx.paramOr("area", ""));
        r.addProperty("idCard", TradeModule.str(c, "licenseNumber"));
        if (signer != null) {
            r.addProperty("name", TradeModule.str(signer, "name"));
            r.addProperty("idType", TradeModule.str(signer, "licenseType"));
            r.addProperty("mobile", TradeModule.str(signer, "mobile"));
        }
        r.addProperty("prjName", TradeModule.str(bizData, "projectName"));
        for (String k : new String[]{"building", "house", "consArea", "consInarea"}) r.addProperty(k, TradeModule.str(bizData, k));
        return ok(r);
    }

    /** The SMS code goes to the signer's phone (type "esign", as the trade confirm reads it). */
    static StubServer.Reply smsCode(Ctx ctx) {
        StubServer.Reply refused = notMine(ctx);
        if (refused != null) return refused;
        JsonObject c = newHouseContract(ctx);
        if (c == null) return fail("合同不存在");
        String mobile = TradeModule.str(TradeModule.signer(ctx, TradeModule.str(c, "licenseNumber")), "mobile");
        Store.SmsCode code = ctx.store().issueSms(mobile, "esign");
        System.err.println("[stub-server] esign sms " + mobile + ": " + code.code);
        return ok("验证码已发送");
    }

    /** code, the SMS code of the signer's phone → the contract is confirmed (ElecSignConfrimStatusBean). */
    static StubServer.Reply confirm(Ctx ctx) {
        StubServer.Reply refused = notMine(ctx);
        if (refused != null) return refused;
        JsonObject c = newHouseContract(ctx);
        if (c == null) return fail("合同不存在");
        String mobile = TradeModule.str(TradeModule.signer(ctx, TradeModule.str(c, "licenseNumber")), "mobile");
        if (!ctx.store().useSms(mobile, ctx.param("code"), "esign")) return fail("短信验证码错误");
        c.addProperty("confirmed", true);
        remember(ctx, c);
        JsonObject r = new JsonObject();
        r.addProperty("area", ctx.paramOr("area", ""));
        r.addProperty("bizId", TradeModule.str(c, "bizId"));
        r.addProperty("idCard", TradeModule.str(c, "licenseNumber"));
        return ok(r);
    }

    /** The contract's file and state (ElecSignContractPdfBean); an organisation signer gets its seals. */
    static StubServer.Reply query(Ctx ctx) {
        StubServer.Reply refused = notMine(ctx);
        if (refused != null) return refused;
        JsonObject c = newHouseContract(ctx);
        if (c == null) return fail("合同不存在");
        JsonObject r = new JsonObject();
        r.addProperty("bizId", TradeModule.str(c, "bizId"));
        r.addProperty("area", ctx.paramOr("area", ""));
        r.addProperty("fileKey", TradeModule.str(c, "contractFileId"));
        r.addProperty("filePath", TradeModule.str(c, "contractFileId"));
        r.addProperty("signServiceId", TradeModule.str(c, "contractId"));
        r.addProperty("signStep", signStep(ctx, c));
        r.add("lstTags", TradeModule.array(c, "tags").deepCopy());
        boolean org = "ORG".equals(TradeModule.str(c, "currRoleCode"));
        r.addProperty("signerType", org ? "企业" : "个人");
        if (org) {
            for (JsonElement e : TradeModule.array(TradeModule.trade(ctx), "seals")) {
                JsonObject s = e.getAsJsonObject();
                int size = Integer.parseInt(TradeModule.str(s, "width"));
                JsonObject seal = new JsonObject();
                seal.addProperty("sealName", TradeModule.str(s, "sealName"));
                seal.addProperty("sealType", TradeModule.str(s, "sealType"));
                seal.addProperty("sealData", java.util.Base64.getEncoder().encodeToString(
                        TradeModule.seal(size, Integer.parseInt(TradeModule.str(s, "color").substring(1), 16))));
                seal.addProperty("width", size);
                seal.addProperty("height", Integer.parseInt(TradeModule.str(s, "height")));
                r.add("3".equals(TradeModule.str(s, "sealType")) ? "signLegal" : "signOrg", seal);
            }
        }
        return ok(r);
    }

    /** filename, the filePath of the query → the contract's PDF, one page per page of the contract. */
    static StubServer.Reply download(Ctx ctx) {
        JsonObject c = TradeModule.contractByFile(ctx, ctx.paramOr("filename", ""));
        if (c == null) return StubServer.raw(404, "text/plain", "no such file".getBytes(java.nio.charset.StandardCharsets.UTF_8));
        int pages = c.get("pages").getAsInt();
        List<String> texts = new ArrayList<>();
        for (int i = 1; i <= pages; i++) {
            String t = "Contract " + TradeModule.str(c, "outContractId") + " page " + i + "/" + pages;
            if ("signed".equals(TradeModule.status(ctx, c))) t += " - signed " + TradeModule.str(c, "signTime");
            texts.add(t);
        }
        return StubServer.raw(200, "application/pdf", TradeModule.pdf(texts));
    }

    /** The signing positions as tags (ElecSignContractTagsBean): a signature is sealType "1", a seal the organisation's "2". */
    static StubServer.Reply config(Ctx ctx) {
        StubServer.Reply refused = notMine(ctx);
        if (refused != null) return refused;
        JsonObject c = newHouseContract(ctx);
        if (c == null) return fail("合同不存在");
        JsonArray out = new JsonArray();
        for (JsonElement e : TradeModule.array(c, "positions")) {
            JsonObject p = e.getAsJsonObject();
            JsonObject t = new JsonObject();
            t.addProperty("id", TradeModule.str(p, "posId"));
            t.addProperty("posPage", TradeModule.str(p, "posPage"));
            t.addProperty("posX", p.get("posx").getAsFloat());
            t.addProperty("posY", p.get("posy").getAsFloat());
            t.addProperty("width", Integer.parseInt(TradeModule.str(p, "width")));
            t.addProperty("height", Integer.parseInt(TradeModule.str(p, "height")));
            t.addProperty("sealType", "seal".equals(TradeModule.str(p, "signType")) ? "2" : "1");
            out.add(t);
        }
        return ok(out);
    }

    /** signTags: the tags of the config, each with its sealData; every position must be signed. */
    static StubServer.Reply sign(Ctx ctx) {
        StubServer.Reply refused = notMine(ctx);
        if (refused != null) return refused;
        JsonObject c = newHouseContract(ctx);
        if (c == null) return fail("合同不存在");
        String status = TradeModule.status(ctx, c);
        if (!"unsigned".equals(status) && !"signing".equals(status)) return fail("合同当前不可签署");
        JsonArray tags;
        try {
            tags = com.google.gson.JsonParser.parseString(ctx.paramOr("signTags", "[]")).getAsJsonArray();
        } catch (RuntimeException e) {
            return fail("签署数据格式错误");
        }
        List<String> signed = new ArrayList<>();
        for (JsonElement e : tags) {
            JsonObject t = e.getAsJsonObject();
            if (TradeModule.str(t, "sealData").isEmpty()) return fail("请完成签名再提交！");
            int page = TradeModule.str(t, "posPage").matches("\\d+") ? Integer.parseInt(TradeModule.str(t, "posPage")) : 0;
            if (page < 1 || page > c.get("pages").getAsInt()) return fail("签署位置不在合同页内");
            signed.add(TradeModule.str(t, "id"));
        }
        if (tags.size() == 0) return fail("请完成签名再提交！");
        for (JsonElement e : TradeModule.array(c, "positions")) {
            if (!signed.contains(TradeModule.str(e.getAsJsonObject(), "posId"))) return fail("请完成签名再提交！");
        }
        JsonObject signer = TradeModule.signer(ctx, TradeModule.str(c, "licenseNumber"));
        c.addProperty("status", "signed");
        c.addProperty("signTime", TradeModule.now());
        c.add("tags", tags);
        JsonObject s = new JsonObject();
        s.addProperty("id", "S" + ctx.store().nextId());
        s.addProperty("cn", TradeModule.str(signer, "name"));
        s.addProperty("issuerCN", "Stand-in CA");
        s.addProperty("sn", String.format("%016X", ctx.store().random().nextLong()));
        s.addProperty("sealName", TradeModule.str(signer, "name") + "签名");
        s.addProperty("signatureName", TradeModule.str(signer, "name"));
        s.addProperty("signDate", TradeModule.str(c, "signTime"));
        s.addProperty("validate", true);
        TradeModule.array(c, "signs").add(s);
        return ok("签署成功");
    }

    /** contractId, phone, describe: the signer refuses the contract; the answer carries no data. */
    static StubServer.Reply reject(Ctx ctx) {
        StubServer.Reply refused = notMine(ctx);
        if (refused != null) return refused;
        JsonObject c = newHouseContract(ctx);
        if (c == null) return fail("合同不存在");
        if (ctx.param("describe") == null) return fail("拒签原因不能为空");
        String phone = ctx.param("phone");
        if (phone == null || !phone.matches("1\\d{10}")) return fail("手机号码不正确");
        if ("signed".equals(TradeModule.status(ctx, c))) return fail("合同已签署");
        c.addProperty("status", "rejected");
        c.addProperty("rejectReason", ctx.param("describe"));
        c.addProperty("rejectPhone", phone);
        return ok(null);
    }

    /** The signatures on the contract ({checks: [SignInfo]}). */
    static StubServer.Reply checkSign(Ctx ctx) {
        StubServer.Reply refused = notMine(ctx);
        if (refused != null) return refused;
        JsonObject c = newHouseContract(ctx);
        if (c == null) return fail("合同不存在");
        JsonObject r = new JsonObject();
        r.add("checks", TradeModule.array(c, "signs").deepCopy());
        return ok(r);
    }

    /** The code that authorises revoking the signature, as a bare string; refused once filed. */
    static StubServer.Reply authCode(Ctx ctx) {
        StubServer.Reply refused = notMine(ctx);
        if (refused != null) return refused;
        JsonObject c = newHouseContract(ctx);
        if (c == null) return fail("合同不存在");
        if (!TradeModule.str(c, "isArcive").isEmpty()) return fail("合同已备案，不能撤销合同！");
        if (!"signed".equals(TradeModule.status(ctx, c))) return fail("合同尚未签署");
        String code = String.format("%06d", ctx.store().random().nextInt(1_000_000));
        c.addProperty("cancelCode", code);
        return ok(code);
    }
}
