/*
 * Wraps one static Gson, which is thread-safe, so every screen serialises and parses with the same
 * settings.
 */
package com.taltalio.plannedimmunity.util;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * One shared Gson for the JSON the screens pass each other in extras.
 */
public class GsonUtils {
    private static final Gson GSON = new Gson();

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    public static <T> T fromJson(String json, Class<T> classOfT) {
        return GSON.fromJson(json, classOfT);
    }

    /**
     * Use this overload with a Type for generic targets such as lists, which a Class object cannot
     * express.
     */
    public static <T> T fromJson(String json, Type typeOfT) {
        return GSON.fromJson(json, typeOfT);
    }
}
