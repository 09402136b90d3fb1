package com.raltalix.energyfly.core.eros.Utils;

import com.google.gson.Gson;

/**
 * JSON to beans and back with Gson: a JSON key is a bean's field name.
 */
public class JsonUtils {
    private static final Gson gson = new Gson();

    public static <T> T fromJson(String json, Class<T> type) {
        return gson.fromJson(json, type);
    }

    public static String toJson(Object object) {
        return gson.toJson(object);
    }
}
