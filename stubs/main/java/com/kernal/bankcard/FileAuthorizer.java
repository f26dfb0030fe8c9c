/*
 * Stand-in for the licence-file check of the OCR vendor's licence library (not served). The
 * vendor's licence format and cipher are not here, so whatever the file holds, it refuses with
 * -10401 (no licence).
 */
package com.kernal.bankcard;

public class FileAuthorizer {
    public int authorizeFile(String file, String key, String type, String extraKey, String deviceId) {
        return AuthConfig.NO_LICENSE;
    }
}
