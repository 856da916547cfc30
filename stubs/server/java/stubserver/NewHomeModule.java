// Stand-in server for the app: the calls of the home variant NewHomeFragment that the current home
// screen does not make — the info of one city and the home banner slides.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static stubserver.StubServer.fail;
import static stubserver.StubServer.ok;

/**
 * City info from the area tree of the state "common" (CommonModule), banners from the projects of
 * the state "home" (HomeModule).
 */
final class NewHomeModule {

    private NewHomeModule() {
    }

    static void register(StubServer s) {
        s.open("hn-user/api/common/area/public/info", NewHomeModule::cityInfo);
        s.open("hn-web/api/home/banners", NewHomeModule::banners);
    }

    /**
     * AreaBean of the city with the code; a district code (same first four digits) finds its
     * city.
     */
    static StubServer.Reply cityInfo(Ctx ctx) {
        String code = ctx.param("code");
        if (code == null || code.length() < 4) return fail("城市编码不能为空");
        for (JsonElement p : ctx.store().list("common", "areas")) {
            JsonObject province = p.getAsJsonObject();
            if (!province.has("children")) continue;
            for (JsonElement c : province.getAsJsonArray("children")) {
                JsonObject city = c.getAsJsonObject();
                String areaCode = Store.str(city, "areaCode");
                if (!areaCode.equals(code) && !areaCode.equals(code.substring(0, 4) + "00")) continue;
                boolean isOpen = city.has("open") && city.get("open").getAsInt() == 1;
                JsonObject a = new JsonObject();
                a.addProperty("name", Store.str(city, "areaName"));
                a.addProperty("xzq", areaCode);
                a.addProperty("sjbm", Store.str(province, "areaCode"));
                a.addProperty("divisionId", city.get("divisionId").getAsInt());
                a.addProperty("openBdcHouse", city.has("openBdcHouse") ? city.get("openBdcHouse").getAsInt() : 0);
                a.addProperty("open", isOpen ? 1 : 0);
                a.addProperty("openStatus", isOpen);
                a.addProperty("index", Store.str(city, "index"));
                return ok(a);
            }
        }
        return fail("暂无该城市信息");
    }

    /**
     * BannerItemBean list: one slide per project marked isTop in the current city, by showOrder;
     * the picture is the project's image and a tap opens the project.
     */
    static StubServer.Reply banners(Ctx ctx) {
        long city = HomeModule.city(ctx);
        List<JsonObject> top = new ArrayList<>();
        for (JsonElement e : HomeModule.list(ctx, "buildings")) {
            JsonObject b = e.getAsJsonObject();
            if (HomeModule.inCity(b, city) && b.has("isTop") && b.get("isTop").getAsInt() == 1) top.add(b);
        }
        top.sort(Comparator.comparingInt(HomeModule::showOrder));
        JsonArray out = new JsonArray();
        for (JsonObject b : top) {
            JsonObject slide = new JsonObject();
            slide.addProperty("picture", CommonModule.absolute(ctx, HomeModule.str(b, "image")));
            slide.addProperty("url", "estateDetail:saleId=" + HomeModule.str(b, "saleId"));
            out.add(slide);
        }
        return ok(out);
    }
}
