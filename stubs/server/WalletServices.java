/* Stand-in for the portal's wallet (UPP account) services, which can't be had here (served by server.StubServer on 127.0.0.1). */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * The portal's wallet (the UPP account; main app): balance, the one-time token that
 * payment passwords are encrypted with, payments by balance (checked payment password) or by a
 * channel (the payment SDK's business), top-up orders, withdrawal, transfers, the payment password,
 * bills and statements, bank cards, hospital account balances, reporting the medical card lost and
 * lifting it, and credit medical care.
 * State in each user: "balance", "payPassword", "bills", "bankCards", "hospAccounts",
 * "cardStatus"; portal data: "chargeOrders". A wrong payment password is refused (200010); withdrawals
 * are limited a day and a week ({@link #withdrawLeft}); a channel order stays unpaid until a test's
 * own {@link #markPaid} pays it.
 */
public final class WalletServices {

    /** The payment token last fetched by each user (user id -> token). */
    static final Map<String, String> PAY_TOKENS = new ConcurrentHashMap<>();
    /** Bank cards waiting for their SMS code: phone -> card. */
    static final Map<String, JsonObject> PENDING_CARDS = new ConcurrentHashMap<>();

    private WalletServices() {
    }

    public static void addTo(PortalBackend portal) {
        portal.add("portal.app.queryUppInfo", c -> uppInfo(c.requireUser()));
        portal.add("portal.app.fetchToken", c -> {
            JsonObject user = c.requireUser();
            String token = AccountServices.token(AccountServices.id(user));
            PAY_TOKENS.put(AccountServices.id(user), token);
            return AccountServices.tokenReply(token);
        });
        portal.add("portal.app.queryMerchInfo", c -> {
            JsonObject out = new JsonObject();
            out.addProperty("merchId", c.str("merchId"));
            out.addProperty("merchName", merchName(c.portal, c.str("merchId")));
            return out;
        });
        portal.add("portal.app.getBalanceByCardId", c -> {
            JsonObject user = cardUser(c);
            if (AccountServices.str(user, "payPassword").isEmpty()) throw new PortalBackend.Failure("200003", "您尚未设置支付密码，请先设置");
            JsonObject out = new JsonObject();
            out.addProperty("balance", AccountServices.money(AccountServices.balance(user)));
            out.addProperty("availableBalance", AccountServices.money(AccountServices.balance(user)));
            return out;
        });
        portal.add("portal.app.ext.chargeChannel", c -> channels(true));
        portal.add("portal.app.chargeChannel", c -> channels(false));
        portal.add("portal.app.charge4PeacefulDoctor", WalletServices::pay);
        portal.add("portal.app.getOBankInfo", c -> {
            JsonObject out = new JsonObject();
            out.addProperty("androidUrl", "/convenie/LoanActivity");
            out.addProperty("imgUrl", "");
            out.addProperty("url", "");
            return out;
        });
        portal.add("portal.app.charge", c -> {
            JsonObject user = c.requireUser();
            double money = amount(c.str("money"));
            JsonObject order = new JsonObject();
            order.addProperty("orderNo", "CZ" + System.currentTimeMillis());
            order.addProperty("channel", c.str("channel"));
            order.addProperty("money", AccountServices.money(money));
            order.addProperty("rechargeCardId", c.str("rechargeCardId", AccountServices.id(user)));
            JsonObject card = c.portal.userById(c.str("rechargeCardId", ""));
            order.addProperty("userId", AccountServices.id(card == null ? user : card));
            order.addProperty("orderStatus", "0");
            c.portal.table("chargeOrders").add(order);
            return order;
        });
        portal.add("portal.app.queryChargeStatus", c -> {
            for (JsonElement e : c.portal.table("chargeOrders")) {
                if (AccountServices.str(e.getAsJsonObject(), "orderNo").equals(c.str("orderNo"))) return e;
            }
            throw new PortalBackend.Failure("200020", "没有找到该订单");
        });
        portal.add("portal.app.withdraw.limit", c -> {
            double[] left = withdrawLeft(c.requireUser());
            JsonObject out = new JsonObject();
            out.addProperty("dayTotalAmount", AccountServices.money(left[0]));
            out.addProperty("dayTotalAmountStatus", left[0] > 0 ? "1" : "0");
            out.addProperty("dayTotalNumber", String.valueOf((int) left[1]));
            out.addProperty("dayTotalNumberStatus", left[1] > 0 ? "1" : "0");
            out.addProperty("weekTotalAmount", AccountServices.money(left[2]));
            out.addProperty("weekTotalAmountStatus", left[2] > 0 ? "1" : "0");
            out.addProperty("tip", "单日提现限额" + (int) DAY_AMOUNT + "元、" + (int) DAY_COUNT + "次，每周限额" + (int) WEEK_AMOUNT + "元");
            return out;
        });
        portal.add("portal.app.withdraw", c -> {
            JsonObject user = c.requireUser();
            checkPayPassword(user, c.str("accountPwd"));
            JsonObject card = bankCard(user, c.str("bankCardId"));
            double money = amount(c.str("money"));
            double[] left = withdrawLeft(user);
            if (left[1] < 1 || money > left[0] + 1e-9 || money > left[2] + 1e-9) throw new PortalBackend.Failure("200017", "超出提现限额");
            debit(user, money);
            bill(user, "02", "02", money, "提现至" + AccountServices.str(card.getAsJsonObject("bankInfoDTO"), "bankName"), "");
            return AccountServices.money(money);
        });
        // transfers
        portal.add("portal.app.queryCard", c -> {
            c.requireUser();
            JsonArray out = new JsonArray();
            for (JsonElement e : c.portal.table("users")) {
                JsonObject u = e.getAsJsonObject();
                if ((c.str("phone") != null && !c.str("phone").isEmpty() && c.str("phone").equals(AccountServices.str(u, "phone")))
                        || (c.str("cardId") != null && !c.str("cardId").isEmpty()
                        && (c.str("cardId").equals(AccountServices.str(u, "cardNo")) || c.str("cardId").equals(AccountServices.id(u))))) {
                    out.add(AccountServices.medicalCard(u));
                }
            }
            if (out.size() == 0) throw new PortalBackend.Failure("200030", "没有找到该账户");
            return out;
        });
        portal.add("portal.app.transfer", c -> {
            JsonObject user = c.requireUser();
            checkPayPassword(user, c.str("accountPwd"));
            JsonObject to = c.portal.userById(c.str("toCardId", ""));
            if (to == null) to = AccountServices.find(c.portal, "cardNo", c.str("toCardId"));
            if (to == null) throw new PortalBackend.Failure("200030", "没有找到该账户");
            if (to == user) throw new PortalBackend.Failure("200031", "不能转账给自己");
            double money = amount(c.str("money"));
            debit(user, money);
            to.addProperty("balance", AccountServices.money(AccountServices.balance(to) + money));
            String link = AccountServices.str(bill(user, "08", "02", money, "转账给" + AccountServices.str(to, "name"), AccountServices.id(to)), "linkSn");
            bill(to, "09", "01", money, AccountServices.str(user, "name") + "转入", AccountServices.id(user)).addProperty("linkSn", link);
            return null;
        });
        portal.add("portal.app.recentTransfer", c -> {
            JsonObject user = c.requireUser();
            JsonArray out = new JsonArray();
            Set<String> seen = new LinkedHashSet<>();
            for (JsonElement e : user.has("bills") ? user.getAsJsonArray("bills") : new JsonArray()) {
                JsonObject b = e.getAsJsonObject();
                String other = AccountServices.str(b, "otherUserId");
                if ("08".equals(AccountServices.str(b, "tradeType")) && seen.add(other)) {
                    JsonObject u = c.portal.userById(other);
                    if (u == null) continue;
                    JsonObject r = AccountServices.medicalCard(u);
                    out.add(r);
                }
            }
            return out;
        });
        portal.add("portal.app.queryRecentTreatHosp", c -> {
            JsonObject user = c.requireUser();
            JsonArray out = new JsonArray();
            for (Map.Entry<String, JsonElement> e : hospAccounts(user).entrySet()) {
                JsonObject h = new JsonObject();
                h.addProperty("merchId", e.getKey());
                h.addProperty("merchName", merchName(c.portal, e.getKey()));
                out.add(h);
            }
            return out;
        });
        portal.add("portal.app.queryHospAccountBalance", c -> {
            JsonObject acc = hospAccount(c.requireUser(), c.str("merchId"));
            JsonObject out = new JsonObject();
            out.addProperty("inTreatBalance", AccountServices.str(acc, "in"));
            out.addProperty("outTreatBalance", AccountServices.str(acc, "out"));
            return out;
        });
        portal.add("portal.app.balanceReturn", c -> {
            JsonObject user = c.requireUser();
            JsonObject acc = hospAccount(user, c.str("merchId"));
            // the out-patient balance (the one the app offers to return)
            double back = amount0(AccountServices.str(acc, "out"));
            if (back <= 0) throw new PortalBackend.Failure("200040", "没有可退回的余额");
            acc.addProperty("out", "0.00");
            user.addProperty("balance", AccountServices.money(AccountServices.balance(user) + back));
            bill(user, "11", "01", back, merchName(c.portal, c.str("merchId")) + "余额退回", "");
            return AccountServices.money(back);
        });
        // the payment password
        portal.add("portal.app.alterPwd", c -> {
            JsonObject user = c.requireUser();
            String token = PAY_TOKENS.get(AccountServices.id(user));
            if (!AccountServices.str(user, "payPassword").isEmpty()) checkPayPassword(user, c.str("oldPwd"));
            String newPwd = decrypt(token, c.str("newPwd"));
            if (!newPwd.matches("\\d{6}")) throw new PortalBackend.Failure("200011", "支付密码须为6位数字");
            user.addProperty("payPassword", newPwd);
            return null;
        });
        portal.add("portal.app.authCode", c -> {
            JsonObject user = c.requireUser();
            AccountServices.sendSmsTo(AccountServices.str(user, "phone"));
            return null;
        });
        portal.add("portal.app.resetPwd", c -> {
            JsonObject user = c.requireUser();
            if (!AccountServices.str(user, "idNo").equals(c.str("idNo"))) throw new PortalBackend.Failure("200012", "身份证号不正确");
            AccountServices.checkSms(AccountServices.str(user, "phone"), c.str("authCode"));
            String newPwd = decrypt(PAY_TOKENS.get(AccountServices.id(user)), c.str("newPwd"));
            if (!newPwd.matches("\\d{6}")) throw new PortalBackend.Failure("200011", "支付密码须为6位数字");
            user.addProperty("payPassword", newPwd);
            return null;
        });
        // bills
        portal.add("portal.app.pre.trans.list", WalletServices::bills);
        portal.add("portal.app.monthlyStatistics", c -> {
            JsonObject user = c.requireUser();
            Map<String, double[]> months = new java.util.TreeMap<>(java.util.Collections.reverseOrder());
            for (JsonElement e : bills(user)) {
                JsonObject b = e.getAsJsonObject();
                double[] io = months.computeIfAbsent(AccountServices.str(b, "createDate").substring(0, 6), k -> new double[2]);
                io["01".equals(AccountServices.str(b, "mode")) ? 0 : 1] += amount0(AccountServices.str(b, "amount"));
            }
            JsonArray out = new JsonArray();
            for (Map.Entry<String, double[]> e : months.entrySet()) {
                JsonObject m = new JsonObject();
                m.addProperty("MONTH", e.getKey());
                m.addProperty("ACCOUNT_IN", AccountServices.money(e.getValue()[0]));
                m.addProperty("ACCOUNT_OUT", AccountServices.money(e.getValue()[1]));
                out.add(m);
            }
            return out;
        });
        portal.add("portal.app.pre.trans.detail", c -> {
            JsonObject user = c.requireUser();
            for (JsonElement e : bills(user)) {
                JsonObject b = e.getAsJsonObject();
                if (AccountServices.str(b, "linkSn").equals(c.str("linkSn"))) {
                    JsonObject other = c.portal.userById(AccountServices.str(b, "otherUserId"));
                    JsonObject out = new JsonObject();
                    out.addProperty("cardNo", AccountServices.mask(AccountServices.str(user, "cardNo")));
                    out.addProperty("userName", AccountServices.str(user, "name"));
                    out.addProperty("otherUserName", other == null ? "" : AccountServices.str(other, "name"));
                    return out;
                }
            }
            throw new PortalBackend.Failure("200050", "没有找到该账单");
        });
        // bank cards
        portal.add("portal.app.getBankCardList", c -> cards(c.requireUser()));
        portal.add("portal.app.addBankCardSms", c -> {
            JsonObject user = c.requireUser();
            JsonObject type = AccountServices.bankCardType(c);
            if (!AccountServices.str(user, "name").equals(c.str("bankCardHolderName"))) {
                throw new PortalBackend.Failure("200060", "持卡人须为账户本人");
            }
            JsonObject card = new JsonObject();
            card.addProperty("accountNo", c.str("bankCardNo"));
            card.addProperty("accountName", c.str("bankCardHolderName"));
            card.add("bankInfoDTO", type.getAsJsonObject("bankInfoDTO"));
            PENDING_CARDS.put(AccountServices.id(user), card);
            card.addProperty("phone", c.str("bankCardHolderPhone"));
            AccountServices.sendSmsTo(c.str("bankCardHolderPhone"));
            return null;
        });
        portal.add("portal.app.addBankCard", c -> {
            JsonObject user = c.requireUser();
            JsonObject card = PENDING_CARDS.get(AccountServices.id(user));
            if (card == null) throw new PortalBackend.Failure("200061", "请先获取验证码");
            AccountServices.checkSms(AccountServices.str(card, "phone"), c.str("verifyCode"));
            PENDING_CARDS.remove(AccountServices.id(user));
            JsonArray cards = cardsOf(user);
            card.remove("phone");
            card.addProperty("id", "BC" + System.currentTimeMillis() % 1000000);
            card.addProperty("defaultCard", cards.size() == 0 ? "1" : "0");
            cards.add(card);
            return shown(card);
        });
        portal.add("portal.app.removeBankCard", c -> {
            JsonObject user = c.requireUser();
            JsonObject card = bankCard(user, c.str("bankCardId"));
            cardsOf(user).remove(card);
            return null;
        });
        // the medical card
        portal.add("portal.app.modifyCardStatus", c -> {
            JsonObject user = cardOwner(c);
            user.addProperty("cardStatus", c.str("status", "02"));
            return null;
        });
        portal.add("portal.app.restoreCard", c -> {
            JsonObject user = cardOwner(c);
            if (!AccountServices.str(user, "cardNo").equals(c.str("cardNo")) || !AccountServices.str(user, "idNo").equals(c.str("idNo"))) {
                throw new PortalBackend.Failure("200070", "社保卡号或身份证号不正确");
            }
            user.addProperty("cardStatus", "01");
            return null;
        });
        // credit medical care
        portal.add("portal.creditmedical.listCreditChannel", c -> {
            JsonObject user = c.requireUser();
            JsonObject out = new JsonObject();
            boolean open = user.has("creditSigned");
            out.addProperty("open", open);
            JsonArray list = new JsonArray();
            JsonObject mlf = new JsonObject();
            mlf.addProperty("channelId", "ALI_MLF");
            mlf.addProperty("channelName", "茉莉分");
            mlf.addProperty("channelNote", "信用就医，先看病后付费");
            mlf.addProperty("channelLogo", "");
            mlf.addProperty("open", open);
            list.add(mlf);
            out.add("userCreditChannelList", list);
            return out;
        });
        portal.add("portal.creditmedical.createSignUrl", c -> {
            JsonObject user = c.requireUser();
            user.addProperty("creditSigned", true);
            JsonObject out = new JsonObject();
            out.addProperty("openNo", "OPEN" + AccountServices.id(user));
            out.addProperty("url", "");
            JsonObject extra = new JsonObject();
            extra.addProperty("alipaysUrl", "alipays://platformapi/startapp?appId=20000067&openNo=OPEN" + AccountServices.id(user));
            out.add("extra", extra);
            return out;
        });
        portal.add("portal.creditmedical.creditSignQuery", c -> {
            JsonObject user = c.requireUser();
            JsonObject out = new JsonObject();
            out.addProperty("channelId", "ALI_MLF");
            out.addProperty("open", user.has("creditSigned"));
            JsonObject extra = new JsonObject();
            JsonObject mlfJson = new JsonObject();
            mlfJson.addProperty("countMark", user.has("creditSigned") ? 725 : -1);
            extra.add("mlfJson", mlfJson);
            out.add("extra", extra);
            return out;
        });
        portal.add("portal.creditmedical.creditRecord", c -> {
            JsonObject user = c.requireUser();
            JsonArray out = new JsonArray();
            for (JsonElement e : bills(user)) {
                JsonObject b = e.getAsJsonObject();
                if (!"03".equals(AccountServices.str(b, "tradeType"))) continue;
                JsonObject r = new JsonObject();
                r.addProperty("channelId", "ALI_MLF");
                r.addProperty("chargeName", AccountServices.str(b, "merchName"));
                r.addProperty("chargeNote", "信用就医");
                r.addProperty("amount", AccountServices.str(b, "amount"));
                r.addProperty("chargeDate", AccountServices.str(b, "createDate"));
                r.addProperty("chargeTime", AccountServices.str(b, "createTime"));
                out.add(r);
            }
            return out;
        });
    }

    // ---- payments

    /**
     * A web order: paid from the balance with the payment password (accountPwd), or, for the part
     * the balance lacks (recAmount), handed to the payment channel as an order the SDK pays.
     */
    private static Object pay(PortalBackend.Call c) {
        JsonObject user = cardUser(c);
        double payAmount = amount(c.str("payAmount"));
        String merch = merchName(c.portal, c.str("merchId"));
        if (c.str("accountPwd") != null) {
            checkPayPassword(user, c.str("accountPwd"));
            debit(user, payAmount);
            bill(user, "03", "02", payAmount, merch, "").addProperty("payExternNo", c.str("payExternNo"));
            JsonObject out = new JsonObject();
            out.addProperty("payExternNo", c.str("payExternNo"));
            out.addProperty("payStatus", "1");
            return out;
        }
        JsonObject order = new JsonObject();
        order.addProperty("orderNo", "PD" + System.currentTimeMillis());
        order.addProperty("payExternNo", c.str("payExternNo"));
        order.addProperty("channel", c.str("channel"));
        order.addProperty("amount", AccountServices.money(amount(c.str("recAmount", c.str("payAmount")))));
        order.addProperty("subject", merch);
        order.addProperty("userId", AccountServices.id(user));
        order.addProperty("payAmount", AccountServices.money(payAmount));
        order.addProperty("orderStatus", "0");
        c.portal.table("chargeOrders").add(order);
        return order;
    }

    /**
     * A test's own call: the payer paid this channel order (the payment SDK's business). A top-up
     * goes into the card's balance; a web order's channel part goes in and the whole order is paid
     * from the balance. Each writes its bill, as a paid order does. False when there is no such
     * unpaid order.
     */
    public static boolean markPaid(String orderNo) {
        PortalBackend portal = PortalBackend.current();
        synchronized (portal) {
            for (JsonElement e : portal.table("chargeOrders")) {
                JsonObject order = e.getAsJsonObject();
                if (!AccountServices.str(order, "orderNo").equals(orderNo) || !"0".equals(AccountServices.str(order, "orderStatus"))) continue;
                JsonObject user = portal.userById(AccountServices.str(order, "userId"));
                double money = amount(AccountServices.str(order, order.has("money") ? "money" : "amount"));
                user.addProperty("balance", AccountServices.money(AccountServices.balance(user) + money));
                if (order.has("payExternNo")) {
                    double payAmount = amount(AccountServices.str(order, "payAmount"));
                    debit(user, payAmount);
                    bill(user, "03", "02", payAmount, AccountServices.str(order, "subject"), "").add("payExternNo", order.get("payExternNo"));
                } else {
                    bill(user, "01", "01", money, "账户充值", "");
                }
                order.addProperty("orderStatus", "1");
                return true;
            }
        }
        return false;
    }

    /** Withdrawal limits. */
    static final double DAY_AMOUNT = 5000, DAY_COUNT = 3, WEEK_AMOUNT = 20000;

    /** What the user may still withdraw: {today's amount, today's count, the last 7 days' amount}. */
    static double[] withdrawLeft(JsonObject user) {
        String today = HospitalServices.today();
        String weekStart = HospitalServices.daysAgo(6);
        double[] left = {DAY_AMOUNT, DAY_COUNT, WEEK_AMOUNT};
        for (JsonElement e : bills(user)) {
            JsonObject b = e.getAsJsonObject();
            String day = AccountServices.str(b, "createDate");
            if (!"02".equals(AccountServices.str(b, "tradeType")) || day.compareTo(weekStart) < 0) continue;
            double money = amount0(AccountServices.str(b, "amount"));
            left[2] -= money;
            if (day.equals(today)) {
                left[0] -= money;
                left[1]--;
            }
        }
        for (int i = 0; i < 3; i++) left[i] = Math.max(0, left[i]);
        return left;
    }

    /** The payment password, as sent: encrypted by the app's PasswordEncryptor with the token last fetched. */
    static void checkPayPassword(JsonObject user, String accountPwd) {
        String expected = AccountServices.str(user, "payPassword");
        if (expected.isEmpty()) throw new PortalBackend.Failure("200003", "您尚未设置支付密码，请先设置");
        String token = PAY_TOKENS.get(AccountServices.id(user));
        if (token == null) throw new PortalBackend.Failure("200013", "支付令牌已失效，请重试");
        if (accountPwd == null || !expected.equals(decrypt(token, accountPwd))) {
            throw new PortalBackend.Failure("200010", "支付密码错误");
        }
    }

    /** What PasswordEncryptor.encrypt(token, plain) made: AES/ECB/PKCS5 with the MD5 of the token, Base64. */
    static String decrypt(String token, String cipherText) {
        if (token == null || cipherText == null) throw new PortalBackend.Failure("200013", "支付令牌已失效，请重试");
        try {
            byte[] key = MessageDigest.getInstance("MD5").digest(token.getBytes(StandardCharsets.UTF_8));
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"));
            return new String(cipher.doFinal(Base64.getDecoder().decode(cipherText)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new PortalBackend.Failure("200014", "密码格式错误");
        }
    }

    private static void debit(JsonObject user, double money) {
        if (money <= 0) throw new PortalBackend.Failure("200015", "金额不正确");
        if (AccountServices.balance(user) + 1e-9 < money) throw new PortalBackend.Failure("200016", "余额不足");
        user.addProperty("balance", AccountServices.money(AccountServices.balance(user) - money));
    }

    /** Adds a bill (newest first) and returns it. tradeType: 01 top-up, 02 withdrawal, 03 payment, 08/09 transfer out/in, 11 return; mode 01 in, 02 out. */
    static JsonObject bill(JsonObject user, String tradeType, String mode, double money, String merchName, String otherUserId) {
        Date now = new Date();
        JsonObject b = new JsonObject();
        String sn = "SN" + System.nanoTime();
        b.addProperty("traceNo", sn);
        b.addProperty("linkSn", sn);
        b.addProperty("merchName", merchName);
        b.addProperty("amount", AccountServices.money(money));
        b.addProperty("aftAmount", AccountServices.money(AccountServices.balance(user)));
        b.addProperty("createDate", new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(now));
        b.addProperty("createTime", new SimpleDateFormat("HHmmss", Locale.CHINA).format(now));
        b.addProperty("mode", mode);
        b.addProperty("state", "02");
        b.addProperty("tradeMode", "01");
        b.addProperty("tradeType", tradeType);
        b.addProperty("otherUserId", otherUserId);
        JsonArray bills = bills(user);
        JsonArray sorted = new JsonArray();
        sorted.add(b);
        sorted.addAll(bills);
        user.add("bills", sorted);
        return b;
    }

    static JsonArray bills(JsonObject user) {
        if (!user.has("bills")) user.add("bills", new JsonArray());
        return user.getAsJsonArray("bills");
    }

    private static Object bills(PortalBackend.Call c) {
        JsonObject user = c.requireUser();
        String begin = c.str("beginDate", "").replaceAll("\\D", "");
        String end = c.str("endDate", "").replaceAll("\\D", "");
        String merch = c.str("paramMerchId", "");
        int start = c.integer("start", 0);
        int count = c.integer("count", 20);
        JsonArray matching = new JsonArray();
        JsonArray merchants = new JsonArray();
        Set<String> seen = new LinkedHashSet<>();
        for (JsonElement e : bills(user)) {
            JsonObject b = e.getAsJsonObject();
            String day = AccountServices.str(b, "createDate");
            if (seen.add(AccountServices.str(b, "merchName"))) {
                JsonObject m = new JsonObject();
                m.addProperty("merchId", AccountServices.str(b, "merchName"));
                m.addProperty("merchName", AccountServices.str(b, "merchName"));
                merchants.add(m);
            }
            if (begin.length() >= 8 && day.compareTo(begin.substring(0, 8)) < 0) continue;
            if (end.length() >= 8 && day.compareTo(end.substring(0, 8)) > 0) continue;
            if (!merch.isEmpty() && !merch.equals(AccountServices.str(b, "merchName"))) continue;
            matching.add(b);
        }
        JsonArray page = new JsonArray();
        for (int i = start; i < Math.min(matching.size(), start + count); i++) page.add(matching.get(i));
        JsonObject out = new JsonObject();
        out.add("bills", page);
        out.add("merchants", merchants);
        return out;
    }

    // ---- accounts, cards, merchants

    static JsonObject uppInfo(JsonObject user) {
        JsonObject out = new JsonObject();
        out.addProperty("balance", AccountServices.money(AccountServices.balance(user)));
        out.addProperty("availableBalance", AccountServices.money(AccountServices.balance(user)));
        out.addProperty("cipherFlag", AccountServices.str(user, "payPassword").isEmpty() ? "0" : "1");
        return out;
    }

    /** The user whose card a web order names (by user id or card number), else the caller. */
    private static JsonObject cardUser(PortalBackend.Call c) {
        JsonObject user = c.requireUser();
        String cardId = c.str("cardId");
        if (cardId == null || cardId.isEmpty()) return user;
        JsonObject owner = c.portal.userById(cardId);
        if (owner == null) owner = AccountServices.find(c.portal, "cardNo", cardId);
        return owner == null ? user : owner;
    }

    private static JsonObject cardOwner(PortalBackend.Call c) {
        JsonObject user = c.requireUser();
        JsonObject owner = c.portal.userById(c.str("medicalCardId", ""));
        return owner == null ? user : owner;
    }

    private static JsonArray channels(boolean withLoan) {
        JsonArray out = new JsonArray();
        String[][] list = {{"ALI_APP", "支付宝", "推荐支付宝用户使用"}, {"WX_APP", "微信支付", "推荐微信用户使用"}, {"OBANK", "小欧贷款", "先就医后还款"}};
        for (String[] ch : list) {
            if (!withLoan && "OBANK".equals(ch[0])) continue;
            JsonObject o = new JsonObject();
            o.addProperty("channelId", ch[0]);
            o.addProperty("channelName", ch[1]);
            o.addProperty("channelIcon", "");
            o.addProperty("remark", ch[2]);
            o.addProperty("importRemark", "");
            out.add(o);
        }
        return out;
    }

    static String merchName(PortalBackend portal, String merchId) {
        for (JsonElement e : portal.table("hospitals")) {
            if (AccountServices.str(e.getAsJsonObject(), "merchId").equals(merchId)) return AccountServices.str(e.getAsJsonObject(), "fullName");
        }
        return merchId == null || merchId.isEmpty() ? "示例商户" : "商户" + merchId;
    }

    private static JsonArray cardsOf(JsonObject user) {
        if (!user.has("bankCards")) user.add("bankCards", new JsonArray());
        return user.getAsJsonArray("bankCards");
    }

    private static JsonObject shown(JsonObject card) {
        JsonObject c = card.deepCopy();
        c.addProperty("accountNo", AccountServices.mask(AccountServices.str(card, "accountNo")));
        return c;
    }

    private static JsonArray cards(JsonObject user) {
        JsonArray out = new JsonArray();
        for (JsonElement e : cardsOf(user)) out.add(shown(e.getAsJsonObject()));
        return out;
    }

    private static JsonObject bankCard(JsonObject user, String id) {
        for (JsonElement e : cardsOf(user)) {
            if (AccountServices.str(e.getAsJsonObject(), "id").equals(id)) return e.getAsJsonObject();
        }
        throw new PortalBackend.Failure("200062", "没有找到该银行卡");
    }

    private static JsonObject hospAccounts(JsonObject user) {
        if (!user.has("hospAccounts")) user.add("hospAccounts", new JsonObject());
        return user.getAsJsonObject("hospAccounts");
    }

    private static JsonObject hospAccount(JsonObject user, String merchId) {
        JsonElement acc = hospAccounts(user).get(String.valueOf(merchId));
        if (acc == null) throw new PortalBackend.Failure("200041", "没有该医院的账户");
        return acc.getAsJsonObject();
    }

    private static double amount(String s) {
        try {
            double v = Double.parseDouble(s);
            if (v <= 0) throw new NumberFormatException();
            return v;
        } catch (Exception e) {
            throw new PortalBackend.Failure("200015", "金额不正确");
        }
    }

    private static double amount0(String s) {
        try {
            return Double.parseDouble(s);
        } catch (Exception e) {
            return 0;
        }
    }
}
