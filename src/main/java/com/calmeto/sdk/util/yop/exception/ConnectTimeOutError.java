/*
 * A NetworkBaseError subtype; YopClient.post returns its message as a failed response.
 */
package com.calmeto.sdk.util.yop.exception;

public class ConnectTimeOutError extends NetworkBaseError {
    public ConnectTimeOutError(String message) {
        super(message);
    }
}
