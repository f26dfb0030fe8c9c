package com.calmeto.sdk.util.yop.utils;

/**
 * The JSON mapper the app registers with YopClient.initClient.
 */
public interface JsonConvertor {
    <T> T fromJson(String json, Class<T> classOfT);

    /**
     * YopClient also uses this to re-serialise non-string results before checking their signature.
     */
    String toJson(Object src);
}
