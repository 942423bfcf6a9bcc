/*
 * Converts between objects and JSON with Jackson, creating a new ObjectMapper on every call.
 * Processing failures are printed and returned as null rather than thrown, so callers must check
 * for null. Both readers ignore unknown properties and accept an empty string as null for
 * object-typed values.
 */
package com.lorvivan.homesignuser.util;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;

/**
 * JsonUtil  json转换工具类
 */

public class JsonUtil {

    /**
     * obj 转化成 json数据  (jackson实现)
     * @param src
     * @return
     */
    public static<T> String toJson(T src){
        ObjectMapper objectMapper = new ObjectMapper();
        String result = null;
        try{
            // A null src serializes to the text "null"; it does not produce a null result.
            result = objectMapper.writeValueAsString(src);
        }catch (JsonProcessingException e){
            e.printStackTrace();
        }
        return result;
    }


    /**
     * json数据 转化成  obj  (jackson实现)
     * @param jsonString
     * @param clazz
     * @return
     */
    public static<T> T fromJson(String jsonString, Class<T> clazz){
        ObjectMapper objectMapper = new ObjectMapper();
        objectMapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
        objectMapper.configure(DeserializationFeature.ACCEPT_EMPTY_STRING_AS_NULL_OBJECT, true);

        T t = null;
        try{
            t = objectMapper.readValue(jsonString, clazz);
        }catch (IOException e){
            e.printStackTrace();
        }
        return t;
    }


    /**
     * json数据 转化成  obj  (jackson版实现)
     * @param jsonString
     * @param typeReference
     * @return
     */
    public static<T> T fromJsonWithType(String jsonString, TypeReference<T> typeReference){
        ObjectMapper objectMapper = new ObjectMapper();
        objectMapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
        objectMapper.configure(DeserializationFeature.ACCEPT_EMPTY_STRING_AS_NULL_OBJECT, true);

        objectMapper.setSerializationInclusion(JsonInclude.Include.NON_EMPTY);

        T t = null;
        try{
            // The TypeReference keeps generic parameters. For example, new
            // TypeReference<List<LoginUser>>(){} yields a list of LoginUser objects rather than a
            // list of maps.
            t = objectMapper.readValue(jsonString, typeReference);
        }catch (IOException e){
            e.printStackTrace();
        }
        return t;
    }
}
