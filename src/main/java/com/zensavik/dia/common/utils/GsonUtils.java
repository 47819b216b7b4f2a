package com.zensavik.dia.common.utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class GsonUtils {

    public static final Gson GSON = new Gson();

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    public static <T> T fromJson(String json, Class<T> cls) {
        return GSON.fromJson(json, cls);
    }

    /**
     * Parses a server answer whose data is of the given class.
     */
    public static <T> HttpResult<T> fromJson1(String json, Class<T> cls) {
        return GSON.fromJson(json, TypeToken.getParameterized(HttpResult.class, cls).getType());
    }

    public static <T> T fromJson2(String json, Type type) {
        return GSON.fromJson(json, type);
    }
}
