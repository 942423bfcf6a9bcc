/*
 * Exposes payment and hospital account operations as one method each. Each method hands its
 * parameters unchanged to a single HisOnepayService and returns that service's ResponseParams as
 * is, with no checks, retries or changes made here. The two constructors build that service from
 * different sets of credentials. Only the four-argument constructor keeps encryptType and
 * signType, so with the five-argument constructor those getters return null. Exceptions from the
 * service pass straight through; some methods declare Exception and others only PayException,
 * which sets what a caller has to catch.
 */
package com.fenbetor.onepay.sdk;

import com.alibaba.fastjson.JSONObject;
import com.fenbetor.onepay.sdk.domain.ResponseParams;
import com.fenbetor.onepay.sdk.domain.ext.AccountQueryParams;
import com.fenbetor.onepay.sdk.domain.ext.AccountQueryResult;
import com.fenbetor.onepay.sdk.domain.ext.CardCheckParams;
import com.fenbetor.onepay.sdk.domain.ext.CardCheckResult;
import com.fenbetor.onepay.sdk.domain.ext.ConsumeCancelParams;
import com.fenbetor.onepay.sdk.domain.ext.ConsumeCancelResult;
import com.fenbetor.onepay.sdk.domain.ext.ConsumeParams;
import com.fenbetor.onepay.sdk.domain.ext.ConsumeResult;
import com.fenbetor.onepay.sdk.domain.ext.GetPutFileFeeParams;
import com.fenbetor.onepay.sdk.domain.ext.GetPutFileFeeResult;
import com.fenbetor.onepay.sdk.domain.ext.GetPutFileInfoParams;
import com.fenbetor.onepay.sdk.domain.ext.GetPutFileInfoResult;
import com.fenbetor.onepay.sdk.domain.ext.MMPayParam;
import com.fenbetor.onepay.sdk.domain.ext.MMPayResult;
import com.fenbetor.onepay.sdk.domain.ext.MedicalSettleParams;
import com.fenbetor.onepay.sdk.domain.ext.MedicalSettleQueryParams;
import com.fenbetor.onepay.sdk.domain.ext.MedicalSettleQueryResult;
import com.fenbetor.onepay.sdk.domain.ext.MedicalSettleResult;
import com.fenbetor.onepay.sdk.domain.ext.MmpPushResult;
import com.fenbetor.onepay.sdk.domain.ext.OpenAccountParams;
import com.fenbetor.onepay.sdk.domain.ext.OpenAccountResult;
import com.fenbetor.onepay.sdk.domain.ext.PayForegiftParams;
import com.fenbetor.onepay.sdk.domain.ext.PayForegiftResult;
import com.fenbetor.onepay.sdk.domain.ext.PrepareRefundParams;
import com.fenbetor.onepay.sdk.domain.ext.PrepareRefundResult;
import com.fenbetor.onepay.sdk.domain.ext.PrintMediRecordParams;
import com.fenbetor.onepay.sdk.domain.ext.PrintMediRecordResult;
import com.fenbetor.onepay.sdk.domain.ext.QueryBalanceParams;
import com.fenbetor.onepay.sdk.domain.ext.QueryBalanceResult;
import com.fenbetor.onepay.sdk.domain.ext.QueryDetailParams;
import com.fenbetor.onepay.sdk.domain.ext.QueryDetailResult;
import com.fenbetor.onepay.sdk.domain.ext.QueryGuarderParam;
import com.fenbetor.onepay.sdk.domain.ext.QueryGuarderResult;
import com.fenbetor.onepay.sdk.domain.ext.QueryHeaSysAccountParams;
import com.fenbetor.onepay.sdk.domain.ext.QueryHeaSysAccountResult;
import com.fenbetor.onepay.sdk.domain.ext.QueryWaitPayParams;
import com.fenbetor.onepay.sdk.domain.ext.QueryWaitPayResult;
import com.fenbetor.onepay.sdk.domain.ext.QueryWaitVoucherParams;
import com.fenbetor.onepay.sdk.domain.ext.QueryWaitVoucherResult;
import com.fenbetor.onepay.sdk.domain.ext.RechargeCloseParams;
import com.fenbetor.onepay.sdk.domain.ext.RechargeCloseResult;
import com.fenbetor.onepay.sdk.domain.ext.RechargeConsumeCancelParams;
import com.fenbetor.onepay.sdk.domain.ext.RechargeConsumeCancelResult;
import com.fenbetor.onepay.sdk.domain.ext.RechargeConsumeParams;
import com.fenbetor.onepay.sdk.domain.ext.RechargeConsumeResult;
import com.fenbetor.onepay.sdk.domain.ext.RechargeParams;
import com.fenbetor.onepay.sdk.domain.ext.RechargeResult;
import com.fenbetor.onepay.sdk.domain.ext.RefundConfirmParams;
import com.fenbetor.onepay.sdk.domain.ext.RefundConfirmResult;
import com.fenbetor.onepay.sdk.domain.ext.RefundParams;
import com.fenbetor.onepay.sdk.domain.ext.RefundResult;
import com.fenbetor.onepay.sdk.domain.ext.RegisterTermParams;
import com.fenbetor.onepay.sdk.domain.ext.RegisterTermResult;
import com.fenbetor.onepay.sdk.domain.ext.SendSmsParams;
import com.fenbetor.onepay.sdk.domain.ext.SendSmsResult;
import com.fenbetor.onepay.sdk.domain.ext.SettleParams;
import com.fenbetor.onepay.sdk.domain.ext.SettleResult;
import com.fenbetor.onepay.sdk.domain.ext.TestCallParams;
import com.fenbetor.onepay.sdk.domain.ext.TestCallResult;
import com.fenbetor.onepay.sdk.domain.ext.TradeQueryParams;
import com.fenbetor.onepay.sdk.domain.ext.TradeQueryResult;
import com.fenbetor.onepay.sdk.exception.PayException;
import com.fenbetor.onepay.sdk.service.HisOnepayService;

public class HisOnepayClient {

    /**
     * Created once in a constructor and used by every operation method; nothing here replaces it
     * later.
     */
    private HisOnepayService mainService;
    private String appId;
    private String appSecret;
    /**
     * Set only by the four-argument constructor, and null otherwise.
     */
    private String encryptType;
    /**
     * Set only by the four-argument constructor, and null otherwise.
     */
    private String signType;

    /**
     * The two overloads differ only by count, four here against five below.
     */
    public HisOnepayClient(String appId, String appSecret, String encryptType, String signType) {
        this.appId = appId;
        this.appSecret = appSecret;
        this.encryptType = encryptType;
        this.signType = signType;
        // The service receives signType before encryptType, which is the reverse of this
        // constructor's parameter order.
        mainService = new HisOnepayService(appId, appSecret, signType, encryptType);
    }

    /**
     * key, extensionId and terminalCode go only to the service and are not kept here, so no getter
     * returns them.
     */
    public HisOnepayClient(String key, String appId, String appSecret, String extensionId, String terminalCode) {
        this.appId = appId;
        this.appSecret = appSecret;
        mainService = new HisOnepayService(key, appId, appSecret, extensionId, terminalCode);
    }

    public String getAppId() {
        return appId;
    }

    public String getAppSecret() {
        return appSecret;
    }

    /**
     * Returns null when the client was built with the five-argument constructor.
     */
    public String getSignType() {
        return signType;
    }

    /**
     * Returns null when the client was built with the five-argument constructor.
     */
    public String getEncryptType() {
        return encryptType;
    }

    /**
     * This method and the ones down to queryBalance declare Exception, so callers must catch the
     * broad type even if the service only throws PayException.
     */
    public ResponseParams<RechargeResult> recharge(RechargeParams params) throws Exception {
        // A null params value reaches the service unchanged, because nothing is checked here.
        return mainService.recharge(params);
    }

    public ResponseParams<ConsumeResult> consume(ConsumeParams params) throws Exception {
        return mainService.consume(params);
    }

    /**
     * 消费取消
     */
    public ResponseParams<ConsumeCancelResult> consumeCancel(ConsumeCancelParams params) throws Exception {
        return mainService.consumeCancel(params);
    }

    public ResponseParams<RechargeConsumeResult> rechargeConsume(RechargeConsumeParams params) throws Exception {
        return mainService.rechargeConsume(params);
    }

    public ResponseParams<RechargeConsumeCancelResult> rechargeConsumeCancel(RechargeConsumeCancelParams params) throws Exception {
        return mainService.rechargeConsumeCancel(params);
    }

    public ResponseParams<AccountQueryResult> accountInfo(AccountQueryParams params) throws Exception {
        return mainService.accountInfo(params);
    }

    public ResponseParams<TradeQueryResult> tradeQuery(TradeQueryParams params) throws Exception {
        return mainService.tradeQuery(params);
    }

    public ResponseParams<QueryDetailResult> queryDetail(QueryDetailParams detailParams) throws Exception {
        // The parameter name differs from its neighbours, but it is forwarded the same way.
        return mainService.queryDetail(detailParams);
    }

    public ResponseParams<CardCheckResult> cardCheck(CardCheckParams params) throws Exception {
        return mainService.cardCheck(params);
    }

    public ResponseParams<GetPutFileFeeResult> getPutFileFee(GetPutFileFeeParams params) throws Exception {
        return mainService.getPutFileFee(params);
    }

    public ResponseParams<GetPutFileInfoResult> getPutFileInfo(GetPutFileInfoParams params) throws Exception {
        return mainService.getPutFileInfo(params);
    }

    public ResponseParams<QueryBalanceResult> queryBalance(QueryBalanceParams params) throws Exception {
        return mainService.queryBalance(params);
    }

    /**
     * 测试通讯
     */
    public ResponseParams<TestCallResult> testCall(TestCallParams params) throws PayException {
        // From here on most methods declare only PayException, so a caller can catch that narrower
        // type.
        return mainService.testCall(params);
    }

    /**
     * 终端注册接口方法
     */
    public ResponseParams<RegisterTermResult> registerTerm(RegisterTermParams params) throws PayException {
        return mainService.registerTerm(params);
    }

    /**
     * 账户开立
     */
    public ResponseParams<OpenAccountResult> openAccount(OpenAccountParams params) throws PayException {
        return mainService.openAccount(params);
    }

    /**
     * 预退费接口方法
     */
    public ResponseParams<PrepareRefundResult> prepareRefund(PrepareRefundParams params) throws PayException {
        return mainService.prepareRefund(params);
    }

    /**
     * 退款确认接口方法
     */
    public ResponseParams<RefundConfirmResult> confirmRefund(RefundConfirmParams params) throws Exception {
        // Unlike the refund methods around it, this one declares Exception.
        return mainService.confirmRefund(params);
    }

    /**
     * 一步退款接口方法
     */
    public ResponseParams<RefundResult> refund(RefundParams params) throws PayException {
        return mainService.refund(params);
    }

    /**
     * 账户/银行卡医保结算接口方法
     */
    public ResponseParams<MedicalSettleResult> medicalSettle(MedicalSettleParams params) throws PayException {
        // The response is returned as the service built it; its result type is
        // MedicalSettleResult, and the query below returns MedicalSettleQueryResult.
        return mainService.medicalSettle(params);
    }

    /**
     * 账户/银行卡医保结算查询接口方法
     */
    public ResponseParams<MedicalSettleQueryResult> medicalSettleQuery(MedicalSettleQueryParams params) throws PayException {
        return mainService.medicalSettleQuery(params);
    }

    /**
     * 账户关闭接口方法
     */
    public ResponseParams<RechargeCloseResult> rechargeClose(RechargeCloseParams params) throws PayException {
        return mainService.rechargeClose(params);
    }

    /**
     * 对账查询接口方法
     */
    public ResponseParams<SettleResult> settle(SettleParams params) throws PayException {
        return mainService.settle(params);
    }

    public ResponseParams<QueryWaitPayResult> queryWaitPay(QueryWaitPayParams params) throws PayException {
        // Like the others, this is a plain pass-through; which service method runs is decided only
        // by which client method is called.
        return mainService.queryWaitPay(params);
    }

    public ResponseParams<QueryHeaSysAccountResult> queryHeaSysAccount(QueryHeaSysAccountParams params) throws PayException {
        return mainService.queryHeaSysAccount(params);
    }

    public ResponseParams<QueryGuarderResult> queryGuarder(QueryGuarderParam params) throws PayException {
        return mainService.queryGuarder(params);
    }

    public ResponseParams<PayForegiftResult> payMedicalDeposit(PayForegiftParams params) throws PayException {
        // Takes and returns the same types as payForegift below, but calls a different service
        // method, so the two are not interchangeable here.
        return mainService.payMedicalDeposit(params);
    }

    public ResponseParams<PrintMediRecordResult> printMedicalRecord(PrintMediRecordParams params) throws PayException {
        // Has the same types as printMediRecord below but goes to a different service method; the
        // caller's choice decides which service path runs.
        return mainService.printMedicalRecord(params);
    }

    public ResponseParams<PrintMediRecordResult> printMediRecord(PrintMediRecordParams params) throws PayException {
        return mainService.printMediRecord(params);
    }

    /**
     * 缴纳住院保证金
     */
    public ResponseParams<PayForegiftResult> payForegift(PayForegiftParams params) throws PayException {
        // Uses the PayForegiftParams and PayForegiftResult types shared with payMedicalDeposit
        // above.
        return mainService.payForegift(params);
    }

    public ResponseParams<QueryWaitVoucherResult> queryWaitVoucher(QueryWaitVoucherParams params)
            throws PayException {
        return mainService.queryWaitVoucher(params);
    }

    public ResponseParams<SendSmsResult> sendSms(SendSmsParams params) throws PayException {
        return mainService.sendSms(params);
    }

    public ResponseParams<MMPayResult> mmpay(MMPayParam params) throws PayException {
        return mainService.mmpay(params);
    }

    public ResponseParams<MmpPushResult> mmpMsgPush(JSONObject params) throws PayException {
        // Takes a raw fastjson JSONObject instead of a typed params class, so its keys are not
        // checked before the service gets them.
        return mainService.mmpMsgPush(params);
    }

    public ResponseParams<JSONObject> queryBindCard(JSONObject params) throws PayException {
        // Both the request and the result are JSONObject, so callers build and read the fields by
        // key themselves.
        return mainService.queryBindCard(params);
    }

}
