/*
 * Static request configuration, set by the app's setters before any request. CryptoUtil reads the
 * encrypt key and iv from here. prepare and refresh fill appId and sessionId before a request.
 * buildParams then wraps one call's parameters in a LinkedHashMap, so the keys are serialized in a
 * fixed order: service, appId, merchantId, firmId, timestamp, sessionId, the optional version,
 * then the parameters. Everything is plain static state with no synchronization.
 */
package com.lorvivan.ehui.utils;

import com.alibaba.fastjson.JSON;
import com.lorvivan.ehui.common.bean.CommonUserInfos;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/**
 * The app's identity towards its servers, and the envelope every request is sent in:
 * {@link #buildParams} wraps the business parameters of one service call.
 */
public class AppConfig {
    /** Replies may carry their data encrypted (encryptData): decrypt it. */
    public static boolean debug = false;
    /** Requests carry their parameters encrypted (encryptData) instead of plain (param). */
    public static boolean encryptEnabled = false;

    private static String baseUrl = "";
    private static String cardBaseUrl = "";
    private static String appId = "";
    private static String appSecret = "";
    private static String encryptKey = "";
    private static String encryptIv = "";
    /**
     * Session cached by refresh; buildParams uses it only when the live session is empty.
     */
    private static String sessionId = "";

    public static void setBaseUrl(String url) {
        baseUrl = url;
    }

    public static String getBaseUrl() {
        return baseUrl;
    }

    public static void setCardBaseUrl(String url) {
        cardBaseUrl = url;
    }

    public static void setAppId(String id) {
        appId = id;
    }

    public static String getAppId() {
        return appId;
    }

    public static void setAppSecret(String secret) {
        appSecret = secret;
    }

    public static String getAppSecret() {
        return appSecret;
    }

    public static void setEncryptKey(String key, String iv) {
        encryptKey = key;
        encryptIv = iv;
    }

    public static String getEncryptKey() {
        return encryptKey;
    }

    public static String getEncryptIv() {
        return encryptIv;
    }

    /** Before a request: the app id defaults to the merchant the app is configured for. */
    public static void prepare() {
        // Replaced only when StringUtils2 reports appId empty, so an id set explicitly wins.
        if (StringUtils2.isEmpty(appId)) appId = EhuiAppConfig.getMerchantId();
    }

    /** Before a request: takes the current user's session. */
    public static void refresh() {
        String s = CommonUserInfos.getInstance().getSessionId();
        // Null is stored as "", so buildParams never puts null under sessionId from this field.
        sessionId = s == null ? "" : s;
    }

    /**
     * The request of one service call: service name, app and merchant identity, timestamp,
     * session, and the business parameters (plain under "param", or encrypted under "encryptData").
     */
    public static Map buildParams(Map params, String service) {
        Map<String, Object> request = new LinkedHashMap<>();
        request.put("service", service);
        request.put("appId", appId);
        request.put("merchantId", EhuiAppConfig.getMerchantId());
        request.put("firmId", EhuiAppConfig.getFirmId());
        // Fourteen digits, from year down to second, in the device's time zone.
        request.put("timestamp", new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date()));
        String session = CommonUserInfos.getInstance().getSessionId();
        request.put("sessionId", StringUtils2.isEmpty(session) ? sessionId : session);
        // The version is copied to the top level and also stays inside the parameters.
        if (params != null && params.get("version") != null) request.put("version", params.get("version"));
        if (encryptEnabled) {
            request.put("encryptType", CryptoUtil.AES);
            // The whole parameter map is serialized to JSON and encrypted as one string with the
            // AppConfig key and iv.
            request.put("encryptData", CryptoUtil.encrypt(CryptoUtil.AES, JSON.toJSONString(params)));
        } else {
            // Null parameters are sent as an empty object, not left out.
            request.put("param", params == null ? new LinkedHashMap<>() : params);
        }
        return request;
    }
}
