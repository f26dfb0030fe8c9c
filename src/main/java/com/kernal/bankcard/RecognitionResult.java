package com.kernal.bankcard;

/**
 * The key a recognition result is released with: when set, the recogniser hands out the digits only if
 * the licence's lock (AuthConfig.getFlag) opens to it.
 */
public class RecognitionResult {
    /**
     * Both fields are plain and can be set independently of each other.
     */
    public boolean hasResult;
    public String resultKey;
}
