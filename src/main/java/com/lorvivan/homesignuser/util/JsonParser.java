/*
 * Thin static front for JsonUtil that passes serialising and typed parsing straight through, with
 * the Jackson TypeReference carrying generic types such as lists of beans.
 */
package com.lorvivan.homesignuser.util;

import com.fasterxml.jackson.core.type.TypeReference;

/** Turns a generic value (e.g. ResponseData rows) into JSON text and that into typed beans. */
public class JsonParser {

    public static String toJsonString(Object value) {
        return JsonUtil.toJson(value);
    }

    public static <T> T fromJson(String json, TypeReference<T> type) {
        return JsonUtil.fromJsonWithType(json, type);
    }
}
