/* Stand-in for the family-doctor signing module's servers, which can't be had here (served by server.StubServer on 127.0.0.1). */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The family-doctor signing module's backends (com.lorvivan.homesignuser), all under /homesign/:
 * <ul>
 * <li>{@code <controller>.action?act=<act>&token=<ukey>} with a JSON body: the module's own
 * service (HomeSignUserApi); replies in the ResponseData envelope {msgCode ("800" = success), msg,
 * vo, rows, map, entity, qvo, ukey};</li>
 * <li>{@code booking/rest/...}: the hospital booking service of AppointmentClient (JSON body,
 * replies {success, message, ...});</li>
 * <li>{@code /api/healthCare/...}: the medical insurance queries of MedicalApiClient (GET; its
 * paths are absolute, so they sit at the server's root);</li>
 * <li>{@code records/...} and {@code youtu/...}: the authorization rule and the OCR service.</li>
 * </ul>
 * State: the users bound by toHomeSign (appExternalLogin, keyed by ID number, reached by ukey),
 * their family members, blood pressure and blood sugar entries, service menus, signing contracts,
 * evaluations, orders, bookings and TCM answers. Teams, doctors, packages, hospitals, relation
 * codes, guidance and articles, the residents' prescriptions, devices and disease labels (by ID number) and the
 * insurance accounts and the 便民服务 lists the login reply carries come from seed/homesign.json. Orders answer unpaid unless a test's own call sets them paid
 * ({@link #setOrderPaid}).
 */
public final class HomeSignBackend implements StubServer.Backend {
    static final String OK = "800";
    private static final String PREFIX = "/homesign/";

    private final JsonObject seed;
    private final Map<String, JsonObject> users = new LinkedHashMap<>();
    private final Map<String, String> tokens = new LinkedHashMap<>();
    private final Map<String, JsonArray> families = new LinkedHashMap<>();
    private final Map<String, JsonArray> pressures = new LinkedHashMap<>();
    private final Map<String, JsonArray> sugars = new LinkedHashMap<>();
    private final Map<String, JsonArray> drugReminders = new LinkedHashMap<>();
    private final Map<String, JsonArray> contracts = new LinkedHashMap<>();
    private final Map<String, JsonArray> bookings = new LinkedHashMap<>();
    private final Map<String, JsonArray> tcm = new LinkedHashMap<>();
    /** host:port the last request came to (for the absolute H5 links the module opens). */
    private volatile String host = "127.0.0.1";
    private volatile String[] ocrLines = new String[0];
    private final JsonArray evaluations = new JsonArray();
    private final Map<String, Boolean> paidOrders = new LinkedHashMap<>();
    private final List<String> takenSources = new ArrayList<>();
    /** The SMS codes sent for the health file check, by phone number. */
    private final Map<String, String> telCodes = new LinkedHashMap<>();
    /** The health file edits residents uploaded, by ID number. */
    private final Map<String, JsonObject> healthFiles = new LinkedHashMap<>();
    /** Whether a resident's family may view their health file ("1" unless they set it otherwise), by patient id. */
    private final Map<String, String> familyViewStates = new LinkedHashMap<>();
    private int nextId = 1000;

    private static volatile HomeSignBackend instance;

    public HomeSignBackend() {
        seed = StubServer.seed("homesign").getAsJsonObject();
        instance = this;
    }

    /** The backend the running server uses (for a test's own calls, e.g. {@link #setOrderPaid}). */
    public static HomeSignBackend instance() {
        return instance;
    }

    /** A test's own call: the order with this number counts as paid (orders are unpaid otherwise). */
    public void setOrderPaid(String orderNo, boolean paid) {
        paidOrders.put(orderNo, paid);
    }

    /** A test's own call: what the next photographed card reads, line by line (OCR finds nothing otherwise). */
    public void setOcrText(String... lines) {
        ocrLines = lines;
    }

    /** The last health-file SMS code sent to this phone (what the phone would show). */
    public String telCode(String tel) {
        return telCodes.get(tel);
    }

    /** The user bound under this ID number (null when none). */
    public JsonObject user(String idNo) {
        return users.get(idNo);
    }

    public JsonArray bloodPressures(String userId) {
        return pressures.computeIfAbsent(userId, k -> new JsonArray());
    }

    @Override
    public String handle(StubServer.Request request) throws Exception {
        if (request.path.startsWith("/api/healthCare/")) return medical(request.path.substring(1), request);
        String path = request.path.substring(PREFIX.length());
        if (path.startsWith("booking/rest/")) return booking(path.substring("booking/rest/".length()), body(request));
        if (path.startsWith("medical/swagger/")) return medical(path.substring("medical/swagger/".length()), request);
        if (path.startsWith("youtu/")) return ocr(body(request));
        if (path.startsWith("records/")) path = path.substring("records/".length());
        if (path.startsWith("interface-system/")) path = path.substring("interface-system/".length());
        if (path.startsWith("h5/prescription")) {
            JsonObject page = new JsonObject();
            page.addProperty("title", "干预处方履约详情");
            page.addProperty("patientId", request.param("patientId"));
            return page.toString();
        }
        host = request.header("Host");
        String act = request.param("act");
        JsonObject p = body(request);
        String ctrl = path.endsWith(".action") ? path.substring(0, path.length() - ".action".length()) : path;
        if ("hzlogin".equals(ctrl) && "appExternalLogin".equals(act)) return externalLogin(p);
        if ("appCommon".equals(ctrl) && "getAuthorizationRules".equals(act)) return reply(OK, "成功", null, null, null, null);
        if ("appCommon".equals(ctrl) && "appTelShort".equals(act)) {
            // account SMS code (change phone / change card): sent to the phone given, no login needed
            String code = String.format(Locale.ROOT, "%06d", (int) (Math.random() * 1000000));
            telCodes.put(s(p, "tel"), code);
            return reply(OK, "验证码已发送", null, null, null, null);
        }
        JsonObject user = userOf(request.param("token"));
        if (user == null) return reply("900", "登录已失效，请重新登录", null, null, null, null);
        return service(ctrl + "." + act, p, user);
    }

    // ------------------------------------------------------------------ the module's service

    private String service(String call, JsonObject p, JsonObject user) {
        String userId = s(user, "id");
        switch (call) {
            case "hzlogin.appPatientUserInfo":
                return ok(user, null);
            case "basicHealth.getHealthInfoPatientSynchro":
            case "hzPlan.appHealthCareSetting":
                return ok(null, null);
            case "appCommon.getSystemUpdate": {
                JsonObject v = new JsonObject();
                v.addProperty("version", s(p, "version"));
                v.addProperty("needUpdate", "0");
                return ok(v, null);
            }
            case "appCommon.getMyServiceUpdate":
                user.addProperty("myMenuIds", s(p, "menuId"));
                return ok(null, null);
            case "hzCon.findPrescriptionNotice": {
                // the intervention prescription's fulfilment page for this resident (served below)
                JsonObject v = new JsonObject();
                v.addProperty("nipLbUrl", "http://" + host + PREFIX + "h5/prescription?patientId=" + userId);
                return ok(v, null);
            }
            case "hzlogin.appPerfectData":
            case "hzlogin.appChangeInfo":
                for (String k : p.keySet()) {
                    if (!"id".equals(k) && p.get(k).isJsonPrimitive()) user.add(k, p.get(k));
                }
                // the address codes come with their names in the answer
                for (String level : new String[]{"Province", "City", "Area", "Street", "NeighborhoodCommittee"}) {
                    String name = areaName(s(user, "patient" + level));
                    if (name != null) user.addProperty("patient" + level + "Name", name);
                }
                return ok(user, null);
            case "hzlogin.appChangeTel": {
                // the code was sent to the new phone
                String code = telCodes.get(s(p, "newTel"));
                if (code == null || !code.equals(s(p, "userShort"))) return reply("909", "验证码不正确", null, null, null, null);
                telCodes.remove(s(p, "newTel"));
                user.addProperty("patientTel", s(p, "newTel"));
                return ok(null, null);
            }
            case "hzlogin.appChangeCard": {
                // the code was sent to the phone the account has
                String code = telCodes.get(s(user, "patientTel"));
                if (code == null || !code.equals(s(p, "userShort"))) return reply("909", "验证码不正确", null, null, null, null);
                telCodes.remove(s(user, "patientTel"));
                user.addProperty("patientCard", s(p, "newUserCard"));
                return ok(null, null);
            }
            case "hzlogin.appFindChangeCard": {
                // the social card filed under this ID number, when the name matches it
                JsonObject owner = users.get(s(p, "userIdNo"));
                if (owner == null || !String.valueOf(s(owner, "patientName")).equals(s(p, "userName"))) return ok(null, null);
                JsonObject c = new JsonObject();
                c.addProperty("userCard", s(owner, "patientCard"));
                return ok(c, null);
            }
            case "hzlogin.appFindChangeCardPerfect": {
                JsonArray cards = new JsonArray();
                JsonObject owner = users.get(s(p, "patientIdno"));
                if (owner != null && s(owner, "patientCard") != null) {
                    JsonObject c = new JsonObject();
                    c.addProperty("userCard", s(owner, "patientCard"));
                    cards.add(c);
                }
                return ok(null, cards);
            }
            case "ysGroup.findSignByIdno": {
                JsonObject m = new JsonObject();
                JsonObject owner = users.get(s(p, "idno"));
                // signState is present only for a resident who has signed
                if (owner != null && currentContract(s(owner, "id")) != null) m.addProperty("signState", "1");
                return reply(OK, "成功", null, null, m, null);
            }
            // ---- health file
            case "hzSign.sendTelCode": {
                JsonObject owner = users.get(s(p, "patientIdno"));
                if (owner == null || !String.valueOf(s(p, "patientTel")).equals(s(owner, "patientTel"))) {
                    return reply("908", "手机号与档案登记的不一致", null, null, null, null);
                }
                String code = String.format(Locale.ROOT, "%06d", (int) (Math.random() * 1000000));
                telCodes.put(s(p, "patientTel"), code);
                return reply(OK, "验证码已发送", null, null, null, null);
            }
            case "hzSign.checkTelCode": {
                String code = telCodes.get(s(p, "patientTel"));
                if (code == null || !code.equals(s(p, "telCode"))) return reply("909", "验证码不正确", null, null, null, null);
                telCodes.remove(s(p, "patientTel"));
                return reply(OK, "验证通过", null, null, null, null);
            }
            case "basicHealth.findHomeServiceItems":
                return ok(homeServiceItems(users.get(s(p, "idno"))), null);
            case "appCommon.appAddressResult":
                return ok(null, areas(s(p, "id")));
            // ---- signing
            case "appCommon.appAgreeMent": {
                // the agreement text travels in msg; it names the team the resident is signing with
                JsonObject team = findTeam(s(p, "teamId"));
                String text = seed.get("agreement").getAsString() + (team == null ? "" : "（乙方：" + s(team, "teamName") + "）");
                return reply(OK, text, null, null, null, null);
            }
            case "hzSign.appTeamListTwo":
                return ok(null, teams(s(p, "communityId")));
            case "manage.appAddressResult":
                return ok(null, communities(s(p, "teamId")));
            case "hzSign.findDrInfoByid": {
                JsonObject doctor = doctorDetail(s(p, "teamId"), s(p, "drId"));
                return doctor == null ? reply("904", "医生不存在", null, null, null, null) : ok(doctor, null);
            }
            case "ysSign.findSeverMeal":
                return ok(null, seed.getAsJsonArray("packages"));
            case "hzSign.signFormUser":
                return sign(user, p);
            case "hzSign.findSignFormByUserOrTeam": {
                // newest first: the signed screen takes the first as the current signing, the rest as its history
                JsonArray all = contracts.computeIfAbsent(userId, k -> new JsonArray()), rows = new JsonArray();
                for (int i = all.size() - 1; i >= 0; i--) rows.add(all.get(i));
                return ok(null, rows);
            }
            case "hzSign.getSignApplicationRevocation":
                return revoke(user, p);
            case "hzSign.appSignPerformance":
                // drId carries the year asked for
                return reply(OK, "成功", null, null, performance(byId(s(p, "patientId")), s(p, "drId")), null);
            case "appEvaluation.appAddEvaluation": {
                JsonObject e = p.deepCopy();
                e.addProperty("patientId", userId);
                e.addProperty("createTime", now());
                evaluations.add(e);
                return ok(null, null);
            }
            case "hzlogin.appSignInfoGetByPatientId": {
                JsonObject c = currentContract(userId);
                return c == null ? ok(null, null) : reply(OK, "成功", signInfo(c), null, null, null);
            }
            // ---- family
            case "hzFamily.appFindMyFamily": {
                // each member with the state of their own signing (a member bound here may have signed)
                for (JsonElement e : family(userId)) {
                    JsonObject m = e.getAsJsonObject();
                    JsonObject c = currentContract(s(m, "mfFmPatientId"));
                    boolean paid = c != null && Boolean.TRUE.equals(paidOrders.get("OD" + s(c, "signFormId")));
                    m.addProperty("patientSignState", c == null ? "99" : "2");
                    m.addProperty("patientSignPayState", c == null ? "99" : paid ? "1" : "0");
                }
                JsonObject map = new JsonObject();
                map.add("myfamily", family(userId));
                return reply(OK, "成功", null, family(userId), map, null);
            }
            case "hzFamily.appFindMyFamilyCode":
                return ok(null, seed.getAsJsonArray("relations"));
            case "hzFamily.appAddMyFamily":
                return addFamily(userId, p);
            case "hzFamily.appModifyMyFamily": {
                JsonObject m = find(family(userId), "id", s(p, "id"));
                if (m == null) return reply("901", "家庭成员不存在", null, null, null, null);
                if (p.has("nickCode")) {
                    m.addProperty("mfFmNickCode", s(p, "nickCode"));
                    m.addProperty("mfFmNickName", relationName(s(p, "nickCode")));
                }
                return ok(m, null);
            }
            case "hzFamily.appDeleteMyFamily":
                return remove(family(userId), "id", s(p, "id")) == null
                        ? reply("901", "家庭成员不存在", null, null, null, null) : ok(null, null);
            case "hzSecurty.appModifySecurty": {
                // with a state: the resident sets it; without: a family member's page asks for it
                if (p.has("state")) {
                    familyViewStates.put(s(p, "patientId"), s(p, "state"));
                    return ok(null, null);
                }
                JsonObject m = new JsonObject();
                m.addProperty("securtyState", familyViewStates.getOrDefault(String.valueOf(s(p, "patientId")), "1"));
                return reply(OK, "成功", null, null, m, null);
            }
            case "hzFamily.appFindSystemFmily": {
                // the household the system files, as the picker reads it: name, ID number (code),
                // social card, and booleanBund "1" for those already in the resident's family
                JsonArray rows = new JsonArray();
                for (JsonElement e : seed.getAsJsonArray("systemFamilies")) {
                    JsonObject f = e.getAsJsonObject();
                    JsonObject bound = users.get(s(f, "mfFmIdno"));
                    JsonObject r = new JsonObject();
                    r.addProperty("name", s(f, "mfFmName"));
                    r.addProperty("code", s(f, "mfFmIdno"));
                    r.addProperty("sbCard", bound == null || s(bound, "patientCard") == null ? "" : s(bound, "patientCard"));
                    r.addProperty("booleanBund", find(family(userId), "mfFmIdno", s(f, "mfFmIdno")) == null ? "0" : "1");
                    rows.add(r);
                }
                return ok(null, rows);
            }
            case "hzFamily.appAddMyFamilyMany": {
                // several at once: ID numbers, names and relation codes joined by ';'
                String[] ids = String.valueOf(s(p, "userIdNo")).split(";"), names = String.valueOf(s(p, "userName")).split(";"),
                        codes = String.valueOf(s(p, "nickCode")).split(";");
                String answer = null;
                for (int i = 0; i < ids.length; i++) {
                    JsonObject one = new JsonObject();
                    one.addProperty("patientIdno", ids[i]);
                    one.addProperty("patientName", i < names.length ? names[i] : "");
                    one.addProperty("nickCode", i < codes.length ? codes[i] : "");
                    answer = addFamily(userId, one);
                    if (!answer.contains("\"msgCode\":\"" + OK + "\"")) return answer;
                }
                return answer;
            }
            // ---- monitoring
            case "monitor.appPressure": {
                JsonObject e = p.deepCopy();
                e.addProperty("id", String.valueOf(nextId++));
                bloodPressures(userId).add(e);
                user.add("strBloodpress", e);
                return ok(e, null);
            }
            case "monitor.appBloodglu": {
                JsonObject e = p.deepCopy();
                e.addProperty("id", String.valueOf(nextId++));
                e.addProperty("strGlu", s(p, "bloodglu"));
                sugars.computeIfAbsent(userId, k -> new JsonArray()).add(e);
                user.add("strBloodglu", e);
                return ok(e, null);
            }
            // ---- orders (unpaid unless a test sets them paid)
            case "order.getPatientSignId":
            case "order.getAppInitCashier":
            case "order.getAppFindOrder":
            case "order.getAppFindOrderList":
                return order(call, user, p);
            // ---- TCM
            // ---- consult: the doctors of the team the resident has signed with (none before signing)
            case "appComcon.drList": {
                JsonArray rows = new JsonArray();
                JsonObject c = currentContract(userId);
                JsonObject team = c == null ? null : findTeam(s(c, "teamId"));
                if (team != null) {
                    for (JsonElement e : team.getAsJsonArray("doctors")) {
                        JsonObject d = e.getAsJsonObject();
                        JsonObject r = new JsonObject();
                        r.addProperty("id", s(d, "memDrId"));
                        r.addProperty("drName", s(d, "memDrName"));
                        r.addProperty("drId", s(team, "teamId"));
                        r.addProperty("drGender", s(d, "drGender"));
                        r.addProperty("workType", s(d, "teamWorkType"));
                        r.addProperty("drImageurl", "");
                        rows.add(r);
                    }
                }
                // vo: the team, whose group chat room is its number
                JsonObject vo = null;
                if (team != null) {
                    vo = new JsonObject();
                    vo.addProperty("teamName", s(team, "teamName"));
                    vo.addProperty("teamEaseRoomId", s(team, "teamId").replaceAll("\\D", ""));
                }
                return ok(vo, rows);
            }
            // ---- medicine reminders and devices
            case "hzDrug.appFindRemindDrug": {
                // the drugs on the resident's prescriptions
                JsonArray rows = new JsonArray();
                for (JsonElement id : residentSeed(byId(s(p, "patientId")), "drugs")) rows.add(find(seed.getAsJsonArray("drugs"), "id", id.getAsString()));
                return ok(null, rows);
            }
            case "hzDrug.appFindDrugReminder":
                return ok(null, drugReminders.computeIfAbsent(userId, k -> new JsonArray()));
            case "hzDrug.appDrugReminder":
            case "hzDrug.modifyDrugReminder": {
                JsonArray list = drugReminders.computeIfAbsent(userId, k -> new JsonArray());
                JsonObject r = null;
                if (call.endsWith("modifyDrugReminder")) {
                    for (JsonElement e : list) if (String.valueOf(s(p, "id")).equals(s(e.getAsJsonObject(), "id"))) r = e.getAsJsonObject();
                    if (r == null) return reply("910", "提醒不存在", null, null, null, null);
                } else {
                    r = new JsonObject();
                    r.addProperty("id", "R" + (nextId++));
                    r.addProperty("patientId", userId);
                    list.add(r);
                }
                for (String k : p.keySet()) if (!"id".equals(k) && p.get(k).isJsonPrimitive()) r.add(k, p.get(k));
                JsonObject drug = find(seed.getAsJsonArray("drugs"), "id", s(r, "drugId"));
                if (drug != null) r.addProperty("drugName", s(drug, "drugName"));
                return ok(r, null);
            }
            case "hzDrug.deleteDrugReminder": {
                JsonArray list = drugReminders.computeIfAbsent(userId, k -> new JsonArray());
                for (int i = 0; i < list.size(); i++) {
                    if (String.valueOf(s(p, "id")).equals(s(list.get(i).getAsJsonObject(), "id"))) {
                        list.remove(i);
                        return ok(null, null);
                    }
                }
                return reply("910", "提醒不存在", null, null, null, null);
            }
            case "monitor.appFindDev": {
                // the devices the resident has been given
                JsonArray rows = new JsonArray();
                int n = 0;
                for (JsonElement e : residentSeed(byId(s(p, "patientId")), "devices")) {
                    JsonObject d = e.getAsJsonObject().deepCopy();
                    d.addProperty("id", "V" + (++n));
                    rows.add(d);
                }
                return ok(null, rows);
            }
            // ---- health guidance and education
            case "appCommon.findHealthGuide": {
                // the guidance for everyone and for the resident's diseases, of the date asked (all when none)
                JsonObject owner = byId(s(p, "patientId"));
                JsonArray rows = new JsonArray();
                if (owner != null) {
                    for (JsonElement e : seed.getAsJsonArray("guides")) {
                        JsonObject g = e.getAsJsonObject();
                        String date = s(p, "date");
                        if (forResident(g, owner) && (date == null || s(g, "time").startsWith(date))) rows.add(g);
                    }
                }
                return ok(null, rows);
            }
            case "ysHealth.findListMod": {
                // health-education articles for the resident df_id names (their city's, for everyone and
                // their diseases), or the signing policy articles
                JsonObject owner = p.has("df_id") ? byId(s(p, "df_id")) : null;
                JsonArray rows = new JsonArray();
                for (JsonElement e : seed.getAsJsonArray(p.has("df_id") ? "articles" : "policies")) {
                    JsonObject a = e.getAsJsonObject();
                    if (p.has("df_id") && (owner == null || !forResident(a, owner) || !s(a, "cityCode").equals(s(p, "urlType")))) continue;
                    JsonObject r = new JsonObject();
                    for (String k : new String[]{"id", "title", "time", "healthType", "drName", "browse", "enshrine"}) r.addProperty(k, s(a, k));
                    r.addProperty("imageUrl", "");
                    r.addProperty("videoUrl", s(a, "video").isEmpty() ? "" : "http://" + host + PREFIX + s(a, "video"));
                    rows.add(r);
                }
                return ok(null, rows);
            }
            case "appTcm.saveTcm": {
                // scores the 33-question constitution questionnaire (老年人中医药健康管理) and keeps the record
                JsonObject r = new JsonObject();
                String jlId = String.valueOf(nextId++);
                r.addProperty("id", jlId);
                r.addProperty("createTime", now());
                r.addProperty("drName", "");
                r.addProperty("question", s(p, "question"));
                r.addProperty("answer", s(p, "result"));
                JsonArray items = scoreTcm(jlId, s(p, "question"), s(p, "result"));
                r.add("resulList", items);
                tcm.computeIfAbsent(userId, k -> new JsonArray()).add(r);
                return ok(null, items);
            }
            case "appTcm.findByPersonal": {
                JsonObject vo = new JsonObject();
                vo.add("reasult", tcm.computeIfAbsent(userId, k -> new JsonArray()));
                return ok(vo, null);
            }
            case "appTcmGuide.findGuideMod": {
                JsonArray rows = new JsonArray();
                for (String type : String.valueOf(s(p, "tzType")).split(";")) {
                    int t = type.matches("[1-9]") ? Integer.parseInt(type) : 0;
                    if (t == 0) continue;
                    rows.add(tcmMould(t));
                }
                return ok(null, rows);
            }
            case "appTcm.findAnswer": {
                // the saved record's answers: question number, letter and its score
                JsonArray rows = new JsonArray();
                JsonObject r = find(tcm.computeIfAbsent(userId, k -> new JsonArray()), "id", s(p, "jlId"));
                if (r != null) {
                    String[] q = String.valueOf(s(r, "question")).split(";");
                    String[] a = String.valueOf(s(r, "answer")).split(";");
                    for (int i = 0; i < q.length && i < a.length; i++) {
                        if (!q[i].matches("\\d+") || a[i].length() != 1) continue;
                        JsonObject o = new JsonObject();
                        o.addProperty("th", Integer.parseInt(q[i]));
                        o.addProperty("xx", a[i]);
                        o.addProperty("df", String.valueOf(a[i].charAt(0) - 'A' + 1));
                        rows.add(o);
                    }
                }
                return ok(null, rows);
            }
            case "appTcm.findGuideResult": {
                // the record's constitutions with their guidance (tzlx carries the record id)
                JsonArray rows = new JsonArray();
                JsonObject r = find(tcm.computeIfAbsent(userId, k -> new JsonArray()), "id", s(p, "tzlx"));
                if (r != null) {
                    for (JsonElement e : r.getAsJsonArray("resulList")) {
                        JsonObject it = e.getAsJsonObject();
                        JsonObject o = new JsonObject();
                        o.addProperty("id", s(it, "id"));
                        o.addProperty("tcmId", s(r, "id"));
                        o.addProperty("tzType", s(it, "tzType"));
                        o.addProperty("tzName", s(it, "tzName"));
                        o.addProperty("df", s(it, "df"));
                        o.addProperty("result", s(it, "tzbs"));
                        o.addProperty("resultName", s(it, "tzbsName"));
                        o.add("resultList", tcmMould(Integer.parseInt(s(it, "tzType"))));
                        rows.add(o);
                    }
                }
                return ok(null, rows);
            }
            // ---- health file records: of the resident the request names (idno or df_id, the file
            // number "JM" + ID number; record ids start with it), else of the user
            case "appCommon.findFile": {
                JsonObject owner = resident(p, user);
                if (owner == null) return ok(null, null);
                JsonObject v = new JsonObject();
                v.addProperty("jmdah", "JM" + s(owner, "patientIdno"));
                return ok(v, null);
            }
            case "appCommon.findHealthFile": {
                // by the resident's ID number (id) or file number (df_id); vo for the personal
                // info table, rows for the file detail
                JsonObject owner = p.has("id") ? users.get(String.valueOf(s(p, "id"))) : resident(p, user);
                if (owner == null) return reply("404", "未提供的服务 " + call, null, null, null, null);
                JsonObject f = new JsonObject();
                f.addProperty("df_id", "JM" + s(owner, "patientIdno"));
                f.addProperty("name", s(owner, "patientName"));
                f.addProperty("sex", "1".equals(s(owner, "patientGender")) ? "男" : "女");
                f.addProperty("birthday", s(owner, "patientBirthday"));
                f.addProperty("idcardno", s(owner, "patientIdno"));
                f.addProperty("telphone", s(owner, "patientTel"));
                JsonObject v = new JsonObject();
                v.add("t_dwellerfile", f);
                JsonArray rows = new JsonArray();
                rows.add(v);
                return ok(v, rows);
            }
            // ---- the health file form (HealthFilesDetailsActivity): whether a file exists, the
            // file as the form reads it (the resident's own edit over the filed data), the towns
            // and committees of the signing organisation, and the edit the resident uploads
            case "basicHealth.findFileAndFwType": {
                JsonObject owner = resident(p, user);
                if (owner == null) return ok(null, null);
                JsonObject m = new JsonObject();
                m.addProperty("jmdnh", "JM" + s(owner, "patientIdno"));
                m.addProperty("orgId", s(owner, "signHospId"));
                return reply(OK, "成功", null, null, m, null);
            }
            case "hzSign.findByIdHealth": {
                JsonObject owner = null;
                for (JsonObject u : users.values()) if (String.valueOf(s(p, "id")).equals(s(u, "id"))) owner = u;
                if (owner == null) return reply("911", "未找到该居民", null, null, null, null);
                JsonObject f = new JsonObject();
                f.addProperty("df_id", "JM" + s(owner, "patientIdno"));
                f.addProperty("name", s(owner, "patientName"));
                f.addProperty("sex", s(owner, "patientGender"));
                f.addProperty("birthday", String.valueOf(s(owner, "patientBirthday")).replace("-", ""));
                f.addProperty("idcardno", s(owner, "patientIdno"));
                f.addProperty("telphone", s(owner, "patientTel"));
                f.addProperty("ref_ci_id", s(owner, "signHospId"));
                JsonObject r = new JsonObject();
                r.addProperty("id", s(owner, "id"));
                r.addProperty("data", f.toString());
                JsonObject edit = healthFiles.get(s(owner, "patientIdno"));
                r.addProperty("modifyData", edit == null ? null : edit.toString());
                JsonArray rows = new JsonArray();
                rows.add(r);
                return ok(r, rows);
            }
            case "basicHealth.getCountryByOrg": {
                JsonArray rows = new JsonArray();
                String area = null;
                for (JsonElement e : seed.getAsJsonArray("hospitals")) {
                    if (String.valueOf(s(p, "orgId")).equals(s(e.getAsJsonObject(), "id"))) area = s(e.getAsJsonObject(), "areaSname");
                }
                for (JsonElement e : seed.getAsJsonArray("areas")) {
                    if (area != null && area.equals(s(e.getAsJsonObject(), "name"))) {
                        for (JsonElement t : areas(s(e.getAsJsonObject(), "id"))) {
                            JsonObject town = new JsonObject();
                            town.addProperty("xzbh00", s(t.getAsJsonObject(), "id"));
                            town.addProperty("xzmc00", s(t.getAsJsonObject(), "name"));
                            rows.add(town);
                        }
                    }
                }
                return ok(null, rows);
            }
            case "basicHealth.getCommitteeByOrg": {
                JsonArray rows = new JsonArray();
                for (JsonElement e : seed.getAsJsonArray("hospitals")) {
                    if (!String.valueOf(s(p, "orgId")).equals(s(e.getAsJsonObject(), "id"))) continue;
                    for (JsonElement c : e.getAsJsonObject().getAsJsonArray("communities")) {
                        JsonObject r = new JsonObject();
                        r.addProperty("id", s(c.getAsJsonObject(), "id"));
                        r.addProperty("jname", s(c.getAsJsonObject(), "name"));
                        rows.add(r);
                    }
                }
                return ok(null, rows);
            }
            case "basicHealth.uploadHealthCareRecord": {
                JsonObject file = p.has("fileQvo") && p.get("fileQvo").isJsonObject() ? p.getAsJsonObject("fileQvo") : null;
                if (file == null || s(file, "name") == null || s(file, "name").isEmpty()) {
                    return reply("911", "请填写姓名", null, null, null, null);
                }
                healthFiles.put(s(user, "patientIdno"), file);
                return reply(OK, "保存成功", null, null, null, null);
            }
            case "basicHealth.findJmjktjList": {
                JsonArray rows = new JsonArray();
                for (JsonElement e : records("jmjktj", resident(p, user), "jktj_ybzkid")) {
                    JsonObject r = new JsonObject();
                    r.addProperty("jktj_ybzkid", s(e.getAsJsonObject(), "jktj_ybzkid"));
                    r.addProperty("jname", s(e.getAsJsonObject(), "jname"));
                    r.addProperty("edate", s(e.getAsJsonObject().getAsJsonObject("jktj_ybzk"), "edate"));
                    rows.add(r);
                }
                return ok(null, rows);
            }
            case "basicHealth.getJmjktj": {
                JsonObject r = find(records("jmjktj", resident(p, user), "jktj_ybzkid"), "jktj_ybzkid", s(p, "jktj_ybzkid"));
                if (r == null) return reply("911", "没有该次体检记录", null, null, null, null);
                JsonArray rows = new JsonArray();
                rows.add(r);
                return ok(null, rows);
            }
            case "basicHealth.getMxjbsfList":
                return ok(null, records("mxjbsf" + s(p, "mxjbbz"), resident(p, user), "sf_id0000"));
            case "basicHealth.getMxjbsf":
                return ok(find(records("mxjbsf" + s(p, "mxjbbz"), resident(p, user), "sf_id0000"), "sf_id0000", s(p, "sfid00")), null);
            case "follow.appFindPersonFollow": {
                // the resident's chronic-disease follow-ups (from the health file), a page at a time
                JsonObject owner = null;
                for (JsonObject u : users.values()) if (String.valueOf(s(p, "patientId")).equals(s(u, "id"))) owner = u;
                JsonArray all = new JsonArray();
                for (String type : new String[]{"1", "3"}) {
                    for (JsonElement e : records("mxjbsf" + type, owner, "sf_id0000")) {
                        JsonObject sf = e.getAsJsonObject();
                        JsonObject info = new JsonObject();
                        info.addProperty("followId", s(sf, "sf_id0000"));
                        info.addProperty("followType", type);
                        info.addProperty("followNum", "1");
                        info.addProperty("followTypeName", "1".equals(type) ? "高血压随访" : "2型糖尿病随访");
                        info.addProperty("visitThisType", s(sf, "ccsffl"));
                        JsonArray infos = new JsonArray();
                        infos.add(info);
                        JsonObject r = new JsonObject();
                        String d = s(sf, "sfrq00");
                        r.addProperty("followDate", d.substring(0, 4) + "-" + d.substring(4, 6) + "-" + d.substring(6));
                        r.addProperty("drName", s(sf, "sfys"));
                        r.addProperty("followState", "1");
                        r.addProperty("reason", "");
                        r.add("followInfo", infos);
                        all.add(r);
                    }
                }
                int size = Math.max(1, Integer.parseInt(String.valueOf(s(p, "pageSize")).matches("\\d+") ? s(p, "pageSize") : "20"));
                int no = Math.max(1, Integer.parseInt(String.valueOf(s(p, "pageStartNo")).matches("\\d+") ? s(p, "pageStartNo") : "1"));
                JsonArray rows = new JsonArray();
                for (int i = (no - 1) * size; i < Math.min(all.size(), no * size); i++) rows.add(all.get(i));
                JsonObject qvo = new JsonObject();
                qvo.addProperty("pageStartNo", String.valueOf(no));
                qvo.addProperty("pageSize", String.valueOf(size));
                qvo.addProperty("total", String.valueOf(all.size()));
                qvo.addProperty("pageCount", String.valueOf((all.size() + size - 1) / size));
                JsonObject env = envelope(OK, "成功", null, rows, null, null);
                env.add("qvo", qvo);
                return env.toString();
            }
            case "basicHealth.findNeonateList":
                return ok(null, records("neonate", resident(p, user), "id"));
            case "basicHealth.findSccqsf":
                return ok(null, records("sccqsf", resident(p, user), "id"));
            case "basicHealth.findCqsf":
                return ok(null, records("cqsf", resident(p, user), "id"));
            case "basicHealth.findChsf":
                return ok(null, records("chsf" + s(p, "type"), resident(p, user), "id"));
            case "basicHealth.findBirthCertificate":
                return ok(null, records("birth", resident(p, user), "id"));
            case "basicHealth.findInfectiousReport": {
                JsonArray list = records("infectious", resident(p, user), "dfId");
                return ok(list.size() == 0 ? null : list.get(0), null);
            }
            case "basicHealth.getReferralOrg":
                return ok(null, records("referral", resident(p, user), "orgid"));
            case "basicHealth.getReferralRcord": {
                // the record id is the list row's orgid
                JsonObject r = find(records("referral", resident(p, user), "orgid"), "orgid", s(p, "id"));
                JsonArray rows = new JsonArray();
                if (r != null) rows.add(r);
                return ok(null, rows);
            }
            case "basicHealth.findZxjsbxx":
                return ok(null, records("zxjsbxx", resident(p, user), "id"));
            case "basicHealth.findZxjsbsfList":
                return ok(null, records("zxjsbsf", resident(p, user), "id"));
            default:
                return reply("404", "未提供的服务 " + call, null, null, null, null);
        }
    }

    /** The guidance for constitution type t (1..9). */
    private static JsonObject tcmMould(int t) {
        JsonObject m = new JsonObject();
        m.addProperty("tzlx", String.valueOf(t));
        m.addProperty("strTzlx", TCM_NAMES[t - 1]);
        m.addProperty("qzts", TCM_NAMES[t - 1] + "：保持心情舒畅，少思虑。");
        m.addProperty("ysty", TCM_NAMES[t - 1] + "：饮食清淡，按时进餐。");
        m.addProperty("qjts", TCM_NAMES[t - 1] + "：起居有常，不要熬夜。");
        m.addProperty("ydbj", TCM_NAMES[t - 1] + "：每天散步或打太极拳半小时。");
        m.addProperty("xwbj", TCM_NAMES[t - 1] + "：按揉足三里穴。");
        m.addProperty("qt", "");
        return m;
    }

    /** Constitution types 1..9 in the order of the questionnaire's scoring table. */
    private static final String[] TCM_NAMES = {"气虚质", "阳虚质", "阴虚质", "痰湿质", "湿热质", "血瘀质", "气郁质", "特禀质", "平和质"};
    /** The questions (1-based) each type adds up; for 平和质 questions 2, 4, 5 and 13 count reversed. */
    private static final int[][] TCM_QUESTIONS = {{2, 3, 4, 14}, {11, 12, 13, 29}, {10, 21, 26, 31}, {9, 16, 28, 32},
            {23, 25, 27, 30}, {19, 22, 24, 33}, {5, 6, 7, 8}, {15, 17, 18, 20}, {1, 2, 4, 5, 13}};

    private static JsonArray scoreTcm(String jlId, String questions, String letters) {
        Map<Integer, Integer> score = new java.util.HashMap<>();
        String[] q = String.valueOf(questions).split(";");
        String[] a = String.valueOf(letters).split(";");
        for (int i = 0; i < q.length && i < a.length; i++) {
            if (q[i].matches("\\d+") && a[i].length() == 1) score.put(Integer.parseInt(q[i]), a[i].charAt(0) - 'A' + 1);
        }
        JsonArray items = new JsonArray();
        for (int t = 0; t < 9; t++) {
            int df = 0;
            for (int n : TCM_QUESTIONS[t]) {
                int v = score.getOrDefault(n, 1);
                df += (t == 8 && n != 1) ? 6 - v : v;
            }
            String bs;
            if (t == 8) bs = df >= 17 ? "是" : df >= 13 ? "倾向是" : "否";
            else bs = df >= 11 ? "是" : df >= 9 ? "倾向是" : "否";
            JsonObject it = new JsonObject();
            it.addProperty("id", jlId + "-" + (t + 1));
            it.addProperty("jlId", jlId);
            it.addProperty("tzType", String.valueOf(t + 1));
            it.addProperty("tzName", TCM_NAMES[t]);
            it.addProperty("df", String.valueOf(df));
            it.addProperty("tzbs", "是".equals(bs) ? "1" : "倾向是".equals(bs) ? "2" : "3");
            it.addProperty("tzbsName", bs);
            items.add(it);
        }
        return items;
    }

    private String externalLogin(JsonObject p) {
        String idNo = s(p, "patientIdNo");
        if (idNo == null || !idNo.matches("\\d{17}[\\dXx]")) {
            return reply("901", "身份证号不正确", null, null, null, null);
        }
        JsonObject user = users.get(idNo);
        if (user == null) {
            user = new JsonObject();
            user.addProperty("id", "P" + (nextId++));
            user.addProperty("patientIdno", idNo);
            user.addProperty("patientGender", (idNo.charAt(16) - '0') % 2 == 1 ? "1" : "2");
            user.addProperty("patientBirthday", idNo.substring(6, 10) + "-" + idNo.substring(10, 12) + "-" + idNo.substring(12, 14));
            user.addProperty("patientAge", String.valueOf(2026 - Integer.parseInt(idNo.substring(6, 10))));
            user.addProperty("cityCode", "3501");
            user.addProperty("patientCityName", "福州市");
            // Fuzhou has opened the electronic health card: the home page offers it to residents without one
            user.addProperty("openEHCState", "1");
            user.addProperty("signType", "1");
            // the disease labels the health file gives a resident the seed knows
            JsonObject known = seed.getAsJsonObject("residents").getAsJsonObject(idNo);
            if (known != null && known.has("labTitle")) user.addProperty("labTitle", s(known, "labTitle"));
            // the 便民服务 lists the module picks from by city
            for (String k : new String[]{"servicesFacilitateFZ", "servicesFacilitate3502", "servicesFacilitate"}) user.add(k, seed.getAsJsonArray(k));
            users.put(idNo, user);
        }
        user.addProperty("patientName", s(p, "patientName"));
        user.addProperty("patientTel", s(p, "patientTel"));
        user.addProperty("patientCard", s(p, "patientCard"));
        user.addProperty("patientNeighborhoodCommittee", s(p, "patientNeighborhoodCommittee"));
        user.addProperty("patientEHCId", s(p, "ehcId"));
        user.addProperty("patientEHCNo", s(p, "ehcCardNo"));
        String ukey = "UK" + Long.toHexString(Double.doubleToLongBits(Math.random())) + (nextId++);
        tokens.put(ukey, idNo);
        user.addProperty("ukey", ukey);
        JsonObject env = envelope(OK, "登录成功", user, null, null, new com.google.gson.JsonPrimitive("1"));
        env.addProperty("ukey", ukey);
        return env.toString();
    }

    private JsonObject userOf(String token) {
        String idNo = token == null ? null : tokens.get(token);
        return idNo == null ? null : users.get(idNo);
    }

    /**
     * Which health-record entries a resident has (flags in CheckStatusMapper.getHealthRecordMenus
     * order): personal info, referrals, health checks and infectious reports for everyone; the
     * follow-ups for their chronic diseases; the maternal visits for women; the mental illness
     * records for those labelled so; the child records for children under 7.
     */
    private JsonObject homeServiceItems(JsonObject owner) {
        JsonObject v = new JsonObject();
        JsonArray flags = new JsonArray();
        String labels = owner == null ? "" : String.valueOf(s(owner, "labTitle"));
        boolean female = owner != null && "2".equals(s(owner, "patientGender"));
        int age = owner == null ? 0 : Integer.parseInt(s(owner, "patientAge"));
        boolean[] on = {true, true, true, labels.contains("高血压"), labels.contains("糖尿病"), female, female, female, female,
                labels.contains("精神"), labels.contains("精神"), age < 7, age < 7, age < 7, true};
        for (boolean b : on) flags.add(b ? "1" : "0");
        v.add("flagList", flags);
        v.addProperty("jmdah", owner == null ? "" : "JM" + s(owner, "patientIdno"));
        return v;
    }

    /**
     * The resident a health-record request names: idno or df_id (the file number "JM" + ID number)
     * or a record id (file number, "-", index); the user when it names none; null when unknown.
     */
    private JsonObject resident(JsonObject p, JsonObject user) {
        String id = s(p, "idno");
        if (id == null || id.isEmpty()) id = s(p, "df_id");
        if (id == null || id.isEmpty()) id = s(p, "id");
        if (id == null || id.isEmpty()) return user;
        if (id.startsWith("JM")) id = id.substring(2);
        if (id.contains("-")) id = id.substring(0, id.indexOf('-'));
        return users.get(id);
    }

    /**
     * A resident's records of one kind (seed "records", dates as yyyyMMdd like the module reads
     * them), each with its id under idField and the resident's name and ID number: exams, referrals and infectious reports for everyone,
     * follow-ups for the chronic diseases their labels name, maternal visits for women, child
     * records for children under 7, mental illness records for those labelled so.
     */
    private JsonArray records(String kind, JsonObject owner, String idField) {
        JsonArray out = new JsonArray();
        JsonArray tpl = seed.getAsJsonObject("records").getAsJsonArray(kind);
        if (owner == null || tpl == null) return out;
        String labels = String.valueOf(s(owner, "labTitle"));
        boolean female = "2".equals(s(owner, "patientGender"));
        boolean child = Integer.parseInt(s(owner, "patientAge")) < 7;
        if ((kind.equals("mxjbsf1") && !labels.contains("高血压")) || (kind.equals("mxjbsf3") && !labels.contains("糖尿病"))
                || (kind.matches("sccqsf|cqsf|chsf.") && !female) || (kind.matches("neonate|birth") && !child)
                || (kind.startsWith("zxjsb") && !labels.contains("精神"))) return out;
        String jmdah = "JM" + s(owner, "patientIdno");
        for (int i = 0; i < tpl.size(); i++) {
            JsonObject r = tpl.get(i).getAsJsonObject().deepCopy();
            r.addProperty(idField, jmdah + "-" + kind + i);
            r.addProperty("xm0000", s(owner, "patientName"));
            r.addProperty("etsfzh", s(owner, "patientIdno"));
            r.addProperty("csrq00", s(owner, "patientBirthday").replace("-", ""));
            r.addProperty("brdh00", s(owner, "patientTel"));
            out.add(r);
        }
        return out;
    }

    private String areaName(String id) {
        if (id == null || id.isEmpty()) return null;
        if ("35".equals(id)) return "福建省";
        for (JsonElement e : seed.getAsJsonArray("areas")) {
            if (id.equals(s(e.getAsJsonObject(), "id"))) return s(e.getAsJsonObject(), "name");
        }
        return null;
    }

    private JsonArray areas(String parent) {
        JsonArray out = new JsonArray();
        String want = parent == null ? "" : parent;
        for (JsonElement e : seed.getAsJsonArray("areas")) {
            JsonObject a = e.getAsJsonObject();
            if (want.isEmpty() ? "city".equals(s(a, "source")) : want.equals(s(a, "parent"))) {
                JsonObject r = new JsonObject();
                r.addProperty("id", s(a, "id"));
                r.addProperty("name", s(a, "name"));
                r.addProperty("areaName", s(a, "name"));
                r.addProperty("areaSname", s(a, "name"));
                r.addProperty("areaSource", s(a, "source"));
                out.add(r);
            }
        }
        return out;
    }

    /** The teams serving the community (all when none is named). */
    private JsonArray teams(String communityId) {
        JsonArray out = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("teams")) {
            JsonObject t = e.getAsJsonObject();
            if (communityId != null && !communityId.isEmpty() && !contains(t.getAsJsonArray("communityIds"), communityId)) continue;
            JsonObject r = new JsonObject();
            r.addProperty("teamName", s(t, "teamName"));
            r.addProperty("hospId", s(t, "hospId"));
            r.addProperty("num", String.valueOf(signedCount(s(t, "teamId"))));
            JsonArray drs = new JsonArray();
            for (JsonElement d : t.getAsJsonArray("doctors")) {
                JsonObject dr = new JsonObject();
                dr.addProperty("memDrId", s(d.getAsJsonObject(), "memDrId"));
                dr.addProperty("memDrName", s(d.getAsJsonObject(), "memDrName"));
                dr.addProperty("drGender", s(d.getAsJsonObject(), "drGender"));
                dr.addProperty("memTeamid", s(t, "teamId"));
                dr.addProperty("memTeamName", s(t, "teamName"));
                dr.addProperty("hospId", s(t, "hospId"));
                drs.add(dr);
            }
            r.add("drList", drs);
            out.add(r);
        }
        return out;
    }

    private int signedCount(String teamId) {
        int n = 0;
        for (JsonArray list : contracts.values()) {
            for (JsonElement c : list) {
                if (teamId.equals(s(c.getAsJsonObject(), "teamId")) && "1".equals(s(c.getAsJsonObject(), "signState"))) n++;
            }
        }
        return n;
    }

    /** The communities of the centres within the area the signing picker chose (it sends the area's id as teamId). */
    private JsonArray communities(String areaId) {
        JsonArray out = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("hospitals")) {
            // the centre's district, then the areas above it
            String at = null;
            for (JsonElement a : seed.getAsJsonArray("areas")) {
                if (s(a.getAsJsonObject(), "name").equals(s(e.getAsJsonObject(), "areaSname"))) at = s(a.getAsJsonObject(), "id");
            }
            while (at != null && !at.isEmpty() && !at.equals(areaId)) {
                String up = null;
                for (JsonElement a : seed.getAsJsonArray("areas")) {
                    if (at.equals(s(a.getAsJsonObject(), "id"))) up = s(a.getAsJsonObject(), "parent");
                }
                at = up;
            }
            if (at == null || at.isEmpty()) continue;
            for (JsonElement c : e.getAsJsonObject().getAsJsonArray("communities")) out.add(c.deepCopy());
        }
        return out;
    }

    private JsonObject findTeam(String teamId) {
        if (teamId == null) return null;
        for (JsonElement e : seed.getAsJsonArray("teams")) {
            if (teamId.equals(s(e.getAsJsonObject(), "teamId"))) return e.getAsJsonObject();
        }
        return null;
    }

    private JsonObject doctorDetail(String teamId, String drId) {
        JsonObject team = findTeam(teamId);
        JsonObject d = null;
        for (JsonElement e : team == null ? new JsonArray() : team.getAsJsonArray("doctors")) {
            if (String.valueOf(s(e.getAsJsonObject(), "memDrId")).equals(drId)) d = e.getAsJsonObject();
        }
        if (d == null) return null;
        JsonObject v = new JsonObject();
        v.addProperty("drName", s(d, "memDrName"));
        v.addProperty("teamWorkType", s(d, "teamWorkType"));
        v.addProperty("drGood", s(d, "drGood"));
        v.addProperty("drIntro", s(d, "drIntro"));
        v.addProperty("zxCount", "0");
        v.addProperty("sfCount", "0");
        v.add("serveList", seed.getAsJsonArray("packages"));
        return v;
    }

    private String sign(JsonObject user, JsonObject p) {
        String ids = s(p, "patientIds");
        if (ids != null && !ids.isEmpty()) return signFamily(user, p, ids.split(";"));
        return sign(s(user, "id"), user, p);
    }

    /**
     * A resident signs members of their family with the resident's team: patientIds "id;id" and
     * their packages in the same order, "S001;S002&S001".
     */
    private String signFamily(JsonObject user, JsonObject p, String[] members) {
        if (findTeam(s(p, "teamId")) == null) return reply("903", "请选择签约团队", null, null, null, null);
        for (String id : members) {
            JsonObject m = find(family(s(user, "id")), "mfFmPatientId", id);
            if (m == null) return reply("901", "家庭成员不存在", null, null, null, null);
            if (currentContract(id) != null) return reply("902", s(m, "mfFmName") + "已签约，不能重复签约", null, null, null, null);
        }
        String[] packages = String.valueOf(s(p, "signpackageid")).split("&");
        JsonArray rows = new JsonArray();
        for (int i = 0; i < members.length; i++) {
            JsonObject one = p.deepCopy();
            one.addProperty("signpackageid", i < packages.length ? packages[i] : "");
            sign(members[i], byId(members[i]), one);
            rows.add(currentContract(members[i]));
        }
        return ok(null, rows);
    }

    /** Signs the resident with this id (holder: their account here, if they have one). */
    private String sign(String userId, JsonObject user, JsonObject p) {
        if (currentContract(userId) != null) return reply("902", "您已签约，不能重复签约", null, null, null, null);
        JsonObject team = findTeam(s(p, "teamId"));
        if (team == null) return reply("903", "请选择签约团队", null, null, null, null);
        JsonObject c = new JsonObject();
        c.addProperty("signFormId", "SF" + (nextId++));
        c.addProperty("teamId", s(team, "teamId"));
        c.addProperty("teamName", s(team, "teamName"));
        c.addProperty("drId", s(p, "drId"));
        c.addProperty("drName", doctorName(team, s(p, "drId")));
        c.addProperty("teamHospName", hospName(s(team, "hospId")));
        c.addProperty("signState", "1");
        c.addProperty("payState", "0");
        c.addProperty("signFromDate", today());
        c.addProperty("signToDate", (Integer.parseInt(today().substring(0, 4)) + 1) + today().substring(4));
        JsonArray serve = new JsonArray();
        for (JsonElement m : seed.getAsJsonArray("packages")) {
            if (String.valueOf(s(p, "signpackageid")).contains(s(m.getAsJsonObject(), "serveId"))) serve.add(m.deepCopy());
        }
        c.add("serveList", serve);
        contracts.computeIfAbsent(userId, k -> new JsonArray()).add(c);
        if (user != null) {
            user.addProperty("signType", "2");
            user.addProperty("signFormId", s(c, "signFormId"));
            user.addProperty("signTeamId", s(c, "teamId"));
            user.addProperty("signDrId", s(c, "drId"));
            user.addProperty("signHospId", s(team, "hospId"));
        }
        return ok(c, null);
    }

    private String revoke(JsonObject user, JsonObject p) {
        JsonObject c = find(contracts.computeIfAbsent(s(user, "id"), k -> new JsonArray()), "signFormId", s(p, "signFormId"));
        if (c == null || !"1".equals(s(c, "signState"))) return reply("904", "没有可撤销的签约", null, null, null, null);
        c.addProperty("signState", "3");
        c.addProperty("signOthnerReason", s(p, "signOthnerReason"));
        user.addProperty("signType", "1");
        return ok(c, null);
    }

    private JsonObject currentContract(String userId) {
        for (JsonElement c : contracts.computeIfAbsent(userId, k -> new JsonArray())) {
            if ("1".equals(s(c.getAsJsonObject(), "signState"))) return c.getAsJsonObject();
        }
        return null;
    }

    private JsonObject signInfo(JsonObject c) {
        JsonObject v = new JsonObject();
        v.addProperty("id", s(c, "signFormId"));
        v.addProperty("signDrId", s(c, "drId"));
        v.addProperty("signTeamId", s(c, "teamId"));
        v.addProperty("signHospId", "");
        return v;
    }

    private String doctorName(JsonObject team, String drId) {
        for (JsonElement d : team.getAsJsonArray("doctors")) {
            if (s(d.getAsJsonObject(), "memDrId").equals(drId)) return s(d.getAsJsonObject(), "memDrName");
        }
        return s(team.getAsJsonArray("doctors").get(0).getAsJsonObject(), "memDrName");
    }

    /** The resident with this patient id (null when none). */
    private JsonObject byId(String patientId) {
        for (JsonObject u : users.values()) if (u.get("id").getAsString().equals(patientId)) return u;
        return null;
    }

    /** A list the seed keeps for this resident (seed "residents", by ID number); empty when none. */
    private JsonArray residentSeed(JsonObject owner, String key) {
        JsonObject r = owner == null ? null : seed.getAsJsonObject("residents").getAsJsonObject(s(owner, "patientIdno"));
        return r == null || !r.has(key) ? new JsonArray() : r.getAsJsonArray(key);
    }

    /** Whether a guide or article is for this resident: for everyone (disType empty) or for a disease of their labels. */
    private static boolean forResident(JsonObject item, JsonObject owner) {
        String dis = s(item, "disType");
        return dis.isEmpty() || String.valueOf(s(owner, "labTitle")).contains(dis);
    }

    private String relationName(String code) {
        JsonObject r = find(seed.getAsJsonArray("relations"), "codeValue", code);
        return r == null ? "" : s(r, "codeTitle");
    }

    /**
     * The services a resident had, counted this month (of the year asked), in the year asked and in
     * all: health guidance (2 健康指导), health exams (14), hypertension and diabetes follow-ups
     * (6, 7) and TCM constitution tests (15), each under the Performance field of its code; a
     * service the resident never had is left out.
     */
    private JsonObject performance(JsonObject owner, String year) {
        JsonObject map = new JsonObject();
        if (owner == null) return map;
        Map<String, List<String>> dates = new LinkedHashMap<>();
        List<String> guides = new ArrayList<>();
        for (JsonElement g : seed.getAsJsonArray("guides")) if (forResident(g.getAsJsonObject(), owner)) guides.add(s(g.getAsJsonObject(), "time"));
        dates.put("jkzd", guides);
        List<String> exams = new ArrayList<>();
        for (JsonElement e : records("jmjktj", owner, "id")) exams.add(s(e.getAsJsonObject().getAsJsonObject("jktj_ybzk"), "edate"));
        dates.put("jktj", exams);
        for (String[] f : new String[][]{{"gxy", "mxjbsf1"}, {"tnb", "mxjbsf3"}}) {
            List<String> visits = new ArrayList<>();
            for (JsonElement e : records(f[1], owner, "id")) visits.add(s(e.getAsJsonObject(), "sfrq00"));
            dates.put(f[0], visits);
        }
        List<String> tests = new ArrayList<>();
        for (JsonElement t : tcm.computeIfAbsent(s(owner, "id"), k -> new JsonArray())) tests.add(s(t.getAsJsonObject(), "createTime"));
        dates.put("zytzbs", tests);
        String month = year + today().substring(5, 7);
        for (Map.Entry<String, List<String>> e : dates.entrySet()) {
            if (e.getValue().isEmpty()) continue;
            int inMonth = 0, inYear = 0;
            for (String d : e.getValue()) {
                String ym = d.replace("-", "");
                if (ym.startsWith(month)) inMonth++;
                if (ym.startsWith(year)) inYear++;
            }
            JsonObject c = new JsonObject();
            c.addProperty("countMonth", String.valueOf(inMonth));
            c.addProperty("countyear", String.valueOf(inYear));
            c.addProperty("countHistory", String.valueOf(e.getValue().size()));
            map.add(e.getKey(), c);
        }
        return map;
    }

    private String hospName(String hospId) {
        for (JsonElement e : seed.getAsJsonArray("hospitals")) {
            if (s(e.getAsJsonObject(), "id").equals(hospId)) return s(e.getAsJsonObject(), "hospName");
        }
        return "";
    }

    private JsonArray family(String userId) {
        return families.computeIfAbsent(userId, k -> new JsonArray());
    }

    private String addFamily(String userId, JsonObject p) {
        String idNo = s(p, "patientIdno");
        if (idNo == null || !idNo.matches("\\d{17}[\\dXx]")) return reply("901", "身份证号不正确", null, null, null, null);
        if (find(family(userId), "mfFmIdno", idNo) != null) return reply("905", "该成员已添加", null, null, null, null);
        JsonObject m = new JsonObject();
        m.addProperty("id", "F" + (nextId++));
        m.addProperty("mfFmName", s(p, "patientName"));
        m.addProperty("mfFmIdno", idNo);
        m.addProperty("mfFmPatientCard", s(p, "patientCard"));
        m.addProperty("mfFmNickCode", s(p, "nickCode"));
        m.addProperty("mfFmNickName", relationName(s(p, "nickCode")));
        m.addProperty("mfMyPatientId", userId);
        // the member's own patient id: theirs when they are bound here, else a new one
        JsonObject bound = users.get(idNo);
        m.addProperty("mfFmPatientId", bound != null ? s(bound, "id") : "P" + (nextId++));
        m.addProperty("strPatientGender", (idNo.charAt(16) - '0') % 2 == 1 ? "1" : "2");
        m.addProperty("strPatientBirthday", idNo.substring(6, 14));
        family(userId).add(m);
        return ok(m, null);
    }

    /**
     * The signing's order: getPatientSignId answers {state ("1" signed and unpaid, "2" paid), sign,
     * order}; getAppInitCashier opens the cashier (entity: the order as JSON text); getAppFindOrder
     * tells the order's payment. Unpaid unless a test's own call set it paid.
     */
    private String order(String call, JsonObject user, JsonObject p) {
        JsonObject c = currentContract(s(user, "id"));
        if (c == null) return reply("906", "没有待支付的签约订单", null, null, null, null);
        String orderNo = "OD" + s(c, "signFormId");
        boolean paid = Boolean.TRUE.equals(paidOrders.get(orderNo));
        JsonObject order = new JsonObject();
        order.addProperty("orderChargeNo", orderNo);
        order.addProperty("orderPayMenActual", fee(c));
        order.addProperty("orderDate", s(c, "signFromDate"));
        order.addProperty("orderState", paid ? "1" : "0");
        switch (call) {
            case "order.getPatientSignId": {
                JsonObject sign = new JsonObject();
                for (String k : new String[]{"teamName", "drName", "signFromDate", "signToDate", "signState"}) sign.addProperty(k, s(c, k));
                sign.addProperty("signDate", s(c, "signFromDate"));
                JsonObject map = new JsonObject();
                map.addProperty("state", paid ? "2" : "1");
                map.add("sign", sign);
                map.add("order", order);
                return reply(OK, "成功", null, null, map, null);
            }
            case "order.getAppInitCashier":
                return reply(OK, "成功", null, null, null, new com.google.gson.JsonPrimitive(order.toString()));
            default:
                if (!paid) return reply("907", "订单未支付", null, null, null, null);
                return ok(order, null);
        }
    }

    private String fee(JsonObject c) {
        double sum = 0;
        for (JsonElement m : c.getAsJsonArray("serveList")) sum += Double.parseDouble(s(m.getAsJsonObject(), "fee"));
        return String.valueOf(sum);
    }

    // ------------------------------------------------------------------ booking (AppointmentClient)

    private String booking(String path, JsonObject p) {
        JsonObject r = new JsonObject();
        r.addProperty("success", true);
        r.addProperty("message", "");
        switch (path) {
            case "user/api/login/login": {
                JsonObject d = new JsonObject();
                d.addProperty("patientCode", "BK" + Math.abs(String.valueOf(s(p, "mobile")).hashCode()));
                r.add("orderDetail", d);
                return r.toString();
            }
            case "appointment/getHospList": {
                JsonArray list = new JsonArray();
                String name = s(p, "hospName");
                for (JsonElement h : seed.getAsJsonArray("bookingHospitals")) {
                    // the client shows the hospital's name from "phone", its id from "level", its merchant from "remark"
                    // and its grade from "address" (tier 1-3) and "hospitalCode" (1 甲等 .. 3 丙等)
                    if (name == null || name.isEmpty() || s(h.getAsJsonObject(), "hospitalName").contains(name)) list.add(h.deepCopy());
                }
                r.add("entity", list);
                return r.toString();
            }
            case "appointment/getSpecialtyList": {
                JsonArray persons = new JsonArray();
                // the department screen shows a department's name from "phone" and its id from "idCard"
                JsonArray deps = seed.getAsJsonObject("departments").getAsJsonArray(s(p, "hospId"));
                if (deps != null) for (JsonElement d : deps) persons.add(d.deepCopy());
                r.add("persons", persons);
                return r.toString();
            }
            case "appointment/getDoctorList": {
                JsonArray data = new JsonArray();
                JsonArray docs = seed.getAsJsonObject("bookingDoctors").getAsJsonArray(s(p, "departId"));
                JsonArray deps = seed.getAsJsonObject("departments").getAsJsonArray(s(p, "hospId"));
                JsonObject dep = deps == null ? null : find(deps, "idCard", s(p, "departId"));
                JsonObject hosp = find(seed.getAsJsonArray("bookingHospitals"), "level", s(p, "hospId"));
                if (docs != null && dep != null) {
                    for (JsonElement d : docs) {
                        JsonObject doc = d.getAsJsonObject().deepCopy();
                        doc.addProperty("departId", s(dep, "idCard"));
                        doc.addProperty("departName", s(dep, "phone"));
                        doc.addProperty("hospName", hosp == null ? "" : s(hosp, "hospitalName"));
                        data.add(doc);
                    }
                }
                r.add("data", data);
                return r.toString();
            }
            case "appointment/getSourceList": {
                JsonArray sources = new JsonArray();
                // the next three days (within startDate..endDate when asked), morning and afternoon unless one is asked
                String from = String.valueOf(s(p, "startDate")).replace("-", ""), to = String.valueOf(s(p, "endDate")).replace("-", "");
                String asked = s(p, "schedPeriod");
                String[] periods = asked == null || asked.isEmpty() ? new String[]{"1", "2"} : new String[]{asked};
                for (int day = 1; day <= 3; day++) for (String period : periods) {
                    String id = s(p, "doctorId") + "-" + day + "-" + period;
                    if (takenSources.contains(id)) continue;
                    if (from.matches("\\d{8}") && dayOffset(day).compareTo(from) < 0) continue;
                    if (to.matches("\\d{8}") && dayOffset(day).compareTo(to) > 0) continue;
                    JsonObject src = new JsonObject();
                    src.addProperty("id", id);
                    src.addProperty("date", dayOffset(day));
                    src.addProperty("time", "1".equals(period) ? "090000" : "143000");
                    src.addProperty("schedPeriod", period);
                    src.addProperty("hospName", "");
                    src.addProperty("departId", s(p, "departId"));
                    src.addProperty("departName", s(p, "departName"));
                    src.addProperty("doctorId", s(p, "doctorId"));
                    src.addProperty("sequence", String.valueOf(day));
                    src.addProperty("sourceType", "1");
                    src.addProperty("scheduleId", "SC" + id);
                    sources.add(src);
                }
                r.add("entity", sources);
                return r.toString();
            }
            case "appointment/bookReg": {
                String sourceId = s(p, "sourceId");
                if (takenSources.contains(sourceId)) {
                    r.addProperty("success", false);
                    r.addProperty("message", "该号源已被预约");
                    return r.toString();
                }
                takenSources.add(sourceId);
                JsonObject b = p.deepCopy();
                b.addProperty("id", "BK" + (nextId++));
                b.addProperty("status", "1");
                // as the booking list reads it: the source's day and time, the doctor, the patient
                b.addProperty("treatTime", String.valueOf(s(p, "hsu_date")).replace("-", "") + ("1".equals(s(p, "schedPeriod")) ? "090000" : "143000"));
                JsonArray docs = seed.getAsJsonObject("bookingDoctors").getAsJsonArray(String.valueOf(s(p, "departId")));
                JsonObject doc = docs == null ? null : find(docs, "id", s(p, "doctorId"));
                b.addProperty("doctorName", doc == null ? "" : s(doc, "name"));
                b.addProperty("idNo", s(p, "pIdno"));
                b.addProperty("phone", s(p, "pMobilePhone"));
                bookings.computeIfAbsent(String.valueOf(s(p, "pIdno")), k -> new JsonArray()).add(b);
                r.addProperty("message", "预约成功");
                return r.toString();
            }
            case "appointment/getOrderList":
                r.add("entity", bookings.computeIfAbsent(String.valueOf(s(p, "pIdno")), k -> new JsonArray()));
                return r.toString();
            case "appointment/cancelBook": {
                for (JsonArray list : bookings.values()) {
                    JsonObject b = find(list, "id", s(p, "orderId"));
                    if (b != null && "1".equals(s(b, "status"))) {
                        b.addProperty("status", "3");
                        takenSources.remove(s(b, "sourceId"));
                        return r.toString();
                    }
                }
                r.addProperty("success", false);
                r.addProperty("message", "没有可取消的预约");
                return r.toString();
            }
            default:
                r.addProperty("success", false);
                r.addProperty("message", "未提供的服务 " + path);
                return r.toString();
        }
    }

    // ------------------------------------------------------------------ insurance (MedicalApiClient)

    /**
     * The insurance queries: by ID card and insurance type (queryType 1 employees', 2 residents'),
     * the seed's account, its monthly payments (from payFrom, by yearMonth), its stays in hospital,
     * pharmacy and outpatient bills (within startDate..endDate; the seed gives dates as days before today),
     * a stay's bills (by serialNo) and a bill's items (by billNo), a page of rows at a time.
     */
    private String medical(String path, StubServer.Request request) {
        String query = path.substring(path.lastIndexOf('/') + 1);
        String type = request.param("queryType");
        JsonObject acc = null;
        JsonArray rows = new JsonArray();
        for (JsonElement e : seed.getAsJsonObject("insurance").getAsJsonArray("accounts")) {
            JsonObject a = e.getAsJsonObject();
            if (type != null && !type.equals(s(a, "type"))) continue;
            if (s(a, "idCard").equals(request.param("idCard"))) acc = a;
            JsonArray bills = a.getAsJsonObject("charges").getAsJsonArray(String.valueOf(request.param("serialNo")));
            if ("zysfQuery".equals(query) && bills != null) {
                acc = a;
                for (JsonElement b : bills) rows.add(dated(b.getAsJsonObject(), "yke530", "daysAgo"));
            }
            JsonArray items = a.getAsJsonObject("chargeItems").getAsJsonArray(String.valueOf(request.param("billNo")));
            if ("zysfmxQuery".equals(query) && items != null) {
                acc = a;
                rows = items.deepCopy();
            }
        }
        String from = String.valueOf(request.param("startDate")).replace("-", "");
        String to = String.valueOf(request.param("endDate")).replace("-", "");
        switch (query) {
            case "heathCardStatus":
                // no type asked: the card of either insurance (医保 for employees', 农合 for residents')
                if (acc != null) rows.add(item("aaz500", s(acc, "accountNo"), "aab997mc", "1".equals(s(acc, "type")) ? "医保" : "农合"));
                return medicalRows(acc, rows, "查不到数据", request);
            case "ybzhQuery":
                if (acc != null) rows.add(item("aaz500", s(acc, "accountNo"), "aae240", s(acc, "balance")));
                return medicalRows(acc, rows, "查不到数据", request);
            case "grcbQuery":
                if (acc != null) rows.add(item("aac012", s(acc, "workStatus")));
                return medicalRows(acc, rows, "找不到个人参保信息", request);
            case "jfhbQuery": {
                String month = request.param("yearMonth");
                if (acc != null) {
                    for (String m = today().replace("-", "").substring(0, 6); m.compareTo(s(acc, "payFrom")) >= 0; m = previousMonth(m)) {
                        if (month != null && !month.isEmpty() && !month.equals(m)) continue;
                        JsonObject pay = item("aae150", m, "aae020", s(acc, "aae020"));
                        pay.addProperty("aae022", s(acc, "aae022"));
                        rows.add(pay);
                    }
                }
                return medicalRows(acc, rows, "找不到缴费划拨信息", request);
            }
            case "zyjlQuery":
                if (acc != null) {
                    for (JsonElement e : acc.getAsJsonArray("records")) {
                        JsonObject r = dated(e.getAsJsonObject(), "akc192", "admittedDaysAgo");
                        r = dated(r, "akc194", "dischargedDaysAgo");
                        if (r.get("akc192").getAsString().compareTo(from) >= 0 && r.get("akc192").getAsString().compareTo(to) <= 0) rows.add(r);
                    }
                }
                return medicalRows(acc, rows, "查无住院记录", request);
            case "ydxfQuery":
            case "mzsfQuery":
                if (acc != null) {
                    for (JsonElement e : acc.getAsJsonArray("ydxfQuery".equals(query) ? "drugPays" : "outpatientPays")) {
                        JsonObject r = dated(e.getAsJsonObject(), "yke530", "daysAgo");
                        if (r.get("yke530").getAsString().compareTo(from) >= 0 && r.get("yke530").getAsString().compareTo(to) <= 0) rows.add(r);
                    }
                }
                return medicalRows(acc, rows, "ydxfQuery".equals(query) ? "查无购药收费记录" : "查无门诊收费记录", request);
            case "zysfQuery":
                return medicalRows(acc, rows, "查无住院收费记录", request);
            case "zysfmxQuery":
                return medicalRows(acc, rows, "查无收费明细", request);
            default:
                return medicalRows(null, rows, "未提供的服务", request);
        }
    }

    private static JsonObject item(String... keysAndValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < keysAndValues.length; i += 2) o.addProperty(keysAndValues[i], keysAndValues[i + 1]);
        return o;
    }

    /** A copy of a seed row with its date (yyyyMMdd) under key in place of the days before today it gives under ago. */
    private static JsonObject dated(JsonObject row, String key, String ago) {
        JsonObject r = row.deepCopy();
        long days = r.remove(ago).getAsLong();
        r.addProperty(key, new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(new Date(System.currentTimeMillis() - days * 86400000L)));
        return r;
    }

    private static String previousMonth(String yyyyMM) {
        int y = Integer.parseInt(yyyyMM.substring(0, 4)), m = Integer.parseInt(yyyyMM.substring(4));
        return m == 1 ? (y - 1) + "12" : String.format(Locale.ROOT, "%d%02d", y, m - 1);
    }

    /** The page (rows a page, cpage from 1; 0 counts as 1) of the rows found, or emptyMsg when there are none. */
    private static String medicalRows(JsonObject account, JsonArray rows, String emptyMsg, StubServer.Request request) {
        String size = request.param("rows"), page = request.param("cpage");
        int n = size == null ? rows.size() : Integer.parseInt(size);
        int from = (Math.max(1, page == null ? 1 : Integer.parseInt(page)) - 1) * n;
        JsonArray list = new JsonArray();
        for (int i = from; i < Math.min(rows.size(), from + n); i++) list.add(rows.get(i));
        JsonObject data = new JsonObject();
        data.add("list", list);
        if (list.size() == 0) data.addProperty("msg", emptyMsg);
        JsonObject out = new JsonObject();
        out.addProperty("success", account != null);
        // a failed query tells why at the top, where the screens read it
        if (account == null) out.addProperty("msg", emptyMsg);
        out.add("data", data);
        return out.toString();
    }

    // ------------------------------------------------------------------ OCR (YoutuOcrClient)

    private synchronized String ocr(JsonObject p) {
        JsonObject out = new JsonObject();
        String image = s(p, "image");
        if (image == null || image.isEmpty()) {
            out.addProperty("errorcode", -1);
            out.addProperty("errormsg", "image empty");
            out.add("items", new JsonArray());
        } else {
            out.addProperty("errorcode", 0);
            out.addProperty("errormsg", "OK");
            JsonArray items = new JsonArray();
            // The image is never read: this stub answers with the lines set by setOcrText, each at
            // a fixed confidence of 0.99, and then clears them, so the next call finds nothing.
            // The Youtu OCR service instead recognises the text in the image sent and gives each
            // item its own confidence.
            for (String line : ocrLines) {
                JsonObject item = new JsonObject();
                item.addProperty("itemstring", line);
                item.addProperty("itemconf", 0.99);
                items.add(item);
            }
            ocrLines = new String[0];
            out.add("items", items);
        }
        return out.toString();
    }

    // ------------------------------------------------------------------ helpers

    private static JsonObject body(StubServer.Request request) {
        String text = request.text();
        if (text == null || text.trim().isEmpty()) return new JsonObject();
        JsonElement e = JsonParser.parseString(text);
        return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    private static String ok(JsonElement vo, JsonArray rows) {
        return reply(OK, "成功", vo, rows, null, null);
    }

    static String reply(String code, String msg, JsonElement vo, JsonArray rows, JsonElement map, JsonElement entity) {
        return envelope(code, msg, vo, rows, map, entity).toString();
    }

    private static JsonObject envelope(String code, String msg, JsonElement vo, JsonArray rows, JsonElement map, JsonElement entity) {
        JsonObject r = new JsonObject();
        r.addProperty("msgCode", code);
        r.addProperty("msg", msg);
        r.add("vo", vo == null ? JsonNull.INSTANCE : vo);
        if (rows != null) r.add("rows", rows);
        if (map != null) r.add("map", map);
        if (entity != null) r.add("entity", entity);
        return r;
    }

    private static String s(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static JsonObject find(JsonArray list, String key, String value) {
        for (JsonElement e : list) {
            if (value != null && value.equals(s(e.getAsJsonObject(), key))) return e.getAsJsonObject();
        }
        return null;
    }

    private static JsonObject remove(JsonArray list, String key, String value) {
        for (int i = 0; i < list.size(); i++) {
            if (value != null && value.equals(s(list.get(i).getAsJsonObject(), key))) return list.remove(i).getAsJsonObject();
        }
        return null;
    }

    private static boolean contains(JsonArray list, String value) {
        for (JsonElement e : list) if (e.getAsString().equals(value)) return true;
        return false;
    }

    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    private static String dayOffset(int days) {
        return new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(new Date(System.currentTimeMillis() + days * 86400000L));
    }
}
