/*
 * Stand-in for the auth-mode file reader of the OCR vendor's licence library (not served). The
 * vendor's file format and cipher are not here, so whatever the file (asset ocr/authmode.lsc or its
 * SD-card copy) holds, it gives a configuration that licenses no type.
 */
package com.kernal.bankcard;

public class AuthConfigParser {
    public AuthConfig parse(String text) {
        return new AuthConfig();
    }
}
