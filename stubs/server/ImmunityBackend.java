/* Stand-in for the planned-immunity (vaccination) server, which can't be had here (served by server.StubServer on 127.0.0.1). */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * The planned-immunity (vaccination) server of com.taltalio.plannedimmunity: POST
 * normandy-web/vaccination/unifyapi with the ehui envelope (service name in "service", business
 * parameters in "param", the module's token in "ext_token"); replies are the envelope its
 * BaseTokenEntity reads: {respCode ("000000" = success), respMsg, param}.
 * <p>
 * common.token.getTokenByAuthCode trades the host's token (authCode) for the module's token; every
 * app.* and admin.* service needs that token. State, seeded from seed/immunity.json: areas, sites
 * (with their notices, doctors, stock and daily slots), the vaccine catalogue and the standard immunisation
 * procedures, the registered babies and family members with the doses each has had, the user's
 * next-vaccination plans, reservations and notices. A reservation takes a slot and moves through
 * sign-in, call, vaccination, observation and completion; a paid one is unpaid until paid (payment
 * is only settled when a test sets {@link #settlePayments}).
 * <p>
 * The babies, family members, reservations and notices belong to the host user whose authCode the
 * token was traded for (the portal user whose module token, portal.app.vaccination.token, it is),
 * known by their phone: the seed's to the user the seed names (hostUserPhone), the ones added later
 * to the user of the call that added them; a user sees and acts on only their own.
 */
public final class ImmunityBackend implements StubServer.Backend {
    static final String OK = "000000";
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final String[] WEEK = {"星期一", "星期二", "星期三", "星期四", "星期五", "星期六", "星期日"};
    private static final String[][] PERIODS = {
            {"1", "08:00", "09:00"}, {"1", "09:00", "10:00"}, {"1", "10:00", "11:30"},
            {"2", "14:00", "15:30"}, {"2", "15:30", "17:00"}};

    /** Payment channels answer "not paid" unless a test settles them. */
    public static volatile boolean settlePayments = false;

    private final JsonObject data;
    private final Map<String, JsonObject> hospitals = new LinkedHashMap<>();
    private final Map<String, JsonObject> vaccines = new LinkedHashMap<>();
    private final Map<String, JsonObject> procedures = new LinkedHashMap<>();
    private final Map<String, JsonObject> registers = new LinkedHashMap<>();
    /** registerId -> procedureId -> {vaccineStatus, vaccineDate} */
    private final Map<String, Map<String, JsonObject>> doses = new LinkedHashMap<>();
    /** registerId -> plan */
    private final Map<String, JsonObject> plans = new LinkedHashMap<>();
    private final Map<String, JsonObject> reservations = new LinkedHashMap<>();
    private final List<JsonObject> notices = new ArrayList<>();
    private final Map<String, String> tokens = new LinkedHashMap<>();
    /** The host user (phone) of the call in hand. */
    private String owner;
    private final Set<String> blacklist = new LinkedHashSet<>();
    /** Minutes the server's clock is ahead of the machine's (observation time passing in a run). */
    private static volatile long clockOffsetMinutes;
    private int counter = 1000;

    public ImmunityBackend() {
        data = StubServer.seed("immunity").getAsJsonObject();
        clockOffsetMinutes = 0;
        for (JsonElement e : data.getAsJsonArray("hospitals")) put(hospitals, e, "hospitalId");
        for (JsonElement e : data.getAsJsonArray("vaccines")) put(vaccines, e, "bzId");
        for (JsonElement e : data.getAsJsonArray("procedures")) put(procedures, e, "procedureId");
        for (JsonElement e : data.getAsJsonArray("registers")) {
            JsonObject r = e.getAsJsonObject().deepCopy();
            if (r.has("birthDayMonthsAgo")) {
                r.addProperty("birthDay", today().minusMonths(r.get("birthDayMonthsAgo").getAsLong()).format(DAY));
            }
            registers.put(s(r, "id"), r);
            Map<String, JsonObject> given = new LinkedHashMap<>();
            if (r.has("done")) {
                for (JsonElement p : r.getAsJsonArray("done")) {
                    JsonObject proc = procedures.get(p.getAsString());
                    JsonObject d = new JsonObject();
                    d.addProperty("vaccineStatus", "1");
                    d.addProperty("vaccineDate", recommendedDate(r, proc).format(DAY));
                    given.put(p.getAsString(), d);
                }
            }
            doses.put(s(r, "id"), given);
        }
        for (JsonElement e : data.getAsJsonArray("blacklist")) blacklist.add(e.getAsString());
        for (JsonElement e : data.getAsJsonArray("notices")) {
            JsonObject n = e.getAsJsonObject().deepCopy();
            n.addProperty("updateTime", now().format(TIME));
            notices.add(n);
        }
    }

    private static void put(Map<String, JsonObject> map, JsonElement e, String key) {
        JsonObject o = e.getAsJsonObject().deepCopy();
        map.put(o.get(key).getAsString(), o);
    }

    /** Moves the server's clock on (observation or payment time passing). */
    public static void advanceMinutes(long minutes) {
        clockOffsetMinutes += minutes;
    }

    private LocalDateTime now() {
        return LocalDateTime.now().plusMinutes(clockOffsetMinutes);
    }

    private LocalDate today() {
        return now().toLocalDate();
    }

    private static final class Failure extends RuntimeException {
        final String code;

        Failure(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    private static Failure fail(String message) {
        return new Failure("000001", message);
    }

    @Override
    public synchronized String handle(StubServer.Request request) {
        JsonObject envelope;
        try {
            JsonElement parsed = JsonParser.parseString(request.text().isEmpty() ? "{}" : request.text());
            envelope = parsed.isJsonObject() ? parsed.getAsJsonObject() : new JsonObject();
        } catch (Exception e) {
            return reply("999999", "请求格式错误", null);
        }
        String service = s(envelope, "service");
        JsonObject p = envelope.has("param") && envelope.get("param").isJsonObject()
                ? envelope.getAsJsonObject("param") : new JsonObject();
        try {
            if ("common.token.getTokenByAuthCode".equals(service)) {
                return reply(OK, "成功", token(p));
            }
            if (service == null || !(service.startsWith("app.vaccination.") || service.startsWith("app.vaccine.")
                    || service.startsWith("admin.hospital."))) {
                return reply("999998", "未知服务: " + service, null);
            }
            String token = s(envelope, "ext_token");
            if (token == null || !tokens.containsKey(token)) {
                throw new Failure("000002", "授权已失效，请重新进入");
            }
            owner = tokens.get(token);
            return reply(OK, "成功", answer(service, p));
        } catch (Failure f) {
            return reply(f.code, f.getMessage(), null);
        }
    }

    private static String reply(String code, String msg, JsonElement param) {
        JsonObject o = new JsonObject();
        o.addProperty("respCode", code);
        o.addProperty("respMsg", msg);
        o.add("param", param == null ? JsonNull.INSTANCE : param);
        return StubServer.GSON.toJson(o);
    }

    private JsonElement token(JsonObject p) {
        String authCode = s(p, "authCode");
        if (isEmpty(authCode)) throw fail("授权码不能为空");
        PortalBackend portal = PortalBackend.current();
        JsonObject user;
        synchronized (portal) {
            user = AccountServices.find(portal, "moduleToken", authCode);
        }
        if (user == null) throw fail("授权码无效");
        String phone = AccountServices.str(user, "phone");
        String token = null;
        for (Map.Entry<String, String> e : tokens.entrySet()) {
            if (e.getValue().equals(phone)) token = e.getKey();
        }
        if (token == null) {
            token = "imm-" + UUID.randomUUID().toString().replace("-", "");
            tokens.put(token, phone);
        }
        JsonObject o = new JsonObject();
        o.addProperty("token", token);
        return o;
    }

    private JsonElement answer(String service, JsonObject p) {
        switch (service) {
            // babies and family members
            case "app.vaccination.register.queryRegisterIndex": return registerIndex();
            case "app.vaccination.register.findRegisterList": return registerList(s(p, "type"));
            case "app.vaccination.register.findRegisterDetail": return registerView(register(s(p, "id")));
            case "app.vaccination.register.getBabyInfoByCode": return babyByCode(s(p, "code"));
            case "app.vaccination.register.addRegister": return addRegister(p);
            case "app.vaccination.register.updateRegister": return updateRegister(p);
            case "app.vaccination.register.deleteRegister": return deleteRegister(s(p, "id"));
            case "app.vaccination.register.setDefaultHospital": return setDefaultHospital(p);
            case "app.vaccination.register.isInBlacklist": return checkBlacklist(p);
            case "app.vaccination.register.query.unread.notice": return unread();
            // sites
            case "admin.hospital.arealist": return data.getAsJsonArray("areas").deepCopy();
            case "app.vaccination.hospital.listVaccinationHospital": return hospitalList(p);
            case "app.vaccination.hospital.notice": return hospitalNotice(s(p, "hospitalId"));
            // vaccines and plans
            case "app.vaccine.listPlanHospitalVaccine": return hospitalVaccines(p, true);
            case "app.vaccine.listPreventiveHospitalVaccine": return hospitalVaccines(p, false);
            case "app.vaccine.listVaccineProcedureByAge": return procedureByAge(p);
            case "app.vaccine.queryStandardVaccineInfo": return vaccineDetail(s(p, "id"));
            case "app.vaccination.plan.listStandardVaccinationPlan": return standardPlan();
            case "app.vaccination.plan.listVaccinationPlanByAge": return certificate(register(s(p, "registerId")));
            case "app.vaccination.plan.updateVaccinationPlan": return updateDose(p);
            case "app.vaccination.query.vaccines.forRegister": return vaccinesForRegister(p);
            case "app.vaccination.user.queryPlan": return planView(register(s(p, "registerId")));
            case "app.vaccination.user.queryPlan.list": return planList();
            case "app.vaccination.user.setPlan": return setPlan(p, null);
            case "app.vaccination.user.updatePlan": return setPlan(p, s(p, "id"));
            case "app.vaccination.query.lastRecord": return lastRecord(register(s(p, "registerId")));
            case "app.vaccination.check.lastRecord": return checkLastRecord(p);
            // schedules and reservations
            case "app.vaccination.schedule.listScheduleDate": return scheduleDates(p);
            case "app.vaccination.schedule.listSchedulePeriod": return schedulePeriods(p);
            case "app.vaccination.appoint": return appoint(p);
            case "app.vaccination.pay": return pay(p);
            case "app.vaccination.record.listVaccinationRecord": return reservationList(p);
            case "app.vaccination.record.queryRecordInfo": return reservationView(reservation(s(p, "id")), true);
            case "app.vaccination.cancel": return cancel(reservation(s(p, "id")));
            case "app.vaccination.app.signIn": return signIn(p);
            case "app.vaccination.call": return call(reservation(s(p, "id")));
            case "app.vaccination.vaccination": return vaccinate(reservation(s(p, "id")), s(p, "doctorId"));
            case "app.vaccination.watch": return watch(reservation(s(p, "id")), s(p, "doctorId"));
            case "app.vaccination.complete": return complete(reservation(s(p, "id")));
            // notices
            case "app.vaccination.notice.listVaccinationNotice": return noticeList(p);
            case "app.vaccination.notice.detailVaccinationNotice": return noticeDetail(s(p, "id"));
            case "app.vaccination.notice.oneKeyRead": return readAll();
            default: throw new Failure("999998", "未知服务: " + service);
        }
    }

    // ---------------------------------------------------------------- babies

    private JsonObject register(String id) {
        JsonObject r = id == null ? null : registers.get(id);
        if (r == null || !mine(r)) throw fail("未找到登记信息");
        return r;
    }

    private long monthsOld(JsonObject r) {
        return ChronoUnit.MONTHS.between(LocalDate.parse(s(r, "birthDay"), DAY), today());
    }

    private String showAge(JsonObject r) {
        LocalDate birth = LocalDate.parse(s(r, "birthDay"), DAY);
        long months = ChronoUnit.MONTHS.between(birth, today());
        long days = ChronoUnit.DAYS.between(birth.plusMonths(months), today());
        if (months >= 12) return (months / 12) + "岁" + (months % 12) + "个月";
        if (months == 0) return days + "天";
        return months + "个月" + days + "天";
    }

    private boolean hasActiveReservation(String registerId) {
        for (JsonObject v : reservations.values()) {
            if (registerId.equals(s(v, "registerId")) && active(v)) return true;
        }
        return false;
    }

    private static boolean active(JsonObject v) {
        return "1".equals(s(v, "status")) && !"5".equals(s(v, "processStatus"));
    }

    private JsonObject registerView(JsonObject r) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"id", "code", "barCode", "name", "sex", "birthDay", "guardianName", "guardianRelation",
                "guardianPhone", "defaultHospitalId", "needRemind"}) {
            if (r.has(k)) o.add(k, r.get(k));
        }
        o.addProperty("age", String.valueOf(monthsOld(r)));
        o.addProperty("monthAge", String.valueOf(monthsOld(r)));
        o.addProperty("showAge", showAge(r));
        JsonObject h = s(r, "defaultHospitalId") == null ? null : hospitals.get(s(r, "defaultHospitalId"));
        if (h != null) {
            o.add("defaultHospitalName", h.get("hospitalName"));
            o.add("hospitalPhone", h.get("hospitalPhone"));
        }
        o.addProperty("appointed", hasActiveReservation(s(r, "id")));
        o.addProperty("showPlan", "1".equals(s(r, "type")) ? 1 : 0);
        return o;
    }

    private JsonArray registerList(String type) {
        JsonArray list = new JsonArray();
        for (JsonObject r : registers.values()) {
            if (mine(r) && (type == null || type.equals(s(r, "type")))) list.add(registerView(r));
        }
        return list;
    }

    private JsonObject registerIndex() {
        JsonObject o = new JsonObject();
        o.add("babyList", registerList("1"));
        o.addProperty("unread", unreadCount());
        return o;
    }

    private JsonObject babyByCode(String code) {
        if (isEmpty(code)) throw fail("请输入接种证编码");
        for (JsonElement e : data.getAsJsonArray("babyCodes")) {
            JsonObject b = e.getAsJsonObject();
            if (code.equals(s(b, "code"))) {
                JsonObject o = b.deepCopy();
                o.addProperty("birthDay", today().minusMonths(b.get("birthDayMonthsAgo").getAsLong()).format(DAY));
                o.remove("birthDayMonthsAgo");
                return o;
            }
        }
        throw fail("未查询到该接种证编码对应的宝宝信息");
    }

    private void fillRegister(JsonObject r, JsonObject p) {
        String name = s(p, "registerName");
        String birthDay = s(p, "birthDay");
        if (isEmpty(name)) throw fail("请输入宝宝姓名");
        if (isEmpty(birthDay)) throw fail("请选择宝宝出生日期");
        try {
            if (LocalDate.parse(birthDay, DAY).isAfter(today())) throw fail("出生日期不能晚于今天");
        } catch (java.time.format.DateTimeParseException e) {
            throw fail("出生日期格式错误");
        }
        String hospitalId = s(p, "defaultHospitalId");
        if (!isEmpty(hospitalId) && !hospitals.containsKey(hospitalId)) throw fail("接种门诊不存在");
        r.addProperty("name", name);
        r.addProperty("birthDay", birthDay);
        for (String k : new String[]{"guardianName", "sex", "defaultHospitalId", "code", "barCode", "needRemind"}) {
            if (p.has(k) && !p.get(k).isJsonNull()) r.add(k, p.get(k));
        }
    }

    private JsonElement addRegister(JsonObject p) {
        String code = s(p, "code");
        if (!isEmpty(code)) {
            for (JsonObject r : registers.values()) {
                if (code.equals(s(r, "code"))) throw fail("该宝宝已登记");
            }
        }
        JsonObject r = new JsonObject();
        r.addProperty("id", "R" + (++counter));
        r.addProperty("type", "1");
        r.addProperty("owner", owner);
        fillRegister(r, p);
        registers.put(s(r, "id"), r);
        doses.put(s(r, "id"), new LinkedHashMap<String, JsonObject>());
        return registerView(r);
    }

    private JsonElement updateRegister(JsonObject p) {
        JsonObject r = register(s(p, "id"));
        fillRegister(r, p);
        return registerView(r);
    }

    private JsonElement deleteRegister(String id) {
        register(id);
        if (hasActiveReservation(id)) throw fail("宝宝有进行中的预约，不能删除");
        registers.remove(id);
        doses.remove(id);
        plans.remove(id);
        return null;
    }

    private JsonElement setDefaultHospital(JsonObject p) {
        JsonObject r = register(s(p, "registerId") != null ? s(p, "registerId") : s(p, "id"));
        String hospitalId = s(p, "hospitalId");
        if (!hospitals.containsKey(hospitalId)) throw fail("接种门诊不存在");
        r.addProperty("defaultHospitalId", hospitalId);
        return null;
    }

    private JsonElement checkBlacklist(JsonObject p) {
        String code = s(p, "code");
        String registerId = s(p, "registerId");
        if (isEmpty(code) && registerId != null && registers.containsKey(registerId)) code = s(registers.get(registerId), "code");
        if (code != null && blacklist.contains(code)) throw fail("因多次爽约，暂时无法预约");
        int missed = 0;
        for (JsonObject v : reservations.values()) {
            if ("6".equals(s(v, "status")) && registerId != null && registerId.equals(s(v, "registerId"))) missed++;
        }
        if (missed >= 3) throw fail("因多次爽约，暂时无法预约");
        return null;
    }

    // ---------------------------------------------------------------- sites

    private JsonArray hospitalList(JsonObject p) {
        String area = s(p, "belongArea");
        String search = s(p, "search");
        JsonArray list = new JsonArray();
        for (JsonObject h : hospitals.values()) {
            if (!isEmpty(area) && !area.equals(s(h, "belongArea"))) continue;
            if (!isEmpty(search) && !s(h, "hospitalName").contains(search)) continue;
            JsonObject o = new JsonObject();
            for (String k : new String[]{"hospitalId", "hospitalName", "address", "hospitalPhone", "vaccinationTime", "belongArea"}) {
                o.add(k, h.get(k));
            }
            list.add(o);
        }
        return list;
    }

    private JsonObject hospital(String id) {
        JsonObject h = id == null ? null : hospitals.get(id);
        if (h == null) throw fail("接种门诊不存在");
        return h;
    }

    private JsonElement hospitalNotice(String hospitalId) {
        JsonObject h = hospital(hospitalId);
        JsonObject o = h.getAsJsonObject("notice").deepCopy();
        o.addProperty("id", "HN-" + hospitalId);
        o.addProperty("hospitalId", hospitalId);
        o.add("hospitalName", h.get("hospitalName"));
        o.addProperty("status", "1");
        o.addProperty("createTime", today().format(DAY) + " 08:00:00");
        o.addProperty("updateTime", today().format(DAY) + " 08:00:00");
        return o;
    }

    private int stock(JsonObject h, String bzId) {
        JsonObject inv = h.getAsJsonObject("inventory");
        return inv.has(bzId) ? inv.get(bzId).getAsInt() : 0;
    }

    // ---------------------------------------------------------------- vaccines and plans

    private JsonObject vaccineView(JsonObject proc, JsonObject h) {
        JsonObject v = vaccines.get(s(proc, "bzId"));
        JsonObject o = new JsonObject();
        o.addProperty("id", s(proc, "procedureId"));
        o.add("vaccineId", v.get("bzId"));
        o.add("bzId", v.get("bzId"));
        o.add("name", v.get("name"));
        o.add("vaccineName", v.get("name"));
        o.add("bzName", v.get("name"));
        o.add("procedureId", proc.get("procedureId"));
        o.add("monthAge", proc.get("monthAge"));
        o.add("currentFormulation", proc.get("currentFormulation"));
        o.add("totalFormulation", proc.get("totalFormulation"));
        o.add("feeType", v.get("feeType"));
        o.add("price", v.get("price"));
        o.add("count", v.get("count"));
        o.addProperty("isJwxVaccine", 0);
        if (h != null) o.addProperty("useableInventory", String.valueOf(stock(h, s(v, "bzId"))));
        return o;
    }

    private String ageName(String monthAge) {
        return "0".equals(monthAge) ? "出生24小时内" : monthAge + "月龄";
    }

    /** The procedures of one baby still to be given, in age order. */
    private List<JsonObject> pending(JsonObject r) {
        Map<String, JsonObject> given = doses.get(s(r, "id"));
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject proc : procedures.values()) {
            JsonObject d = given == null ? null : given.get(s(proc, "procedureId"));
            if (d == null || !"1".equals(s(d, "vaccineStatus"))) list.add(proc);
        }
        list.sort((a, b) -> Integer.parseInt(s(a, "monthAge")) - Integer.parseInt(s(b, "monthAge")));
        return list;
    }

    private JsonElement hospitalVaccines(JsonObject p, boolean plan) {
        JsonObject h = hospital(s(p, "hospitalId"));
        JsonObject o = new JsonObject();
        JsonArray planList = new JsonArray();
        JsonArray preventive = new JsonArray();
        String registerId = s(p, "regitsteId") != null ? s(p, "regitsteId") : s(p, "registerId");
        JsonObject r = registerId == null || !registers.containsKey(registerId) || !mine(registers.get(registerId))
                ? null : registers.get(registerId);
        if (plan) {
            if (!h.get("plan").getAsBoolean()) throw fail("该门诊不提供免疫规划疫苗接种");
            String monthAge = s(p, "monthAge");
            for (JsonObject proc : r == null ? new ArrayList<>(procedures.values()) : pending(r)) {
                if (!isEmpty(monthAge) && Integer.parseInt(s(proc, "monthAge")) > Integer.parseInt(monthAge)) continue;
                if ("0".equals(s(vaccines.get(s(proc, "bzId")), "feeType"))) planList.add(vaccineView(proc, h));
            }
        }
        if (h.get("preventive").getAsBoolean()) {
            Set<String> seen = new LinkedHashSet<>();
            String name = s(p, "name");
            // the person's age in months, when the booking names a birthday: a vaccine outside its ages is not offered
            Long months = null;
            try {
                if (!plan && !isEmpty(s(p, "birthDay"))) months = ChronoUnit.MONTHS.between(LocalDate.parse(s(p, "birthDay"), DAY), today());
            } catch (java.time.format.DateTimeParseException e) {
                throw fail("出生日期格式错误");
            }
            for (JsonObject proc : procedures.values()) {
                JsonObject v = vaccines.get(s(proc, "bzId"));
                if (!"1".equals(s(v, "feeType")) || !seen.add(s(v, "bzId"))) continue;
                if (!plan && !isEmpty(name) && !s(v, "name").contains(name)) continue;
                if (!forAge(v, months)) continue;
                preventive.add(vaccineView(proc, h));
            }
            for (JsonObject v : vaccines.values()) {
                if ("1".equals(s(v, "feeType")) && !seen.contains(s(v, "bzId")) && h.getAsJsonObject("inventory").has(s(v, "bzId"))) {
                    if (!plan && !isEmpty(name) && !s(v, "name").contains(name)) continue;
                    if (!forAge(v, months)) continue;
                    JsonObject proc = new JsonObject();
                    proc.addProperty("procedureId", "P" + s(v, "bzId").substring(1) + "01");
                    proc.add("bzId", v.get("bzId"));
                    proc.addProperty("monthAge", "216");
                    proc.addProperty("currentFormulation", 1);
                    proc.add("totalFormulation", new JsonPrimitive(Integer.parseInt(s(v, "count"))));
                    preventive.add(vaccineView(proc, h));
                }
            }
        }
        o.add("planList", planList);
        o.add("preventiveList", preventive);
        o.addProperty("inventorySwitch", "1");
        return o;
    }

    /** Whether a vaccine is given at the age in months (any age when it is not known). */
    private static boolean forAge(JsonObject v, Long months) {
        return months == null || ((!v.has("minMonths") || months >= v.get("minMonths").getAsLong())
                && (!v.has("maxMonths") || months <= v.get("maxMonths").getAsLong()));
    }

    private LocalDate recommendedDate(JsonObject r, JsonObject proc) {
        return LocalDate.parse(s(r, "birthDay"), DAY).plusMonths(Long.parseLong(s(proc, "monthAge")));
    }

    private JsonElement procedureByAge(JsonObject p) {
        JsonObject r = register(s(p, "registerId"));
        List<JsonObject> pending = pending(r);
        String monthAge = s(p, "monthAge");
        if (isEmpty(monthAge)) {
            // the age of the next free (planned) dose still to be given
            for (JsonObject proc : pending) {
                if ("0".equals(s(vaccines.get(s(proc, "bzId")), "feeType"))) {
                    monthAge = s(proc, "monthAge");
                    break;
                }
            }
        }
        JsonObject o = new JsonObject();
        JsonArray planList = new JsonArray();
        JsonArray chooseList = new JsonArray();
        JsonArray ages = new JsonArray();
        Set<String> seenAges = new LinkedHashSet<>();
        JsonObject h = s(p, "hospitalId") == null ? null : hospitals.get(s(p, "hospitalId"));
        for (JsonObject proc : pending) {
            String age = s(proc, "monthAge");
            if (seenAges.add(age)) {
                JsonObject a = new JsonObject();
                a.addProperty("monthAge", age);
                a.addProperty("ageName", ageName(age));
                ages.add(a);
            }
            if (!age.equals(monthAge)) continue;
            boolean free = "0".equals(s(vaccines.get(s(proc, "bzId")), "feeType"));
            (free ? planList : chooseList).add(vaccineView(proc, h));
        }
        if (monthAge != null) {
            LocalDate date = LocalDate.parse(s(r, "birthDay"), DAY).plusMonths(Long.parseLong(monthAge));
            if (date.isBefore(today())) date = today();
            o.addProperty("date", date.format(DAY));
            o.addProperty("week", WEEK[date.getDayOfWeek().getValue() - 1]);
            o.addProperty("monthAgeName", ageName(monthAge));
            o.addProperty("currentMonthAge", monthAge);
        }
        o.add("planList", planList);
        o.add("chooseList", chooseList);
        o.add("ageList", ages);
        return o;
    }

    private JsonElement vaccineDetail(String id) {
        JsonObject v = id == null ? null : vaccines.get(id);
        if (v == null && id != null && procedures.containsKey(id)) v = vaccines.get(s(procedures.get(id), "bzId"));
        if (v == null) throw fail("未找到疫苗信息");
        JsonObject o = v.deepCopy();
        o.add("id", v.get("bzId"));
        o.add("vaccineId", v.get("bzId"));
        o.add("vaccineName", v.get("name"));
        return o;
    }

    private JsonElement standardPlan() {
        JsonObject o = new JsonObject();
        JsonArray planList = new JsonArray();
        JsonArray chooseList = new JsonArray();
        List<JsonObject> all = new ArrayList<>(procedures.values());
        all.sort((a, b) -> Integer.parseInt(s(a, "monthAge")) - Integer.parseInt(s(b, "monthAge")));
        for (JsonObject proc : all) {
            boolean free = "0".equals(s(vaccines.get(s(proc, "bzId")), "feeType"));
            (free ? planList : chooseList).add(vaccineView(proc, null));
        }
        o.addProperty("date", today().format(DAY));
        o.addProperty("week", WEEK[today().getDayOfWeek().getValue() - 1]);
        o.add("planList", planList);
        o.add("chooseList", chooseList);
        return o;
    }

    /** The certificate: every procedure up to the baby's age plus the next ones, with its state. */
    private JsonArray certificate(JsonObject r) {
        JsonArray list = new JsonArray();
        Map<String, JsonObject> given = doses.get(s(r, "id"));
        List<JsonObject> all = new ArrayList<>(procedures.values());
        all.sort((a, b) -> Integer.parseInt(s(a, "monthAge")) - Integer.parseInt(s(b, "monthAge")));
        for (JsonObject proc : all) {
            JsonObject v = vaccines.get(s(proc, "bzId"));
            JsonObject d = given.get(s(proc, "procedureId"));
            JsonObject o = new JsonObject();
            o.addProperty("id", s(proc, "procedureId"));
            o.add("vaccineId", v.get("bzId"));
            o.add("vaccineName", v.get("name"));
            o.add("monthAge", proc.get("monthAge"));
            o.add("currentFormulation", proc.get("currentFormulation"));
            o.add("totalFormulation", proc.get("totalFormulation"));
            o.add("feeType", v.get("feeType"));
            if (d != null && "1".equals(s(d, "vaccineStatus"))) {
                o.addProperty("vaccineStatus", "1");
                o.add("vaccineDate", d.get("vaccineDate"));
            } else {
                o.addProperty("vaccineStatus", d == null ? "9" : "0");
                o.addProperty("vaccineDate", recommendedDate(r, proc).format(DAY));
            }
            list.add(o);
        }
        return list;
    }

    private JsonElement updateDose(JsonObject p) {
        JsonObject r = register(s(p, "registerId"));
        String id = s(p, "id");
        if (id == null || !procedures.containsKey(id)) throw fail("未找到接种记录");
        String status = s(p, "vaccineStatus");
        JsonObject d = new JsonObject();
        if ("1".equals(status)) {
            String date = s(p, "vaccineDate");
            if (isEmpty(date)) throw fail("请选择接种日期");
            if (LocalDate.parse(date, DAY).isAfter(today())) throw fail("接种日期不能晚于今天");
            d.addProperty("vaccineStatus", "1");
            d.addProperty("vaccineDate", date);
        } else if ("0".equals(status)) {
            d.addProperty("vaccineStatus", "0");
            d.addProperty("vaccineDate", "");
        } else {
            throw fail("接种状态错误");
        }
        doses.get(s(r, "id")).put(id, d);
        return null;
    }

    private JsonElement vaccinesForRegister(JsonObject p) {
        JsonObject r = register(s(p, "registerId"));
        JsonObject h = s(p, "hospitalId") == null ? null : hospitals.get(s(p, "hospitalId"));
        Map<String, JsonObject> groups = new LinkedHashMap<>();
        for (JsonObject proc : pending(r)) {
            String age = s(proc, "monthAge");
            JsonObject g = groups.get(age);
            if (g == null) {
                g = new JsonObject();
                g.addProperty("ageName", ageName(age));
                g.addProperty("isBabyAge", Long.parseLong(age) <= monthsOld(r) ? "1" : "0");
                g.addProperty("monthAge", age);
                g.add("planList", new JsonArray());
                g.add("chooseList", new JsonArray());
                g.add("combineList", new JsonArray());
                g.addProperty("isJwxVaccine", 0);
                groups.put(age, g);
            }
            boolean free = "0".equals(s(vaccines.get(s(proc, "bzId")), "feeType"));
            JsonObject v = vaccineView(proc, h);
            g.getAsJsonArray(free ? "planList" : "chooseList").add(v);
            g.getAsJsonArray("combineList").add(v.deepCopy());
        }
        JsonArray list = new JsonArray();
        for (JsonObject g : groups.values()) list.add(g);
        return list;
    }

    private JsonElement planView(JsonObject r) {
        JsonObject plan = plans.get(s(r, "id"));
        if (plan == null) return null;
        LocalDate date = LocalDate.parse(s(plan, "planDate"), DAY);
        JsonObject o = new JsonObject();
        o.add("id", plan.get("id"));
        o.add("registerId", r.get("id"));
        o.add("name", r.get("name"));
        o.add("planDate", plan.get("planDate"));
        o.addProperty("planWeek", WEEK[date.getDayOfWeek().getValue() - 1]);
        o.addProperty("days", String.valueOf(Math.max(0, ChronoUnit.DAYS.between(today(), date))));
        JsonArray list = new JsonArray();
        for (JsonElement e : plan.getAsJsonArray("procedureIds")) {
            JsonObject proc = procedures.get(e.getAsString());
            if (proc != null) list.add(vaccineView(proc, null));
        }
        o.add("list", list);
        return o;
    }

    private JsonArray planList() {
        JsonArray list = new JsonArray();
        for (JsonObject r : registers.values()) {
            JsonElement v = mine(r) ? planView(r) : null;
            if (v != null) list.add(v);
        }
        return list;
    }

    private JsonElement setPlan(JsonObject p, String planId) {
        JsonObject r;
        if (planId != null) {
            r = null;
            for (Map.Entry<String, JsonObject> e : plans.entrySet()) {
                if (planId.equals(s(e.getValue(), "id")) && mine(registers.get(e.getKey()))) r = registers.get(e.getKey());
            }
            if (r == null) throw fail("未找到接种计划");
        } else {
            r = register(s(p, "registerId"));
        }
        String date = s(p, "planDate");
        if (isEmpty(date)) throw fail("请选择计划接种日期");
        if (LocalDate.parse(date, DAY).isBefore(today())) throw fail("计划接种日期不能早于今天");
        JsonArray ids = new JsonArray();
        String procedureIds = s(p, "procedureIds");
        if (!isEmpty(procedureIds)) {
            for (String id : procedureIds.split(",")) {
                if (procedures.containsKey(id.trim())) ids.add(id.trim());
            }
        }
        if (ids.size() == 0) throw fail("请选择疫苗");
        JsonObject plan = new JsonObject();
        plan.addProperty("id", planId != null ? planId : "PL" + (++counter));
        plan.addProperty("planDate", date);
        plan.add("procedureIds", ids);
        plans.put(s(r, "id"), plan);
        return null;
    }

    /** The latest completed reservation of the baby that its guardian has not confirmed yet. */
    private JsonElement lastRecord(JsonObject r) {
        JsonObject last = null;
        for (JsonObject v : reservations.values()) {
            if (s(r, "id").equals(s(v, "registerId")) && "5".equals(s(v, "processStatus")) && !v.has("userCheck")) last = v;
        }
        JsonObject o = new JsonObject();
        if (last == null) return o;
        o.add("recordId", last.get("id"));
        o.add("planDate", last.get("schedDate"));
        o.add("list", last.getAsJsonArray("vaccines").deepCopy());
        return o;
    }

    private JsonElement checkLastRecord(JsonObject p) {
        JsonObject v = reservation(s(p, "recordId"));
        JsonObject r = register(s(p, "registerId"));
        if (!s(r, "id").equals(s(v, "registerId"))) throw fail("记录与宝宝不符");
        String check = s(p, "userCheck");
        if (!"1".equals(check) && !"9".equals(check)) throw fail("确认状态错误");
        v.addProperty("userCheck", check);
        String procedureIds = s(p, "procedureIds");
        if (!isEmpty(procedureIds)) {
            // the guardian's word decides the record: given on the date confirmed, or not given
            String date = isEmpty(s(p, "planDate")) ? s(v, "schedDate") : s(p, "planDate");
            for (String id : procedureIds.split(",")) {
                if (!procedures.containsKey(id.trim())) continue;
                JsonObject d = new JsonObject();
                d.addProperty("vaccineStatus", "1".equals(check) ? "1" : "0");
                d.addProperty("vaccineDate", "1".equals(check) ? date : "");
                doses.get(s(r, "id")).put(id.trim(), d);
            }
        }
        return null;
    }

    // ---------------------------------------------------------------- schedules

    private static boolean open(JsonObject h, LocalDate day) {
        String time = s(h, "vaccinationTime");
        DayOfWeek d = day.getDayOfWeek();
        if (time.startsWith("周一至周五")) return d.getValue() <= 5;
        if (time.startsWith("周一至周六")) return d.getValue() <= 6;
        return true;
    }

    private JsonArray scheduleDates(JsonObject p) {
        JsonObject h = hospital(s(p, "hospitalId"));
        String vaccineList = s(p, "vaccineList");
        if (!isEmpty(vaccineList)) {
            for (String bzId : vaccineList.split(",")) {
                if (vaccines.containsKey(bzId.trim()) && stock(h, bzId.trim()) <= 0) {
                    throw fail(s(vaccines.get(bzId.trim()), "name") + "暂无库存");
                }
            }
        }
        JsonArray list = new JsonArray();
        for (int i = 0; i < 7; i++) {
            LocalDate day = today().plusDays(i);
            JsonObject o = new JsonObject();
            o.addProperty("scheduleDate", day.format(DAY));
            o.addProperty("isSchedule", open(h, day) ? "Y" : "N");
            o.addProperty("checked", false);
            list.add(o);
        }
        return list;
    }

    private String slotId(String hospitalId, LocalDate day, int index) {
        return hospitalId + "-" + day.format(DateTimeFormatter.BASIC_ISO_DATE) + "-" + index;
    }

    private int taken(String slotId) {
        int n = 0;
        for (JsonObject v : reservations.values()) {
            if (slotId.equals(s(v, "schedId")) && "1".equals(s(v, "status"))) n++;
        }
        return n;
    }

    private JsonArray schedulePeriods(JsonObject p) {
        JsonObject h = hospital(s(p, "hospitalId"));
        LocalDate day = LocalDate.parse(s(p, "scheduleDate"), DAY);
        String period = s(p, "schedulePeriod");
        JsonArray list = new JsonArray();
        if (!open(h, day)) return list;
        int limit = h.get("slotLimit").getAsInt();
        for (int i = 0; i < PERIODS.length; i++) {
            if (!isEmpty(period) && !period.equals(PERIODS[i][0])) continue;
            String id = slotId(s(h, "hospitalId"), day, i);
            int left = Math.max(0, limit - taken(id));
            JsonObject o = new JsonObject();
            o.addProperty("id", id);
            o.addProperty("ouatId", id);
            o.addProperty("scheduleDate", day.format(DAY));
            o.addProperty("timePeriod", PERIODS[i][1] + "-" + PERIODS[i][2]);
            o.addProperty("schedulePeriod", PERIODS[i][0]);
            o.addProperty("startTime", PERIODS[i][1]);
            o.addProperty("endTime", PERIODS[i][2]);
            o.addProperty("scheduleWeek", WEEK[day.getDayOfWeek().getValue() - 1]);
            o.addProperty("scheduleStatus", "1");
            o.add("hospitalId", h.get("hospitalId"));
            o.add("hospitalName", h.get("hospitalName"));
            o.addProperty("status", left > 0 ? 1 : 3);
            o.addProperty("limitNum", String.valueOf(limit));
            o.addProperty("webLimitNum", String.valueOf(limit));
            o.addProperty("webAvaiNum", String.valueOf(left));
            o.addProperty("orderNum", String.valueOf(limit - left));
            list.add(o);
        }
        return list;
    }

    /** The slot of an id made by slotId: {hospital, day, period index}. */
    private Object[] slot(String schedId) {
        String[] parts = schedId == null ? new String[0] : schedId.split("-");
        if (parts.length != 3 || !hospitals.containsKey(parts[0])) throw fail("预约时段不存在");
        try {
            LocalDate day = LocalDate.parse(parts[1], DateTimeFormatter.BASIC_ISO_DATE);
            int index = Integer.parseInt(parts[2]);
            if (index < 0 || index >= PERIODS.length) throw fail("预约时段不存在");
            return new Object[]{hospitals.get(parts[0]), day, index};
        } catch (java.time.format.DateTimeParseException | NumberFormatException e) {
            throw fail("预约时段不存在");
        }
    }

    // ---------------------------------------------------------------- reservations

    private JsonObject reservation(String id) {
        JsonObject v = id == null ? null : reservations.get(id);
        if (v == null || !mine(v)) throw fail("预约记录不存在");
        return v;
    }

    private JsonElement appoint(JsonObject p) {
        String appointType = s(p, "appointType");
        Object[] slot = slot(s(p, "schedId"));
        JsonObject h = (JsonObject) slot[0];
        LocalDate day = (LocalDate) slot[1];
        int index = (Integer) slot[2];
        if (day.isBefore(today())) throw fail("预约时段已过期");
        if (!open(h, day)) throw fail("该日期门诊不开放");
        if (taken(s(p, "schedId")) >= h.get("slotLimit").getAsInt()) throw fail("该时段已约满，请选择其他时段");
        String vaccineList = s(p, "vaccineList");
        if (isEmpty(vaccineList)) throw fail("请选择疫苗");
        List<String> bzIds = new ArrayList<>();
        for (String id : vaccineList.split(",")) {
            if (!isEmpty(id.trim())) bzIds.add(id.trim());
        }
        if (bzIds.size() > 3) throw fail("同一次最多可预约三种疫苗");
        JsonObject v = new JsonObject();
        v.addProperty("id", "A" + (++counter));
        v.addProperty("appointType", appointType);
        v.addProperty("owner", owner);
        if ("1".equals(appointType)) {
            JsonObject r = register(s(p, "registerId"));
            if (hasActiveReservation(s(r, "id"))) throw fail("宝宝已有进行中的预约");
            checkBlacklist(p);
            v.add("registerId", r.get("id"));
            v.add("name", r.get("name"));
            v.add("sex", r.get("sex"));
            v.add("birthDay", r.get("birthDay"));
            v.addProperty("age", String.valueOf(monthsOld(r)));
            v.addProperty("showAge", showAge(r));
        } else if ("2".equals(appointType)) {
            if (isEmpty(s(p, "name"))) throw fail("请输入受种人姓名");
            String phone = s(p, "phone");
            if (phone == null || !phone.matches("1\\d{10}")) throw fail("请输入正确的手机号码");
            v.add("name", p.get("name"));
            v.add("sex", p.get("sex"));
            v.addProperty("phone", phone);
            if (p.has("birthday")) v.add("birthDay", p.get("birthday"));
            if (p.has("birthDay")) v.add("birthDay", p.get("birthDay"));
            // the person booked for is one of the user's family members: the age comes from there
            for (JsonObject r : registers.values()) {
                if (mine(r) && "2".equals(s(r, "type")) && s(p, "name").equals(s(r, "name")) && phone.equals(s(r, "guardianPhone"))) {
                    v.add("birthDay", r.get("birthDay"));
                    v.addProperty("showAge", showAge(r));
                }
            }
        } else {
            throw fail("预约类型错误");
        }
        String[] procIds = isEmpty(s(p, "procedureIds")) ? new String[0] : s(p, "procedureIds").split(",");
        JsonArray list = new JsonArray();
        int amount = 0;
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < bzIds.size(); i++) {
            JsonObject vac = vaccines.get(bzIds.get(i));
            if (vac == null) throw fail("疫苗不存在");
            if (stock(h, bzIds.get(i)) <= 0) throw fail(s(vac, "name") + "暂无库存");
            JsonObject proc = null;
            if (i < procIds.length) proc = procedures.get(procIds[i].trim());
            if (proc == null) {
                for (JsonObject pr : procedures.values()) {
                    if (bzIds.get(i).equals(s(pr, "bzId"))) {
                        proc = pr;
                        break;
                    }
                }
            }
            if (proc == null) {
                proc = new JsonObject();
                proc.addProperty("procedureId", "P" + bzIds.get(i).substring(1) + "01");
                proc.addProperty("bzId", bzIds.get(i));
                proc.addProperty("monthAge", "216");
                proc.addProperty("currentFormulation", 1);
                proc.addProperty("totalFormulation", Integer.parseInt(s(vac, "count")));
            }
            JsonObject item = vaccineView(proc, null);
            item.addProperty("vaccinePrice", s(vac, "price"));
            list.add(item);
            amount += Integer.parseInt(s(vac, "price"));
            if (names.length() > 0) names.append("、");
            names.append(s(vac, "name"));
        }
        for (String bzId : bzIds) {
            JsonObject inv = h.getAsJsonObject("inventory");
            inv.addProperty(bzId, stock(h, bzId) - 1);
        }
        v.add("vaccines", list);
        v.addProperty("vaccNames", names.toString());
        v.add("hospitalId", h.get("hospitalId"));
        v.add("hospName", h.get("hospitalName"));
        v.addProperty("schedId", s(p, "schedId"));
        v.addProperty("schedDate", day.format(DAY));
        v.addProperty("schedPeriod", PERIODS[index][0]);
        v.addProperty("timePeriod", PERIODS[index][1] + "-" + PERIODS[index][2]);
        v.addProperty("vaccinationTime", day.format(DAY) + " " + PERIODS[index][1] + "-" + PERIODS[index][2]);
        v.addProperty("amount", String.valueOf(amount));
        v.addProperty("orderNo", "NO" + now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + counter);
        v.addProperty("orderTime", now().format(TIME));
        v.addProperty("status", "1");
        v.addProperty("processStatus", "1");
        v.addProperty("payStatus", amount > 0 ? "0" : "9");
        v.addProperty("verifyCode", String.valueOf(100000 + (counter * 7919) % 900000));
        v.addProperty("sequence", String.valueOf(taken(s(p, "schedId")) + 1));
        v.addProperty("checkCode", "C" + counter);
        v.addProperty("warmNotice", s(h.getAsJsonObject("notice"), "content"));
        v.addProperty("channel", s(p, "channel"));
        reservations.put(s(v, "id"), v);
        notice("1", "预约成功", "预约" + s(v, "name") + "于" + s(v, "vaccinationTime") + "在" + s(h, "hospitalName")
                + "接种疫苗" + names + "，预约码：" + s(v, "verifyCode") + "，请前往门诊签到。");
        return reservationView(v, false);
    }

    private JsonObject reservationView(JsonObject v, boolean detail) {
        JsonObject o = v.deepCopy();
        LocalDate day = LocalDate.parse(s(v, "schedDate"), DAY);
        // a reservation whose day has passed without a visit is missed (status 6)
        if ("1".equals(s(v, "status")) && "1".equals(s(v, "processStatus")) && day.isBefore(today())) {
            v.addProperty("status", "6");
            o.addProperty("status", "6");
        }
        o.addProperty("sameDay", day.equals(today()));
        if ("0".equals(s(v, "payStatus")) && "1".equals(s(v, "status"))) {
            long left = 60L * data.get("payMinutes").getAsLong()
                    - ChronoUnit.SECONDS.between(LocalDateTime.parse(s(v, "orderTime"), TIME), now());
            if (left <= 0) {
                // unpaid past the pay time: the reservation lapses and frees its slot
                v.addProperty("status", "4");
                o.addProperty("status", "4");
            } else {
                o.addProperty("payLeftTime", String.format("%02d:%02d", left / 60, left % 60));
                o.addProperty("countDown", String.valueOf(left));
            }
        }
        if ("2".equals(s(v, "processStatus")) && detail) {
            // every look at a queued reservation is one call of the queue: the ones ahead move on
            int waitNum = v.get("waitNum").getAsInt();
            if (waitNum > 0) {
                v.addProperty("waitNum", waitNum - 1);
            } else {
                v.addProperty("processStatus", "3");
            }
            o = v.deepCopy();
            o.addProperty("sameDay", day.equals(today()));
        }
        if (v.has("waitNum")) o.add("vaccinationQueueInfo", queue(v));
        if ("4".equals(s(v, "processStatus")) && v.has("watchStart")) {
            long left = 60L * data.get("observationMinutes").getAsLong()
                    - ChronoUnit.SECONDS.between(LocalDateTime.parse(s(v, "watchStart"), TIME), now());
            left = Math.max(0, left);
            o.addProperty("watchLeftTime", String.format("%02d:%02d", left / 60, left % 60));
        }
        o.remove("waitNum");
        o.remove("watchStart");
        o.remove("owner");
        return o;
    }

    private JsonObject queue(JsonObject v) {
        JsonObject q = new JsonObject();
        q.addProperty("id", "Q" + s(v, "id"));
        q.add("queueNo", v.get("queueNo"));
        q.add("sort", v.get("queueNo"));
        q.addProperty("status", "3".equals(s(v, "processStatus")) ? "1" : "0");
        q.add("timePeriod", v.get("timePeriod"));
        q.add("name", v.get("name"));
        q.add("waitNum", v.get("waitNum"));
        q.addProperty("deptName", "1号接种台");
        return q;
    }

    private JsonElement reservationList(JsonObject p) {
        String type = s(p, "type");
        int pageNo = parseInt(s(p, "pageNo"), 1);
        int rows = parseInt(s(p, "rows"), 10);
        List<JsonObject> matching = new ArrayList<>();
        List<JsonObject> all = new ArrayList<>(reservations.values());
        java.util.Collections.reverse(all);
        for (JsonObject v : all) {
            if (!mine(v)) continue;
            JsonObject view = reservationView(v, false);
            boolean inProgress = "1".equals(s(view, "status")) && !"5".equals(s(view, "processStatus"));
            if ("1".equals(type) && !inProgress) continue;
            if ("2".equals(type) && inProgress) continue;
            matching.add(view);
        }
        JsonArray list = new JsonArray();
        for (int i = (pageNo - 1) * rows; i < Math.min(matching.size(), pageNo * rows); i++) list.add(matching.get(i));
        return list;
    }

    private void releaseStock(JsonObject v) {
        JsonObject h = hospitals.get(s(v, "hospitalId"));
        for (JsonElement e : v.getAsJsonArray("vaccines")) {
            String bzId = s(e.getAsJsonObject(), "bzId");
            h.getAsJsonObject("inventory").addProperty(bzId, stock(h, bzId) + 1);
        }
    }

    private JsonElement cancel(JsonObject v) {
        reservationView(v, false);
        if (!"1".equals(s(v, "status"))) throw fail("该预约已失效，无需取消");
        if (!"1".equals(s(v, "processStatus"))) throw fail("已签到的预约不能取消");
        v.addProperty("status", "2");
        if ("1".equals(s(v, "payStatus"))) {
            v.addProperty("payStatus", "2");
            v.addProperty("refundStatus", "1");
        }
        releaseStock(v);
        return null;
    }

    private JsonElement pay(JsonObject p) {
        JsonObject v = reservation(s(p, "id"));
        reservationView(v, false);
        if (!"1".equals(s(v, "status"))) throw fail("该预约已失效");
        if (!"0".equals(s(v, "payStatus"))) throw fail("该预约无需支付");
        String channel = s(p, "tradeChannel");
        if (isEmpty(channel)) throw fail("请选择支付方式");
        v.addProperty("tradeChannel", channel);
        v.addProperty("payType", "OFFLINE".equals(channel) ? "现场支付" : channel);
        if (settlePayments) {
            v.addProperty("payStatus", "1");
            v.addProperty("tradeTime", now().format(TIME));
            v.addProperty("payRecordId", "PAY" + s(v, "id"));
        }
        return reservationView(v, true);
    }

    private JsonElement signIn(JsonObject p) {
        JsonObject v = reservation(s(p, "id"));
        reservationView(v, false);
        if (!"1".equals(s(v, "status"))) throw fail("该预约已失效");
        if ("0".equals(s(v, "payStatus"))) throw fail("请先完成支付");
        if (!"1".equals(s(v, "processStatus"))) throw fail("您已签到");
        if (!LocalDate.parse(s(v, "schedDate"), DAY).equals(today())) throw fail("未到预约日期，不能签到");
        String lng = s(p, "lng");
        String lat = s(p, "lat");
        if (isEmpty(lng) || isEmpty(lat)) throw fail("未获取到您的位置，请开启定位后在接种门诊签到");
        JsonObject h = hospitals.get(s(v, "hospitalId"));
        double km = distanceKm(Double.parseDouble(lat), Double.parseDouble(lng), h.get("lat").getAsDouble(), h.get("lng").getAsDouble());
        if (km > data.get("signInRadiusKm").getAsDouble()) throw fail("您不在接种门诊附近，请到门诊后再签到");
        int queued = 0;
        for (JsonObject o : reservations.values()) {
            if (s(v, "hospitalId").equals(s(o, "hospitalId")) && o.has("queueNo")) queued++;
        }
        v.addProperty("processStatus", "2");
        v.addProperty("queueNo", queued + 1);
        v.addProperty("waitNum", data.get("queueAhead").getAsInt());
        notice("2", "签到成功", s(v, "name") + "已签到，请在" + s(h, "hospitalName") + "候诊区等候叫号接种疫苗。");
        return null;
    }

    private static double distanceKm(double lat1, double lng1, double lat2, double lng2) {
        double r = 6371.0;
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * r * Math.asin(Math.sqrt(a));
    }

    /** The clinic calls the queue once: the reservation moves up, and is called when none are ahead. */
    private JsonElement call(JsonObject v) {
        if (!"2".equals(s(v, "processStatus"))) throw fail("当前状态不能叫号");
        int waitNum = v.get("waitNum").getAsInt();
        if (waitNum > 0) {
            v.addProperty("waitNum", waitNum - 1);
        } else {
            v.addProperty("processStatus", "3");
        }
        return queue(v);
    }

    /** The site's doctor who vaccinates: the one whose code was scanned, else the first on duty. */
    private void assignDoctor(JsonObject v, String doctorId) {
        JsonObject doctor = null;
        for (JsonElement e : hospitals.get(s(v, "hospitalId")).getAsJsonArray("doctors")) {
            if (doctor == null && isEmpty(doctorId) || e.getAsJsonObject().get("doctorId").getAsString().equals(doctorId)) {
                doctor = e.getAsJsonObject();
            }
        }
        if (doctor == null) throw fail("未找到该接种医生");
        v.add("doctorName", doctor.get("name"));
        v.add("workNumber", doctor.get("doctorId"));
        v.addProperty("vaccinationTime", now().format(TIME));
    }

    private JsonElement vaccinate(JsonObject v, String doctorId) {
        if (!"3".equals(s(v, "processStatus"))) throw fail("当前状态不能接种");
        assignDoctor(v, doctorId);
        v.addProperty("vaccinated", true);
        return null;
    }

    private JsonElement watch(JsonObject v, String doctorId) {
        if (!"3".equals(s(v, "processStatus"))) throw fail("尚未叫号，请等待叫号后接种");
        if (!v.has("vaccinated")) assignDoctor(v, doctorId);
        v.addProperty("processStatus", "4");
        v.addProperty("watchStart", now().format(TIME));
        return null;
    }

    private JsonElement complete(JsonObject v) {
        if (!"4".equals(s(v, "processStatus"))) throw fail("当前状态不能完成留观");
        long passed = ChronoUnit.MINUTES.between(LocalDateTime.parse(s(v, "watchStart"), TIME), now());
        if (passed < data.get("observationMinutes").getAsLong()) throw fail("留观时间未满，请继续留观");
        v.addProperty("processStatus", "5");
        String registerId = s(v, "registerId");
        if (registerId != null && doses.containsKey(registerId)) {
            for (JsonElement e : v.getAsJsonArray("vaccines")) {
                String procedureId = s(e.getAsJsonObject(), "procedureId");
                if (!procedures.containsKey(procedureId)) continue;
                JsonObject d = new JsonObject();
                d.addProperty("vaccineStatus", "1");
                d.addProperty("vaccineDate", today().format(DAY));
                doses.get(registerId).put(procedureId, d);
            }
        }
        notice("3", "接种完成", s(v, "name") + "已完成" + s(v, "vaccNames") + "接种，请确认接种记录。");
        return null;
    }

    // ---------------------------------------------------------------- notices

    private void notice(String eventStatus, String title, String content) {
        JsonObject n = new JsonObject();
        n.addProperty("id", "N" + (++counter));
        n.addProperty("title", title);
        n.addProperty("summary", content.length() > 20 ? content.substring(0, 20) : content);
        n.addProperty("content", content);
        n.addProperty("eventStatus", eventStatus);
        n.addProperty("readStatus", "0");
        n.addProperty("updateTime", now().format(TIME));
        n.addProperty("owner", owner);
        notices.add(0, n);
    }

    private int unreadCount() {
        int n = 0;
        for (JsonObject o : notices) {
            if (mine(o) && "0".equals(s(o, "readStatus"))) n++;
        }
        return n;
    }

    private JsonElement unread() {
        JsonObject o = new JsonObject();
        o.addProperty("unread", unreadCount());
        return o;
    }

    private JsonElement noticeList(JsonObject p) {
        int pageNo = parseInt(s(p, "pageNo"), 1);
        int rows = parseInt(s(p, "rows"), 10);
        List<JsonObject> own = new ArrayList<>();
        for (JsonObject n : notices) {
            if (mine(n)) own.add(n);
        }
        JsonArray list = new JsonArray();
        for (int i = (pageNo - 1) * rows; i < Math.min(own.size(), pageNo * rows); i++) list.add(view(own.get(i)));
        return list;
    }

    private JsonElement noticeDetail(String id) {
        for (JsonObject n : notices) {
            if (mine(n) && n.get("id").getAsString().equals(id)) {
                n.addProperty("readStatus", "1");
                return view(n);
            }
        }
        throw fail("消息不存在");
    }

    private JsonElement readAll() {
        for (JsonObject n : notices) {
            if (mine(n)) n.addProperty("readStatus", "1");
        }
        return null;
    }

    // ---------------------------------------------------------------- helpers

    /** Whether a baby, reservation or notice belongs to the host user of the call (no owner: the seed's user). */
    private boolean mine(JsonObject o) {
        String own = o.has("owner") ? s(o, "owner") : s(data, "hostUserPhone");
        return own != null && own.equals(owner);
    }

    /** A copy without the owner, as the app is shown it. */
    private static JsonObject view(JsonObject o) {
        JsonObject c = o.deepCopy();
        c.remove("owner");
        return c;
    }

    private static String s(JsonObject o, String key) {
        if (o == null || !o.has(key) || o.get(key).isJsonNull()) return null;
        JsonElement e = o.get(key);
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static boolean isEmpty(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static int parseInt(String s, int dflt) {
        try {
            return Integer.parseInt(s);
        } catch (Exception e) {
            return dflt;
        }
    }
}
