/*
 * Hashes UTF-8 text with any MessageDigest algorithm name and renders the hash as lower-case hex.
 */
package com.calmeto.sdk.util.yop.encrypt;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Digest {
    /**
     * The digest of the UTF-8 text as lower-case hex.
     */
    public static String digest(String text, String alg) {
        try {
            byte[] hash = MessageDigest.getInstance(alg).digest(text.getBytes("UTF-8"));
            StringBuilder hex = new StringBuilder(hash.length * 2);
            for (byte b : hash) {
                // Each byte becomes two hex digits. Masking with 0xf drops the sign extension, so
                // byte -1 gives "ff", and SHA-256 yields 64 characters.
                hex.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
            // An unknown algorithm name surfaces as an unchecked RuntimeException.
            throw new RuntimeException("digest fail!", e);
        }
    }
}
