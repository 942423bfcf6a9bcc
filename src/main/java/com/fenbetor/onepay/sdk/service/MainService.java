/*
 * Wraps the payment platform's signed and encrypted JSON API behind a few call methods.
 * doBusiness, doBusinessArray and execute all run the same sequence. Each stamps the request with
 * appId, timestamp, sign type and encrypt type, signs it with appSecret while the plaintext param
 * is still attached, encrypts the param into encryptData, drops the param, and posts the JSON to
 * apiUrl. The reply is copied into a ResponseParams, its encryptData is decrypted back into param,
 * and successful replies are checked with the private verifySign. All URL fields derive from
 * onepayUrl, and the credential fields are read on every call, so setters affect the next request.
 */
package com.fenbetor.onepay.sdk.service;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.JSON;
import com.fenbetor.onepay.sdk.OnepayClient;
import com.fenbetor.onepay.sdk.domain.ChannelVO;
import com.fenbetor.onepay.sdk.domain.RequestParams;
import com.fenbetor.onepay.sdk.domain.ResponseParams;
import com.fenbetor.onepay.sdk.domain.WebHook;
import com.fenbetor.onepay.sdk.enums.TransType;
import com.fenbetor.onepay.sdk.enums.URLType;
import com.fenbetor.onepay.sdk.exception.PayException;
import com.fenbetor.onepay.sdk.utils.DateUtil;
import com.fenbetor.onepay.sdk.utils.HttpUtil;
import com.fenbetor.onepay.sdk.utils.SecurityUtil;
import com.fenbetor.onepay.sdk.utils.Signature;
import com.fenbetor.onepay.sdk.utils.StringUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 调用支付平台主入口服务类
 * 
 * 对<code>OnepayClient</code>的再一步封装，简化部分操作流程。
 *
 */
public class MainService {

  /**
   * Path suffixes appended to the base address; setOnepayUrl and the five-argument constructor
   * rebuild every derived URL from them.
   */
  protected static final String API_URI = "/oneweb/oneapi";
  protected static final String CASHIER_URI = "/oneweb/cashier";
  protected static final String MMPAY_URI = "/h5/hosPay";
  // 医药扫码领取处方支付链接地址
  protected static final String MEDPAY_URI = "/h5/hosMedPay";
  // 医药扫码领取二维码链接
  protected static final String MED_QR_URI = "/h5/medicineQrCode";

  /**
   * The derived URL fields below are computed from this default when the object is built, so the
   * four-argument constructor keeps them, while another base only takes effect through the
   * five-argument constructor or setOnepayUrl.
   */
  protected String onepayUrl = "http://127.0.0.1:8080/onepay-web";
  // http://127.0.0.1:8080/onepay-web/oneweb/oneapi
  protected String apiUrl = onepayUrl + API_URI;
  protected String payPlatUrl = onepayUrl + CASHIER_URI;
  // http://127.0.0.1:8080/onepay-web/h5/hosPay
  protected String mmpayUrl = onepayUrl + MMPAY_URI;
  // http://127.0.0.1:8080/onepay-web/h5/hosMedPay
  protected String medPayUrl = onepayUrl + MEDPAY_URI;
  // http://127.0.0.1:8080/onepay-web/h5/medicineQrCode
  protected String medQrCodeUrl = onepayUrl + MED_QR_URI;

  /**
   * Read on every request: appSecret signs and verifies, and together with appId and encryptType
   * it is passed to SecurityUtil for encryption and decryption.
   */
  protected String appId;
  protected String appSecret;
  protected String signType;
  protected String encryptType;

  /**
   * 构造函数<br>
   *
   * @param appId
   *          分配的应用id
   * @param appSecret
   *          密钥
   * @param signType
   *          签名类型
   * @param encryptType
   *          加密类型
   */
  public MainService(String appId, String appSecret, String signType, String encryptType) {
    this.appId = appId;
    this.appSecret = appSecret;
    this.signType = signType;
    this.encryptType = encryptType;
  }

  /**
   * Same as the four-argument constructor but recomputes each derived URL from the given base,
   * exactly as setOnepayUrl does.
   */
  public MainService(String onepayUrl, String appId, String appSecret, String signType,
      String encryptType) {
    this.onepayUrl = onepayUrl;
    this.apiUrl = onepayUrl + API_URI;
    this.payPlatUrl = onepayUrl + CASHIER_URI;
    this.mmpayUrl = onepayUrl + MMPAY_URI;
    this.medPayUrl = onepayUrl + MEDPAY_URI;
    this.medQrCodeUrl = onepayUrl + MED_QR_URI;
    this.appId = appId;
    this.appSecret = appSecret;
    this.signType = signType;
    this.encryptType = encryptType;
  }

  /**
   * 调用该函数，处理具体的业务，返回对应的结果。
   *
   * @param       <T>
   *          应答propRsp的泛型
   * @param transType
   *          接口名称
   * @param param
   *          请求参数propReq
   * @param propRspClass
   *          应答propRsp的类
   * @return ResponseParams应答结果
   * @throws PayException
   *           异常
   */
  public <T> ResponseParams<T> doBusiness(String transType, Object param, Class<T> propRspClass)
      throws PayException {
    // Any exception, including a PayException thrown for a specific step below, lands in the outer
    // catch and is rethrown wrapped, so callers see that step's message only through the cause.
    try {
      // 1、获取系统时间
      String timestamp = DateUtil.getCurrentDateTime();

      // 2、组装请求参数
      RequestParams requestParams = new RequestParams();
      requestParams.setAppId(appId);
      requestParams.setTimestamp(timestamp);
      requestParams.setParam(param);
      requestParams.setTransType(transType);
      requestParams.setSignType(signType);
      requestParams.setEncryptType(encryptType);
      // The signature is computed while param still holds the plaintext object, so it covers the
      // business data; moving this after setParam(null) would sign a request without it.
      String sign = Signature.createSign(requestParams, appSecret);
      requestParams.setSign(sign);

      // 3、加密请求报文
      try {
        String encryptData = SecurityUtil.encrypt(JSONObject.toJSONString(requestParams.getParam()),
            encryptType, appSecret, appId);
        System.out.println("加密后报文：" + encryptData);
        requestParams.setEncryptData(encryptData);
      }
      catch (Exception e) {
        throw new PayException("请求报文加密失败");
      }
      // Param is cleared so the serialized request carries the business data only as ciphertext in
      // encryptData.
      requestParams.setParam(null);

      // 4、请求报文
      String requestText = JSON.toJSONString(requestParams);
      System.out.println("请求参数报文：" + requestText);
      URLType urlType = URLType.HTTP;
      // The protocol is chosen by prefix, case-insensitively: an apiUrl beginning with HTTPS in
      // capitals still selects URLType.HTTPS, and anything else falls back to HTTP.
      if (apiUrl.toLowerCase().startsWith("https")) {
        urlType = URLType.HTTPS;
      }

      // 5、收到应答
      String json = HttpUtil.request(apiUrl, requestText, urlType);
      // An empty or null body is treated as a transport error before any parsing is attempted.
      if (StringUtil.isEmpty(json)) {
        throw new PayException("请求错误");
      }

      JSONObject propRspMap = JSON.parseObject(json);
      ResponseParams<T> propRsp = new ResponseParams<>();
      propRsp.setSign(propRspMap.getString("sign"));
      propRsp.setSignType(propRspMap.getString("signType"));
      propRsp.setEncryptType(propRspMap.getString("encryptType"));
      propRsp.setTimestamp(propRspMap.getString("timestamp"));
      propRsp.setRespCode(propRspMap.getString("respCode"));
      propRsp.setRespMsg(propRspMap.getString("respMsg"));
      propRsp.setBillContent(propRspMap.getString("billContent"));

      // 6、解密应答报文
      try {
        String encryptData = propRspMap.getString("encryptData");
        if (StringUtil.isNotEmpty(encryptData)) {
          System.out.println("解密前报文：" + JSONObject.toJSONString(propRsp));
          String plainText = SecurityUtil.decrypt(encryptData, encryptType, appSecret, appId);
          // The decrypted object is written back into the raw reply map so that verifySign
          // recomputes the signature over the plaintext param, matching how the request was signed
          // before encryption.
          propRspMap.put("param", JSON.parseObject(plainText));
          propRsp.setParam(JSON.parseObject(plainText, propRspClass));
        }
      }
      catch (Exception e) {
        throw new PayException("响应报文解密失败");
      }

      // Only replies that OnepayClient considers successful are verified; failure replies are
      // returned unchecked. A reply without encryptData is verified with no param entry in the
      // map.
      if (OnepayClient.isSuccessful(propRsp) && !verifySign(propRspMap)) {
        // 如果是成功的请求，就需要验证签名
        // 验签失败
        throw new PayException("验签失败");
      }

      return propRsp;
    }
    catch (Exception e) {
      e.printStackTrace();
      throw new PayException(e);
    }

  }

  /**
   * Same request and reply flow as doBusiness, but the decrypted plaintext is parsed as a JSON
   * array into a List of propRspClass. Unlike doBusiness, an encryption failure reaches the outer
   * catch without its own message, and billContent is not copied from the reply.
   */
  public <T> ResponseParams<List<T>> doBusinessArray(String transType, Object param,
      Class<T> propRspClass) throws PayException {
    try {
      // 1、获取系统时间
      String timestamp = DateUtil.getCurrentDateTime();

      // 2、组装请求参数
      RequestParams requestParams = new RequestParams();
      requestParams.setAppId(appId);
      requestParams.setTimestamp(timestamp);
      requestParams.setParam(param);
      requestParams.setTransType(transType);
      requestParams.setSignType(signType);
      requestParams.setEncryptType(encryptType);
      String sign = Signature.createSign(requestParams, appSecret);
      requestParams.setSign(sign);

      // 3、加密请求报文
      String encryptData = SecurityUtil.encrypt(JSONObject.toJSONString(requestParams.getParam()),
          encryptType, appSecret, appId);
      System.out.println("加密后报文：" + encryptData);

      requestParams.setEncryptData(encryptData);
      requestParams.setParam(null);

      // 4、请求报文
      String requestText = JSON.toJSONString(requestParams);
      System.out.println("请求参数报文：" + requestText);
      URLType urlType = URLType.HTTP;
      if (apiUrl.toLowerCase().startsWith("https")) {
        urlType = URLType.HTTPS;
      }

      // 5、收到应答
      String json = HttpUtil.request(apiUrl, requestText, urlType);
      if (StringUtil.isEmpty(json)) {
        throw new PayException("请求错误");
      }

      JSONObject propRspMap = JSON.parseObject(json);
      ResponseParams<List<T>> propRsp = new ResponseParams<>();
      propRsp.setSign(propRspMap.getString("sign"));
      propRsp.setSignType(propRspMap.getString("signType"));
      propRsp.setEncryptType(propRspMap.getString("encryptType"));
      propRsp.setTimestamp(propRspMap.getString("timestamp"));
      propRsp.setRespCode(propRspMap.getString("respCode"));
      propRsp.setRespMsg(propRspMap.getString("respMsg"));

      // 6、解密应答报文
      try {
        encryptData = propRspMap.getString("encryptData");
        if (StringUtil.isNotEmpty(encryptData)) {
          System.out.println("解密前报文：" + encryptData);
          String plainText = SecurityUtil.decrypt(encryptData, encryptType, appSecret, appId);
          // The map receives the untyped array so that verification sees the same structure the
          // platform signed.
          propRspMap.put("param", JSONArray.parseArray(plainText));
          propRsp.setParam(JSONArray.parseArray(plainText, propRspClass));
        }
      }
      catch (Exception e) {
        throw new PayException("响应报文解密失败");
      }

      if (OnepayClient.isSuccessful(propRsp) && !verifySign(propRspMap)) {
        // 如果是成功的请求，就需要验证签名
        // 验签失败
        throw new PayException("验签失败");
      }

      return propRsp;
    }
    catch (Exception e) {
      e.printStackTrace();
      throw new PayException(e);
    }

  }

  /**
   * Parses a sample channel list into ChannelVO objects and prints the first, using the same
   * JSONArray.parseArray call that channelList relies on.
   */
  public static void main(String[] args) {
    String json = "[{\"sortNo\":\"0\",\"channelNote\":\"请使用银联卡支付，无需开通网银\",\"appId\":\"YOUR_APP_ID\",\"channelImg\":\"/static/img/platimg/appimg/pay-icon/wx-pay.png\",\"channelName\":\"微信支付\",\"subChannelId\":\"WX_QR\",\"channelId\":\"WX\"},{\"sortNo\":\"1\",\"channelNote\":\"使用微信支付，安全快捷\",\"appId\":\"YOUR_APP_ID\",\"channelImg\":\"/static/img/platimg/appimg/pay-icon/ali-pay.png\",\"channelName\":\"支付宝\",\"subChannelId\":\"ALI_WEB\",\"channelId\":\"ALI\"},{\"sortNo\":\"2\",\"channelNote\":\"推荐有支付宝账号的用户使用\",\"appId\":\"YOUR_APP_ID\",\"channelImg\":\"/static/img/platimg/appimg/pay-icon/union-pay.png\",\"channelName\":\"银联支付\",\"subChannelId\":\"UP_WEB\",\"channelId\":\"UP\"}]";
    List<ChannelVO> ls = JSONArray.parseArray(json, ChannelVO.class);
    System.out.println(ls.get(0));
  }

  /**
   * 内部方法。接口返回后，对返回的报文进行验签
   *
   * @param respJo
   *          应答报文Json
   * @return 验签结果
   * @throws PayException
   */
  private boolean verifySign(JSONObject respJo) throws PayException {
    try {
      // Recomputes the signature over the whole object with appSecret and compares it with the
      // sign field; a missing sign field raises an exception that surfaces as a PayException.
      return respJo.getString("sign").equals(Signature.createSign(respJo, appSecret));
    }
    catch (Exception e) {
      throw new PayException("验证失败, " + e.getMessage());
    }
  }

  /**
   * Parses a raw JSON string and applies the same signature check the call methods use on replies.
   */
  public boolean verifySign(final String json) throws PayException {
    JSONObject obj = JSON.parseObject(json);
    return verifySign(obj);
  }

  /**
   * Serializes the ResponseParams back to JSON first, so the signed fields are whatever its
   * serialization produces, including param when it has been set.
   */
  public boolean verifySign(ResponseParams<?> rp) throws PayException {
    JSONObject obj = JSON.parseObject(JSON.toJSONString(rp));
    return verifySign(obj);
  }

  /**
   * 验证支付平台请求报文验签。
   *
   * @param json
   *          请求报文Json
   * @return 验签结果
   * @throws PayException
   */
  public boolean verifyRequestSign(final String json) throws PayException {
    // Identical to verifySign(String): request and reply signatures are checked by the same rule
    // with the same appSecret.
    JSONObject obj = JSON.parseObject(json);
    return verifySign(obj);
  }

  /**
   * Reads a callback body as RequestParams and turns its param into a WebHook by a JSON round
   * trip. It neither decrypts nor verifies, so verifyRequestSign must be called separately. Any
   * parse failure becomes a PayException whose message contains the exception text.
   */
  public WebHook getWebHook(final String json) throws PayException {
    try {
      RequestParams rp = JSON.parseObject(json, RequestParams.class);
      return JSON.parseObject(JSON.toJSONString(rp.getParam()), WebHook.class);
    }
    catch (Exception e) {
      throw new PayException("回调失败, " + e);
    }
  }

  public boolean verifySign(int payType, String orderNo, String billNo, String amount,
      String timestamp, String sign) throws PayException {
    try {
      // This overload signs individual payment fields together with this service's appId,
      // appSecret and signType instead of signing a JSON object; any exception becomes a
      // PayException.
      return sign.equals(Signature.createSign(appId, payType, orderNo, billNo, amount, timestamp,
          appSecret, signType));
    }
    catch (Exception e) {
      throw new PayException("验证失败, " + e.getMessage());
    }
  }

  /**
   * Sends this service's appId and the given platType as the param of a channel-list query and
   * expects an array reply of ChannelVO entries.
   */
  public ResponseParams<List<ChannelVO>> channelList(String platType) throws PayException {
    String transType = TransType.QUERY_CHANNEL_LIST.getCode();
    Map<String, String> map = new HashMap<>();
    map.put("appId", appId);
    map.put("platType", platType);

    return doBusinessArray(transType, map, ChannelVO.class);
  }

  /**
   * Generic call for a caller-built RequestParams. Only a blank appId, timestamp, signType or
   * encryptType is filled from this service. The given object is changed in place and ends with
   * param null and encryptData set.
   */
  public ResponseParams<JSONObject> execute(RequestParams params) throws PayException {
    try {
      // 1、获取系统时间
      String timestamp = DateUtil.getCurrentDateTime();

      // 2、 基础参数
      if (StringUtil.isEmpty(params.getAppId())) {
        params.setAppId(appId);
      }
      if (StringUtil.isEmpty(params.getTimestamp())) {
        params.setTimestamp(timestamp);
      }
      if (StringUtil.isEmpty(params.getSignType())) {
        params.setSignType(signType);
      }
      if (StringUtil.isEmpty(params.getEncryptType())) {
        params.setEncryptType(encryptType);
      }
      String sign = Signature.createSign(params, appSecret);
      params.setSign(sign);

      // 3、加密请求报文
      try {
        // Encryption uses the request's own encryptType but always this service's appSecret and
        // appId, even when params carries a different appId.
        String encryptData = SecurityUtil.encrypt(JSONObject.toJSONString(params.getParam()),
            params.getEncryptType(), appSecret, appId);
        System.out.println("加密后报文：" + encryptData);
        params.setEncryptData(encryptData);
      }
      catch (Exception e) {
        throw new PayException("请求报文加密失败");
      }
      params.setParam(null);

      // 4、请求报文
      String requestText = JSON.toJSONString(params);
      System.out.println("请求参数报文：" + requestText);
      URLType urlType = URLType.HTTP;
      if (apiUrl.toLowerCase().startsWith("https")) {
        urlType = URLType.HTTPS;
      }

      // 5、收到应答
      String json = HttpUtil.request(apiUrl, requestText, urlType);
      if (StringUtil.isEmpty(json)) {
        throw new PayException("请求错误");
      }

      JSONObject propRspMap = JSON.parseObject(json);
      ResponseParams<JSONObject> propRsp = new ResponseParams<>();
      propRsp.setSign(propRspMap.getString("sign"));
      propRsp.setSignType(propRspMap.getString("signType"));
      propRsp.setEncryptType(propRspMap.getString("encryptType"));
      propRsp.setTimestamp(propRspMap.getString("timestamp"));
      propRsp.setRespCode(propRspMap.getString("respCode"));
      propRsp.setRespMsg(propRspMap.getString("respMsg"));
      propRsp.setBillContent(propRspMap.getString("billContent"));

      // 6、解密应答报文
      try {
        String encryptData = propRspMap.getString("encryptData");
        if (StringUtil.isNotEmpty(encryptData)) {
          System.out.println("解密前报文：" + JSONObject.toJSONString(propRsp));
          String plainText = SecurityUtil.decrypt(encryptData, params.getEncryptType(), appSecret,
              appId);
          propRspMap.put("param", JSON.parseObject(plainText));
          // Without a target class, the param stays an untyped JSONObject.
          propRsp.setParam(JSON.parseObject(plainText));
        }
      }
      catch (Exception e) {
        throw new PayException("响应报文解密失败");
      }

      if (OnepayClient.isSuccessful(propRsp) && !verifySign(propRspMap)) {
        // 如果是成功的请求，就需要验证签名
        // 验签失败
        throw new PayException("验签失败");
      }

      return propRsp;
    }
    catch (Exception e) {
      e.printStackTrace();
      throw new PayException(e);
    }
  }

  /**
   * 获取支付平台地址。
   *
   * @return 支付平台地址
   */
  public String getOnepayUrl() {
    return onepayUrl;
  }

  /**
   * 设置支付平台地址。
   *
   * @param onepayUrl
   *          支付平台地址
   */
  public void setOnepayUrl(String onepayUrl) {
    // Rebuilds every derived URL, so values set earlier through setApiUrl or setPayPlatUrl are
    // overwritten.
    this.onepayUrl = onepayUrl;
    this.apiUrl = onepayUrl + API_URI;
    this.payPlatUrl = onepayUrl + CASHIER_URI;
    this.mmpayUrl = onepayUrl + MMPAY_URI;
    this.medPayUrl = onepayUrl + MEDPAY_URI;
    this.medQrCodeUrl = onepayUrl + MED_QR_URI;
  }

  /**
   * 获取接口URL。
   *
   * @return 接口URL
   */
  public String getApiUrl() {
    return apiUrl;
  }

  /**
   * 设置接口URL。
   *
   * @param apiUrl
   *          接口URL
   */
  public void setApiUrl(String apiUrl) {
    // Changes only the endpoint that the call methods post to; the base and the other URLs stay as
    // they were until the next setOnepayUrl.
    this.apiUrl = apiUrl;
  }

  /**
   * 获取支付平台接口URL。
   *
   * @return 支付平台接口URL
   */
  public String getPayPlatUrl() {
    return payPlatUrl;
  }

  /**
   * 设置支付平台接口URL。
   *
   * @param payPlatUrl
   *          支付平台URL
   */
  public void setPayPlatUrl(String payPlatUrl) {
    // Changes only this field; a later setOnepayUrl replaces it with the base plus CASHIER_URI.
    this.payPlatUrl = payPlatUrl;
  }

  /**
   * 获取应用id。
   *
   * @return 应用id
   */
  public String getAppId() {
    return appId;
  }

  /**
   * 设置应用id。
   *
   * @param appId
   *          应用id
   */
  public void setAppId(String appId) {
    // Read at call time, so the new value applies to the appId, signature and encryption of the
    // next request.
    this.appId = appId;
  }

  /**
   * 获取应用密钥。
   *
   * @return 应用密钥
   */
  public String getAppSecret() {
    return appSecret;
  }

  /**
   * 设置应用密钥。
   *
   * @param appSecret
   *          应用密钥
   */
  public void setAppSecret(String appSecret) {
    // Takes effect on the next signing, encryption, decryption and verification, since none of
    // them caches it.
    this.appSecret = appSecret;
  }

}
