/* Stand-in for the portal's services of the familyDoctor plugin, which can't be had here (served by server.StubServer on 127.0.0.1). */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.List;

/**
 * The portal services of the familyDoctor plugin (ehui POST portal-app/app/unifyapi): the signing
 * areas, hospitals, teams, doctors with their service packages, the agreement and the users'
 * signings (seed seed/familydoctor.json, by portal user id); the logged-in user's signings (current
 * and history), family members (the portal's families) and cancelling a signing, which changes its
 * state.
 */
final class FamilyDoctorServices {
    /** Signing states still in force or in progress; the others (4 已解约, 7 已退约, 8 拒签, 9 删除) are history. */
    static final List<String> CURRENT = Arrays.asList("0", "1", "2", "3", "5", "6", "10", "11", "98", "99");

    private final JsonObject data;

    private FamilyDoctorServices() {
        data = StubServer.seed("familydoctor").getAsJsonObject();
    }

    static void addTo(PortalBackend portal) {
        FamilyDoctorServices s = new FamilyDoctorServices();
        portal.add("portal.app.findArea", s::findArea);
        portal.add("portal.app.findHosp", s::findHosp);
        portal.add("portal.app.findTeam", s::findTeam);
        portal.add("portal.app.findDoctorList", s::findDoctorList);
        portal.add("portal.app.findDrInfo", s::findDrInfo);
        portal.add("portal.app.findAgreeMent", s::findAgreement);
        portal.add("portal.app.findSignFormList", call -> s.signings(call, true));
        portal.add("portal.app.findSignFormListHistory", call -> s.signings(call, false));
        portal.add("portal.app.cancelSign", s::cancelSign);
    }

    private Object findArea(PortalBackend.Call call) {
        String cityCode = call.str("cityCode");
        if (cityCode == null) throw new PortalBackend.Failure("100001", "缺少城市编码");
        JsonArray list = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("areas")) {
            JsonObject area = e.getAsJsonObject();
            if (cityCode.equals(area.get("cityCode").getAsString())) {
                JsonObject out = new JsonObject();
                out.addProperty("areaName", area.get("areaName").getAsString());
                list.add(out);
            }
        }
        return wrap("areaList", list);
    }

    private Object findHosp(PortalBackend.Call call) {
        JsonArray list = new JsonArray();
        for (JsonObject hosp : where("hospitals", "areaName", call.str("name"))) {
            JsonObject out = new JsonObject();
            out.addProperty("hospId", hosp.get("hospId").getAsString());
            out.addProperty("hospName", hosp.get("hospName").getAsString());
            list.add(out);
        }
        return wrap("hospList", list);
    }

    private Object findTeam(PortalBackend.Call call) {
        JsonArray list = new JsonArray();
        for (JsonObject team : where("teams", "hospId", call.str("hospId"))) {
            JsonObject out = team.deepCopy();
            out.remove("hospId");
            list.add(out);
        }
        return wrap("teamList", list);
    }

    private Object findDoctorList(PortalBackend.Call call) {
        String teamId = call.str("teamId");
        if (teamId == null) throw new PortalBackend.Failure("100002", "缺少团队编号");
        JsonArray list = new JsonArray();
        for (JsonObject doctor : where("doctors", "teamId", teamId)) {
            list.add(doctor.deepCopy());
        }
        return wrap("doctorList", list);
    }

    private Object findDrInfo(PortalBackend.Call call) {
        String drId = call.str("drId");
        JsonArray list = new JsonArray();
        for (JsonObject pack : where("packages", "teamId", call.str("teamId"))) {
            if (drId != null && drId.equals(pack.get("drId").getAsString())) {
                list.add(servicePackage(pack));
            }
        }
        return wrap("serveList", list);
    }

    /** The agreement, filled with the signing's patient and team when both are given. */
    private Object findAgreement(PortalBackend.Call call) {
        String text = data.get("agreement").getAsString();
        JsonObject team = first("teams", "team", call.str("teamId"));
        JsonObject hosp = team == null ? null : first("hospitals", "hospId", team.get("hospId").getAsString());
        String patientName = null;
        JsonObject user = call.user();
        if (user != null) {
            for (JsonObject signing : userSignings(user)) {
                if (signing.get("patientId").getAsString().equals(call.str("patientId"))) {
                    patientName = signing.get("patientName").getAsString();
                }
            }
        }
        text = text.replace("{patientName}", patientName == null ? "________" : patientName)
                .replace("{teamName}", team == null ? "________" : team.get("teamName").getAsString())
                .replace("{hospName}", hosp == null ? "________" : hosp.get("hospName").getAsString());
        JsonObject out = new JsonObject();
        out.addProperty("findAgreeMent", text);
        return out;
    }

    private Object signings(PortalBackend.Call call, boolean current) {
        JsonArray list = new JsonArray();
        for (JsonObject signing : userSignings(call.requireUser())) {
            if (CURRENT.contains(signing.get("signState").getAsString()) == current) {
                list.add(resParam(signing));
            }
        }
        return wrap("res", list);
    }

    /** A pending application (1) is withdrawn (7); a signing in force (0, 2) goes to 解约中 (3). */
    private Object cancelSign(PortalBackend.Call call) {
        for (JsonObject signing : userSignings(call.requireUser())) {
            if (!signing.get("patientId").getAsString().equals(call.str("patientId"))
                    || !signing.get("teamId").getAsString().equals(call.str("teamId"))) {
                continue;
            }
            String state = signing.get("signState").getAsString();
            if ("1".equals(state)) {
                signing.addProperty("signState", "7");
            } else if ("0".equals(state) || "2".equals(state)) {
                signing.addProperty("signState", "3");
            } else {
                continue;
            }
            return resParam(signing);
        }
        throw new PortalBackend.Failure("100003", "没有可取消的签约");
    }

    private List<JsonObject> userSignings(JsonObject user) {
        return where("signings", "userId", user.get("id").getAsString());
    }

    /** A signing as the app shows it: with its team's name and hospital and its service packages. */
    private JsonObject resParam(JsonObject signing) {
        JsonObject out = new JsonObject();
        for (String key : new String[]{"patientId", "patientName", "teamId", "drName", "fwb", "signState"}) {
            out.addProperty(key, signing.get(key).getAsString());
        }
        JsonObject team = first("teams", "team", signing.get("teamId").getAsString());
        if (team != null) {
            out.addProperty("teamName", team.get("teamName").getAsString());
            JsonObject hosp = first("hospitals", "hospId", team.get("hospId").getAsString());
            if (hosp != null) out.addProperty("teamHospName", hosp.get("hospName").getAsString());
        }
        JsonArray serveList = new JsonArray();
        for (JsonElement name : signing.getAsJsonArray("serveNames")) {
            for (JsonObject pack : where("packages", "teamId", signing.get("teamId").getAsString())) {
                if (pack.get("serveName").getAsString().equals(name.getAsString())) {
                    serveList.add(servicePackage(pack));
                    break;
                }
            }
        }
        out.add("serveList", serveList);
        return out;
    }

    private static JsonObject servicePackage(JsonObject pack) {
        JsonObject out = new JsonObject();
        out.addProperty("serveName", pack.get("serveName").getAsString());
        out.addProperty("fee", pack.get("fee").getAsString());
        out.add("pkList", pack.getAsJsonArray("pkList").deepCopy());
        return out;
    }

    private List<JsonObject> where(String table, String key, String value) {
        List<JsonObject> out = new java.util.ArrayList<>();
        for (JsonElement e : data.getAsJsonArray(table)) {
            JsonObject row = e.getAsJsonObject();
            if (value != null && row.has(key) && value.equals(row.get(key).getAsString())) out.add(row);
        }
        return out;
    }

    private JsonObject first(String table, String key, String value) {
        List<JsonObject> rows = where(table, key, value);
        return rows.isEmpty() ? null : rows.get(0);
    }

    private static JsonObject wrap(String name, JsonArray list) {
        JsonObject out = new JsonObject();
        out.add(name, list);
        return out;
    }
}
