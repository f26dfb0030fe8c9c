/*
 * A NetworkBaseError subtype; YopClient.post logs its message and returns it as a failure.
 */
package com.calmeto.sdk.util.yop.exception;

public class SocketTimeOutError extends NetworkBaseError {
    public SocketTimeOutError(String message) {
        super(message);
    }
}
