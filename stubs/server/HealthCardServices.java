/* Stand-in for the portal's electronic health card services, which can't be had here (served by server.StubServer on 127.0.0.1). */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/**
 * The electronic health card services of the portal (health-card library, "bjxc-portal-app"):
 * portal.sdk.extInit, ehcRegister, ehcCertify, aliCertify, ehcInfo, ehcDynamicQrcode,
 * portal.app.certifyUser, getCardRecordByCode, and the Alipay auth string (alilivex.loginauthstring).
 * The calling app is identified by the "token"/"userId" headers (its appId and appSecret, seed
 * "apps", each with the identity check it asks for: NAME, BANK or ALIPAY). State: the cards of
 * seed/healthcard.json and the ones registered, each linked to the (app, extUserId) that got it;
 * the dynamic QR codes given out (valid 60 s).
 */
public final class HealthCardServices {
    private static final long QR_VALID_MS = 60_000L;

    private final JsonObject data = StubServer.seed("healthcard").getAsJsonObject();
    /** qr code -> ehcId, and when it was given out */
    private final Map<String, Object[]> qrCodes = new LinkedHashMap<>();
    private int seq;

    private HealthCardServices() {
    }

    /** The one line in PortalBackend's constructor. */
    public static void addTo(PortalBackend portal) {
        HealthCardServices s = new HealthCardServices();
        portal.add("portal.sdk.extInit", s::extInit)
                .add("portal.sdk.ehcRegister", c -> s.register(s.app(c), c))
                .add("portal.app.certifyUser", s::certifyUser)
                .add("portal.sdk.ehcCertify", s::bankCertify)
                .add("alilivex.loginauthstring", s::aliAuthString)
                .add("portal.sdk.aliCertify", s::aliCertify)
                .add("portal.sdk.ehcInfo", c -> s.param(s.cardById(c.str("ehcId"))))
                .add("portal.sdk.ehcDynamicQrcode", s::dynamicQrcode)
                .add("portal.app.getCardRecordByCode", s::cardRecord);
    }

    /** The calling app (headers token = appId, userId = appSecret). */
    private JsonObject app(PortalBackend.Call c) {
        String appId = c.request.header("token");
        String secret = c.request.header("userId");
        for (JsonElement e : data.getAsJsonArray("apps")) {
            JsonObject app = e.getAsJsonObject();
            if (app.get("appId").getAsString().equals(appId) && app.get("appSecret").getAsString().equals(secret)) return app;
        }
        throw new PortalBackend.Failure("200001", "应用未授权，请检查appId和appSecret");
    }

    /** SUCCESS with the card's id when the user has one; else the identity check the app asks for. */
    private Object extInit(PortalBackend.Call c) {
        JsonObject app = app(c);
        String extUserId = c.str("extUserId");
        if (extUserId == null || c.str("mobilePhone") == null) {
            throw new PortalBackend.Failure("200002", "缺少用户标识或手机号");
        }
        JsonObject card = linkedCard(app, extUserId);
        if (card == null) card = cardByIdNo(idNumber(c));
        JsonObject out = new JsonObject();
        if (card != null) {
            link(card, app, extUserId);
            out.addProperty("sessionId", card.get("ehcId").getAsString());
            out.addProperty("status", "SUCCESS");
            return out;
        }
        out.addProperty("sessionId", UUID.randomUUID().toString().replace("-", ""));
        String verify = app.get("verify").getAsString();
        if ("ALIPAY".equals(verify)) {
            out.addProperty("status", "");
        } else if ("BANK".equals(verify)) {
            out.addProperty("status", "BANK");
        } else {
            out.addProperty("status", idNumber(c) != null && holderName(c) != null ? "CHECK" : "INPUT");
        }
        return out;
    }

    /** Gives the holder a card (or finds the one of the same id number) and links it to the app's user. */
    private Object register(JsonObject app, PortalBackend.Call c) {
        String idNo = idNumber(c);
        String name = holderName(c);
        if (idNo == null || name == null) throw new PortalBackend.Failure("200003", "请填写正确的姓名和身份证号");
        JsonObject card = cardByIdNo(idNo);
        if (card == null) {
            card = new JsonObject();
            seq++;
            card.addProperty("ehcId", String.format("EHC%07d", 1000 + seq));
            card.addProperty("cardNo", "E" + idNo.substring(0, 6) + String.format("%09d", 1000 + seq));
            card.addProperty("userName", name);
            card.addProperty("idNo", idNo.toUpperCase());
            card.addProperty("mobilePhone", c.str("mobilePhone", ""));
            card.addProperty("title", data.get("title").getAsString());
            card.add("links", new JsonArray());
            data.getAsJsonArray("cards").add(card);
        } else if (!card.get("userName").getAsString().equals(name)) {
            throw new PortalBackend.Failure("200004", "姓名与身份证号不一致");
        }
        link(card, app, c.str("extUserId"));
        return param(card);
    }

    /** Sends the SMS code of a bank-card check (the code is the last six digits of the card here). */
    private Object certifyUser(PortalBackend.Call c) {
        app(c);
        String bankCardNo = c.str("bankCardNo");
        if (!"bank".equals(c.str("type")) || bankCardNo == null || !luhn(bankCardNo)) {
            throw new PortalBackend.Failure("200005", "银行卡号有误");
        }
        JsonObject out = new JsonObject();
        out.addProperty("phone", c.str("phone", ""));
        out.addProperty("sent", true);
        return out;
    }

    /** A bank-card check: a valid card number proves the holder, who then gets a card. */
    private Object bankCertify(PortalBackend.Call c) {
        JsonObject app = app(c);
        String bankCardNo = c.str("bankCardNo");
        if (bankCardNo == null || !luhn(bankCardNo)) throw new PortalBackend.Failure("200005", "银行卡认证失败，请核对卡号");
        return register(app, c);
    }

    /** The auth string the Alipay app signs (AuthTask.authV2). */
    private Object aliAuthString(PortalBackend.Call c) {
        JsonObject out = new JsonObject();
        out.addProperty("authCode", "apiname=com.alipay.account.auth&app_id=" + c.str("aliAppId", "")
                + "&target_id=" + c.str("target_id", "") + "&sign_type=RSA2");
        return out;
    }

    /** An Alipay auth code names a verified person (seed "aliUsers"), who then gets a card. */
    private Object aliCertify(PortalBackend.Call c) {
        JsonObject app = app(c);
        JsonElement person = data.getAsJsonObject("aliUsers").get(c.str("authCode", ""));
        if (person == null) throw new PortalBackend.Failure("200006", "支付宝认证失败");
        JsonObject p = person.getAsJsonObject();
        JsonObject card = cardByIdNo(p.get("idNo").getAsString());
        if (card == null) {
            JsonObject params = new JsonObject();
            params.addProperty("userName", p.get("userName").getAsString());
            params.addProperty("idNo", p.get("idNo").getAsString());
            params.addProperty("extUserId", c.str("extUserId"));
            params.addProperty("mobilePhone", c.str("mobilePhone"));
            return register(app, new PortalBackend.Call(c.service, params, c.envelope, c.request, c.portal));
        }
        link(card, app, c.str("extUserId"));
        return param(card);
    }

    /** A new dynamic QR code of the card, valid 60 s. */
    private Object dynamicQrcode(PortalBackend.Call c) {
        JsonObject card = cardById(c.str("ehcId"));
        String code = card.get("ehcId").getAsString() + ":" + UUID.randomUUID().toString().replace("-", "").substring(0, 16).toUpperCase();
        qrCodes.put(code, new Object[]{card.get("ehcId").getAsString(), System.currentTimeMillis()});
        JsonObject out = new JsonObject();
        out.addProperty("qrCode", code);
        return out;
    }

    /** The state of a QR code: code "02" once it has expired; no param while it is valid (no terminal scans it here). */
    private Object cardRecord(PortalBackend.Call c) {
        String code = c.str("code");
        Object[] given = code == null ? null : qrCodes.get(code);
        if (given == null || System.currentTimeMillis() - (Long) given[1] <= QR_VALID_MS) return null;
        JsonObject out = new JsonObject();
        out.addProperty("code", "02");
        out.addProperty("message", "二维码已过期");
        return out;
    }

    private JsonObject cardById(String ehcId) {
        for (JsonElement e : data.getAsJsonArray("cards")) {
            if (e.getAsJsonObject().get("ehcId").getAsString().equals(ehcId)) return e.getAsJsonObject();
        }
        throw new PortalBackend.Failure("200007", "未找到电子健康卡");
    }

    private JsonObject cardByIdNo(String idNo) {
        if (idNo == null) return null;
        for (JsonElement e : data.getAsJsonArray("cards")) {
            if (e.getAsJsonObject().get("idNo").getAsString().equalsIgnoreCase(idNo)) return e.getAsJsonObject();
        }
        return null;
    }

    private JsonObject linkedCard(JsonObject app, String extUserId) {
        for (JsonElement e : data.getAsJsonArray("cards")) {
            for (JsonElement l : e.getAsJsonObject().getAsJsonArray("links")) {
                JsonObject link = l.getAsJsonObject();
                if (link.get("appId").getAsString().equals(app.get("appId").getAsString())
                        && link.get("extUserId").getAsString().equals(extUserId)) return e.getAsJsonObject();
            }
        }
        return null;
    }

    private void link(JsonObject card, JsonObject app, String extUserId) {
        if (extUserId == null || linkedCard(app, extUserId) == card) return;
        JsonObject link = new JsonObject();
        link.addProperty("appId", app.get("appId").getAsString());
        link.addProperty("extUserId", extUserId);
        card.getAsJsonArray("links").add(link);
    }

    /** The holder's id number (idNo), when it is one. */
    private static String idNumber(PortalBackend.Call c) {
        String v = c.str("idNo");
        return v != null && v.trim().matches("\\d{17}[\\dXx]") ? v.trim() : null;
    }

    /** The holder's name (userName). */
    private static String holderName(PortalBackend.Call c) {
        String v = c.str("userName");
        return v == null || v.trim().isEmpty() ? null : v.trim();
    }

    private static JsonObject param(JsonObject card) {
        JsonObject out = new JsonObject();
        out.addProperty("ehcId", card.get("ehcId").getAsString());
        out.addProperty("cardId", card.get("ehcId").getAsString());
        out.addProperty("cardNo", card.get("cardNo").getAsString());
        out.addProperty("userName", card.get("userName").getAsString());
        out.addProperty("idNo", card.get("idNo").getAsString());
        out.addProperty("title", card.get("title").getAsString());
        return out;
    }

    private static boolean luhn(String no) {
        if (!no.matches("\\d{16,19}")) return false;
        int sum = 0;
        boolean dbl = false;
        for (int i = no.length() - 1; i >= 0; i--) {
            int n = no.charAt(i) - '0';
            if (dbl && (n *= 2) > 9) n -= 9;
            sum += n;
            dbl = !dbl;
        }
        return sum % 10 == 0;
    }
}
