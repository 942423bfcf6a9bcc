package com.fenbetor.onepay.sdk.utils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.fenbetor.onepay.sdk.enums.SignType;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * 报文签名。
 * 待签串：报文各字段（sign、encryptData除外，空值不参与）按字段名升序以key=value用&amp;连接，
 * 对象或数组类型的值取其字段升序的json，末尾加&amp;key=appSecret；按signType（默认MD5）摘要，大写十六进制。
 */
public class Signature {

    /**
     * 报文签名：请求报文（param为明文时）或应答报文。
     */
    public static String createSign(Object message, String appSecret) throws Exception {
        JSONObject fields = JSON.parseObject(JSON.toJSONString(message));
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, Object> e : new TreeMap<>(fields).entrySet()) {
            if (e.getValue() == null || "".equals(e.getValue()) || "sign".equals(e.getKey()) || "encryptData".equals(e.getKey())) {
                continue;
            }
            sb.append(e.getKey()).append('=').append(canonical(e.getValue())).append('&');
        }
        sb.append("key=").append(appSecret);
        return digest(sb.toString(), fields.getString("signType"));
    }

    /**
     * 页面回跳参数签名。
     */
    public static String createSign(String appId, int payType, String orderNo, String billNo, String amount,
                                    String timestamp, String appSecret, String signType) throws Exception {
        JSONObject fields = new JSONObject();
        fields.put("appId", appId);
        fields.put("payType", payType);
        fields.put("orderNo", orderNo);
        fields.put("billNo", billNo);
        fields.put("amount", amount);
        fields.put("timestamp", timestamp);
        fields.put("signType", signType);
        return createSign(fields, appSecret);
    }

    private static String canonical(Object value) {
        if (value instanceof String) {
            return (String) value;
        }
        return json(value);
    }

    @SuppressWarnings("unchecked")
    private static String json(Object value) {
        if (value instanceof Map) {
            StringBuilder sb = new StringBuilder("{");
            for (Map.Entry<String, Object> e : new TreeMap<>((Map<String, Object>) value).entrySet()) {
                if (e.getValue() == null) {
                    continue;
                }
                if (sb.length() > 1) {
                    sb.append(',');
                }
                sb.append(JSON.toJSONString(e.getKey())).append(':').append(json(e.getValue()));
            }
            return sb.append('}').toString();
        }
        if (value instanceof List) {
            StringBuilder sb = new StringBuilder("[");
            for (Object item : (List<Object>) value) {
                if (sb.length() > 1) {
                    sb.append(',');
                }
                sb.append(json(item));
            }
            return sb.append(']').toString();
        }
        return JSON.toJSONString(value);
    }

    private static String digest(String text, String signType) throws Exception {
        SignType type = StringUtil.isEmpty(signType) ? SignType.MD5 : SignType.valueOf(signType);
        MessageDigest md = MessageDigest.getInstance(type.name());
        return SecurityUtil.toHex(md.digest(text.getBytes(StandardCharsets.UTF_8)));
    }
}
