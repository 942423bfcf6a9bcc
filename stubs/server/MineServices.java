/* Stand-in for the portal's HOME-entry and MINE services, which can't be had here (served by server.StubServer on 127.0.0.1). */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.UUID;

/**
 * The portal's other services of the main app's HOME entries and MINE tab:
 * the help centre's questions, the health self-tests, the module config of the family-doctor
 * SDK, the planned-immunity and online-consultation tokens, and the vaccine trace-code lookup.
 * Seed: seed/mine.json (questions, self-tests, vaccine codes).
 */
public final class MineServices {

    private MineServices() {
    }

    public static void addTo(PortalBackend portal) {
        JsonObject seed = StubServer.seed("mine").getAsJsonObject();
        portal.add("portal.app.findQAndA", c -> page(c, seed.getAsJsonArray("questions"), c.str("type", "01")));
        // the self-tests (type 12) join the health information the news services serve
        for (JsonElement e : seed.getAsJsonArray("healthInfo")) {
            if (!portal.table("healthInfo").toString().contains("\"id\":\"" + AccountServices.str(e.getAsJsonObject(), "id") + "\"")) {
                portal.table("healthInfo").add(e.deepCopy());
            }
        }
        portal.add("portal.app.queryModuleConfig", c -> {
            c.requireUser();
            JsonObject out = new JsonObject();
            out.addProperty("appId", "convenie");
            out.addProperty("url", System.getProperty(StubServer.URL_SETTING, "") + "/homesign/");
            return out;
        });
        portal.add("portal.app.vaccination.token", c -> token(c));
        portal.add("portal.app.peacefuldoctor.token", c -> {
            JsonObject out = token(c);
            out.add("appId", seed.get("peacefulDoctorAppId"));
            out.addProperty("redirectCode", "home");
            out.addProperty("failUrl", "");
            out.addProperty("invokeUrl", "");
            return out;
        });
        portal.add("portal.alihealth.queryCode", c -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : seed.getAsJsonArray("vaccineCodes")) {
                if (AccountServices.str(e.getAsJsonObject(), "code").equals(c.str("codes"))) out.add(e);
            }
            if (out.size() == 0) throw new PortalBackend.Failure("400002", "未查询到该追溯码的疫苗信息");
            return out;
        });
    }

    /** The user's token for the partner modules: made once, the same at every entry. */
    private static JsonObject token(PortalBackend.Call c) {
        JsonObject user = c.requireUser();
        if (!user.has("moduleToken")) user.addProperty("moduleToken", UUID.randomUUID().toString().replace("-", ""));
        JsonObject out = new JsonObject();
        out.add("token", user.get("moduleToken"));
        return out;
    }

    /** The items of a type (all when type is null), page pageNo of pageSize. */
    private static JsonArray page(PortalBackend.Call c, JsonArray items, String type) {
        int pageNo = Math.max(1, c.integer("pageNo", 1));
        int pageSize = Math.max(1, c.integer("pageSize", 20));
        JsonArray matching = new JsonArray();
        for (JsonElement e : items) {
            if (type == null || type.equals(AccountServices.str(e.getAsJsonObject(), "type"))) matching.add(e);
        }
        JsonArray out = new JsonArray();
        for (int i = (pageNo - 1) * pageSize; i < Math.min(matching.size(), pageNo * pageSize); i++) out.add(matching.get(i));
        return out;
    }
}
