/* Stand-in for the portal's hospital services, which can't be had here (served by server.StubServer on 127.0.0.1). */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

/**
 * The portal's hospital services (main app): areas and hospitals, a hospital's
 * menu, intro, buildings and notices, following hospitals and doctors, departments, doctors, their
 * schedules and sources, booking (a booking takes a source; a cancel frees it) and the user's
 * appointments, out-patient and in-patient records with their bills and fees, test reports, and
 * the medical-card check. Seed: seed/hospital.json; schedules are made for the next 7 days, two
 * periods a day (1 = morning, 2 = afternoon), four sources a period. State: "appoOrders" (the
 * bookings), "takenSources", "follows".
 */
public final class HospitalServices {

    static final String[][] SLOTS = {{"1", "0800"}, {"1", "0900"}, {"1", "1000"}, {"1", "1100"},
            {"2", "1400"}, {"2", "1500"}, {"2", "1600"}, {"2", "1700"}};

    private HospitalServices() {
    }

    public static void addTo(PortalBackend portal) {
        JsonObject seed = StubServer.seed("hospital").getAsJsonObject();
        for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
            if (!portal.data.has(e.getKey())) portal.data.add(e.getKey(), e.getValue().deepCopy());
        }
        portal.add("portal.app.getMedicalAreaList", c -> c.portal.table("areas"));
        portal.add("app.findMedicalGuideApp", HospitalServices::hospitals);
        portal.add("app.findMedicalGuideMenuApp", c -> {
            hospitalById(c.portal, c.str("medicalId"));
            return c.portal.table("menus");
        });
        portal.add("portal.app.focusMedical", c -> follow(c, "hospital", c.str("medicalId")));
        portal.add("portal.app.focusDoctor", c -> follow(c, "doctor", c.str("doctorId")));
        portal.add("portal.app.medicalIntroService", c -> {
            JsonObject h = hospitalById(c.portal, c.str("medicalId"));
            JsonObject out = new JsonObject();
            out.addProperty("medicalId", h.get("id").getAsLong());
            out.addProperty("medicalName", s(h, "fullName"));
            out.addProperty("medicalIntro", s(h, "intro"));
            out.addProperty("medicalGrade", s(h, "hospLevel"));
            out.addProperty("medicalPhone", s(h, "tel"));
            out.addProperty("address", s(h, "address"));
            out.add("medicalServiceList", h.get("medicalServiceList"));
            // the screen reads the intro as the first of a list
            JsonArray list = new JsonArray();
            list.add(out);
            return list;
        });
        portal.add("app.findMedicalBuildingApp", c -> {
            JsonObject h = hospitalById(c.portal, c.str("medicalId"));
            JsonArray out = new JsonArray();
            for (JsonElement b : h.getAsJsonArray("buildings")) {
                JsonObject building = b.getAsJsonObject().deepCopy();
                for (JsonElement f : building.getAsJsonArray("floors")) {
                    JsonObject floor = f.getAsJsonObject();
                    floor.addProperty("medicalId", h.get("id").getAsLong());
                    floor.addProperty("buildingName", s(building, "buildingName"));
                    floor.addProperty("medicalName", s(h, "fullName"));
                }
                out.add(building);
            }
            return out;
        });
        portal.add("portal.app.getMedicalNoticeList", c -> hospitalById(c.portal, c.str("medicalId")).getAsJsonArray("notices"));
        portal.add("portal.app.getDeptList", c -> {
            JsonArray out = new JsonArray();
            for (JsonElement d : hospitalByMerch(c.portal, c.str("merchId")).getAsJsonArray("departs")) {
                JsonObject depart = d.getAsJsonObject().deepCopy();
                depart.remove("doctors");
                out.add(depart);
            }
            return out;
        });
        portal.add("portal.app.getDoctorList", c -> {
            JsonObject user = c.user();
            JsonArray out = new JsonArray();
            for (JsonElement d : depart(c.portal, c.str("merchId"), c.str("departId")).getAsJsonArray("doctors")) {
                JsonObject doctor = d.getAsJsonObject().deepCopy();
                doctor.addProperty("focusStatus", user != null && follows(c.portal, user, "doctor", s(doctor, "doctorId")) ? "01" : "02");
                out.add(doctor);
            }
            return out;
        });
        portal.add("portal.app.getDocSchedule", HospitalServices::schedules);
        portal.add("portal.app.getSourceList", HospitalServices::sources);
        portal.add("portal.app.book", HospitalServices::book);
        portal.add("portal.app.getOrderList", c -> {
            JsonObject user = c.requireUser();
            JsonArray out = new JsonArray();
            for (JsonElement e : c.portal.table("appoOrders")) {
                JsonObject order = e.getAsJsonObject();
                if (AccountServices.id(user).equals(s(order, "bookUserId"))) out.add(order);
            }
            return out;
        });
        portal.add("portal.app.cancelBook", c -> {
            JsonObject user = c.requireUser();
            for (JsonElement e : c.portal.table("appoOrders")) {
                JsonObject order = e.getAsJsonObject();
                if (s(order, "id").equals(c.str("appointmentId")) && AccountServices.id(user).equals(s(order, "bookUserId"))) {
                    if (!"1".equals(s(order, "status"))) throw new PortalBackend.Failure("200101", "该预约不能取消");
                    order.addProperty("status", "3");
                    c.portal.object("takenSources").remove(s(order, "sourceId"));
                    return null;
                }
            }
            throw new PortalBackend.Failure("200102", "没有找到该预约");
        });
        // records, bills, fees and reports of the patient (the card's user) at a hospital
        portal.add("portal.app.getOutTreatList", c -> records(c, "out", "regTime"));
        portal.add("portal.app.getInTreatList", c -> records(c, "in", "comeHospTime"));
        portal.add("portal.app.getOutTreatBill", c -> bills(record(c, "out", "id", c.str("regId"))));
        portal.add("portal.app.getInTreatBill", c -> bills(record(c, "in", "inHospNo", c.str("inHospNo"))));
        portal.add("portal.app.getOutTreatFee", c -> {
            JsonObject bill = bill(record(c, "out", "id", c.str("regId")), c.str("feeOrderNo"));
            JsonObject out = new JsonObject();
            out.add("list", bill.getAsJsonArray("fees"));
            out.addProperty("pdfUrl", "");
            return out;
        });
        portal.add("portal.app.getInTreatFee", c -> bill(record(c, "in", "inHospNo", c.str("inHospNo")), c.str("feeOrderNo")).getAsJsonArray("fees"));
        portal.add("portal.app.getReportList", c -> {
            JsonObject t = treatment(c.portal, c.requireUser(), c.str("merchId"));
            JsonArray out = new JsonArray();
            if (t == null) return out;
            for (JsonElement e : t.getAsJsonArray("reports")) {
                JsonObject r = e.getAsJsonObject();
                String day = daysAgo(r.get("daysAgo").getAsInt());
                if (s(r, "type").equals(c.str("type", s(r, "type"))) && inRange(day, c.str("startTime"), c.str("endTime"))) {
                    JsonObject res = new JsonObject();
                    res.addProperty("reportId", s(r, "reportId"));
                    res.addProperty("title", s(r, "title") + " " + day);
                    res.addProperty("type", s(r, "type"));
                    out.add(res);
                }
            }
            return out;
        });
        portal.add("portal.app.getReportDetail", c -> {
            JsonObject t = treatment(c.portal, c.requireUser(), c.str("merchId"));
            if (t != null) {
                for (JsonElement e : t.getAsJsonArray("reports")) {
                    if (s(e.getAsJsonObject(), "reportId").equals(c.str("reportId"))) return e.getAsJsonObject().getAsJsonArray("items");
                }
            }
            throw new PortalBackend.Failure("200201", "没有找到该报告");
        });
        portal.add("portal.app.queryMedicalSocial", c -> {
            // the social-security plugin's page, with its login key for the user ("SS" + ID number)
            JsonObject user = c.requireUser();
            return "/ism_convenie/SS" + AccountServices.str(user, "idNo");
        });
        portal.add("app.findDoctorApp", c -> {
            JsonObject user = c.requireUser();
            JsonArray out = new JsonArray();
            for (JsonElement h : c.portal.table("hospitals")) {
                for (JsonElement d : h.getAsJsonObject().getAsJsonArray("departs")) {
                    for (JsonElement doc : d.getAsJsonObject().getAsJsonArray("doctors")) {
                        JsonObject doctor = doc.getAsJsonObject();
                        if (follows(c.portal, user, "doctor", s(doctor, "doctorId"))) {
                            JsonObject o = new JsonObject();
                            o.addProperty("medicalId", h.getAsJsonObject().get("id").getAsLong());
                            o.addProperty("doctorName", s(doctor, "name"));
                            o.addProperty("professionalTitle", s(doctor, "gradeName"));
                            o.addProperty("sex", s(doctor, "sex"));
                            o.addProperty("imgUrl", "");
                            o.addProperty("focusStatus", "01");
                            out.add(o);
                        }
                    }
                }
            }
            return out;
        });
    }

    // ---- hospitals

    private static Object hospitals(PortalBackend.Call c) {
        JsonObject user = c.user();
        String area = c.str("areaCode");
        String service = c.str("medicalService");
        boolean followedOnly = "01".equals(c.str("focusStatus"));
        JsonArray out = new JsonArray();
        for (JsonElement e : c.portal.table("hospitals")) {
            JsonObject h = e.getAsJsonObject();
            if (area != null && !area.isEmpty() && !area.equals(s(h, "areaCode"))) continue;
            if (service != null && !service.isEmpty() && !h.getAsJsonArray("medicalServiceList").toString().contains("\"" + service + "\"")) continue;
            boolean followed = user != null && follows(c.portal, user, "hospital", s(h, "id"));
            if (followedOnly && !followed) continue;
            JsonObject dto = new JsonObject();
            for (String key : new String[]{"id", "merchId", "fullName", "hospLevel", "address", "tel", "distance", "medicalIcon", "medicalPhoto", "medicalServiceList"}) {
                dto.add(key, h.get(key));
            }
            dto.addProperty("focusStatus", followed ? "01" : "02");
            out.add(dto);
        }
        return out;
    }

    static JsonObject hospitalById(PortalBackend portal, String id) {
        for (JsonElement e : portal.table("hospitals")) {
            if (s(e.getAsJsonObject(), "id").equals(id)) return e.getAsJsonObject();
        }
        throw new PortalBackend.Failure("200001", "没有找到该医院");
    }

    static JsonObject hospitalByMerch(PortalBackend portal, String merchId) {
        for (JsonElement e : portal.table("hospitals")) {
            if (s(e.getAsJsonObject(), "merchId").equals(merchId)) return e.getAsJsonObject();
        }
        throw new PortalBackend.Failure("200001", "没有找到该医院");
    }

    static JsonObject depart(PortalBackend portal, String merchId, String departId) {
        for (JsonElement d : hospitalByMerch(portal, merchId).getAsJsonArray("departs")) {
            if (s(d.getAsJsonObject(), "id").equals(departId)) return d.getAsJsonObject();
        }
        throw new PortalBackend.Failure("200002", "没有找到该科室");
    }

    static JsonObject doctor(JsonObject depart, String doctorId) {
        for (JsonElement d : depart.getAsJsonArray("doctors")) {
            if (s(d.getAsJsonObject(), "id").equals(doctorId) || s(d.getAsJsonObject(), "doctorId").equals(doctorId)) return d.getAsJsonObject();
        }
        throw new PortalBackend.Failure("200003", "没有找到该医生");
    }

    /** status "1" follows, anything else unfollows. */
    private static Object follow(PortalBackend.Call c, String kind, String id) {
        JsonObject user = c.requireUser();
        JsonObject follows = c.portal.object("follows");
        String key = AccountServices.id(user) + "/" + kind + "/" + id;
        if ("1".equals(c.str("status")) || "01".equals(c.str("status"))) follows.addProperty(key, true);
        else follows.remove(key);
        return null;
    }

    static boolean follows(PortalBackend portal, JsonObject user, String kind, String id) {
        return portal.object("follows").has(AccountServices.id(user) + "/" + kind + "/" + id);
    }

    // ---- schedules, sources and bookings

    private static Object schedules(PortalBackend.Call c) {
        JsonObject h = hospitalByMerch(c.portal, c.str("merchId"));
        JsonObject depart = depart(c.portal, c.str("merchId"), c.str("departId"));
        JsonObject doctor = doctor(depart, c.str("doctorId"));
        JsonObject taken = c.portal.object("takenSources");
        JsonArray out = new JsonArray();
        for (int day = 1; day <= 7; day++) {
            String date = daysAgo(-day);
            for (String period : new String[]{"1", "2"}) {
                String schedId = s(doctor, "id") + "_" + date + "_" + period;
                int free = 0;
                for (int i = 0; i < SLOTS.length; i++) {
                    if (SLOTS[i][0].equals(period) && !taken.has(schedId + "_" + (i + 1))) free++;
                }
                // no sources inline (their rows carry no sequence number): the day's morning schedule
                // and its afternoon (joined as its other period) each fetch theirs by getSourceList
                JsonObject sched = scheduleRow(h, depart, doctor, schedId, date, period);
                sched.addProperty("includeSource", false);
                sched.addProperty("totalSrcNums", "4");
                sched.addProperty("avaiSrcNums", String.valueOf(free));
                sched.addProperty("schedStatus", free > 0 ? "1" : "0");
                out.add(sched);
            }
        }
        return out;
    }

    private static JsonObject scheduleRow(JsonObject h, JsonObject depart, JsonObject doctor, String schedId, String date, String period) {
        JsonObject row = new JsonObject();
        row.addProperty("hospId", s(h, "id"));
        row.addProperty("hospName", s(h, "fullName"));
        row.addProperty("departId", s(depart, "id"));
        row.addProperty("departName", s(depart, "name"));
        row.addProperty("doctorId", s(doctor, "id"));
        row.addProperty("doctorName", s(doctor, "name"));
        row.addProperty("schedId", schedId);
        row.addProperty("treatTime", date);
        row.addProperty("schedPeriod", period);
        row.addProperty("regFee", s(doctor, "regFee"));
        row.addProperty("totalFee", s(doctor, "regFee"));
        row.addProperty("skill", s(doctor, "skill"));
        row.addProperty("gradeName", s(doctor, "gradeName"));
        row.addProperty("treatePlace", s(depart, "name") + "诊区");
        return row;
    }

    /** The free sources of a schedule (or the one asked for by id). */
    private static Object sources(PortalBackend.Call c) {
        String[] parts = c.str("schedId", "").split("_");
        if (parts.length != 3) throw new PortalBackend.Failure("200004", "没有找到该排班");
        // the period asked for (a day's afternoon sources go with its morning schedule)
        parts[2] = c.str("schedPeriod", parts[2]);
        String schedId = parts[0] + "_" + parts[1] + "_" + parts[2];
        JsonObject taken = c.portal.object("takenSources");
        JsonArray out = new JsonArray();
        for (int i = 0; i < SLOTS.length; i++) {
            if (!SLOTS[i][0].equals(parts[2])) continue;
            String sourceId = schedId + "_" + (i + 1);
            if (taken.has(sourceId)) continue;
            if (c.str("id") != null && !c.str("id").isEmpty() && !c.str("id").equals(sourceId)) continue;
            JsonObject src = new JsonObject();
            src.addProperty("id", sourceId);
            src.addProperty("sequence", String.valueOf(i + 1));
            src.addProperty("time", SLOTS[i][1].substring(0, 2) + ":" + SLOTS[i][1].substring(2));
            src.addProperty("treatTime", parts[1]);
            src.addProperty("schedPeriod", parts[2]);
            out.add(src);
        }
        return out;
    }

    /** Takes the source for the card's user; a source already taken is refused. */
    private static Object book(PortalBackend.Call c) {
        JsonObject user = c.requireUser();
        String sourceId = c.str("sourceId", "");
        String schedId = c.str("schedId", "");
        if (!sourceId.startsWith(schedId + "_") || schedId.isEmpty()) throw new PortalBackend.Failure("200004", "没有找到该号源");
        JsonObject taken = c.portal.object("takenSources");
        if (taken.has(sourceId)) throw new PortalBackend.Failure("200005", "该号源已被预约，请选择其他号源");
        JsonObject patient = c.portal.userById(c.str("medicalCardId", ""));
        if (patient == null) patient = user;
        for (JsonElement e : c.portal.table("appoOrders")) {
            JsonObject o = e.getAsJsonObject();
            if ("1".equals(s(o, "status")) && s(o, "sourceId").startsWith(schedId + "_") && AccountServices.id(patient).equals(s(o, "treatUserId"))) {
                throw new PortalBackend.Failure("200006", "该就诊人已预约此时段");
            }
        }
        taken.addProperty(sourceId, AccountServices.id(patient));
        JsonObject order = new JsonObject();
        order.addProperty("id", "AP" + (c.portal.table("appoOrders").size() + 1) + "_" + System.currentTimeMillis() % 100000);
        order.addProperty("merchId", c.str("merchId"));
        order.addProperty("hospName", c.str("hospName"));
        order.addProperty("departName", c.str("departName"));
        order.addProperty("doctorName", c.str("doctorName"));
        order.addProperty("sourceId", sourceId);
        order.addProperty("sequence", c.str("sequence", sourceId.substring(sourceId.lastIndexOf('_') + 1)));
        order.addProperty("treatTime", c.str("treatTime"));
        order.addProperty("sourceTime", c.str("sourceTime"));
        // the order's user is the patient (the list shows them with their card); the booker keeps it
        order.addProperty("bookUserId", AccountServices.id(user));
        order.addProperty("orderUserId", AccountServices.id(patient));
        order.addProperty("orderUserName", AccountServices.str(patient, "name"));
        order.addProperty("treatUserId", AccountServices.id(patient));
        order.addProperty("name", AccountServices.str(patient, "name"));
        order.addProperty("cardNo", AccountServices.mask(AccountServices.str(patient, "cardNo")));
        order.addProperty("phone", c.str("phone", AccountServices.str(patient, "phone")));
        order.addProperty("status", "1");
        c.portal.table("appoOrders").add(order);
        return order;
    }

    // ---- records

    static JsonObject treatment(PortalBackend portal, JsonObject user, String merchId) {
        for (JsonElement e : portal.table("treatments")) {
            JsonObject t = e.getAsJsonObject();
            if (s(t, "userId").equals(AccountServices.id(user)) && s(t, "merchId").equals(merchId)) return t;
        }
        return null;
    }

    private static JsonObject patientOf(PortalBackend.Call c) {
        JsonObject user = c.requireUser();
        JsonObject patient = c.portal.userById(c.str("medicalCardId", ""));
        return patient == null ? user : patient;
    }

    private static Object records(PortalBackend.Call c, String kind, String timeKey) {
        JsonObject t = treatment(c.portal, patientOf(c), c.str("merchId"));
        JsonArray out = new JsonArray();
        if (t == null) return out;
        for (JsonElement e : t.getAsJsonArray(kind)) {
            JsonObject r = e.getAsJsonObject().deepCopy();
            String day = daysAgo(r.get("daysAgo").getAsInt());
            if (!inRange(day, c.str("startTime"), c.str("endTime"))) continue;
            r.addProperty(timeKey, day + "093000");
            r.remove("bills");
            r.remove("daysAgo");
            out.add(r);
        }
        return out;
    }

    private static JsonObject record(PortalBackend.Call c, String kind, String key, String value) {
        JsonObject t = treatment(c.portal, patientOf(c), c.str("merchId"));
        if (t != null) {
            for (JsonElement e : t.getAsJsonArray(kind)) {
                if (s(e.getAsJsonObject(), key).equals(value)) return e.getAsJsonObject();
            }
        }
        throw new PortalBackend.Failure("200301", "没有找到记录");
    }

    private static JsonArray bills(JsonObject record) {
        JsonArray out = new JsonArray();
        for (JsonElement b : record.getAsJsonArray("bills")) {
            JsonObject bill = b.getAsJsonObject().deepCopy();
            bill.remove("fees");
            out.add(bill);
        }
        return out;
    }

    private static JsonObject bill(JsonObject record, String feeOrderNo) {
        JsonArray bills = record.getAsJsonArray("bills");
        for (JsonElement b : bills) {
            if (feeOrderNo == null || feeOrderNo.isEmpty() || s(b.getAsJsonObject(), "feeOrderNo").equals(feeOrderNo)) return b.getAsJsonObject();
        }
        throw new PortalBackend.Failure("200302", "没有找到缴费单");
    }

    // ---- dates

    /** yyyyMMdd of today minus the days (a negative count is in the future). */
    static String daysAgo(int days) {
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DAY_OF_MONTH, -days);
        return new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(cal.getTime());
    }

    /** Whether a yyyyMMdd day lies in [start, end] (either given in any format with the digits first). */
    static boolean inRange(String day, String start, String end) {
        String s = digits(start);
        String e = digits(end);
        return (s.isEmpty() || day.compareTo(s) >= 0) && (e.isEmpty() || day.compareTo(e) <= 0);
    }

    private static String digits(String date) {
        if (date == null) return "";
        String d = date.replaceAll("\\D", "");
        return d.length() >= 8 ? d.substring(0, 8) : "";
    }

    static String s(JsonObject o, String key) {
        return AccountServices.str(o, key);
    }

    static String today() {
        return new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(new Date());
    }
}
