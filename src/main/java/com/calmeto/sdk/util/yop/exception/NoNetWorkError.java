/*
 * A NetworkBaseError subtype; caught by YopClient.post and reported with its message.
 */
package com.calmeto.sdk.util.yop.exception;

public class NoNetWorkError extends NetworkBaseError {
    public NoNetWorkError(String message) {
        super(message);
    }
}
