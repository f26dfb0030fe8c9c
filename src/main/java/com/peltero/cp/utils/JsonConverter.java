/*
 * Converts between JSON text and Java objects through one shared Gson instance, created on first
 * use; a parse failure is logged and gives null instead of an exception.
 */
package com.peltero.cp.utils;

import com.google.gson.Gson;

/**
 * Json对象和Java对象转换
 *
 */
public class JsonConverter {
    private static Gson gson;

    public static <T> T fromJson(String json, Class<T> type) {
        if (gson == null) {
            gson = new Gson();
        }

        // Stays null when parsing throws, so callers must check the result for null.
        T ret = null;
        try {
            ret = gson.fromJson(json, type);
        } catch (Exception ex) {
            LogUtil.i("fromJson " + json + "\n" + ex.toString());
        }
        return ret;
    }

    /**
     * 对象转成json
     */
    public static String toJson(Object obj) {
        if (gson == null) {
            gson = new Gson();
        }
        return gson.toJson(obj);
    }


}
