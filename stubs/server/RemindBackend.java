/* Stand-in for the medicineRemind server, which can't be had here (served by server.StubServer on 127.0.0.1). */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeSet;

/**
 * The medicineRemind plugin's backend (ma-app): POST .../service/ with the ehui envelope
 * {service: "app.ma.service.controller.X", param: {...}}, and the picture upload POST .../saveFiles
 * (multipart: extUserId, appId, imgFile), whose pictures GET .../api/v1.0/files/ID hands back.
 * Replies are ehui BaseEntity envelopes.
 * State, per user (extUserId): plans, each with its drugs ("settings": name, dosage, times of day,
 * picture); the doses taken or passed ({@link #doses}, settingId|date|time -> "1"/"2"); the
 * reminder messages made when a time of a ringing plan is due today; and the uploaded pictures. Seed: seed/medicineremind.json.
 */
public final class RemindBackend implements StubServer.Backend {
    static final String OK = "000000";
    private static final String PREFIX = "app.ma.service.controller.";
    private static final String FILES = "/api/v1.0/files/";

    private final JsonObject users;
    private final Map<String, String> doses = new LinkedHashMap<>();
    private final Map<String, byte[]> files = new LinkedHashMap<>();
    private int nextId = 1000;
    public RemindBackend() {
        users = StubServer.seed("medicineremind").getAsJsonObject().getAsJsonObject("users");
    }

    @Override
    public String handle(StubServer.Request request) {
        try {
            if (request.path.endsWith("/saveFiles")) {
                return reply(OK, "上传成功", saveFile(request));
            }
            int at = request.path.indexOf(FILES);
            if ("GET".equals(request.method) && at >= 0) {
                request.replyBytes = files.get(request.path.substring(at + FILES.length()));
                if (request.replyBytes == null) return reply("100007", "图片不存在", null);
                request.replyHeaders.put("Content-Type", "image/jpeg");
                return "";
            }
            JsonObject envelope = JsonParser.parseString(request.text().isEmpty() ? "{}" : request.text()).getAsJsonObject();
            String service = envelope.has("service") ? envelope.get("service").getAsString() : "";
            JsonObject p = PortalBackend.params(envelope);
            String userId = str(p, "extUserId");
            if (userId == null || userId.isEmpty()) {
                return reply("100001", "缺少用户标识", null);
            }
            JsonObject user = user(userId);
            switch (service.startsWith(PREFIX) ? service.substring(PREFIX.length()) : service) {
                case "deviceOn":
                    return reply(OK, "成功", null);
                case "loadPlans":
                    return reply(OK, "成功", plans(user));
                case "savePlan":
                    return reply(OK, "保存成功", savePlan(user, p));
                case "deletePlan":
                    if (remove(plans(user).getAsJsonArray("list"), str(p, "planId")) == null) {
                        return reply("100002", "计划不存在", null);
                    }
                    return reply(OK, "删除成功", null);
                case "saveSettingRPD":
                    return saveSetting(user, p);
                case "deleteSetting":
                    for (JsonElement plan : plans(user).getAsJsonArray("list")) {
                        if (remove(plan.getAsJsonObject().getAsJsonArray("childs"), str(p, "settingId")) != null) {
                            return reply(OK, "删除成功", null);
                        }
                    }
                    return reply("100003", "药品不存在", null);
                case "chgMedicineState":
                    return changeState(user, p);
                case "loadMsg":
                    JsonObject out = new JsonObject();
                    out.add("list", pendingMessages(user));
                    return reply(OK, "成功", out);
                case "doProcessMsg":
                    return processMessage(user, p);
                default:
                    return reply("999998", "未知服务: " + service, null);
            }
        } catch (IllegalArgumentException e) {
            return reply("100009", e.getMessage(), null);
        }
    }

    private JsonObject user(String userId) {
        if (!users.has(userId)) {
            JsonObject u = new JsonObject();
            JsonObject plans = new JsonObject();
            plans.add("list", new JsonArray());
            u.add("plans", plans);
            u.add("messages", new JsonArray());
            users.add(userId, u);
        }
        return users.getAsJsonObject(userId);
    }

    /** The user's plans as loadPlans shows them: status 3 once a limited plan has run out, today's state of each time. */
    private JsonObject plans(JsonObject user) {
        JsonObject plans = user.getAsJsonObject("plans");
        String today = day(new Date());
        for (JsonElement e : plans.getAsJsonArray("list")) {
            JsonObject plan = e.getAsJsonObject();
            if (!plan.has("childs")) plan.add("childs", new JsonArray());
            int cycles = plan.has("cycles") ? plan.get("cycles").getAsInt() : 0;
            if (cycles > 0 && addDays(plan.get("startDate").getAsString(), cycles).compareTo(today) <= 0) {
                plan.addProperty("status", "3");
            } else if ("3".equals(str(plan, "status"))) {
                // a plan edited to run longer (or for good) is no longer over
                plan.addProperty("status", "0");
            }
            for (JsonElement c : plan.getAsJsonArray("childs")) {
                JsonObject child = c.getAsJsonObject();
                for (JsonElement t : child.getAsJsonArray("timetables")) {
                    JsonObject table = t.getAsJsonObject();
                    table.addProperty("status", doseState(str(child, "id"), today, str(table, "time")));
                }
            }
        }
        return plans;
    }

    /** "1" taken, "2" passed, "3" due and not taken, "0" not yet due (today). */
    private String doseState(String settingId, String day, String time) {
        String done = doses.get(settingId + "|" + day + "|" + time);
        if (done != null) return done;
        return time.compareTo(hhmm(new Date())) <= 0 ? "3" : "0";
    }

    private JsonObject savePlan(JsonObject user, JsonObject p) {
        String name = str(p, "name");
        String startDate = str(p, "startDate");
        if (name == null || name.trim().isEmpty()) throw new IllegalArgumentException("计划名称不能为空");
        if (startDate == null || !startDate.matches("\\d{8}")) throw new IllegalArgumentException("开始日期格式错误");
        JsonArray list = user.getAsJsonObject("plans").getAsJsonArray("list");
        JsonObject plan = find(list, str(p, "id"));
        if (plan == null) {
            if (str(p, "id") != null) throw new IllegalArgumentException("计划不存在");
            plan = new JsonObject();
            plan.addProperty("id", "P" + (nextId++));
            plan.add("childs", new JsonArray());
            list.add(plan);
        }
        plan.addProperty("name", name);
        plan.addProperty("startDate", startDate);
        plan.addProperty("cycles", Integer.parseInt(str(p, "cycles") == null ? "0" : str(p, "cycles")));
        plan.addProperty("ringFlag", "1".equals(str(p, "ringFlag")) ? "1" : "0");
        plan.addProperty("status", str(p, "status") == null ? "0" : str(p, "status"));
        JsonObject out = new JsonObject();
        out.addProperty("id", plan.get("id").getAsString());
        return out;
    }

    private String saveSetting(JsonObject user, JsonObject p) {
        JsonObject plan = find(plans(user).getAsJsonArray("list"), str(p, "planId"));
        if (plan == null) return reply("100002", "计划不存在", null);
        String name = str(p, "medicineName");
        if (name == null || name.trim().isEmpty()) return reply("100004", "药品名称不能为空", null);
        JsonElement tables = p.get("timetables");
        if (tables != null && tables.isJsonPrimitive()) tables = JsonParser.parseString(tables.getAsString());
        if (tables == null || !tables.isJsonArray() || tables.getAsJsonArray().size() == 0) {
            return reply("100005", "请设置服药时间", null);
        }
        TreeSet<String> times = new TreeSet<>();
        for (JsonElement t : tables.getAsJsonArray()) {
            String time = str(t.getAsJsonObject(), "time");
            if (time == null || !time.matches("\\d{4}")) return reply("100006", "服药时间格式错误", null);
            times.add(time);
        }
        JsonArray childs = plan.getAsJsonArray("childs");
        JsonObject child = find(childs, str(p, "id"));
        if (child == null) {
            child = new JsonObject();
            child.addProperty("id", "S" + (nextId++));
            childs.add(child);
        }
        child.addProperty("medicineName", name);
        child.addProperty("dosage", str(p, "dosage"));
        // the app leaves an empty remark out: the drug then has none
        child.addProperty("remark", p.has("remark") ? str(p, "remark") : "");
        String fileId = str(p, "fileId");
        if (fileId != null && !fileId.isEmpty()) {
            if (!files.containsKey(fileId)) return reply("100007", "图片不存在", null);
            child.addProperty("fileId", fileId);
            child.addProperty("fileUrl", System.getProperty(StubServer.URL_SETTING) + "/ma-app" + FILES + fileId);
        }
        JsonArray out = new JsonArray();
        for (String time : times) {
            JsonObject table = new JsonObject();
            table.addProperty("time", time);
            out.add(table);
        }
        child.add("timetables", out);
        child.addProperty("times", times.size());
        plans(user);
        return reply(OK, "保存成功", plan);
    }

    private String changeState(JsonObject user, JsonObject p) {
        String settingId = str(p, "settingId");
        String time = str(p, "time");
        if (findSetting(user, settingId) == null) return reply("100003", "药品不存在", null);
        String key = settingId + "|" + day(new Date()) + "|" + time;
        if ("1".equals(doseState(settingId, day(new Date()), time))) {
            doses.remove(key);
        } else {
            doses.put(key, "1");
        }
        JsonObject out = new JsonObject();
        out.addProperty("status", doseState(settingId, day(new Date()), time));
        return reply(OK, "成功", out);
    }

    /** Makes today's messages of ringing plans whose time has come, then gives the pending ones. */
    private JsonArray pendingMessages(JsonObject user) {
        JsonArray messages = user.getAsJsonArray("messages");
        Date now = new Date();
        String today = day(now);
        for (JsonElement e : plans(user).getAsJsonArray("list")) {
            JsonObject plan = e.getAsJsonObject();
            if (!"1".equals(str(plan, "ringFlag")) || "3".equals(str(plan, "status"))
                    || plan.get("startDate").getAsString().compareTo(today) > 0) {
                continue;
            }
            TreeSet<String> times = new TreeSet<>();
            for (JsonElement c : plan.getAsJsonArray("childs")) {
                for (JsonElement t : c.getAsJsonObject().getAsJsonArray("timetables")) {
                    times.add(str(t.getAsJsonObject(), "time"));
                }
            }
            for (String time : times) {
                if (time.compareTo(hhmm(now)) > 0 || findMessage(messages, plan, today + time) != null) continue;
                JsonObject message = new JsonObject();
                message.addProperty("messageId", "M" + (nextId++));
                message.addProperty("planId", str(plan, "id"));
                message.addProperty("ringTime", today + time);
                message.addProperty("state", "0");
                messages.add(message);
            }
        }
        JsonArray out = new JsonArray();
        for (JsonElement e : messages) {
            JsonObject message = e.getAsJsonObject();
            JsonObject plan = find(user.getAsJsonObject("plans").getAsJsonArray("list"), str(message, "planId"));
            if (!"0".equals(str(message, "state")) || plan == null) continue;
            String time = str(message, "ringTime").substring(8);
            JsonObject due = plan.deepCopy();
            JsonArray childs = new JsonArray();
            for (JsonElement c : plan.getAsJsonArray("childs")) {
                for (JsonElement t : c.getAsJsonObject().getAsJsonArray("timetables")) {
                    if (time.equals(str(t.getAsJsonObject(), "time"))) childs.add(c.deepCopy());
                }
            }
            if (childs.size() == 0) continue;
            due.add("childs", childs);
            JsonObject msg = new JsonObject();
            msg.addProperty("messageId", str(message, "messageId"));
            msg.addProperty("ringTime", str(message, "ringTime"));
            JsonArray planList = new JsonArray();
            planList.add(due);
            msg.add("planDTOList", planList);
            out.add(msg);
        }
        return out;
    }

    /** status 1: the doses of the message are taken; 2: passed. */
    private String processMessage(JsonObject user, JsonObject p) {
        String status = str(p, "status");
        if (!"1".equals(status) && !"2".equals(status)) return reply("100008", "处理状态错误", null);
        for (JsonElement e : user.getAsJsonArray("messages")) {
            JsonObject message = e.getAsJsonObject();
            if (!message.get("messageId").getAsString().equals(str(p, "messageId"))) continue;
            if (!"0".equals(str(message, "state"))) return reply("100010", "消息已处理", null);
            message.addProperty("state", status);
            JsonObject plan = find(user.getAsJsonObject("plans").getAsJsonArray("list"), str(message, "planId"));
            String ring = str(message, "ringTime");
            if (plan != null) {
                for (JsonElement c : plan.getAsJsonArray("childs")) {
                    doses.put(str(c.getAsJsonObject(), "id") + "|" + ring.substring(0, 8) + "|" + ring.substring(8), status);
                }
            }
            return reply(OK, "成功", null);
        }
        return reply("100011", "消息不存在", null);
    }

    private JsonObject saveFile(StubServer.Request request) {
        Map<String, byte[]> parts = multipart(request);
        if (!parts.containsKey("imgFile") || parts.get("imgFile").length == 0) {
            throw new IllegalArgumentException("缺少图片");
        }
        String id = "F" + (nextId++);
        files.put(id, parts.get("imgFile"));
        JsonObject out = new JsonObject();
        out.addProperty("id", id);
        return out;
    }

    /** The parts of a multipart/form-data body, by name. */
    static Map<String, byte[]> multipart(StubServer.Request request) {
        Map<String, byte[]> parts = new LinkedHashMap<>();
        String type = request.header("Content-Type");
        if (type == null || !type.contains("boundary=")) return parts;
        byte[] boundary = ("--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "")).getBytes(StandardCharsets.ISO_8859_1);
        byte[] body = request.body;
        List<Integer> marks = new ArrayList<>();
        for (int i = 0; i <= body.length - boundary.length; i++) {
            boolean match = true;
            for (int j = 0; j < boundary.length && match; j++) match = body[i + j] == boundary[j];
            if (match) marks.add(i);
        }
        for (int k = 0; k + 1 < marks.size(); k++) {
            int start = marks.get(k) + boundary.length + 2;
            int end = marks.get(k + 1) - 2;
            String part = new String(body, start, Math.max(0, end - start), StandardCharsets.ISO_8859_1);
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String head = part.substring(0, split);
            int n = head.indexOf("name=\"");
            if (n < 0) continue;
            String name = head.substring(n + 6, head.indexOf('"', n + 6));
            parts.put(name, part.substring(split + 4).getBytes(StandardCharsets.ISO_8859_1));
        }
        return parts;
    }

    private JsonObject findSetting(JsonObject user, String settingId) {
        for (JsonElement plan : user.getAsJsonObject("plans").getAsJsonArray("list")) {
            JsonObject child = find(plan.getAsJsonObject().getAsJsonArray("childs"), settingId);
            if (child != null) return child;
        }
        return null;
    }

    private static JsonObject findMessage(JsonArray messages, JsonObject plan, String ringTime) {
        for (JsonElement e : messages) {
            JsonObject m = e.getAsJsonObject();
            if (str(plan, "id").equals(str(m, "planId")) && ringTime.equals(str(m, "ringTime"))) return m;
        }
        return null;
    }

    private static JsonObject find(JsonArray list, String id) {
        if (id == null || list == null) return null;
        for (JsonElement e : list) {
            if (id.equals(str(e.getAsJsonObject(), "id"))) return e.getAsJsonObject();
        }
        return null;
    }

    private static JsonObject remove(JsonArray list, String id) {
        JsonObject found = find(list, id);
        if (found != null) list.remove(found);
        return found;
    }

    static String str(JsonObject o, String name) {
        JsonElement e = o.get(name);
        if (e == null || e.isJsonNull()) return null;
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static String day(Date date) {
        return new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(date);
    }

    private static String hhmm(Date date) {
        return new SimpleDateFormat("HHmm", Locale.CHINA).format(date);
    }

    private static String addDays(String yyyyMMdd, int days) {
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
            Calendar c = Calendar.getInstance();
            c.setTime(format.parse(yyyyMMdd));
            c.add(Calendar.DAY_OF_MONTH, days);
            return format.format(c.getTime());
        } catch (java.text.ParseException e) {
            throw new IllegalArgumentException("开始日期格式错误");
        }
    }

    private static String reply(String code, String msg, Object param) {
        return PortalBackend.reply(code, msg, param);
    }
}
