/* Stand-in for the portal server, which can't be had here (served by server.StubServer on 127.0.0.1). */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/**
 * The portal's backend: the one address that RequestHelper posts to (ApiConfig.baseUrl, body = the
 * ehui AppConfig.buildParams envelope with the service name) and the ehui Retrofit endpoint
 * (POST /portal-app/app/unifyapi, same envelope). It dispatches on the service name to the handler
 * registered for it; each part adds its services from its own class by one line in the constructor
 * ({@code XxxServices.addTo(this);}). Replies are the envelope both clients parse (XBaseResponse and
 * ehui BaseEntity): {respCode, respMsg, param}. State: the seed (seed/portal.json) copied into
 * {@link #data}, changed by the services, and the login tokens in {@link #sessions}.
 */
public final class PortalBackend implements StubServer.Backend {
    public static final String OK = "000000";

    /** One service: gets the call, returns what goes into "param" (a JsonElement, a String, a number, or any object Gson writes). */
    public interface Service {
        Object handle(Call call) throws Exception;
    }

    /** A business failure: the reply carries this code and message. */
    public static final class Failure extends RuntimeException {
        public final String code;

        public Failure(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** One request: the service name, its parameters, and the envelope they came in. */
    public static final class Call {
        public final String service;
        public final JsonObject params;
        public final JsonObject envelope;
        public final StubServer.Request request;
        public final PortalBackend portal;

        Call(String service, JsonObject params, JsonObject envelope, StubServer.Request request, PortalBackend portal) {
            this.service = service;
            this.params = params;
            this.envelope = envelope;
            this.request = request;
            this.portal = portal;
        }

        /** A parameter as text, or null. */
        public String str(String name) {
            JsonElement e = params.get(name);
            if (e == null || e.isJsonNull()) return null;
            return e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }

        public String str(String name, String dflt) {
            String s = str(name);
            return s == null || s.isEmpty() ? dflt : s;
        }

        public int integer(String name, int dflt) {
            try {
                return Integer.parseInt(str(name));
            } catch (Exception e) {
                return dflt;
            }
        }

        /** The session the call carries: the envelope's sessionId (else a sessionId or token parameter), or null. */
        public String token() {
            JsonElement e = envelope.get("sessionId");
            if (e != null && e.isJsonPrimitive() && !e.getAsString().isEmpty()) return e.getAsString();
            for (String key : new String[]{"sessionId", "token"}) {
                String t = str(key);
                if (t != null && !t.isEmpty()) return t;
            }
            return null;
        }

        /** The logged-in user of this call (from {@link #sessions}), or null. */
        public JsonObject user() {
            String t = token();
            String userId = t == null ? null : portal.sessions.get(t);
            return userId == null ? null : portal.userById(userId);
        }

        /** Like {@link #user()}, failing with the relogin code when there is none. */
        public JsonObject requireUser() {
            JsonObject u = user();
            if (u == null) throw new Failure("110002", "登录已失效，请重新登录");
            return u;
        }
    }

    /** The portal's data: the seed, changed by the services. */
    public final JsonObject data;
    /** Login tokens: token -> user id. */
    public final Map<String, String> sessions = new LinkedHashMap<>();
    private final Map<String, Service> services = new LinkedHashMap<>();

    private static volatile PortalBackend current;

    /** The portal the server answers with (the last one made), for runs that look at what was sent. */
    public static PortalBackend current() {
        return current;
    }

    public PortalBackend() {
        current = this;
        data = StubServer.seed("portal").getAsJsonObject();
        // the parts' services, one line each
        StartServices.addTo(this);
        AccountServices.addTo(this);
        HospitalServices.addTo(this);
        WalletServices.addTo(this);
        FamilyServices.addTo(this);
        MineServices.addTo(this);
        FamilyDoctorServices.addTo(this);
        HealthCardServices.addTo(this);
    }

    /** Adds (or replaces) the handler of a service name. */
    public PortalBackend add(String service, Service handler) {
        services.put(service, handler);
        return this;
    }

    public boolean has(String service) {
        return services.containsKey(service);
    }

    /** The array data[name] (created empty when absent). */
    public JsonArray table(String name) {
        JsonElement e = data.get(name);
        if (e == null || !e.isJsonArray()) {
            e = new JsonArray();
            data.add(name, e);
        }
        return e.getAsJsonArray();
    }

    /** The object data[name] (created empty when absent). */
    public JsonObject object(String name) {
        JsonElement e = data.get(name);
        if (e == null || !e.isJsonObject()) {
            e = new JsonObject();
            data.add(name, e);
        }
        return e.getAsJsonObject();
    }

    public JsonObject userById(String id) {
        for (JsonElement e : table("users")) {
            JsonObject u = e.getAsJsonObject();
            if (u.has("id") && u.get("id").getAsString().equals(id)) return u;
        }
        return null;
    }

    /** Opens a session for a user; returns its new token. */
    public String newSession(JsonObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, user.get("id").getAsString());
        return token;
    }

    @Override
    public String handle(StubServer.Request request) {
        JsonObject envelope;
        try {
            JsonElement parsed = JsonParser.parseString(request.text().isEmpty() ? "{}" : request.text());
            envelope = parsed.isJsonObject() ? parsed.getAsJsonObject() : new JsonObject();
        } catch (Exception e) {
            return reply("999999", "请求格式错误", null);
        }
        String service = serviceName(envelope);
        if (service == null) service = request.header("serviceId");
        Service handler = service == null ? null : services.get(service);
        if (handler == null) {
            return reply("999998", "未知服务: " + service, null);
        }
        try {
            Object out = handler.handle(new Call(service, params(envelope), envelope, request, this));
            return reply(OK, "成功", out);
        } catch (Failure f) {
            return reply(f.code, f.getMessage(), null);
        } catch (Exception e) {
            e.printStackTrace();
            return reply("999999", "系统异常: " + e, null);
        }
    }

    private static final String[] SERVICE_KEYS = {"serviceId", "service", "serviceName", "method"};
    private static final String[] PARAM_KEYS = {"param", "params", "data", "bizContent"};

    static String serviceName(JsonObject envelope) {
        for (String key : SERVICE_KEYS) {
            JsonElement e = envelope.get(key);
            if (e != null && e.isJsonPrimitive()) return e.getAsString();
        }
        return null;
    }

    /** The business parameters: the envelope's param object (or JSON text), else the envelope itself. */
    static JsonObject params(JsonObject envelope) {
        for (String key : PARAM_KEYS) {
            JsonElement e = envelope.get(key);
            if (e == null || e.isJsonNull()) continue;
            if (e.isJsonObject()) return e.getAsJsonObject();
            if (e.isJsonPrimitive()) {
                try {
                    JsonElement p = JsonParser.parseString(e.getAsString());
                    if (p.isJsonObject()) return p.getAsJsonObject();
                } catch (Exception ignored) {
                    // not JSON text: fall through
                }
            }
        }
        return envelope;
    }

    static String reply(String code, String msg, Object param) {
        JsonObject out = new JsonObject();
        out.addProperty("respCode", code);
        out.addProperty("respMsg", msg);
        if (param != null) {
            out.add("param", param instanceof JsonElement ? (JsonElement) param
                    : param instanceof String ? new JsonPrimitive((String) param)
                    : StubServer.GSON.toJsonTree(param));
        } else {
            out.add("param", JsonNull.INSTANCE);
        }
        return out.toString();
    }
}
