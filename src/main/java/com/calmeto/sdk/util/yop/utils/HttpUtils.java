package com.calmeto.sdk.util.yop.utils;

import com.calmeto.sdk.util.yop.client.YopRequest;
import com.calmeto.sdk.util.yop.exception.NetworkBaseError;

/**
 * The transport the app registers with YopClient.initClient: it posts a request to an absolute URL
 * and returns the reply's JSON text.
 */
public interface HttpUtils {
    String get(String url);

    /**
     * Any other exception thrown here is also returned by YopClient as a failure.
     */
    String post(String url, YopRequest yopRequest) throws NetworkBaseError;
}
