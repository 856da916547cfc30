// Stand-in server for the app: the older e-signing screens' own calls (second-hand "my signing" list
// and the placed signatures of a signed contract), over the contracts of the trade state.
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
    }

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
}
