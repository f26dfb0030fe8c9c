/*
 * Rejects a null argument with IllegalArgumentException; any non-null value, even an empty one,
 * passes.
 */
package com.calmeto.sdk.util.yop.utils;

public class Assert {
    public static void notNull(Object object) {
        if (object == null) {
            throw new IllegalArgumentException("[Assertion failed] - this argument is required; it must not be null");
        }
    }
}
