/* Stand-in for the Onepay payment gateway, which can't be had here (served by server.StubServer on 127.0.0.1). */
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.fenbetor.onepay.sdk.utils.SecurityUtil;
import com.fenbetor.onepay.sdk.utils.Signature;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The Onepay payment gateway (com.fenbetor.onepay.sdk's {gatewayUrl}/oneweb/oneapi): takes the
 * envelope MainService builds ({appId, timestamp, transType, signType, encryptType, sign,
 * encryptData}), decrypts encryptData with the app's secret, checks the sign over the envelope with
 * the plain param, and answers {respCode, respMsg, timestamp, signType, encryptType,
 * encryptData, sign} with the result encrypted and the reply signed the same way.
 * Apps (appId, appSecret), payment channels and social-security cards come from seed/onepay.json.
 * It keeps the orders: every charge (and every HIS recharge or payment) stays NOT_PAY; only a test's
 * own call to {@link #markPaid} pays one. Refunds, closes, cancels and queries act on those orders.
 */
public final class OnepayBackend implements StubServer.Backend {
    static final String OK = "000000";

    /** State shared by every instance, so that a test can pay an order ({@link #markPaid}). */
    private static final Map<String, JSONObject> CHARGES = new LinkedHashMap<>();
    private static final Map<String, JSONObject> REFUNDS = new LinkedHashMap<>();
    private static final Map<String, JSONObject> SIGNS = new LinkedHashMap<>();
    private static final Map<String, Integer> POS_BATCH = new LinkedHashMap<>();
    private static final Map<String, JSONObject> ACCOUNTS = new LinkedHashMap<>();
    private static final Map<String, JSONObject> TRADES = new LinkedHashMap<>();
    private static final Map<String, JSONObject> HIS_REFUNDS = new LinkedHashMap<>();
    private static int serial;

    private final JSONObject seed = JSON.parseObject(StubServer.seed("onepay").toString());

    private static final class Failure extends RuntimeException {
        final String code;

        Failure(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    /**
     * A test's own call: the payer paid this order (a charge by outChargeNo, or a HIS trade by
     * outTradeNo). A paid HIS recharge goes into the card's account. Returns false if there is no
     * such unpaid order.
     */
    public static synchronized boolean markPaid(String outNo) {
        JSONObject order = CHARGES.get(outNo);
        if (order == null) order = TRADES.get(outNo);
        if (order == null || !"NOT_PAY".equals(order.getString("status"))) return false;
        order.put("status", "SUCCESS");
        order.put("payTime", now());
        if (TRADES.containsKey(outNo) && order.getString("kind").contains("recharge")) {
            JSONObject account = ACCOUNTS.get(order.getString("cardNo"));
            if (account != null) account.put("balance", account.getIntValue("balance") + order.getIntValue("amount"));
        }
        return true;
    }

    @Override
    public String handle(StubServer.Request request) throws Exception {
        JSONObject req = JSON.parseObject(request.text());
        String appId = req.getString("appId");
        String secret = secretOf(appId);
        if (secret == null) return reply(req, null, "100001", "应用不存在");
        String encType = req.getString("encryptType");
        Object param;
        try {
            String plain = SecurityUtil.decrypt(req.getString("encryptData"), encType, secret, appId);
            param = JSON.parse(plain);
        } catch (Exception e) {
            return reply(req, null, "100002", "报文解密失败");
        }
        req.put("param", param);
        if (!Signature.createSign(req, secret).equals(req.getString("sign"))) {
            return reply(req, null, "100003", "验签失败");
        }
        JSONObject p = param instanceof JSONObject ? (JSONObject) param : new JSONObject();
        Object result;
        String bill = null;
        synchronized (OnepayBackend.class) {
            try {
                String transType = req.getString("transType");
                if ("onepay.bill.download".equals(transType)) {
                    JSONObject totals = new JSONObject();
                    bill = downloadBill(p.getString("billDate"), totals);
                    result = totals;
                } else {
                    result = dispatch(transType, appId, p);
                }
            } catch (Failure f) {
                return reply(req, secret, f.code, f.getMessage());
            }
        }
        JSONObject rsp = replyObject(req, OK, "成功");
        if (bill != null) rsp.put("billContent", bill);
        rsp.put("encryptData", SecurityUtil.encrypt(JSON.toJSONString(result), encType, secret, appId));
        rsp.put("param", result);
        rsp.put("sign", Signature.createSign(rsp, secret));
        rsp.remove("param");
        return rsp.toJSONString();
    }

    private Object dispatch(String transType, String appId, JSONObject p) {
        switch (String.valueOf(transType)) {
            case "onepay.trade.charge":
            case "onepay.cashier.preorder":
                return charge(p);
            case "onepay.trade.refund":
                return refund(p.getString("outChargeNo"), p.getString("outRefundNo"), p.getIntValue("refundAmt"));
            case "onepay.wristband.refund": {
                JSONObject r = refund(p.getString("orderId"), p.getString("outRefundNo"),
                        p.getBigDecimal("refundAmount").movePointRight(2).intValueExact());
                JSONObject out = new JSONObject();
                out.put("orderId", p.getString("orderId"));
                out.put("outRefundNo", r.getString("outRefundNo"));
                out.put("refundAmount", p.getBigDecimal("refundAmount"));
                out.put("status", r.getString("status"));
                return out;
            }
            case "onepay.trade.close": {
                JSONObject c = charge(p.getString("outChargeNo"));
                if (!"NOT_PAY".equals(c.getString("status"))) throw new Failure("200003", "订单状态不允许关闭");
                c.put("status", "CLOSED");
                return pick(c, "chargeNo", "outChargeNo", "status");
            }
            case "onepay.trade.cancel": {
                JSONObject c = charge(p.getString("outChargeNo"));
                String status = c.getString("status");
                if (!"NOT_PAY".equals(status) && !"SUCCESS".equals(status)) throw new Failure("200003", "订单状态不允许撤销");
                if ("SUCCESS".equals(status)) c.put("haveRefundAmt", c.getIntValue("chargeAmt"));
                c.put("status", "CANCELED");
                JSONObject out = pick(c, "chargeNo", "outChargeNo", "channel");
                out.put("outChargeTime", c.getString("createTime"));
                out.put("outCancelNo", p.getString("outCancelNo"));
                out.put("cancelTime", now());
                out.put("cancelStatus", "CANCELED");
                return out;
            }
            case "onepay.query.charge":
                return charge(p.getString("outChargeNo"));
            case "onepay.query.refund": {
                JSONObject r = REFUNDS.get(p.getString("outRefundNo"));
                if (r == null) throw new Failure("200001", "退款单不存在");
                return r;
            }
            case "onepay.query.charge.list":
                return list(CHARGES, p);
            case "onepay.query.refund.list":
                return list(REFUNDS, p);
            case "onepay.query.channel.list": {
                JSONArray out = new JSONArray();
                for (Object o : seed.getJSONArray("channels")) {
                    JSONObject ch = (JSONObject) ((JSONObject) o).clone();
                    String plat = ch.getString("platType");
                    if (plat != null && p.getString("platType") != null && !plat.contains(p.getString("platType"))) continue;
                    ch.remove("platType");
                    ch.put("appId", appId);
                    out.add(ch);
                }
                return out;
            }
            case "onepay.query.qrcode": {
                JSONObject out = new JSONObject();
                out.put("operatorId", p.getString("operatorId"));
                out.put("qrCode", System.getProperty(StubServer.URL_SETTING) + "/onepay-web/oneweb/cashier?appId=" + appId
                        + "&operatorId=" + p.getString("operatorId"));
                return out;
            }
            case "onepay.trade.transfer": {
                String no = p.getString("outTransferNo");
                if (no == null || p.getIntValue("amount") <= 0) throw new Failure("200002", "参数错误");
                JSONObject out = new JSONObject();
                out.put("transferNo", "T" + next());
                out.put("outTransferNo", no);
                out.put("amount", p.getIntValue("amount"));
                out.put("status", "NOT_PAY");
                return out;
            }
            case "onepay.trade.authentication": {
                // consistent when the seeded person with this id number bears this name
                JSONObject out = pick(p, "name", "idNo");
                boolean ok = false;
                for (Object o : seed.getJSONArray("siCards")) {
                    JSONObject card = (JSONObject) o;
                    ok |= card.getString("idNo").equals(p.getString("idNo")) && card.getString("name").equals(p.getString("name"));
                }
                out.put("authResult", ok ? "1" : "0");
                out.put("authMsg", ok ? "认证一致" : "认证不一致");
                return out;
            }
            case "onepay.sicard.info":
            case "onepay.sicard.passive.info":
            case "onepay.sicard.bind.info":
                return siCard(p);
            case "onepay.sign.save": {
                if (p.getString("userId") == null) throw new Failure("200002", "参数错误");
                JSONObject s = pick(p, "userId", "cardNo", "name", "channel");
                s.put("signStatus", "1");
                s.put("signTime", now());
                SIGNS.put(p.getString("userId"), s);
                return s;
            }
            case "onepay.sign.info.userid":
            case "onepay.sign.info": {
                boolean byUser = transType.endsWith("userid");
                for (JSONObject s : SIGNS.values()) {
                    String key = byUser ? "userId" : "cardNo";
                    if (p.getString(key) != null && p.getString(key).equals(s.getString(key))) return s;
                }
                JSONObject out = pick(p, "userId", "cardNo", "name", "channel");
                out.put("signStatus", "0");
                return out;
            }
            case "onepay.pos.sign": {
                String term = p.getString("termNo");
                if (term == null) throw new Failure("200002", "参数错误");
                int batch = POS_BATCH.getOrDefault(term, 0) + 1;
                POS_BATCH.put(term, batch);
                JSONObject out = pick(p, "termNo", "operatorId");
                out.put("batchNo", String.format("%06d", batch));
                out.put("signTime", now());
                return out;
            }
            case "onepay.pos.transmit": {
                JSONObject out = pick(p, "operatorNo", "command", "info");
                out.put("posInfo", p.get("info"));
                return out;
            }
            default:
                return his(String.valueOf(transType), p);
        }
    }

    // ---- charges and refunds ----

    private JSONObject charge(JSONObject p) {
        String no = p.getString("outChargeNo");
        if (no == null || p.getIntValue("chargeAmt") <= 0) throw new Failure("200002", "参数错误");
        if (CHARGES.containsKey(no)) throw new Failure("200004", "商户订单号重复");
        JSONObject c = new JSONObject(true);
        c.put("chargeNo", "C" + next());
        c.put("outChargeNo", no);
        c.put("channel", p.getString("channel"));
        c.put("chargeAmt", p.getIntValue("chargeAmt"));
        c.put("haveRefundAmt", 0);
        c.put("status", "NOT_PAY");
        c.put("subject", p.getString("subject"));
        c.put("createTime", now());
        CHARGES.put(no, c);
        return pick(c, "chargeNo", "outChargeNo", "channel", "chargeAmt", "status");
    }

    private JSONObject charge(String outChargeNo) {
        JSONObject c = outChargeNo == null ? null : CHARGES.get(outChargeNo);
        if (c == null) throw new Failure("200001", "订单不存在");
        return c;
    }

    private JSONObject refund(String outChargeNo, String outRefundNo, int amount) {
        JSONObject c = charge(outChargeNo);
        if (outRefundNo == null || amount <= 0) throw new Failure("200002", "参数错误");
        if (REFUNDS.containsKey(outRefundNo)) throw new Failure("200004", "商户退款单号重复");
        String status = c.getString("status");
        if (!"SUCCESS".equals(status) && !"REFUND".equals(status)) throw new Failure("200005", "订单未支付");
        if (amount > c.getIntValue("chargeAmt") - c.getIntValue("haveRefundAmt")) throw new Failure("200006", "退款金额超过可退金额");
        c.put("haveRefundAmt", c.getIntValue("haveRefundAmt") + amount);
        c.put("status", "REFUND");
        JSONObject r = new JSONObject(true);
        r.put("refundNo", "R" + next());
        r.put("outRefundNo", outRefundNo);
        r.put("outChargeNo", outChargeNo);
        r.put("refundAmt", amount);
        r.put("status", "SUCCESS");
        r.put("refundTime", now());
        REFUNDS.put(outRefundNo, r);
        return r;
    }

    private static JSONArray list(Map<String, JSONObject> orders, JSONObject p) {
        JSONArray out = new JSONArray();
        for (JSONObject o : orders.values()) {
            if (p.getString("outChargeNo") != null && !p.getString("outChargeNo").equals(o.getString("outChargeNo"))) continue;
            if (p.getString("status") != null && !p.getString("status").equals(o.getString("status"))) continue;
            out.add(o);
        }
        return out;
    }

    private static String downloadBill(String billDate, JSONObject totals) {
        if (billDate == null) throw new Failure("200002", "参数错误");
        StringBuilder bill = new StringBuilder("类型,平台单号,商户单号,金额(分),时间\n");
        int chargeNum = 0, chargeAmt = 0, refundNum = 0, refundAmt = 0;
        for (JSONObject c : CHARGES.values()) {
            String payTime = c.getString("payTime");
            if (payTime == null || !payTime.startsWith(billDate)) continue;
            chargeNum++;
            chargeAmt += c.getIntValue("chargeAmt");
            bill.append("CHARGE,").append(c.getString("chargeNo")).append(',').append(c.getString("outChargeNo"))
                    .append(',').append(c.getIntValue("chargeAmt")).append(',').append(payTime).append('\n');
        }
        for (JSONObject r : REFUNDS.values()) {
            if (!r.getString("refundTime").startsWith(billDate)) continue;
            refundNum++;
            refundAmt += r.getIntValue("refundAmt");
            bill.append("REFUND,").append(r.getString("refundNo")).append(',').append(r.getString("outRefundNo"))
                    .append(',').append(r.getIntValue("refundAmt")).append(',').append(r.getString("refundTime")).append('\n');
        }
        totals.put("chargeTotalNum", String.valueOf(chargeNum));
        totals.put("chargeTotalAmt", String.valueOf(chargeAmt));
        totals.put("refundTotalNum", String.valueOf(refundNum));
        totals.put("refundTotalAmt", String.valueOf(refundAmt));
        totals.put("totalNum", String.valueOf(chargeNum + refundNum));
        totals.put("totalAmt", String.valueOf(chargeAmt - refundAmt));
        return bill.toString();
    }

    private JSONObject siCard(JSONObject p) {
        for (Object o : seed.getJSONArray("siCards")) {
            JSONObject card = (JSONObject) o;
            if ((p.getString("cardNo") != null && p.getString("cardNo").equals(card.getString("cardNo")))
                    || (p.getString("idNo") != null && p.getString("idNo").equals(card.getString("idNo")))) {
                return card;
            }
        }
        throw new Failure("200001", "未找到社保卡");
    }

    // ---- hospital (HIS) accounts and trades ----

    private Object his(String transType, JSONObject p) {
        String t = transType.startsWith("onepay.hop.") ? transType.substring("onepay.hop.".length()) : "";
        switch (t) {
            case "test.call":
            case "register.term": {
                if (p.getString("termNo") == null) throw new Failure("200002", "参数错误");
                JSONObject out = pick(p, "termNo");
                out.put("status", "1");
                out.put("serverTime", now());
                return out;
            }
            case "account.open": {
                String cardNo = p.getString("cardNo");
                if (cardNo == null || p.getString("name") == null) throw new Failure("200002", "参数错误");
                if (ACCOUNTS.containsKey(cardNo)) throw new Failure("200004", "账户已存在");
                JSONObject a = pick(p, "cardNo", "name", "idNo");
                a.put("balance", 0);
                a.put("status", "1");
                ACCOUNTS.put(cardNo, a);
                return account(cardNo);
            }
            case "account.info":
            case "query.balance":
            case "file.info":
            case "query.hea.sys.account":
            case "query.guarder":
            case "print.medical.record":
                return account(p.getString("cardNo"));
            case "card.check": {
                JSONObject a = ACCOUNTS.get(p.getString("cardNo"));
                JSONObject out = pick(p, "cardNo");
                out.put("checkResult", a != null && (p.getString("name") == null || p.getString("name").equals(a.getString("name"))) ? "1" : "0");
                return out;
            }
            case "file.fee": {
                JSONObject out = pick(p, "cardNo");
                out.put("fee", seed.getIntValue("hisFileFee"));
                return out;
            }
            case "trade.recharge":
            case "trade.recpay":
            case "pay.medical.deposit":
            case "trade.mmpay":
            case "trade.medical.settle": {
                String no = p.getString("outTradeNo");
                account(p.getString("cardNo"));
                if (no == null || p.getIntValue("amount") <= 0) throw new Failure("200002", "参数错误");
                if (TRADES.containsKey(no)) throw new Failure("200004", "商户交易流水号重复");
                return trade(no, t, p.getString("cardNo"), p.getIntValue("amount"), "NOT_PAY");
            }
            case "trade.pay": {
                String no = p.getString("outTradeNo");
                JSONObject a = ACCOUNTS.get(p.getString("cardNo"));
                if (a == null) throw new Failure("200001", "账户不存在");
                if (no == null || p.getIntValue("amount") <= 0) throw new Failure("200002", "参数错误");
                if (TRADES.containsKey(no)) throw new Failure("200004", "商户交易流水号重复");
                if (a.getIntValue("balance") < p.getIntValue("amount")) throw new Failure("200007", "账户余额不足");
                a.put("balance", a.getIntValue("balance") - p.getIntValue("amount"));
                return trade(no, t, p.getString("cardNo"), p.getIntValue("amount"), "SUCCESS");
            }
            case "trade.pay.cancel": {
                JSONObject tr = trade(p.getString("outTradeNo"));
                if (!"trade.pay".equals(tr.getString("kind")) || !"SUCCESS".equals(tr.getString("status"))) {
                    throw new Failure("200003", "交易状态不允许撤销");
                }
                JSONObject a = ACCOUNTS.get(tr.getString("cardNo"));
                a.put("balance", a.getIntValue("balance") + tr.getIntValue("amount") - tr.getIntValue("refundAmt"));
                tr.put("status", "CANCELED");
                return tradeResult(tr);
            }
            case "trade.recpay.cancel":
            case "trade.recharge.close": {
                JSONObject tr = trade(p.getString("outTradeNo"));
                if (!"NOT_PAY".equals(tr.getString("status"))) throw new Failure("200003", "交易状态不允许关闭");
                tr.put("status", t.endsWith("close") ? "CLOSED" : "CANCELED");
                return tradeResult(tr);
            }
            case "trade.query":
            case "trade.medical.settle.query":
                return tradeResult(trade(p.getString("outTradeNo")));
            case "trade.details":
            case "query.wait.pay":
            case "query.wait.voucher": {
                account(p.getString("cardNo"));
                JSONArray details = new JSONArray();
                for (JSONObject tr : TRADES.values()) {
                    if (!tr.getString("cardNo").equals(p.getString("cardNo"))) continue;
                    if (t.equals("query.wait.pay") && !"NOT_PAY".equals(tr.getString("status"))) continue;
                    if (t.equals("query.wait.voucher") && !"SUCCESS".equals(tr.getString("status"))) continue;
                    details.add(tradeResult(tr));
                }
                JSONObject out = pick(p, "cardNo");
                out.put("details", details);
                return out;
            }
            case "trade.prepare.refund":
            case "trade.refund": {
                JSONObject tr = trade(p.getString("outTradeNo"));
                String no = p.getString("outRefundNo");
                int amount = p.getIntValue("amount");
                if (no == null || amount <= 0) throw new Failure("200002", "参数错误");
                if (HIS_REFUNDS.containsKey(no)) throw new Failure("200004", "商户退款流水号重复");
                if (!"SUCCESS".equals(tr.getString("status"))) throw new Failure("200005", "交易未支付");
                if (amount > tr.getIntValue("amount") - tr.getIntValue("refundAmt")) throw new Failure("200006", "退款金额超过可退金额");
                if (tr.getString("kind").contains("recharge") && amount > ACCOUNTS.get(tr.getString("cardNo")).getIntValue("balance")) {
                    throw new Failure("200007", "账户余额不足");
                }
                JSONObject r = new JSONObject(true);
                r.put("refundNo", "HR" + next());
                r.put("outTradeNo", tr.getString("outTradeNo"));
                r.put("outRefundNo", no);
                r.put("amount", amount);
                r.put("status", "PREPARED");
                HIS_REFUNDS.put(no, r);
                return t.equals("trade.refund") ? confirmRefund(r) : refundResult(r);
            }
            case "trade.confirm.refund": {
                JSONObject r = HIS_REFUNDS.get(p.getString("outRefundNo"));
                if (r == null) throw new Failure("200001", "退款不存在");
                if (!"PREPARED".equals(r.getString("status"))) throw new Failure("200003", "退款已确认");
                return confirmRefund(r);
            }
            case "manage.settle": {
                String date = p.getString("settleDate");
                if (date == null) throw new Failure("200002", "参数错误");
                int num = 0, amt = 0;
                for (JSONObject tr : TRADES.values()) {
                    String time = tr.getString("payTime");
                    if (time == null || !time.startsWith(date)) continue;
                    num++;
                    amt += tr.getIntValue("amount") - tr.getIntValue("refundAmt");
                }
                JSONObject out = pick(p, "termNo", "settleDate");
                out.put("totalNum", num);
                out.put("totalAmt", amt);
                return out;
            }
            case "send.sms": {
                String mobile = p.getString("mobile");
                if (mobile == null || !mobile.matches("1\\d{10}")) throw new Failure("200002", "手机号错误");
                JSONObject out = pick(p, "mobile");
                out.put("status", "1");
                return out;
            }
            case "mmpay.msg.push": {
                JSONObject out = new JSONObject();
                out.put("status", p.isEmpty() ? "0" : "1");
                return out;
            }
            default:
                throw new Failure("100004", "不支持的交易: " + transType);
        }
    }

    private static JSONObject account(String cardNo) {
        JSONObject a = cardNo == null ? null : ACCOUNTS.get(cardNo);
        if (a == null) throw new Failure("200001", "账户不存在");
        return pick(a, "cardNo", "name", "balance", "status");
    }

    private static JSONObject trade(String outTradeNo) {
        JSONObject tr = outTradeNo == null ? null : TRADES.get(outTradeNo);
        if (tr == null) throw new Failure("200001", "交易不存在");
        return tr;
    }

    private static JSONObject trade(String no, String kind, String cardNo, int amount, String status) {
        JSONObject tr = new JSONObject(true);
        tr.put("tradeNo", "H" + next());
        tr.put("outTradeNo", no);
        tr.put("kind", kind);
        tr.put("cardNo", cardNo);
        tr.put("amount", amount);
        tr.put("refundAmt", 0);
        tr.put("status", status);
        if ("SUCCESS".equals(status)) tr.put("payTime", now());
        TRADES.put(no, tr);
        return tradeResult(tr);
    }

    private static JSONObject tradeResult(JSONObject tr) {
        JSONObject out = pick(tr, "tradeNo", "outTradeNo", "cardNo", "amount", "status");
        out.put("balance", ACCOUNTS.get(tr.getString("cardNo")).getIntValue("balance"));
        return out;
    }

    private static JSONObject confirmRefund(JSONObject r) {
        JSONObject tr = TRADES.get(r.getString("outTradeNo"));
        tr.put("refundAmt", tr.getIntValue("refundAmt") + r.getIntValue("amount"));
        // a recharge's refund leaves the account, a payment's refund goes back into it
        int direction = tr.getString("kind").contains("recharge") ? -1 : "trade.pay".equals(tr.getString("kind")) ? 1 : 0;
        JSONObject a = ACCOUNTS.get(tr.getString("cardNo"));
        a.put("balance", a.getIntValue("balance") + direction * r.getIntValue("amount"));
        r.put("status", "SUCCESS");
        return refundResult(r);
    }

    private static JSONObject refundResult(JSONObject r) {
        JSONObject out = pick(r, "refundNo", "outTradeNo", "outRefundNo", "amount", "status");
        out.put("balance", ACCOUNTS.get(TRADES.get(r.getString("outTradeNo")).getString("cardNo")).getIntValue("balance"));
        return out;
    }

    // ---- envelope ----

    private String secretOf(String appId) {
        for (Object o : seed.getJSONArray("apps")) {
            JSONObject app = (JSONObject) o;
            if (app.getString("appId").equals(appId)) return app.getString("appSecret");
        }
        return null;
    }

    private static JSONObject replyObject(JSONObject req, String code, String msg) {
        // the fields the client copies into its ResponseParams, so that the sign can be checked on either
        JSONObject rsp = new JSONObject(true);
        rsp.put("timestamp", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()));
        rsp.put("signType", req.getString("signType"));
        rsp.put("encryptType", req.getString("encryptType"));
        rsp.put("respCode", code);
        rsp.put("respMsg", msg);
        return rsp;
    }

    /** An answer without a result; signed when the app is known and the request was its own. */
    private static String reply(JSONObject req, String secret, String code, String msg) throws Exception {
        JSONObject rsp = replyObject(req, code, msg);
        if (secret != null) rsp.put("sign", Signature.createSign(rsp, secret));
        return rsp.toJSONString();
    }

    private static JSONObject pick(JSONObject from, String... keys) {
        JSONObject out = new JSONObject(true);
        for (String k : keys) {
            if (from.get(k) != null) out.put(k, from.get(k));
        }
        return out;
    }

    private static int next() {
        return ++serial;
    }

    private static String now() {
        return new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
    }
}
