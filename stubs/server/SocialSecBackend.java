/* Stand-in for the social-insurance query server, which can't be had here (served by server.StubServer on 127.0.0.1). */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

/**
 * The social-insurance query server of the socialsecquery plugin: POST ism/app/unifyapi with the ehui
 * envelope (service "app.socialInsurance.*", business parameters in "param"). Replies are the ehui
 * BaseEntity envelope {respCode, respMsg, param}.
 * State: the insured persons of seed/socialsec.json (enrolment, contributions, benefit payments,
 * resident pension, spending) and the designated places, plus the sessions that enterHomePage opens;
 * every other service finds its person by the "sessionId" header (the token enterHomePage gave).
 */
public final class SocialSecBackend implements StubServer.Backend {
    static final String OK = "000000";
    private static final String PREFIX = "app.socialInsurance.";

    private final JsonObject data;
    /** token -> idCard of the person the session belongs to */
    private final Map<String, String> sessions = new LinkedHashMap<>();

    public SocialSecBackend() {
        this.data = StubServer.seed("socialsec").getAsJsonObject();
    }

    private static final class Failure extends RuntimeException {
        final String code;

        Failure(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    @Override
    public String handle(StubServer.Request request) throws Exception {
        JsonObject envelope;
        try {
            JsonElement parsed = JsonParser.parseString(request.text().isEmpty() ? "{}" : request.text());
            envelope = parsed.isJsonObject() ? parsed.getAsJsonObject() : new JsonObject();
        } catch (Exception e) {
            return reply("999999", "请求格式错误", null);
        }
        String service = text(envelope, "service");
        if (service == null || !service.startsWith(PREFIX)) {
            return reply("999998", "未知服务: " + service, null);
        }
        try {
            JsonObject param = params(envelope);
            return reply(OK, "成功", answer(service.substring(PREFIX.length()), param, request.header("sessionId")));
        } catch (Failure f) {
            return reply(f.code, f.getMessage(), null);
        }
    }

    private JsonElement answer(String method, JsonObject p, String sessionId) {
        switch (method) {
            case "thirdLoginRegister":
                return thirdLogin(p);
            case "enterHomePage":
                return enterHomePage(p);
            case "queryAccount":
                return account(person(sessionId));
            case "queryPayInfo":
                return copy(person(sessionId), "payInfo");
            case "queryPayHistory":
                return payHistory(person(sessionId));
            case "queryRealPay":
                return copy(person(sessionId), "realPay");
            case "getSIResident":
                return copy(person(sessionId), "siResident");
            case "queryConsume":
                return consume(person(sessionId), p);
            case "queryPoiMedLocal":
                return places(text(p, "type"), text(p, "city"), text(p, "keyword"));
            case "queryDrugs":
                return places("2", text(p, "city"), text(p, "keyword"));
            case "queryClinic":
                return places("3", text(p, "city"), text(p, "keyword"));
            default:
                throw new Failure("999998", "未知服务: " + PREFIX + method);
        }
    }

    /** The "p" of a third-party entry names a person (seed "logins"): answers who it is. */
    private JsonElement thirdLogin(JsonObject p) {
        String code = text(p, "p");
        JsonElement idCard = code == null ? null : data.getAsJsonObject("logins").get(code);
        JsonObject person = idCard == null ? null : byIdCard(idCard.getAsString());
        if (person == null) throw new Failure("100003", "身份认证失败，请重新进入");
        JsonObject out = new JsonObject();
        out.addProperty("idCard", str(person, "idCard"));
        out.addProperty("name", str(person, "name"));
        out.addProperty("cardNo", str(person, "cardNo"));
        return out;
    }

    /** Finds the insured person by id number (name and card number, when given, must match) and opens a session. */
    private JsonElement enterHomePage(JsonObject p) {
        JsonObject person = byIdCard(text(p, "idCard"));
        String name = text(p, "name");
        String cardNo = text(p, "cardNo");
        if (person == null || (name != null && !name.equals(str(person, "name")))
                || (cardNo != null && !cardNo.isEmpty() && !cardNo.equals(str(person, "cardNo")))) {
            throw new Failure("100001", "未查询到您的参保信息");
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, str(person, "idCard"));
        JsonObject holder = new JsonObject();
        holder.addProperty("name", str(person, "name"));
        holder.addProperty("sex", str(person, "sex"));
        holder.addProperty("cardNo", str(person, "cardNo"));
        holder.addProperty("status", str(person, "status"));
        holder.addProperty("balence", str(person, "balance"));
        String city = str(person, "cityCode");
        if ("xm".equals(city)) holder.addProperty("balenceOfHealth", str(person, "healthBalance"));
        JsonObject out = new JsonObject();
        out.addProperty("token", token);
        out.addProperty("cityCode", city);
        out.add("xm".equals(city) ? "xm" : "sz", holder);
        return out;
    }

    private JsonElement account(JsonObject person) {
        JsonObject info = new JsonObject();
        for (String k : new String[]{"idCard", "name", "cardType", "workPlace", "workState", "nation", "patientType"}) {
            info.addProperty(k, str(person, k));
        }
        JsonObject out = new JsonObject();
        out.add("personInfo", info);
        if (person.has("txInfo")) out.add("txInfo", person.get("txInfo").deepCopy());
        out.add("cbInfo", person.getAsJsonArray("cbInfo").deepCopy());
        return out;
    }

    /** The yearly history, computed from the contributions: months paid per year and the types paid each month. */
    private JsonElement payHistory(JsonObject person) {
        Map<String, Map<String, JsonArray>> years = new TreeMap<>();
        int total = 0;
        for (JsonElement e : person.getAsJsonArray("payInfo")) {
            JsonObject month = e.getAsJsonObject();
            String date = str(month, "date");
            if (date == null || date.length() < 6) continue;
            JsonArray names = new JsonArray();
            for (JsonElement item : month.getAsJsonArray("list")) {
                JsonObject n = new JsonObject();
                n.addProperty("name", str(item.getAsJsonObject(), "name"));
                names.add(n);
            }
            Map<String, JsonArray> months = years.computeIfAbsent(date.substring(0, 4), y -> new TreeMap<>());
            if (!months.containsKey(date.substring(4, 6))) total++;
            months.put(date.substring(4, 6), names);
        }
        JsonArray list = new JsonArray();
        for (Map.Entry<String, Map<String, JsonArray>> y : years.entrySet()) {
            JsonObject year = new JsonObject();
            year.addProperty("year", y.getKey());
            year.addProperty("count", String.valueOf(y.getValue().size()));
            JsonArray months = new JsonArray();
            for (Map.Entry<String, JsonArray> m : y.getValue().entrySet()) {
                JsonObject month = new JsonObject();
                month.addProperty("month", m.getKey());
                month.add("list", m.getValue());
                months.add(month);
            }
            year.add("list", months);
            list.add(year);
        }
        JsonObject out = new JsonObject();
        out.addProperty("total", String.valueOf(total));
        out.add("list", list);
        return out;
    }

    /** Spending records, newest first; startDate/endDate (yyyyMMdd or yyyy-MM-dd) narrow them. */
    private JsonElement consume(JsonObject person, JsonObject p) {
        String start = digits(text(p, "startDate"));
        String end = digits(text(p, "endDate"));
        JsonArray out = new JsonArray();
        for (JsonElement e : person.getAsJsonArray("consume")) {
            String day = digits(str(e.getAsJsonObject(), "time"));
            day = day == null || day.length() < 8 ? "" : day.substring(0, 8);
            if (start != null && day.compareTo(start) < 0) continue;
            if (end != null && day.compareTo(end) > 0) continue;
            out.add(e.deepCopy());
        }
        return out;
    }

    /** Designated places of a type ("1" hospitals, "2" drugstores, "3" care homes), in a city, matching a keyword. */
    private JsonElement places(String type, String city, String keyword) {
        JsonArray out = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("places")) {
            JsonObject place = e.getAsJsonObject();
            if (type != null && !type.isEmpty() && !type.equals(str(place, "type"))) continue;
            if (city != null && !city.isEmpty() && !city.equals(str(place, "city"))) continue;
            if (keyword != null && !keyword.isEmpty() && !str(place, "netName").contains(keyword)
                    && !str(place, "address").contains(keyword)) continue;
            JsonObject row = place.deepCopy();
            row.remove("type");
            out.add(row);
        }
        return out;
    }

    private JsonObject person(String token) {
        String idCard = token == null ? null : sessions.get(token);
        JsonObject person = idCard == null ? null : byIdCard(idCard);
        if (person == null) throw new Failure("100002", "查询凭证已失效，请重新进入医社保查询");
        return person;
    }

    private JsonObject byIdCard(String idCard) {
        if (idCard == null) return null;
        for (JsonElement e : data.getAsJsonArray("persons")) {
            if (idCard.equalsIgnoreCase(str(e.getAsJsonObject(), "idCard"))) return e.getAsJsonObject();
        }
        return null;
    }

    private static JsonElement copy(JsonObject person, String name) {
        return person.has(name) ? person.get(name).deepCopy() : new JsonArray();
    }

    /** The business parameters ("param"). */
    private static JsonObject params(JsonObject envelope) {
        JsonElement p = envelope.get("param");
        return p != null && p.isJsonObject() ? p.getAsJsonObject() : new JsonObject();
    }

    private static String digits(String s) {
        return s == null || s.isEmpty() ? null : s.replaceAll("\\D", "");
    }

    private static String text(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() || !e.isJsonPrimitive() ? null : e.getAsString();
    }

    private static String str(JsonObject o, String key) {
        String s = text(o, key);
        return s == null ? "" : s;
    }

    private static String reply(String code, String msg, JsonElement param) {
        JsonObject out = new JsonObject();
        out.addProperty("respCode", code);
        out.addProperty("respMsg", msg);
        out.add("param", param == null ? JsonNull.INSTANCE : param);
        return out.toString();
    }
}
