/* Stand-in for the portal's start, HOME and MINE services, which can't be had here (served by server.StubServer on 127.0.0.1). */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The portal's services of the main app's start, HOME and MINE tabs: the launch ad,
 * the public codes (privacy-policy version), the home menus and sub-menu, the health news (home
 * block, paged lists, one item), the system messages, the latest app package, the push device
 * registration and the operation log. Seed: the portal's data (seed/portal.json): appGuidePages,
 * pubCodes, latestPackages, menus1, menus11, healthInfo, systemInfo; devices and logs sent are kept
 * in deviceInfo and operLogs.
 */
public final class StartServices {
    /** Health-info types: 09 headlines, 10 news, 11 science, 12 self-tests. */
    static final String HEADLINE = "09";
    static final String NEWS = "10";
    static final String SCIENCE = "11";
    static final String SELF_TEST = "12";

    private StartServices() {
    }

    public static void addTo(PortalBackend portal) {
        portal.add("app.findAppGuidePage", StartServices::guidePage);
        portal.add("portal.app.getPubCode", c -> {
            JsonElement code = c.portal.object("pubCodes").get(c.str("type", ""));
            if (code == null) throw new PortalBackend.Failure("300001", "未找到该参数");
            return code;
        });
        portal.add("app.getMedicalIndexListApp", c -> {
            String type = c.str("type", "1");
            JsonElement menus = c.portal.data.get("menus" + type);
            if (menus == null) throw new PortalBackend.Failure("300002", "未找到该类菜单");
            return menus;
        });
        portal.add("portal.app.getHealthInfoHome", StartServices::healthInfoHome);
        portal.add("portal.app.findHealthInfo", c -> page(c, byType(c.portal, c.str("type"))));
        portal.add("portal.app.getHealthInfo", c -> {
            for (JsonElement e : c.portal.table("healthInfo")) {
                if (s(e.getAsJsonObject(), "id").equals(c.str("id"))) return e;
            }
            throw new PortalBackend.Failure("400001", "没有找到该资讯");
        });
        portal.add("portal.app.getSystemInfoList", c -> page(c, c.portal.table("systemInfo")));
        portal.add("portal.app.latestPackage", c -> {
            JsonElement pkg = c.portal.object("latestPackages").get(c.str("platform", ""));
            if (pkg == null) throw new PortalBackend.Failure("300003", "没有该平台的安装包");
            return pkg;
        });
        portal.add("portal.app.saveDeviceInfo", c -> {
            if (c.str("deviceId", "").isEmpty()) throw new PortalBackend.Failure("300004", "设备号不能为空");
            JsonArray devices = c.portal.table("deviceInfo");
            for (int i = devices.size() - 1; i >= 0; i--) {
                if (s(devices.get(i).getAsJsonObject(), "deviceId").equals(c.str("deviceId"))) devices.remove(i);
            }
            JsonObject device = c.params.deepCopy();
            JsonObject user = c.user();
            if (user != null) device.addProperty("userId", s(user, "id"));
            devices.add(device);
            return new JsonObject();
        });
        portal.add("app.health.uploadOperLog", c -> {
            JsonObject log = new JsonObject();
            log.addProperty("method", c.str("method", ""));
            log.addProperty("methodName", c.str("methodName", ""));
            log.addProperty("result", c.str("result", ""));
            JsonObject user = c.user();
            log.addProperty("userId", user == null ? "" : s(user, "id"));
            log.addProperty("time", new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date()));
            c.portal.table("operLogs").add(log);
            return new JsonObject();
        });
    }

    /** The launch ad for the client's channel and version (none: an empty reply). */
    private static Object guidePage(PortalBackend.Call c) {
        String channel = c.str("channel", "android");
        String version = c.str("appVersion", "");
        for (JsonElement e : c.portal.table("appGuidePages")) {
            JsonObject ad = e.getAsJsonObject();
            if (!s(ad, "channel").equals(channel)) continue;
            if (!version.isEmpty() && compareVersions(version, s(ad, "minVersion")) < 0) continue;
            JsonObject out = ad.deepCopy();
            out.remove("channel");
            out.remove("minVersion");
            return out;
        }
        return new JsonObject();
    }

    static int compareVersions(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? num(x[i]) : 0;
            int q = i < y.length ? num(y[i]) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }

    private static int num(String s) {
        try {
            return Integer.parseInt(s.replaceAll("\\D", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The home news block: the slideshow and the newest items of each category. */
    private static Object healthInfoHome(PortalBackend.Call c) {
        JsonObject out = new JsonObject();
        JsonArray slideshow = new JsonArray();
        for (JsonElement e : c.portal.table("healthInfo")) {
            if ("1".equals(s(e.getAsJsonObject(), "slideshow"))) slideshow.add(e);
        }
        out.add("slideshow", slideshow);
        out.add("healthHeadline", byType(c.portal, HEADLINE));
        out.add("news", byType(c.portal, NEWS));
        out.add("healthScience", byType(c.portal, SCIENCE));
        out.add("healthSelfTest", byType(c.portal, SELF_TEST));
        return out;
    }

    /** The health-info items of a type (all for null), newest first. */
    static JsonArray byType(PortalBackend portal, String type) {
        java.util.List<JsonObject> items = new java.util.ArrayList<>();
        for (JsonElement e : portal.table("healthInfo")) {
            JsonObject o = e.getAsJsonObject();
            if (type == null || type.equals(s(o, "type"))) items.add(o);
        }
        items.sort((a, b) -> s(b, "createTime").compareTo(s(a, "createTime")));
        JsonArray out = new JsonArray();
        items.forEach(out::add);
        return out;
    }

    /** Page pageNo (from 1) of pageSize items. */
    static JsonArray page(PortalBackend.Call c, JsonArray items) {
        int pageNo = Math.max(1, c.integer("pageNo", 1));
        int pageSize = Math.max(1, c.integer("pageSize", 10));
        JsonArray out = new JsonArray();
        for (int i = (pageNo - 1) * pageSize; i < Math.min(items.size(), pageNo * pageSize); i++) out.add(items.get(i));
        return out;
    }

    static String s(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }
}
