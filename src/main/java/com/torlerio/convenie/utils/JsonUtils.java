/*
 * Wraps fastjson to turn JSON text into beans and beans into JSON text. A failed parse is printed
 * and becomes null, so callers must check for null; toJson lets any failure through.
 */
package com.torlerio.convenie.utils;

import com.alibaba.fastjson.JSON;

public class JsonUtils {
    /** The JSON text as a bean; null when it can't be read. */
    public static <T> T fromJson(String json, Class<T> cls) {
        try {
            return JSON.parseObject(json, cls);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String toJson(Object o) {
        return JSON.toJSONString(o);
    }
}
