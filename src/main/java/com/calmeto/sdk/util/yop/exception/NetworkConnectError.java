/*
 * A NetworkBaseError subtype; YopClient.post turns its message into a FAILURE response.
 */
package com.calmeto.sdk.util.yop.exception;

public class NetworkConnectError extends NetworkBaseError {
    public NetworkConnectError(String message) {
        super(message);
    }
}
