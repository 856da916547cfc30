// Stand-in server for the app: online contract signing (esign-service) — the signer's contracts,
// scan entrances, contract detail, steps and signing positions, SMS confirm, the signing session and
// its lock, commit, check, cancel code, reject, return, cancel, organisation seals, and the contract
// files as small PDFs the server writes itself.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.List;

import static stubserver.StubServer.fail;
import static stubserver.StubServer.ok;

/**
 * Serves app.esign.EsignApi from the state "trade" (seed.json entry "trade", or the resource
 * /stubserver/trade.json). Contracts belong to the signer whose id number is their licenseNumber;
 * a signed-in account sees and acts on its own contracts only. A contract's status moves
 * unsigned → signing (startSign, locked for a while, the lock extended by lock/extension) → signed
 * (commit); reject, return and cancel move it to rejected, returned or back to unsigned.
 */
final class TradeModule {

    static final String GIGA = "esign-service/giga/plat/api/";
    static final String W = "esign-service/api/esign/w/contract/";
    static final String FILES = "esign-service/api/esign/contract/";
    /** How long a signing session stays locked without an extension. */
    static final long LOCK_MILLIS = 60_000;
    /** The signing coordinates the positions are given in (an A4 page 600 wide). */
    static final int POS_WIDTH = 600;
    static final int POS_HEIGHT = 849;

    private TradeModule() {
    }

    static void register(StubServer s) {
        s.secured(GIGA + "mySign", TradeModule::mySign);
        s.secured(GIGA + "entrance", TradeModule::entrance);
        s.secured(GIGA + "contract/detail", TradeModule::detail);
        s.secured(GIGA + "contract/step", TradeModule::steps);
        s.secured(GIGA + "contract/queryContractPos", TradeModule::positions);
        s.secured(GIGA + "sms/code", TradeModule::smsCode);
        s.secured(GIGA + "contract/confirm", TradeModule::confirm);
        s.secured(GIGA + "contract/startSign", TradeModule::startSign);
        s.secured(GIGA + "contract/lock/extension", TradeModule::extendLock);
        s.secured(GIGA + "contract/commit", TradeModule::commit);
        s.secured(GIGA + "contract/check", TradeModule::check);
        s.secured(GIGA + "contract/cancelCode", TradeModule::cancelCode);
        s.secured(GIGA + "contract/queryContractArchive", TradeModule::archive);
        s.secured(GIGA + "contract/reject", TradeModule::reject);
        s.secured(GIGA + "contract/cancelSign", TradeModule::cancelSession);
        s.secured(GIGA + "signerQueryService/getOrgSeat", TradeModule::orgSeats);
        s.secured(W + "returnContract", TradeModule::returnContract);
        s.secured(W + "cancelESignature", TradeModule::cancelSignature);
        s.secured(FILES + "downFile", TradeModule::downFile);
        s.secured(FILES + "downloadFileByPath", TradeModule::downloadByPath);
    }

    // ---- state ----------------------------------------------------------------------------

    static JsonObject trade(Ctx ctx) {
        JsonObject m = ctx.store().module("trade");
        Store.fill(m, "trade.json");
        return m;
    }

    static JsonArray array(JsonObject o, String key) {
        if (!o.has(key) || !o.get(key).isJsonArray()) o.add(key, new JsonArray());
        return o.getAsJsonArray(key);
    }

    static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    /** Id number of the signed-in account. */
    static String licenseNumber(Ctx ctx) {
        JsonObject a = ctx.account();
        return a == null ? "" : str(a, "zjhm");
    }

    static JsonObject signer(Ctx ctx, String licenseNumber) {
        JsonObject signers = trade(ctx).getAsJsonObject("signers");
        return signers != null && signers.has(licenseNumber) ? signers.getAsJsonObject(licenseNumber) : null;
    }

    static List<JsonObject> myContracts(Ctx ctx) {
        String me = licenseNumber(ctx);
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : array(trade(ctx), "contracts")) {
            JsonObject c = e.getAsJsonObject();
            if (me.equals(str(c, "licenseNumber"))) out.add(c);
        }
        return out;
    }

    /** The signed-in signer's contract named by the contractId parameter, or null. */
    static JsonObject contract(Ctx ctx) {
        String id = ctx.param("contractId");
        for (JsonObject c : myContracts(ctx)) {
            if (str(c, "contractId").equals(id)) return c;
        }
        return null;
    }

    static JsonObject contractByFile(Ctx ctx, String fileId) {
        for (JsonObject c : myContracts(ctx)) {
            if (str(c, "contractFileId").equals(fileId)) return c;
        }
        return null;
    }

    static JsonObject business(Ctx ctx, String bizId) {
        for (JsonElement e : array(trade(ctx), "businesses")) {
            if (str(e.getAsJsonObject(), "bizId").equals(bizId)) return e.getAsJsonObject();
        }
        return null;
    }

    static String status(Ctx ctx, JsonObject c) {
        String status = str(c, "status");
        // An expired session falls back to unsigned.
        if ("signing".equals(status) && c.get("lockedUntil").getAsLong() < System.currentTimeMillis()) {
            c.addProperty("status", "unsigned");
            return "unsigned";
        }
        return status;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static JsonObject stepOf(Ctx ctx, int stepDefineId) {
        for (JsonElement e : array(trade(ctx), "steps")) {
            if (e.getAsJsonObject().get("stepDefineId").getAsInt() == stepDefineId) return e.getAsJsonObject();
        }
        return null;
    }

    // ---- views of a contract ----------------------------------------------------------------

    /** The record of the lists (MySignBean / ContractsInfo). */
    static JsonObject record(Ctx ctx, JsonObject c) {
        JsonObject signer = signer(ctx, str(c, "licenseNumber"));
        JsonObject biz = business(ctx, str(c, "bizId"));
        String status = status(ctx, c);
        boolean signed = "signed".equals(status);
        int stepId = c.get("stepId").getAsInt();
        JsonObject step = stepOf(ctx, signed ? stepId + 1 : stepId);
        JsonObject r = new JsonObject();
        for (String k : new String[]{"contractId", "outContractId", "contractFileId", "contractDefineName", "openType", "createTime",
                "isArcive", "bizId", "currRoleCode"}) {
            r.addProperty(k, str(c, k));
        }
        r.addProperty("contractDefineId", c.get("contractDefineId").getAsInt());
        r.addProperty("completeTime", str(c, "completeTime"));
        r.addProperty("signTime", str(c, "signTime"));
        r.addProperty("stepId", stepId);
        r.addProperty("roleId", c.get("roleId").getAsInt());
        r.addProperty("currStepId", stepId);
        r.addProperty("currRoleId", c.get("roleId").getAsInt());
        r.addProperty("stepName", step == null ? "" : str(step, "stepName"));
        r.addProperty("currStepName", step == null ? "" : str(step, "stepName"));
        if (signer != null) {
            r.addProperty("signerId", signer.get("signerId").getAsInt());
            r.addProperty("currSignerId", signer.get("signerId").getAsInt());
            r.addProperty("signerName", str(signer, "name"));
            r.addProperty("currSignerName", str(signer, "name"));
        }
        r.addProperty("signerType", "1");
        r.addProperty("isSigned", signed);
        r.addProperty("signed", signed);
        for (String k : new String[]{"needPos", "needAttachment", "needCancelSign", "needReturnContract"}) {
            r.addProperty(k, c.get(k).getAsBoolean());
        }
        if (biz != null) {
            r.addProperty("bizName", str(biz, "bizName"));
            r.addProperty("bizDesc", str(biz, "bizDesc"));
            r.addProperty("bizType", biz.get("bizType").getAsInt());
            r.add("bizData", biz.get("bizData"));
        }
        return r;
    }

    // ---- handlers -------------------------------------------------------------------------

    /** signTag "unfinished" (to sign), "finish" (signed) or "all"; rejected and returned contracts are in no list but "all". */
    static StubServer.Reply mySign(Ctx ctx) {
        String tag = ctx.paramOr("signTag", "all");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : myContracts(ctx)) {
            String status = status(ctx, c);
            boolean toSign = "unsigned".equals(status) || "signing".equals(status);
            boolean signed = "signed".equals(status);
            if ("unfinished".equals(tag) && !toSign) continue;
            if ("finish".equals(tag) && !signed) continue;
            rows.add(record(ctx, c));
        }
        int size = ctx.intParam("pageSize", ctx.intParam("rows", 10));
        return StubServer.okPage(rows, Math.max(1, ctx.intParam("page", 1)), size);
    }

    /** The scanned code names a business (bizId); its contracts of the signed-in signer. */
    static StubServer.Reply entrance(Ctx ctx) {
        JsonObject biz = business(ctx, ctx.param("bizId"));
        if (biz == null) return fail("二维码无效或已过期");
        JsonArray contracts = new JsonArray();
        String isArcive = "";
        for (JsonObject c : myContracts(ctx)) {
            if (str(c, "bizId").equals(str(biz, "bizId"))) {
                contracts.add(record(ctx, c));
                if (!str(c, "isArcive").isEmpty()) isArcive = str(c, "isArcive");
            }
        }
        if (contracts.size() == 0) return fail("没有待您签署的合同");
        JsonObject r = new JsonObject();
        r.addProperty("bizId", str(biz, "bizId"));
        r.addProperty("bizType", biz.get("bizType").getAsInt());
        r.addProperty("bizName", str(biz, "bizName"));
        r.addProperty("bizDesc", str(biz, "bizDesc"));
        r.addProperty("isArcive", isArcive);
        r.add("bizData", biz.get("bizData"));
        r.add("contractResponses", contracts);
        return ok(r);
    }

    static StubServer.Reply detail(Ctx ctx) {
        JsonObject c = contract(ctx);
        if (c == null) return fail("合同不存在");
        JsonObject signer = signer(ctx, str(c, "licenseNumber"));
        JsonObject biz = business(ctx, str(c, "bizId"));
        JsonObject bizData = biz == null ? new JsonObject() : biz.getAsJsonObject("bizData");
        JsonObject d = new JsonObject();
        d.addProperty("contractId", str(c, "contractId"));
        d.addProperty("outContractId", str(c, "outContractId"));
        d.addProperty("bizId", str(c, "bizId"));
        d.addProperty("stepId", str(c, "stepId"));
        d.addProperty("currStepId", str(c, "stepId"));
        JsonObject step = stepOf(ctx, c.get("stepId").getAsInt());
        d.addProperty("currStepName", step == null ? "" : str(step, "stepName"));
        d.addProperty("roleId", str(c, "roleId"));
        for (String k : new String[]{"projectName", "building", "house", "consArea", "consInarea", "content"}) {
            d.addProperty(k, str(bizData, k));
        }
        if (signer != null) {
            d.addProperty("signerId", signer.get("signerId").getAsString());
            d.addProperty("name", str(signer, "name"));
            d.addProperty("mobile", str(signer, "mobile"));
            d.addProperty("licenseType", str(signer, "licenseType"));
        }
        d.addProperty("licenseNumber", str(c, "licenseNumber"));
        d.addProperty("isAgent", false);
        d.addProperty("agent", false);
        return ok(d);
    }

    /** The steps, each complete when it comes before the contract's step, or is it and the contract is signed. */
    static StubServer.Reply steps(Ctx ctx) {
        JsonObject c = contract(ctx);
        if (c == null) return fail("合同不存在");
        int current = c.get("stepId").getAsInt();
        boolean signed = "signed".equals(status(ctx, c));
        JsonArray out = new JsonArray();
        for (JsonElement e : array(trade(ctx), "steps")) {
            JsonObject s = e.getAsJsonObject().deepCopy();
            int id = s.get("stepDefineId").getAsInt();
            boolean done = id < current || (id == current && signed) || (id == current + 1 && !str(c, "isArcive").isEmpty());
            s.addProperty("completeStatus", done ? "1" : "0");
            s.addProperty("contractId", str(c, "contractId"));
            s.addProperty("bizId", str(c, "bizId"));
            s.addProperty("validStatus", "1");
            out.add(s);
        }
        return ok(out);
    }

    static StubServer.Reply positions(Ctx ctx) {
        JsonObject c = contract(ctx);
        if (c == null) return fail("合同不存在");
        JsonArray out = new JsonArray();
        for (JsonElement e : array(c, "positions")) {
            JsonObject p = e.getAsJsonObject().deepCopy();
            p.addProperty("pdfWidth", POS_WIDTH);
            p.addProperty("pdfHeight", POS_HEIGHT);
            p.addProperty("contractDefineId", c.get("contractDefineId").getAsInt());
            p.addProperty("roleId", c.get("roleId").getAsInt());
            p.addProperty("stepDefineId", c.get("stepId").getAsInt());
            out.add(p);
        }
        return ok(out);
    }

    /** The SMS code goes to the signer's phone (type "esign"). */
    static StubServer.Reply smsCode(Ctx ctx) {
        JsonObject c = contract(ctx);
        if (c == null) return fail("合同不存在");
        JsonObject signer = signer(ctx, str(c, "licenseNumber"));
        Store.SmsCode code = ctx.store().issueSms(str(signer, "mobile"), "esign");
        System.err.println("[stub-server] esign sms " + str(signer, "mobile") + ": " + code.code);
        return ok("验证码已发送");
    }

    static StubServer.Reply confirm(Ctx ctx) {
        JsonObject c = contract(ctx);
        if (c == null) return fail("合同不存在");
        JsonObject signer = signer(ctx, str(c, "licenseNumber"));
        if (!ctx.store().useSms(str(signer, "mobile"), ctx.param("code"), "esign")) return fail("短信验证码错误");
        c.addProperty("confirmed", true);
        JsonObject r = new JsonObject();
        r.addProperty("bizId", str(c, "bizId"));
        r.addProperty("contractFileId", str(c, "contractFileId"));
        r.addProperty("contractId", str(c, "contractId"));
        r.addProperty("divisionId", ctx.paramOr("divisionId", "1"));
        r.addProperty("roleId", str(c, "roleId"));
        r.addProperty("signerId", signer.get("signerId").getAsString());
        r.addProperty("stepId", str(c, "stepId"));
        return ok(r);
    }

    /** Opens the signing session: the contract is locked to this signer for LOCK_MILLIS. */
    static StubServer.Reply startSign(Ctx ctx) {
        JsonObject c = contract(ctx);
        if (c == null) return fail("合同不存在");
        String status = status(ctx, c);
        if (!"unsigned".equals(status) && !"signing".equals(status)) return fail("合同当前不可签署");
        c.addProperty("status", "signing");
        c.addProperty("lockedUntil", System.currentTimeMillis() + LOCK_MILLIS);
        JsonObject signer = signer(ctx, str(c, "licenseNumber"));
        JsonObject r = new JsonObject();
        for (String k : new String[]{"bizId", "contractId", "stepId", "contractFileId", "roleId"}) r.addProperty(k, str(c, k));
        r.addProperty("divisionId", ctx.paramOr("divisionId", "1"));
        r.addProperty("signerId", signer.get("signerId").getAsString());
        r.addProperty("signerType", "1");
        return ok(r);
    }

    /** Code 52001 when there is no session to extend. */
    static StubServer.Reply extendLock(Ctx ctx) {
        JsonObject c = contract(ctx);
        if (c == null) return fail("合同不存在");
        if (!"signing".equals(status(ctx, c))) return fail("52001", "合同锁定已失效，请重新签署");
        c.addProperty("lockedUntil", System.currentTimeMillis() + LOCK_MILLIS);
        return ok("锁定已延长");
    }

    /**
     * tags: JSON array of the placed signatures and seals ({posPage, posx, posy, width, height,
     * sealData [, posId]}). A contract with positions needs every position signed.
     */
    static StubServer.Reply commit(Ctx ctx) {
        JsonObject c = contract(ctx);
        if (c == null) return fail("合同不存在");
        String status = status(ctx, c);
        if (!"unsigned".equals(status) && !"signing".equals(status)) return fail("合同当前不可签署");
        JsonArray tags;
        try {
            tags = JsonParser.parseString(ctx.paramOr("tags", "[]")).getAsJsonArray();
        } catch (RuntimeException e) {
            return fail("签署数据格式错误");
        }
        List<String> signedPositions = new ArrayList<>();
        for (JsonElement e : tags) {
            JsonObject t = e.getAsJsonObject();
            if (str(t, "sealData").isEmpty()) return fail("请完成签名再提交！");
            int page = Integer.parseInt(str(t, "posPage").isEmpty() ? "0" : str(t, "posPage"));
            if (page < 1 || page > c.get("pages").getAsInt()) return fail("签署位置不在合同页内");
            if (!str(t, "posId").isEmpty()) signedPositions.add(str(t, "posId"));
        }
        if (tags.size() == 0) return fail("请完成签名再提交！");
        for (JsonElement e : array(c, "positions")) {
            if (!signedPositions.contains(str(e.getAsJsonObject(), "posId"))) return fail("请完成签名再提交！");
        }
        JsonObject signer = signer(ctx, str(c, "licenseNumber"));
        c.addProperty("status", "signed");
        c.addProperty("signTime", now());
        c.add("tags", tags);
        JsonObject sign = new JsonObject();
        sign.addProperty("id", "S" + ctx.store().nextId());
        sign.addProperty("cn", str(signer, "name"));
        sign.addProperty("issuerCN", "Stand-in CA");
        sign.addProperty("sn", String.format("%016X", ctx.store().random().nextLong()));
        sign.addProperty("startDate", "2026-01-01");
        sign.addProperty("endDate", "2028-12-31");
        sign.addProperty("sealName", str(signer, "name") + "签名");
        sign.addProperty("signatureName", str(signer, "name"));
        sign.addProperty("signDate", str(c, "signTime"));
        sign.addProperty("timeFrom", "Stand-in TSA");
        sign.addProperty("validate", true);
        array(c, "signs").add(sign);
        return ok("签署成功");
    }

    static StubServer.Reply check(Ctx ctx) {
        JsonObject c = contract(ctx);
        if (c == null) return fail("合同不存在");
        return ok(array(c, "signs"));
    }

    /** A one-time code (6 digits) that authorises revoking the signature; refused once archived. */
    static StubServer.Reply cancelCode(Ctx ctx) {
        JsonObject c = contract(ctx);
        if (c == null) return fail("合同不存在");
        if (!str(c, "isArcive").isEmpty()) return fail("合同已备案，不能撤销合同！");
        if (!"signed".equals(status(ctx, c))) return fail("合同尚未签署");
        String code = String.format("%06d", ctx.store().random().nextInt(1_000_000));
        c.addProperty("cancelCode", code);
        JsonObject r = new JsonObject();
        r.addProperty("authCode", code);
        r.addProperty("expireTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() + 24 * 3600_000L)));
        return ok(r);
    }

    static StubServer.Reply archive(Ctx ctx) {
        JsonObject c = contract(ctx);
        if (c == null) return fail("合同不存在");
        return ok(!str(c, "isArcive").isEmpty());
    }

    /** The signer quits the signing: a reason and a phone number are required. */
    static StubServer.Reply reject(Ctx ctx) {
        JsonObject c = contract(ctx);
        if (c == null) return fail("合同不存在");
        if (ctx.param("describe") == null) return fail("退出原因不能为空！");
        String phone = ctx.param("phone");
        if (phone == null || !phone.matches("1\\d{10}")) return fail("手机号码不正确！");
        if ("signed".equals(status(ctx, c))) return fail("合同已签署");
        c.addProperty("status", "rejected");
        c.addProperty("rejectReason", ctx.param("describe"));
        c.addProperty("rejectPhone", phone);
        return ok("退出申请已提交");
    }

    static StubServer.Reply returnContract(Ctx ctx) {
        JsonObject c = contract(ctx);
        if (c == null) return fail("合同不存在");
        if (!c.get("needReturnContract").getAsBoolean()) return fail("该合同不能退件");
        if (!str(c, "isArcive").isEmpty()) return fail("合同已备案，不能退件");
        c.addProperty("status", "returned");
        return ok("退件成功");
    }

    /** Revokes a signature (back to unsigned), or closes an open signing session. */
    static StubServer.Reply cancelSignature(Ctx ctx) {
        JsonObject c = contract(ctx);
        if (c == null) return fail("合同不存在");
        String status = status(ctx, c);
        if ("signing".equals(status)) {
            c.addProperty("status", "unsigned");
            return ok("已结束签署");
        }
        if (!"signed".equals(status)) return fail("合同尚未签署");
        if (!str(c, "isArcive").isEmpty()) return fail("合同已备案，不能撤销签名");
        c.addProperty("status", "unsigned");
        c.remove("tags");
        c.remove("signs");
        c.addProperty("signTime", "");
        return ok("撤销签名成功");
    }

    static StubServer.Reply cancelSession(Ctx ctx) {
        JsonObject c = contract(ctx);
        if (c == null) return fail("合同不存在");
        if ("signing".equals(status(ctx, c))) c.addProperty("status", "unsigned");
        return ok("已结束签署");
    }

    /** The seals of the organisation the signer acts for, each image a PNG made here (base64). */
    static StubServer.Reply orgSeats(Ctx ctx) {
        JsonArray legal = new JsonArray();
        JsonArray pub = new JsonArray();
        String signerId = ctx.paramOr("orgSignerId", "");
        for (JsonElement e : array(trade(ctx), "seals")) {
            JsonObject s = e.getAsJsonObject().deepCopy();
            int size = Integer.parseInt(str(s, "width"));
            s.addProperty("data", Base64.getEncoder().encodeToString(seal(size, Integer.parseInt(str(s, "color").substring(1), 16))));
            s.remove("color");
            s.addProperty("signerId", signerId);
            s.addProperty("divisionId", ctx.paramOr("divisionId", "1"));
            ("3".equals(str(s, "sealType")) ? legal : pub).add(s);
        }
        JsonObject r = new JsonObject();
        r.add("legalSeats", legal);
        r.add("publicSeats", pub);
        return ok(r);
    }

    /** A seal image: a ring of the colour on a transparent square. */
    static byte[] seal(int size, int rgb) {
        int[] argb = new int[size * size];
        double r = size / 2.0;
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                double d = Math.hypot(x + 0.5 - r, y + 0.5 - r);
                argb[y * size + x] = d <= r - 1 && d >= r - Math.max(3, size / 12.0) || d <= r / 5 ? 0xFF000000 | rgb : 0;
            }
        }
        return Png.encode(size, size, argb);
    }

    /** The contract file: fileId (the contractFileId), downSource NEW_WQ for the filed copy. */
    static StubServer.Reply downFile(Ctx ctx) {
        JsonObject c = contractByFile(ctx, ctx.param("fileId", "contractFileId"));
        if (c == null) return fail("文件不存在");
        int pages = c.get("pages").getAsInt();
        List<String> texts = new ArrayList<>();
        for (int i = 1; i <= pages; i++) {
            String t = "Contract " + str(c, "outContractId") + " page " + i + "/" + pages;
            if ("signed".equals(status(ctx, c))) t += " - signed " + str(c, "signTime");
            if ("NEW_WQ".equals(ctx.param("downSource"))) t += " - filed copy";
            texts.add(t);
        }
        return StubServer.raw(200, "application/pdf", pdf(texts));
    }

    /**
     * An attachment by its path (bizData.enclosureArray[].path): a one-page PDF naming it; a vote
     * document's file id gives that document (OthersModule.file).
     */
    static StubServer.Reply downloadByPath(Ctx ctx) {
        String path = ctx.param("path");
        if (path == null) return fail("文件不存在");
        if (OthersModule.object(OthersModule.data(ctx.store()), "files").has(path)) return OthersModule.file(ctx);
        List<String> texts = new ArrayList<>();
        texts.add("Attachment " + path.replaceAll("[^\\x20-\\x7e]", "?"));
        return StubServer.raw(200, "application/pdf", pdf(texts));
    }

    /**
     * A valid PDF with one A4 page per text, the text written near the top in Helvetica.
     */
    static byte[] pdf(List<String> pageTexts) {
        int n = pageTexts.size();
        List<String> objects = new ArrayList<>();
        // 1 catalog, 2 pages, 3 font, then per page: page object and content stream.
        StringBuilder kids = new StringBuilder();
        for (int i = 0; i < n; i++) kids.append(4 + 2 * i).append(" 0 R ");
        objects.add("<< /Type /Catalog /Pages 2 0 R >>");
        objects.add("<< /Type /Pages /Kids [" + kids.toString().trim() + "] /Count " + n + " >>");
        objects.add("<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>");
        for (int i = 0; i < n; i++) {
            String text = pageTexts.get(i).replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)");
            String stream = "BT /F1 18 Tf 56 780 Td (" + text + ") Tj ET";
            objects.add("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 3 0 R >> >> /Contents "
                    + (5 + 2 * i) + " 0 R >>");
            objects.add("<< /Length " + stream.length() + " >>\nstream\n" + stream + "\nendstream");
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        List<Integer> offsets = new ArrayList<>();
        write(out, "%PDF-1.4\n");
        for (int i = 0; i < objects.size(); i++) {
            offsets.add(out.size());
            write(out, (i + 1) + " 0 obj\n" + objects.get(i) + "\nendobj\n");
        }
        int xref = out.size();
        StringBuilder x = new StringBuilder("xref\n0 " + (objects.size() + 1) + "\n0000000000 65535 f \n");
        for (int off : offsets) x.append(String.format("%010d 00000 n \n", off));
        x.append("trailer\n<< /Size ").append(objects.size() + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        write(out, x.toString());
        return out.toByteArray();
    }

    private static void write(ByteArrayOutputStream out, String s) {
        byte[] b = s.getBytes(StandardCharsets.ISO_8859_1);
        out.write(b, 0, b.length);
    }
}
