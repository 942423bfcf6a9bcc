/*
 * A generic counterpart to OnepayClient: instead of one method per operation, execute sends any
 * RequestParams through an OnepayService and returns the reply with a raw JSONObject param.
 * Notification decryption mirrors the typed client but binds the plaintext to JSONObject.
 * verifyReturnSign computes a signature locally with Signature.createSign over the given map and
 * this client's appSecret, without going through the service.
 */
package com.fenbetor.onepay.sdk;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.fenbetor.onepay.sdk.domain.RequestParams;
import com.fenbetor.onepay.sdk.domain.ResponseParams;
import com.fenbetor.onepay.sdk.enums.EncType;
import com.fenbetor.onepay.sdk.enums.SignType;
import com.fenbetor.onepay.sdk.exception.PayException;
import com.fenbetor.onepay.sdk.service.OnepayService;
import com.fenbetor.onepay.sdk.utils.SecurityUtil;
import com.fenbetor.onepay.sdk.utils.Signature;

import java.util.Map;

/**
 * 统一收单服务默认对外的接口类
 */
public class OnepayDefaultClient {

    private String appId;

    /**
     * Used directly here both as the decryption key for notifications and as the secret for local
     * return-sign checks.
     */
    private String appSecret;

    private String signType;

    private String encryptType;

    /**
     * 核心服务
     */
    private OnepayService mainService;

    /**
     * 构造器
     * 
     * @param gatewayUrl 请求的网关地址
     * @param appId appid
     * @param appSecret appkey
     */
    public OnepayDefaultClient(String gatewayUrl, String appId, String appSecret) {
        this.appId = appId;
        this.appSecret = appSecret;
        // Same defaults as OnepayClient: MD5 signing and DES encryption, as enum text.
        this.signType = SignType.MD5.toString();
        this.encryptType = EncType.DES.toString();
        this.mainService = new OnepayService(gatewayUrl, appId, appSecret, this.signType, this.encryptType);
    }

    /**
     * 构造器
     * 
     * @param gatewayUrl String
     * @param appId String
     * @param appSecret String
     * @param signType String
     * @param encryptType String
     */
    public OnepayDefaultClient(String gatewayUrl, String appId, String appSecret, String signType, String encryptType) {
        this.appId = appId;
        this.appSecret = appSecret;
        this.signType = signType;
        this.encryptType = encryptType;
        this.mainService = new OnepayService(gatewayUrl, appId, appSecret, this.signType, this.encryptType);
    }

    /**
     * 构造器
     * 
     * @param appId String
     * @param appSecret String
     * @param signType String
     * @param encryptType String
     */
    public OnepayDefaultClient(String appId, String appSecret, String signType, String encryptType) {
        this.appId = appId;
        this.appSecret = appSecret;
        this.signType = signType;
        this.encryptType = encryptType;

        // No gateway URL is given here, so the service decides the endpoint itself.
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
     * 执行请求
     * 
     * @param params 业务请求参数
     * @return ResponseParams 响应参数
     */
    public ResponseParams<JSONObject> execute(RequestParams params) throws Exception {
        // Whatever the operation, the reply param is left as a JSONObject for the caller to read
        // by key.
        return mainService.execute(params);
    }

    /**
     * 解密支付结果通知数据
     *
     * @param params 支付结果通知参数
     * @return ResponseParams
     */
    public ResponseParams<JSONObject> decryptNotifyResponse(ResponseParams<?> params) throws PayException {
        ResponseParams<JSONObject> resultParams = new ResponseParams<JSONObject>();
        try {
            // Uses the encryption type named in the notification, keyed by appSecret and appId; a
            // null params or bad ciphertext throws here and goes to the catch.
            String decryptData = SecurityUtil.decrypt(params.getEncryptData(), params.getEncryptType(),
                    appSecret, appId);
            // Bound to a plain JSONObject, so any valid JSON object is accepted with no schema.
            JSONObject _param = JSON.parseObject(decryptData);

            resultParams.setAppId(appId);
            resultParams.setSign(params.getSign());
            resultParams.setSignType(params.getSignType());
            resultParams.setEncryptType(params.getEncryptType());
            resultParams.setTimestamp(params.getTimestamp());
            resultParams.setRespCode(params.getRespCode());
            resultParams.setRespMsg(params.getRespMsg());
            resultParams.setPageParams(params.getPageParams());
            resultParams.setTransType(params.getTransType());
            resultParams.setParam(_param);
        } catch (Exception e) {
            // Same failure contract as OnepayClient: respCode -1, other fields left null, nothing
            // thrown.
            resultParams.setRespCode("-1");
            resultParams.setRespMsg("解密失败");
        }

        return resultParams;
    }

    /**
     * 验证支付结果返回
     * 
     * @param params 返回参数
     * @param sign 签名
     * @return boolean 是否验签通过
     */
    public boolean verifyReturnSign(Map<String, String> params, String sign) throws PayException {
        try {
            // The map is round-tripped through JSON text to get a JSONObject for createSign, and
            // the result is compared exactly, case included, against sign. A null sign throws
            // NullPointerException here, which the catch turns into a PayException.
            return sign.equals(Signature.createSign(JSONObject.parseObject(JSON.toJSONString(params)), appSecret));
        } catch (Exception e) {
            // Any error, including one from createSign, is rethrown with its message appended; the
            // original exception is not chained.
            throw new PayException("验证失败, " + e.getMessage());
        }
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
     * 判断请求是否成功
     * 
     * @param params 统一收单服务返回的参数
     * @return boolean 是否成功
     */
    public static boolean isSuccessful(ResponseParams<?> params) {
        // Only the exact code 000000 passes; null params or the -1 from a failed
        // decryptNotifyResponse give false.
        return (params != null && "000000".equals(params.getRespCode()));
    }
}
