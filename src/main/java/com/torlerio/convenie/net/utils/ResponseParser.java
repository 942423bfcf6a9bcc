/*
 * Every public method first runs param, which rejects null replies and non-000000 codes and turns
 * a String param into parsed JSON, so any failure gives callers null rather than an exception.
 * parse and parseObject round-trip the param through JSON text into one bean, trying fastjson
 * first and then Gson. parseList finds an array in the param and maps each element to the bean
 * class.
 */
package com.torlerio.convenie.net.utils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.kaozhibao.mylibrary.http.XBaseResponse;

import java.util.ArrayList;

/**
 * Reads the business data (param) of a reply into beans. A null reply, a failure code, a missing
 * param or unreadable data give null.
 */
public class ResponseParser {
    /** Fields under which a paged reply carries its list. */
    private static final String[] LIST_KEYS = {"list", "rows", "records", "dataList", "data"};

    public static <T> T parse(XBaseResponse response, Class<T> cls) {
        Object param = param(response);
        if (param == null) return null;
        // Serializing back to text lets a param that arrived as a map or JSONObject be bound to
        // cls by either library.
        String text = JSON.toJSONString(param);
        try {
            return JSON.parseObject(text, cls);
        } catch (Exception e) {
            // fastjson can't make a bean that is a non-static inner class by itself: Gson can
            try {
                return new com.google.gson.Gson().fromJson(text, cls);
            } catch (Exception e2) {
                // Only the fastjson exception is printed; the Gson one is dropped.
                e.printStackTrace();
                return null;
            }
        }
    }

    public static <T> T parseObject(XBaseResponse response, Class<T> cls) {
        return parse(response, cls);
    }

    /** The param as a list: itself when it is an array, else the list it carries. */
    public static <T> ArrayList<T> parseList(XBaseResponse response, Class<T> cls) {
        Object param = param(response);
        if (param == null) return null;
        try {
            // The round trip through text turns whatever param holds into a JSONObject, a
            // JSONArray or a plain value.
            Object json = JSON.parse(JSON.toJSONString(param));
            if (json instanceof JSONObject) {
                JSONObject obj = (JSONObject) json;
                json = null;
                // Named keys are tried in LIST_KEYS order, so an object holding arrays under both
                // rows and data yields the rows array.
                for (String key : LIST_KEYS) {
                    if (obj.get(key) instanceof JSONArray) {
                        json = obj.get(key);
                        break;
                    }
                }
                if (json == null) {
                    // When no named key holds an array, the first array value met while iterating
                    // the object is taken, whatever its key.
                    for (Object value : obj.values()) {
                        if (value instanceof JSONArray) {
                            json = value;
                            break;
                        }
                    }
                }
            }
            // An object with no array value, or a scalar param, gives null, not an empty list.
            if (!(json instanceof JSONArray)) return null;
            // parsed from the text, so beans with inner (non-static) classes are filled too
            return new ArrayList<>(JSON.parseArray(((JSONArray) json).toJSONString(), cls));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static Object param(XBaseResponse response) {
        // 000000 is the only code accepted; anything else, including a null code, stops parsing.
        if (response == null || !"000000".equals(response.getRespCode())) return null;
        Object param = response.getParam();
        if (param instanceof String) {
            String text = ((String) param).trim();
            // A blank string param counts as no data.
            if (text.isEmpty()) return null;
            try {
                return JSON.parse(text);
            } catch (Exception e) {
                // A string that is not JSON gives null instead of being used as plain text.
                return null;
            }
        }
        return param;
    }
}
