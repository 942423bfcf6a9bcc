/*
 * Runs the payment clients against a local gateway that is started once for the class, with
 * "/onepay-web" added to its address. The tests follow whole order flows. A charge or recharge
 * begins unpaid, and refunds or spending against it are refused until OnepayBackend.markPaid marks
 * it paid. After that, statuses and balances follow each step. Every test uses order numbers of
 * its own. Other tests cover a wrong secret being refused, a generic client sending any trans
 * type, an encryption type set per request, and a gateway address set after construction.
 */
package com.fenbetor.onepay.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSONObject;
import com.fenbetor.onepay.sdk.domain.AuthenticationParams;
import com.fenbetor.onepay.sdk.domain.ChargeParams;
import com.fenbetor.onepay.sdk.domain.ChargeResult;
import com.fenbetor.onepay.sdk.domain.ChargeVO;
import com.fenbetor.onepay.sdk.domain.RefundParams;
import com.fenbetor.onepay.sdk.domain.RefundResult;
import com.fenbetor.onepay.sdk.domain.RequestParams;
import com.fenbetor.onepay.sdk.domain.ResponseParams;
import com.fenbetor.onepay.sdk.domain.ext.ConsumeParams;
import com.fenbetor.onepay.sdk.domain.ext.ConsumeResult;
import com.fenbetor.onepay.sdk.domain.ext.OpenAccountParams;
import com.fenbetor.onepay.sdk.domain.ext.QueryBalanceParams;
import com.fenbetor.onepay.sdk.domain.ext.QueryBalanceResult;
import com.fenbetor.onepay.sdk.domain.ext.RechargeParams;
import com.fenbetor.onepay.sdk.domain.ext.RechargeResult;
import com.fenbetor.onepay.sdk.enums.Channel;
import com.fenbetor.onepay.sdk.enums.Status;

import org.junit.BeforeClass;
import org.junit.Test;

import server.OnepayBackend;
import server.StubServer;

/** The Onepay clients against the gateway stand-in. */
public class OnepayClientTest {
    private static final String APP_ID = "DEMO_APP_ID";
    private static final String SECRET = "DEMO_APP_SECRET_0123456789";
    /**
     * Base address for every client, set once in startGateway before any test runs.
     */
    private static String gateway;

    @BeforeClass
    public static void startGateway() {
        gateway = StubServer.start() + "/onepay-web";
    }

    @Test
    public void chargeStaysUnpaidUntilPaidThenRefunds() throws Exception {
        OnepayClient client = new OnepayClient(gateway, APP_ID, SECRET);
        ChargeParams charge = new ChargeParams();
        charge.setOutChargeNo("T110-1");
        charge.setChannel(Channel.WX);
        charge.setChargeAmt(1000);
        charge.setSubject("挂号费");
        ResponseParams<ChargeResult> rsp = client.charge(charge);
        assertTrue(OnepayClient.isSuccessful(rsp));
        assertEquals(Status.NOT_PAY, rsp.getParam().getStatus());

        RefundParams refund = new RefundParams();
        refund.setOutChargeNo("T110-1");
        refund.setOutRefundNo("T110-1-R1");
        refund.setRefundAmt(400);
        // The same refund, sent before payment, is refused with code "200005" rather than applied.
        assertEquals("200005", client.refund(refund).getRespCode());

        // markPaid returns true for this known order number, and only after it does the identical
        // refund request succeed. The query then expects status REFUND and a refunded amount of
        // 400 out of the 1000 charged.
        assertTrue(OnepayBackend.markPaid("T110-1"));
        ResponseParams<RefundResult> refunded = client.refund(refund);
        assertTrue(refunded.getRespMsg(), OnepayClient.isSuccessful(refunded));
        ResponseParams<ChargeVO> query = client.queryCharge("T110-1");
        assertEquals(Status.REFUND, query.getParam().getStatus());
        assertEquals(Integer.valueOf(400), query.getParam().getHaveRefundAmt());
        // The "PC" channel list has three entries. aChangedGatewayAddressIsUsed expects the same
        // count through OnepayService.
        assertEquals(3, client.channelList("PC").getParam().size());
        AuthenticationParams who = new AuthenticationParams();
        who.setName("张三");
        who.setIdNo("350102199001011234");
        assertEquals("1", client.authentication(who).getParam().getAuthResult());
    }

    @Test
    public void wrongSecretIsRejectedByTheGateway() throws Exception {
        // Same app id with a different secret. The gateway answers with code "100002" instead of
        // processing the charge, and isSuccessful reports false.
        OnepayClient client = new OnepayClient(gateway, APP_ID, "not-the-secret");
        ChargeParams charge = new ChargeParams();
        charge.setOutChargeNo("T110-2");
        charge.setChargeAmt(1);
        ResponseParams<ChargeResult> rsp = client.charge(charge);
        assertFalse(OnepayClient.isSuccessful(rsp));
        assertEquals("100002", rsp.getRespCode());
    }

    @Test
    public void hisRechargeIsUnpaidAndConsumeNeedsBalance() throws Exception {
        // the five-argument form: gateway address, appId, secret, sign type, encryption type
        HisOnepayClient his = new HisOnepayClient(gateway, APP_ID, SECRET, "MD5", "DES");
        OpenAccountParams open = new OpenAccountParams();
        open.setCardNo("H111");
        open.setName("李四");
        // The class's simple name is only the assertion message, shown if opening the account
        // fails.
        assertTrue(HisOnepayClient.class.getSimpleName(), OnepayClient.isSuccessful(his.openAccount(open)));

        RechargeParams recharge = new RechargeParams();
        recharge.setOutTradeNo("T111-1");
        recharge.setCardNo("H111");
        recharge.setAmount(5000);
        ResponseParams<RechargeResult> r = his.recharge(recharge);
        // HisOnepayClient results are compared against text such as "NOT_PAY", not against the
        // Status enum that OnepayClient's charge result uses.
        assertEquals("NOT_PAY", r.getParam().getStatus());

        ConsumeParams consume = new ConsumeParams();
        consume.setOutTradeNo("T111-2");
        consume.setCardNo("H111");
        consume.setAmount(3000);
        // Spending 3000 from the account while its 5000 recharge is still unpaid is refused with
        // "200007".
        assertEquals("200007", his.consume(consume).getRespCode());

        OnepayBackend.markPaid("T111-1");
        // After markPaid the same consume succeeds, and the balance becomes 5000 - 3000 = 2000.
        ResponseParams<ConsumeResult> c = his.consume(consume);
        assertEquals("SUCCESS", c.getParam().getStatus());
        QueryBalanceParams q = new QueryBalanceParams();
        q.setCardNo("H111");
        ResponseParams<QueryBalanceResult> balance = his.queryBalance(q);
        assertEquals(Integer.valueOf(2000), balance.getParam().getBalance());

        // a payment's refund goes back into the account; a recharge's refund can't take more than is left
        com.fenbetor.onepay.sdk.domain.ext.RefundParams back = new com.fenbetor.onepay.sdk.domain.ext.RefundParams();
        back.setOutTradeNo("T111-2");
        back.setOutRefundNo("T111-2-R");
        back.setAmount(1000);
        // Refunding 1000 of the 3000 spent puts it back into the account: 2000 + 1000 = 3000.
        assertEquals(Integer.valueOf(3000), his.refund(back).getParam().getBalance());
        back.setOutTradeNo("T111-1");
        back.setOutRefundNo("T111-1-R");
        back.setAmount(5000);
        // Refunding the whole 5000 recharge while only 3000 is left is refused with the same
        // "200007" as the earlier unpaid spend.
        assertEquals("200007", his.refund(back).getRespCode());
    }

    @Test
    public void defaultClientExecutesAnyTransType() throws Exception {
        OnepayDefaultClient client = new OnepayDefaultClient(gateway, APP_ID, SECRET);
        RequestParams req = new RequestParams();
        // The default client takes a raw trans type and a JSONObject param. The charge is
        // therefore built by hand with the outChargeNo and chargeAmt keys, and the reply is read
        // back as a JSONObject.
        req.setTransType("onepay.trade.charge");
        JSONObject param = new JSONObject();
        param.put("outChargeNo", "T112-1");
        param.put("chargeAmt", 250);
        req.setParam(param);
        ResponseParams<JSONObject> rsp = client.execute(req);
        assertTrue(OnepayDefaultClient.isSuccessful(rsp));
        assertEquals("NOT_PAY", rsp.getParam().getString("status"));
        // The signature of the reply just received is expected to verify on the same client that
        // sent the request.
        assertTrue(client.verifyResponseSign(rsp));
    }

    @Test
    public void aRequestsOwnEncryptionTypeIsUsed() throws Exception {
        OnepayDefaultClient client = new OnepayDefaultClient(gateway, APP_ID, SECRET);
        RequestParams req = new RequestParams();
        req.setTransType("onepay.trade.charge");
        // Sets the encryption for this one request only. The test passes only if the gateway still
        // reads the request and answers NOT_PAY.
        req.setEncryptType("AES");
        JSONObject param = new JSONObject();
        param.put("outChargeNo", "T112-2");
        param.put("chargeAmt", 100);
        req.setParam(param);
        ResponseParams<JSONObject> rsp = client.execute(req);
        assertTrue(rsp.getRespMsg(), OnepayDefaultClient.isSuccessful(rsp));
        assertEquals("NOT_PAY", rsp.getParam().getString("status"));
    }

    @Test
    public void channelListRefusalKeepsTheGatewaysCode() throws Exception {
        OnepayClient client = new OnepayClient(gateway, APP_ID, "not-the-secret");
        // As with the refused charge, the wrong secret gives "100002", here on the channel list
        // call.
        assertEquals("100002", client.channelList("PC").getRespCode());
    }

    @Test
    public void aChangedGatewayAddressIsUsed() throws Exception {
        com.fenbetor.onepay.sdk.service.OnepayService service =
                new com.fenbetor.onepay.sdk.service.OnepayService(APP_ID, SECRET, "MD5", "DES");
        service.setOnepayUrl(gateway);
        assertEquals(3, service.channelList("PC").getParam().size());
    }
}
