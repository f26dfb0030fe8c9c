/*
 * The constructor stores both values exactly as given, zero or negative included, and the final
 * fields keep them fixed for the object's life; the getters only return them.
 */
package com.peltero.cp.network;

/**
 * Connect and read timeouts of one request, in milliseconds.
 */
public class YTimeout {
    private final long connectTimeout;
    private final long readTimeout;

    public YTimeout(long connectTimeout, long readTimeout) {
        this.connectTimeout = connectTimeout;
        this.readTimeout = readTimeout;
    }

    public long getConnectTimeout() {
        return connectTimeout;
    }

    public long getReadTimeout() {
        return readTimeout;
    }
}
