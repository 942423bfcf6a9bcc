/* Stand-in for the portal's account services, which can't be had here (served by server.StubServer on 127.0.0.1). */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.imageio.ImageIO;

/**
 * The portal's accounts (main app): login by password or SMS code, picture and SMS
 * codes, registration, the forgotten password, account retrieval, real-name verification, the
 * account's bound phone, card and ID number, cancellation and the login password.
 * State, in the portal's data: "users" (seed/account.json: phone, password, name, idNo, cardNo,
 * certLevel ...), the SMS codes issued ({@link #SMS}), picture codes, and the one-time tokens that a
 * checked password or code gives ({@link #TOKENS}: token -> user id); the code lists by type
 * (seed/portal.json "pubCodeLists", e.g. INSURED_ORG, the insurance places).
 */
public final class AccountServices {

    /** The SMS codes issued: phone -> code (what a phone would receive). */
    public static final Map<String, String> SMS = new ConcurrentHashMap<>();
    /** The accounts asked back (portal.account.getBackAccountCertify): phone -> the old account's user id. */
    static final Map<String, String> GET_BACK = new ConcurrentHashMap<>();
    /** Picture codes issued: the client's cookie (PICID, set with the picture) -> the code it was shown. */
    static final Map<String, String> PIC_CODES = new ConcurrentHashMap<>();
    private static volatile String lastPicCode;
    /** One-time tokens: token -> user id (or phone, before registration). */
    static final Map<String, String> TOKENS = new ConcurrentHashMap<>();
    private static final Random RANDOM = new Random();

    private AccountServices() {
    }

    /** The SMS code last sent to a phone (null when none was sent). */
    public static String smsCodeOf(String phone) {
        return SMS.get(phone);
    }

    public static void addTo(PortalBackend portal) {
        if (!portal.data.has("users") || portal.table("users").size() == 0) {
            portal.data.add("users", StubServer.seed("account").getAsJsonObject().getAsJsonArray("users"));
        }
        portal.add("portal.app.login", AccountServices::login);
        portal.add("portal.app.loginByVerifyCode", AccountServices::loginByVerifyCode);
        if (!portal.has("portal.app.autoLogin")) portal.add("portal.app.autoLogin", AccountServices::autoLogin);
        portal.add("portal.sms.send.login.verifycode", c -> sendSms(c, true));
        portal.add("portal.sms.getPicVerifyCode", AccountServices::picCode);
        portal.add("portal.sms.send.verifycode", c -> {
            String shown = PIC_CODES.remove(picId(c.request.header("Cookie")));
            if (shown == null || !shown.equals(c.str("randomCode", "").toUpperCase(Locale.ROOT))) throw new PortalBackend.Failure("100101", "图形验证码错误");
            if (findByPhone(c.portal, c.str("phone")) != null) throw new PortalBackend.Failure("100102", "该手机号已注册");
            return sendSms(c, false);
        });
        portal.add("portal.sms.valid.verifycode", c -> {
            checkSms(c.str("phone"), c.str("verifyCode"));
            JsonObject out = new JsonObject();
            out.addProperty("tokenValidCode", token(c.str("phone")));
            return out;
        });
        portal.add("portal.account.getCardNoByIdNo", AccountServices::cardsOfIdNo);
        portal.add("portal.account.register", AccountServices::register);
        portal.add("portal.account.sendValidCodeByForgot", c -> {
            JsonObject user = findByPhone(c.portal, c.str("phone"));
            if (user == null) throw new PortalBackend.Failure("100201", "该手机号未注册");
            sendSms(c, true);
            JsonObject out = new JsonObject();
            JsonArray cards = new JsonArray();
            cards.add(medicalCard(user));
            out.add("lstMedicalCard", cards);
            return out;
        });
        portal.add("portal.account.confirmForgotPassValidCode", c -> {
            JsonObject user = findByPhone(c.portal, c.str("phone"));
            if (user == null) throw new PortalBackend.Failure("100201", "该手机号未注册");
            checkSms(c.str("phone"), c.str("verifyCode"));
            if (c.str("idNo") != null && !c.str("idNo").equals(str(user, "idNo"))) {
                throw new PortalBackend.Failure("100202", "身份证号不匹配");
            }
            return tokenReply(token(id(user)));
        });
        portal.add("portal.account.resetPass", c -> {
            JsonObject user = userOfToken(c.portal, c.str("token"));
            user.addProperty("password", c.str("newPass"));
            return null;
        });
        portal.add("portal.account.getBackAccountCertify", c -> {
            JsonObject user = findByIdNo(c.portal, c.str("idNo"));
            if (user == null || !str(user, "name").equals(c.str("name", ""))) {
                throw new PortalBackend.Failure("100301", "未找到该身份证号的账户");
            }
            if (!str(user, "cardNo").equals(c.str("cardNo", ""))) throw new PortalBackend.Failure("100304", "社保卡号与该账户不符");
            // the account asked back, until the applicant confirms with the SMS code
            GET_BACK.put(c.str("phone"), id(user));
            sendSmsTo(c.str("phone"));
            return null;
        });
        portal.add("portal.account.confirmGetBackAccount", c -> {
            checkSms(c.str("phone"), c.str("verifyCode"));
            JsonObject user = c.requireUser();
            String old = GET_BACK.remove(c.str("phone"));
            if (old == null) throw new PortalBackend.Failure("100302", "请先获取验证码");
            if (c.str("photo", "").isEmpty()) throw new PortalBackend.Failure("100303", "请上传照片");
            // an application for review: the old account moves to the applicant's account
            JsonObject apply = new JsonObject();
            apply.addProperty("userId", id(user));
            apply.addProperty("oldUserId", old);
            apply.addProperty("phone", c.str("phone"));
            c.portal.table("getBackApplies").add(apply);
            return null;
        });
        // real-name verification
        portal.add("portal.app.getBankCardType", c -> {
            // the card types of the number's first digits (a list, as the app reads it)
            JsonArray out = new JsonArray();
            out.add(bankCardType(c));
            return out;
        });
        portal.add("portal.account.certifyIdByUserDTO", c -> {
            JsonObject user = c.requireUser();
            String idNo = c.str("idNo", "");
            if (!(str(user, "idNo").equals(idNo) || mask(str(user, "idNo")).equals(idNo)) || !str(user, "name").equals(c.str("name", ""))) {
                throw new PortalBackend.Failure("100401", "姓名或身份证号与账户不符");
            }
            user.addProperty("certBankNo", c.str("bankNo"));
            sendSmsTo(c.str("phone"));
            return null;
        });
        portal.add("portal.sms.confirmdVerifyCode", c -> {
            JsonObject user = c.requireUser();
            checkSms(c.str("phone"), c.str("verifyCode"));
            JsonObject out = new JsonObject();
            JsonObject bank = new JsonObject();
            // the family member whose code portal.family.certifyId sent to this phone, else the user
            JsonObject link = FamilyServices.certifying(c.portal, user, c.str("phone"));
            JsonObject certified = link == null ? user : c.portal.userById(str(link, "toUserId"));
            if (link == null) {
                user.addProperty("certLevel", "03");
                bank.addProperty("bankCardNo", str(user, "certBankNo"));
            } else {
                link.remove("certPhone");
                link.add("certBankNo", link.remove("askBankNo"));
                bank.addProperty("bankCardNo", str(link, "certBankNo"));
                out.add("family", FamilyServices.familyDto(link, certified));
            }
            bank.addProperty("resultCode", "000000");
            bank.addProperty("resultMsg", "实名认证成功");
            out.add("addDefaultBankCardVO", bank);
            // the card the session acts on from now (the app makes it the current card)
            out.add("medicalCardDTO", medicalCard(certified));
            out.add("userCardLinkDTO", cardLink(user));
            return out;
        });
        // account information and changes
        portal.add("portal.app.validPassword", c -> {
            JsonObject user = c.requireUser();
            if (!str(user, "password").equals(c.str("password"))) throw new PortalBackend.Failure("100501", "密码错误");
            return tokenReply(token(id(user)));
        });
        portal.add("portal.app.sendValidCode4ModifyPhone", c -> {
            JsonObject user = userOfToken(c.portal, c.str("token"));
            if (findByPhone(c.portal, c.str("phone")) != null) throw new PortalBackend.Failure("100502", "该手机号已被使用");
            TOKENS.put(c.str("phone"), id(user));
            sendSmsTo(c.str("phone"));
            return null;
        });
        portal.add("portal.app.confirmModifyPhone", c -> {
            JsonObject user = c.requireUser();
            checkSms(c.str("newPhone"), c.str("verifyCode"));
            user.addProperty("phone", c.str("newPhone"));
            return null;
        });
        portal.add("portal.app.getPubCodeList", c -> {
            JsonElement list = c.portal.object("pubCodeLists").get(c.str("type", ""));
            if (list == null) throw new PortalBackend.Failure("300001", "未找到该参数");
            return list;
        });
        portal.add("portal.app.chargCardNo", c -> {
            JsonObject user = userOfToken(c.portal, c.str("token"));
            user.addProperty("cardNo", c.str("newCardNo"));
            user.addProperty("insuOrg", c.str("insuOrg"));
            return null;
        });
        portal.add("portal.app.modifyIdNo", c -> {
            JsonObject user = userOfToken(c.portal, c.str("token"));
            if (findByIdNo(c.portal, c.str("idNo")) != null) throw new PortalBackend.Failure("100503", "该身份证号已被使用");
            user.addProperty("idNo", c.str("idNo"));
            return null;
        });
        portal.add("portal.app.unBindCurrentCard", c -> {
            JsonObject user = c.requireUser();
            user.addProperty("cardNo", "");
            user.addProperty("certLevel", "01");
            return null;
        });
        portal.add("portal.app.destroyUser", c -> {
            JsonObject user = c.requireUser();
            if (balance(user) > 0) throw new PortalBackend.Failure("100504", "账户尚有余额，不能注销");
            c.portal.table("users").remove(user);
            c.portal.sessions.values().removeIf(id(user)::equals);
            return null;
        });
        portal.add("portal.app.modifyLoginPass", c -> {
            JsonObject user = c.requireUser();
            if (!str(user, "password").equals(c.str("oldPass"))) throw new PortalBackend.Failure("100505", "原密码错误");
            if (!c.str("newPass", "").equals(c.str("confirmPass"))) throw new PortalBackend.Failure("100506", "两次输入的密码不一致");
            user.addProperty("password", c.str("newPass"));
            return null;
        });
    }

    // ---- login

    private static Object login(PortalBackend.Call c) {
        JsonObject user = findByPhone(c.portal, c.str("phone"));
        if (user == null || !str(user, "password").equals(c.str("password"))) {
            throw new PortalBackend.Failure("100001", "手机号或密码错误");
        }
        return loginReply(c.portal, user);
    }

    private static Object loginByVerifyCode(PortalBackend.Call c) {
        checkSms(c.str("phone"), c.str("verifyCode"));
        JsonObject user = findByPhone(c.portal, c.str("phone"));
        if (user == null) throw new PortalBackend.Failure("100002", "该手机号未注册");
        return loginReply(c.portal, user);
    }

    private static Object autoLogin(PortalBackend.Call c) {
        String token = c.str("token");
        for (JsonElement e : c.portal.table("users")) {
            JsonObject user = e.getAsJsonObject();
            if (token != null && token.equals(str(user, "tokenLogin"))) return loginReply(c.portal, user);
        }
        throw new PortalBackend.Failure("110002", "登录已失效，请重新登录");
    }

    /** The LoginVO of a new session of the user (its session id, cards, link and login token). */
    public static JsonObject loginReply(PortalBackend portal, JsonObject user) {
        String session = portal.newSession(user);
        if (!user.has("tokenLogin")) user.addProperty("tokenLogin", UUID.randomUUID().toString().replace("-", ""));
        JsonObject vo = new JsonObject();
        vo.addProperty("sessionId", session);
        vo.addProperty("balance", money(balance(user)));
        vo.addProperty("availableBalance", money(balance(user)));
        JsonObject card = medicalCard(user);
        vo.add("currentMedicalCardDTO", card);
        vo.add("mastertMedicalCardDTO", card);
        // switched to a family member's card (portal.family.switchFamily): the session acts on it
        String current = str(user, "currentCardId");
        JsonObject link = current.isEmpty() || current.equals(id(user)) ? null : FamilyServices.family(portal, user, current);
        JsonObject member = link == null ? null : portal.userById(current);
        if (member != null) {
            vo.add("currentMedicalCardDTO", medicalCard(member));
            vo.add("family", FamilyServices.familyDto(link, member));
        }
        JsonObject dto = new JsonObject();
        dto.addProperty("id", Long.parseLong(id(user)));
        dto.addProperty("phone", str(user, "phone"));
        vo.add("userDTO", dto);
        vo.add("userCardLinkDTO", cardLink(user));
        JsonObject token = new JsonObject();
        token.addProperty("userId", Long.parseLong(id(user)));
        token.addProperty("tokenLogin", str(user, "tokenLogin"));
        token.addProperty("tokenCreate", new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date()));
        token.addProperty("tokenExpireTime", "20991231235959");
        vo.add("userLoginToken", token);
        return vo;
    }

    /** The user's medical card (MedicalCardDTO). */
    public static JsonObject medicalCard(JsonObject user) {
        JsonObject card = new JsonObject();
        String cardNo = str(user, "cardNo");
        String idNo = str(user, "idNo");
        card.addProperty("id", id(user));
        card.addProperty("userId", id(user));
        card.addProperty("uppUserId", "U" + id(user));
        card.addProperty("name", str(user, "name"));
        card.addProperty("sex", str(user, "sex"));
        card.addProperty("birthday", idNo.length() >= 14 ? idNo.substring(6, 14) : "");
        card.addProperty("phone", str(user, "phone"));
        card.addProperty("cardNo", mask(cardNo));
        card.addProperty("completeCardNo", cardNo);
        card.addProperty("cardType", "01");
        card.addProperty("idNo", mask(idNo));
        card.addProperty("completeIdNo", idNo);
        card.addProperty("status", user.has("cardStatus") ? str(user, "cardStatus") : "01");
        return card;
    }

    static JsonObject cardLink(JsonObject user) {
        JsonObject link = new JsonObject();
        link.addProperty("id", Long.parseLong(id(user)));
        link.addProperty("userId", Long.parseLong(id(user)));
        link.addProperty("medicalCardId", Long.parseLong(id(user)));
        link.addProperty("status", "1");
        link.addProperty("defaultCard", "1");
        link.addProperty("certLevel", str(user, "certLevel").isEmpty() ? "01" : str(user, "certLevel"));
        return link;
    }

    // ---- registration

    private static Object picCode(PortalBackend.Call c) throws Exception {
        String code = String.format(Locale.ROOT, "%04d", RANDOM.nextInt(10000));
        // the code holds for the client it is shown to: the one that sends back this cookie
        String client = picId(c.request.header("Cookie"));
        if (client == null) {
            client = UUID.randomUUID().toString().replace("-", "");
            c.request.replyHeaders.put("Set-Cookie", "PICID=" + client + "; Path=/");
        }
        PIC_CODES.put(client, code);
        lastPicCode = code;
        System.setProperty("java.awt.headless", "true");
        BufferedImage image = new BufferedImage(100, 40, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 100, 40);
        g.setColor(Color.BLUE);
        try {
            g.setFont(new Font(Font.MONOSPACED, Font.BOLD, 28));
            g.drawString(code, 12, 30);
        } catch (Throwable noFonts) {
            // a machine without fonts: one bar a digit, as tall as the digit
            for (int i = 0; i < code.length(); i++) g.fillRect(12 + i * 20, 34 - 3 * (code.charAt(i) - '0'), 12, 3 * (code.charAt(i) - '0') + 1);
        }
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        JsonObject out = new JsonObject();
        out.addProperty("picVerifyCode", Base64.getEncoder().encodeToString(png.toByteArray()));
        return out;
    }

    /** The picture code last issued (what the picture shows). */
    public static String lastPicCode() {
        return lastPicCode;
    }

    /** The client's id in a Cookie header (PICID=...), or null. */
    private static String picId(String cookie) {
        for (String part : cookie == null ? new String[0] : cookie.split(";")) {
            if (part.trim().startsWith("PICID=")) return part.trim().substring("PICID=".length());
        }
        return null;
    }

    /** The accounts already linked to an ID number (userLinks) and its social-security cards (siCards). */
    private static Object cardsOfIdNo(PortalBackend.Call c) {
        String idNo = c.str("idNo", "");
        JsonArray links = new JsonArray();
        for (JsonElement e : c.portal.table("users")) {
            JsonObject u = e.getAsJsonObject();
            if (idNo.equals(str(u, "idNo"))) {
                JsonObject link = new JsonObject();
                link.addProperty("userName", str(u, "name"));
                link.addProperty("idNo", mask(idNo));
                link.addProperty("cardNo", mask(str(u, "cardNo")));
                links.add(link);
            }
        }
        JsonArray cards = new JsonArray();
        if (idNo.length() >= 6) {
            JsonObject card = new JsonObject();
            card.addProperty("cardNo", "A" + idNo.substring(idNo.length() - 8));
            cards.add(card);
        }
        JsonObject out = new JsonObject();
        out.add("userLinks", links);
        out.add("siCards", cards);
        return out;
    }

    private static Object register(PortalBackend.Call c) {
        String phone = c.str("phone");
        String byToken = TOKENS.get(c.str("tokenValidCode", "-"));
        JsonObject current = c.user();
        if (current == null && (byToken == null || !byToken.equals(phone))) {
            throw new PortalBackend.Failure("100601", "短信验证已失效，请重新获取验证码");
        }
        JsonObject user = current;
        if (user == null) {
            if (findByPhone(c.portal, phone) != null) throw new PortalBackend.Failure("100102", "该手机号已注册");
            user = new JsonObject();
            user.addProperty("id", String.valueOf(nextId(c.portal)));
            user.addProperty("phone", phone);
            user.addProperty("password", c.str("password"));
            user.addProperty("certLevel", "01");
            user.addProperty("balance", "0.00");
            c.portal.table("users").add(user);
        }
        user.addProperty("name", c.str("name", ""));
        user.addProperty("idNo", c.str("idNo", ""));
        user.addProperty("cardNo", c.str("cardNo", ""));
        String idNo = c.str("idNo", "");
        user.addProperty("sex", idNo.length() == 18 && (idNo.charAt(16) - '0') % 2 == 0 ? "2" : "1");
        TOKENS.remove(c.str("tokenValidCode", "-"));
        return loginReply(c.portal, user);
    }

    static JsonObject bankCardType(PortalBackend.Call c) {
        String no = c.str("bankCardNo", "");
        String[][] bins = {{"622202", "中国工商银行", "C4161C", "95588"}, {"622700", "中国建设银行", "0066B3", "95533"}, {"621483", "招商银行", "D7000F", "95555"}, {"622848", "中国农业银行", "009882", "95599"}};
        for (String[] b : bins) {
            if (no.startsWith(b[0])) {
                JsonObject info = new JsonObject();
                info.addProperty("bankName", b[1]);
                info.addProperty("bankColor", b[2]);
                info.addProperty("bankPhone", b[3]);
                info.addProperty("logo", "");
                JsonObject out = new JsonObject();
                out.addProperty("bankName", b[1]);
                out.add("bankInfoDTO", info);
                return out;
            }
        }
        throw new PortalBackend.Failure("100701", "暂不支持该银行卡");
    }

    // ---- SMS codes and tokens

    private static Object sendSms(PortalBackend.Call c, boolean mustExist) {
        String phone = c.str("phone", "");
        if (!phone.matches("1\\d{10}")) throw new PortalBackend.Failure("100103", "手机号格式错误");
        if (mustExist && findByPhone(c.portal, phone) == null) throw new PortalBackend.Failure("100002", "该手机号未注册");
        sendSmsTo(phone);
        return null;
    }

    static void sendSmsTo(String phone) {
        SMS.put(String.valueOf(phone), String.format(Locale.ROOT, "%06d", RANDOM.nextInt(1000000)));
    }

    /** Checks a code sent to a phone; a right one is used up. */
    static void checkSms(String phone, String code) {
        String sent = SMS.get(String.valueOf(phone));
        if (sent == null || !sent.equals(code)) throw new PortalBackend.Failure("100104", "验证码错误");
        SMS.remove(String.valueOf(phone));
    }

    static String token(String owner) {
        String token = UUID.randomUUID().toString().replace("-", "");
        TOKENS.put(token, owner);
        return token;
    }

    static JsonObject tokenReply(String token) {
        JsonObject out = new JsonObject();
        out.addProperty("token", token);
        out.addProperty("traceNo", "T" + System.currentTimeMillis());
        return out;
    }

    static JsonObject userOfToken(PortalBackend portal, String token) {
        String id = token == null ? null : TOKENS.get(token);
        JsonObject user = id == null ? null : portal.userById(id);
        if (user == null) throw new PortalBackend.Failure("100105", "验证已失效，请重新验证");
        return user;
    }

    // ---- users

    public static JsonObject findByPhone(PortalBackend portal, String phone) {
        return find(portal, "phone", phone);
    }

    public static JsonObject findByIdNo(PortalBackend portal, String idNo) {
        return find(portal, "idNo", idNo);
    }

    static JsonObject find(PortalBackend portal, String key, String value) {
        if (value == null || value.isEmpty()) return null;
        for (JsonElement e : portal.table("users")) {
            JsonObject u = e.getAsJsonObject();
            if (value.equals(str(u, key))) return u;
        }
        return null;
    }

    private static long nextId(PortalBackend portal) {
        long max = 1000;
        for (JsonElement e : portal.table("users")) max = Math.max(max, Long.parseLong(id(e.getAsJsonObject())));
        return max + 1;
    }

    public static String id(JsonObject user) {
        return user.get("id").getAsString();
    }

    public static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    public static double balance(JsonObject user) {
        String b = str(user, "balance");
        return b.isEmpty() ? 0 : Double.parseDouble(b);
    }

    public static String money(double value) {
        return String.format(Locale.ROOT, "%.2f", value);
    }

    /** 3501...1234 -> 3501**********1234 (the way the card and ID numbers are shown). */
    static String mask(String s) {
        if (s == null || s.length() < 8) return s == null ? "" : s;
        StringBuilder b = new StringBuilder(s.substring(0, 4));
        for (int i = 4; i < s.length() - 4; i++) b.append('*');
        return b.append(s.substring(s.length() - 4)).toString();
    }
}
