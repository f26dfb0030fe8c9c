package com.calmeto.sdk.util.yop.exception;

/**
 * A request that did not get a usable reply; the message is shown to the user.
 */
public class NetworkBaseError extends Exception {
    /**
     * YopClient logs it and returns its message as the failure's message.
     */
    public NetworkBaseError(String message) {
        super(message);
    }
}
