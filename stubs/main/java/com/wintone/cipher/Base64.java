/*
 * Stand-in for com.wintone.cipher.Base64 of the OCR vendor's licence library (not served): Base64
 * decoding of a text, as the recogniser uses it for a developer code given in Base64.
 */
package com.wintone.cipher;

import java.io.IOException;
import java.io.UnsupportedEncodingException;

public class Base64 {
    public String decodeStrFromStr(String text) throws IOException {
        try {
            return new String(android.util.Base64.decode(text, android.util.Base64.DEFAULT), "UTF-8");
        } catch (IllegalArgumentException | UnsupportedEncodingException e) {
            throw new IOException("not Base64: " + text, e);
        }
    }
}
