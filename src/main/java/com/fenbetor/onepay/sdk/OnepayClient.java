/*
 * Wraps an OnepayService built from the gateway URL, app credentials, signature type and
 * encryption type given at construction, and exposes the gateway's operations as one-line
 * delegations to it. Payment, refund, query, cashier, social-card, sign-info and transmit calls
 * all go straight through to the service unchanged. The only logic kept here is in webhook
 * handling. decryptWebHookResponse decrypts the notification body with this client's appSecret and
 * appId and copies the envelope fields. decryptVerifyWebHookResponse then checks that result's
 * signature through the service. Credentials and types are fixed once the constructor runs, since
 * no setters exist.
 */
package com.fenbetor.onepay.sdk;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.fenbetor.onepay.sdk.domain.AuthenticationParams;
import com.fenbetor.onepay.sdk.domain.AuthenticationResult;
import com.fenbetor.onepay.sdk.domain.CancelParams;
import com.fenbetor.onepay.sdk.domain.CancelResult;
import com.fenbetor.onepay.sdk.domain.ChannelVO;
import com.fenbetor.onepay.sdk.domain.ChargeParams;
import com.fenbetor.onepay.sdk.domain.ChargeResult;
import com.fenbetor.onepay.sdk.domain.ChargeVO;
import com.fenbetor.onepay.sdk.domain.CloseParams;
import com.fenbetor.onepay.sdk.domain.CloseResult;
import com.fenbetor.onepay.sdk.domain.DownloadBillParams;
import com.fenbetor.onepay.sdk.domain.DownloadBillResult;
import com.fenbetor.onepay.sdk.domain.PosSignInfoParams;
import com.fenbetor.onepay.sdk.domain.PosSignInfoResult;
import com.fenbetor.onepay.sdk.domain.QRCodeParams;
import com.fenbetor.onepay.sdk.domain.QRCodeResult;
import com.fenbetor.onepay.sdk.domain.QueryParams;
import com.fenbetor.onepay.sdk.domain.RefundParams;
import com.fenbetor.onepay.sdk.domain.RefundResult;
import com.fenbetor.onepay.sdk.domain.RefundVO;
import com.fenbetor.onepay.sdk.domain.ResponseParams;
import com.fenbetor.onepay.sdk.domain.SignInfoParams;
import com.fenbetor.onepay.sdk.domain.SignInfoResult;
import com.fenbetor.onepay.sdk.domain.SocialCardParams;
import com.fenbetor.onepay.sdk.domain.TransferParams;
import com.fenbetor.onepay.sdk.domain.TransferResult;
import com.fenbetor.onepay.sdk.domain.TransmitParams;
import com.fenbetor.onepay.sdk.domain.TransmitResult;
import com.fenbetor.onepay.sdk.domain.WebHook;
import com.fenbetor.onepay.sdk.domain.WristbandRefundParams;
import com.fenbetor.onepay.sdk.domain.WristbandRefundResult;
import com.fenbetor.onepay.sdk.enums.EncType;
import com.fenbetor.onepay.sdk.enums.SignType;
import com.fenbetor.onepay.sdk.exception.PayException;
import com.fenbetor.onepay.sdk.service.OnepayService;
import com.fenbetor.onepay.sdk.utils.SecurityUtil;
import com.fenbetor.onepay.sdk.utils.StringUtil;

import java.util.List;

/**
 * 统一收单服务对外的接口类
 */
public class OnepayClient {

    /**
     * Copied into every decrypted webhook result and passed to SecurityUtil.decrypt after
     * appSecret; the same value is also handed to mainService when it is built.
     */
    private String appId;

    /**
     * Used here directly as the key input for decrypting webhook payloads, and also handed to
     * mainService at construction.
     */
    private String appSecret;

    /**
     * Read only by getSignType in this class; the copy passed into mainService at construction is
     * the one the service holds.
     */
    private String signType;

    /**
     * Not used for webhook decryption, which takes the encryption type named in the notification
     * itself; here it is only exposed through getEncryptType and passed to mainService.
     */
    private String encryptType;

    /**
     * 核心服务
     */
    private OnepayService mainService;

    /**
     * Defaults to SignType.MD5 and EncType.DES, stored as their enum toString text, so the getters
     * and the service see the same strings.
     */
    public OnepayClient(String gatewayUrl, String appId, String appSecret) {
        this.appId = appId;
        this.appSecret = appSecret;
        this.signType = SignType.MD5.toString();
        this.encryptType = EncType.DES.toString();
        this.mainService = new OnepayService(gatewayUrl, appId, appSecret, this.signType, this.encryptType);
    }

    /**
     * 构造器
     * 
     * @param gatewayUrl 请求的网关地址
     * @param appId appid
     * @param appSecret appkey
     */
    public OnepayClient(String gatewayUrl, String appId, String appSecret, String signType, String encryptType) {
        this.appId = appId;
        this.appSecret = appSecret;
        // Taken as free strings with no check against the enums; what counts is whether
        // mainService accepts them.
        this.signType = signType;
        this.encryptType = encryptType;
        this.mainService = new OnepayService(gatewayUrl, appId, appSecret, this.signType, this.encryptType);
    }

    /**
     * 构造器
     * 
     * @param appId appid
     * @param appSecret appkey
     */
    public OnepayClient(String appId, String appSecret, String signType, String encryptType) {
        this.appId = appId;
        this.appSecret = appSecret;
        this.signType = signType;
        this.encryptType = encryptType;

        // No gateway URL is passed to this service constructor, so the endpoint used is whatever
        // OnepayService chooses in that case.
        this.mainService = new OnepayService(appId, appSecret, signType, encryptType);
    }

    /**
     * getAppId
     * 
     * @return String
     */
    public String getAppId() {
        return appId;
    }

    /**
     * getAppSecret
     * 
     * @return String
     */
    public String getAppSecret() {
        return appSecret;
    }

    /**
     * getSignType
     * 
     * @return String
     */
    public String getSignType() {
        return signType;
    }

    /**
     * getEncryptType
     * 
     * @return String
     */
    public String getEncryptType() {
        return encryptType;
    }

    /**
     * 创建收款
     * 
     * @param params 业务请求参数
     * @return 收款成功或处理中返回结果
     */
    public ResponseParams<ChargeResult> charge(ChargeParams params) throws Exception {
        // Like the other business calls, this forwards the params unchanged to mainService; no
        // validation or retry is added here and any exception propagates to the caller.
        return mainService.charge(params);
    }

    /**
     * 创建退款
     * 
     * @param params 业务请求参数
     * @return 退款成功或处理中返回结果
     */
    public ResponseParams<RefundResult> refund(RefundParams params) throws Exception {
        return mainService.refund(params);
    }

    /**
     * 关闭收款
     * 
     * @param params 业务请求参数
     * @return 关闭处理中返回结果
     */
    public ResponseParams<CloseResult> close(CloseParams params) throws Exception {
        return mainService.close(params);
    }

    /**
     * 收款撤销
     * 
     * @param params 业务请求参数
     * @return 撤销处理中返回结果
     */
    public ResponseParams<CancelResult> cancel(CancelParams params) throws Exception {
        return mainService.cancel(params);
    }

    /**
     * 查询收款明细
     * 
     * @param params 业务请求参数
     * @return 收款明细返回结果
     */
    public ResponseParams<List<ChargeVO>> queryChargeList(QueryParams params) throws Exception {
        return mainService.queryChargeList(params);
    }

    /**
     * 查询退款明细
     * 
     * @param params 业务请求参数
     * @return 退款明细返回结果
     */
    public ResponseParams<List<RefundVO>> queryRefundList(QueryParams params) throws Exception {
        return mainService.queryRefundList(params);
    }

    /**
     * 查询指定收款
     * 
     * @param orderId 交易订单号
     * @return 收款明细
     */
    public ResponseParams<ChargeVO> queryCharge(String orderId) throws Exception {
        // Looks up one charge by its order number instead of through a QueryParams filter.
        return mainService.queryCharge(orderId);
    }

    /**
     * 查询指定退款
     * 
     * @param orderId 交易订单号
     * @return 退款明细
     */
    public ResponseParams<RefundVO> queryRefund(String orderId) throws Exception {
        return mainService.queryRefund(orderId);
    }

    /**
     * 验证响应数据签名
     * 
     * @param jsonString 请求响应的json字符串
     * @return 签名是否一致
     */
    public boolean verifyResponseSign(String jsonString) throws PayException {
        // Two overloads of the same check: this one takes the raw JSON text, the next an already
        // parsed ResponseParams; both defer to mainService.verifySign.
        return mainService.verifySign(jsonString);
    }

    /**
     * 验证响应数据签名
     * 
     * @param params 统一收单返回响应参数
     * @return 签名是否一致
     */
    public boolean verifyResponseSign(ResponseParams<?> params) throws PayException {
        return mainService.verifySign(params);
    }

    /**
     * 解密支付结果通知数据
     *
     * @param params 支付结果通知参数
     * @return ResponseParams
     */
    public ResponseParams<WebHook> decryptWebHookResponse(ResponseParams<?> params) throws PayException {
        // A fresh result object is built rather than changing params, so the caller's envelope
        // keeps its encrypted form.
        ResponseParams<WebHook> resultParams = new ResponseParams<WebHook>();
        try {
            // Decrypts with the algorithm named in the notification (params.getEncryptType), keyed
            // by appSecret and appId, then binds the plain JSON to WebHook. A null params,
            // unreadable ciphertext or JSON that cannot map to WebHook all throw here and land in
            // the catch.
            WebHook notifyParam = JSON.parseObject(SecurityUtil.decrypt(params.getEncryptData(), params.getEncryptType(),
                    appSecret, appId), WebHook.class);

            // appId comes from this client rather than the notification; the remaining envelope
            // fields are copied as received so the later signature check sees them.
            resultParams.setAppId(appId);
            resultParams.setSign(params.getSign());
            resultParams.setSignType(params.getSignType());
            resultParams.setEncryptType(params.getEncryptType());
            resultParams.setTimestamp(params.getTimestamp());
            resultParams.setRespCode(params.getRespCode());
            resultParams.setRespMsg(params.getRespMsg());
            resultParams.setPageParams(params.getPageParams());
            resultParams.setTransType(params.getTransType());
            // On success the result carries the decrypted WebHook as its param and no encryptData.
            resultParams.setParam(notifyParam);
        } catch (Exception e) {
            // Failure is reported through respCode -1 instead of an exception, with every other
            // field left null; since the code is not 000000, isSuccessful returns false for it.
            resultParams.setRespCode("-1");
            resultParams.setRespMsg("解密失败");
        }

        return resultParams;
    }

    /**
     * 解密并验证支付结果通知数据签名
     *
     * @param params 支付结果通知参数
     * @return ResponseParams
     */
    public ResponseParams<?> decryptVerifyWebHookResponse(ResponseParams<?> params) throws PayException {
        // Verification runs on the decrypted result whatever its respCode, covering the copied
        // envelope fields together with the WebHook param.
        ResponseParams<WebHook> resultParams = decryptWebHookResponse(params);
        boolean isSigned = mainService.verifySign(resultParams);
        // A failed check overwrites the code with -2, replacing a -1 from decryption; a passing
        // check leaves the code as decryption set it.
        if (!isSigned) {
        	resultParams.setRespCode("-2");
        	resultParams.setRespMsg("返回签名校验失败");
        }
        return resultParams;
    }

    /**
     * 验证API请求参数签名
     * 
     * @param jsonString 请求的json字符串
     * @return 签名是否一致
     * @throws PayException 异常
     */
    public boolean verifyRequestSign(String jsonString) throws PayException {
        // Checks the signature of an incoming API request, not a gateway response.
        return mainService.verifyRequestSign(jsonString);
    }

    /**
     * 验证支付结果返回
     *
     * @param transType 交易名称
     * @param appId 应用编码
     * @param respCode 返回码
     * @param pageParams 页面参数
     * @param timestamp 时间戳
     * @param sign 签名
     * @return boolean 是否验签通过
     */
    public boolean verifyReturnSign(int transType, String appId, String respCode, String pageParams, String timestamp,
            String sign) throws PayException {
        // Takes the signed fields one by one, for return data that arrives as separate values
        // instead of one JSON envelope.
        return mainService.verifySign(transType, appId, respCode, pageParams, timestamp, sign);
    }

    /**
     * 获取支付结果通知对象
     * 
     * @param jsonString 支付结果通知数据
     * @return WebHook
     */
    public WebHook getWebHook(String jsonString) throws PayException {
        return mainService.getWebHook(jsonString);
    }

    /**
     * 获取signature签名
     * 
     * @param params 收款参数
     * @return signature签名，ios、Android端使用
     */
    public String getCashierParams(ChargeParams params) throws PayException {
        return mainService.getCashierParams(params);
    }

    /**
     * 网页端获取跳转URL
     * 
     * @param params 收款参数
     * @param isTest 是否测试环境
     * @return 网页端跳转URL
     */
    public String createCashier(ChargeParams params, boolean isTest) throws PayException {
        // isTest is passed through untouched; which environment it selects is decided inside the
        // service.
        return mainService.createCashier(params, isTest);
    }

    /**
     * 网页端初始化请求
     *
     * @param params 收款参数
     * @return Object ResponseParams返回对象
     */
    public ResponseParams<ChargeResult> initCashier(ChargeParams params) throws PayException {
        return mainService.initCashier(params);
    }

    /**
     * 获取收款渠道
     * 
     * @param platform 平台标识
     * @return 收款渠道列表
     */
    public ResponseParams<List<ChannelVO>> channelList(String platform) throws PayException {
        return mainService.channelList(platform);
    }

    /**
     * 判断请求是否成功
     * 
     * @param params 统一收单服务返回的参数
     * @return boolean 是否成功
     */
    public static boolean isSuccessful(ResponseParams<?> params) {
        // Only the exact code 000000 counts as success; a null params, -1 from a decryption
        // failure and -2 from a signature failure all give false.
        return (params != null && "000000".equals(params.getRespCode()));
    }

    /**
     * 解密微信openId
     * 
     * @param encryptedOpenId 0pay中转后的密文
     * @return 微信openId明文
     * @throws PayException
     */
    public static String decryptWxOpenId(String encryptedOpenId) throws PayException {
        // An empty ciphertext is rejected before decryption with its own message, so it can be
        // told apart from a decryption failure.
        if (StringUtil.isEmpty(encryptedOpenId)) {
            throw new PayException("微信openId密文为空,请先通过授权地址获取openId密文");
        }
        try {
            // Static and independent of any client instance: it always uses AES with the
            // credential strings written here, never an instance's appSecret or appId.
            return SecurityUtil.decrypt(encryptedOpenId, EncType.AES.name(), "<APP_SECRET>", "<APP_ID>");
        } catch (Exception e) {
            // Every decryption error becomes this PayException asking for fresh authorization; the
            // underlying exception is not attached as a cause.
            throw new PayException("微信openId解密失败,请重新授权获取");
        }
    }

    /**
     * 下载对账单
     * 
     * @param params 下载对账单参数对象
     * @return ResponseParams 下载对账单响应参数对象
     */
    public ResponseParams<DownloadBillResult> downloadBill(DownloadBillParams params) throws Exception {
        return mainService.downloadBill(params);
    }

    /**
     * 查询二维码信息
     * 
     * @param params 查询二维码信息对象
     * @return ResponseParams 二维码信息服务响应对象
     */
    public ResponseParams<QRCodeResult> queryQRCode(QRCodeParams params) throws Exception {
        return mainService.queryQRCode(params);
    }

    /**
     * 转账接口
     * 
     * @param params 转账接口请求参数对象
     * @return ResponseParams 转账接口响应参数对象
     */
    public ResponseParams<TransferResult> transfer(TransferParams params) throws PayException {
        // Declares only PayException, as do the social-card, pay-URL, transmit and authentication
        // calls, while the sign-info and wristband calls declare Exception.
        return mainService.transfer(params);
    }

    /**
     * 被动模式获取社保卡信息接口(HIS平台扫平台结算码后，将平台结算码传给HIS平台) HIS调用此方法获取社保卡信息
     * 
     * @param params 请求参数对象
     * @return ResponseParams 响应对象
     * @throws PayException 异常
     */
    public ResponseParams<Object> passiveSiCardInfo(SocialCardParams params) throws PayException {
        return mainService.passiveSiCardInfo(params);
    }

    /**
     * 主动模式获取社保信息接口(HIS平台扫市民卡条码后，HIS平台主动调起获取社保信息)
     * 
     * @param params 请求参数对象
     * @return ResponseParams 响应对象
     * @throws PayException 异常
     */
    public ResponseParams<Object> siCardInfo(SocialCardParams params) throws PayException {
        return mainService.siCardInfo(params);
    }

    /**
     * 获取收单后的支付URL
     * 
     * @param params 请求参数对象
     * @return ResponseParams 响应对象
     * @throws PayException 异常
     */
    public ResponseParams<JSONObject> createSicardPayUrl(JSONObject params) throws PayException {
        // Request and response are untyped JSONObject, so field names are not checked at compile
        // time on this path.
        return mainService.createSicardPayUrl(params);
    }

    /**
     * 获取收单后的支付URL
     * 
     * @param params 请求参数对象
     * @return ResponseParams 响应对象
     * @throws PayException 异常
     */
    public ResponseParams<JSONObject> createMedPayUrl(JSONObject params) throws PayException {
        return mainService.createMedPayUrl(params);
    }

    /**
     * 查询用户签约信息
     * 
     * @param params 请求参数对象
     * @return ResponseParams 响应对象
     * @throws Exception 异常
     */
    public ResponseParams<SignInfoResult> querySignInfoByUserId(SignInfoParams params)
            throws Exception {
        // The public name differs from the service method it calls, signInfoByUserId.
        return mainService.signInfoByUserId(params);
    }

    /**
     * 查询签约信息
     * 
     * @param params 请求参数对象
     * @return ResponseParams 响应对象
     * @throws Exception 异常
     */
    public ResponseParams<SignInfoResult> signInfo(SignInfoParams params) throws Exception {
        return mainService.signInfo(params);
    }

    /**
     * pos签约查询
     * 
     * @param params 请求参数对象
     * @return ResponseParams 响应对象
     * @throws Exception 异常
     */
    public ResponseParams<PosSignInfoResult> posSignInfo(PosSignInfoParams params)
            throws Exception {
        return mainService.posSignInfo(params);
    }

    /**
     * 保存签约信息
     * 
     * @param params 请求参数对象
     * @return ResponseParams 响应对象
     * @throws Exception 异常
     */
    public ResponseParams<SignInfoResult> saveSignInfo(SignInfoParams params) throws Exception {
        return mainService.saveSignInfo(params);
    }

    /**
     * 手环或身份证退款
     * 
     * @param params 请求参数对象
     * @return ResponseParams 响应对象
     * @throws Exception 异常
     */
    public ResponseParams<WristbandRefundResult> wristbandRefund(WristbandRefundParams params)
            throws Exception {
        // Forwards to the service like the rest; there is no local handling of the refund result.
        return mainService.wristbandRefund(params);
    }
    /**
     * 通道业务透传请求
     * @param params 请求参数对象
     * @return ResponseParams 响应对象
     * @throws PayException 异常
     */
	public ResponseParams<TransmitResult> transmit(TransmitParams params) throws PayException {
		return mainService.transmit(params);
	}
	/**
     * 身份验证接口
     * @param params 请求参数对象
     * @return ResponseParams 响应对象
     * @throws PayException 异常
     */
    public ResponseParams<AuthenticationResult> authentication(AuthenticationParams params) throws PayException {
        return mainService.authentication(params);
    }
    /**
     * 获取医保付款码的URL
     * @param params 请求参数对象
     * @return ResponseParams 响应对象
     * @throws PayException 异常
     */
	public ResponseParams<JSONObject> createMedQrUrl(JSONObject params) throws PayException {
		// Same untyped JSONObject in and out as createMedPayUrl.
		return mainService.createMedQrUrl(params);
	}
}
