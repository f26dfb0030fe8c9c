package com.kernal.bankcard;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * The machine code of this device: a digest of the format version and the device's identifiers, sent
 * with an online activation and checked against an activation code.
 */
public class AuthChallengeBuilder {
    public String buildChallenge(String version, String deviceId, String androidId, String simSerial) {
        try {
            // Joining with "|" keeps ("ab","c") apart from ("a","bc"). A null identifier becomes
            // the text "null".
            byte[] digest = MessageDigest.getInstance("SHA-1").digest(
                    (version + "|" + deviceId + "|" + androidId + "|" + simSerial).getBytes("UTF-8"));
            StringBuilder code = new StringBuilder();
            for (byte b : digest) {
                // Upper-case hex, two digits per byte, so SHA-1 gives 40 characters.
                code.append(String.format("%02X", b & 0xff));
            }
            return code.toString();
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
            // Java requires SHA-1 and UTF-8 on every platform, so this is not expected to happen.
            throw new IllegalStateException(e);
        }
    }

    /**
     * Returns the same code as buildChallenge.
     */
    public String build(String version, String deviceId, String androidId, String simSerial) {
        return buildChallenge(version, deviceId, androidId, simSerial);
    }
}
