/*
 * Stand-in for the licence configuration of the OCR vendor's licence library (not served), which
 * AuthConfigParser reads from the auth-mode file. The vendor's format and cipher are not here, so
 * this configuration holds no licence: every type is unlicensed and every check answers -10401.
 */
package com.kernal.bankcard;

public class AuthConfig {
    static final int NO_LICENSE = -10401;

    public String version = "";
    public String expiryDate = "";
    public String[] projectIds = new String[0];
    public String[] packageNames = new String[0];
    public String[] appNames = new String[0];
    public String[] companyNames = new String[0];
    public String[] licenseKeys = new String[0];

    public boolean isEnabled(String type) {
        return false;
    }

    public boolean needsDeviceId(String type) {
        return false;
    }

    public boolean hasLicense(String type) {
        return false;
    }

    public boolean requiresAppInfo(String type) {
        return false;
    }

    public boolean isValid(String type) {
        return false;
    }

    public boolean hasFlag(String type) {
        return false;
    }

    public int checkLicense(String type, String key) {
        return NO_LICENSE;
    }

    public int checkAppLicense(String type, String key, String packageName, String appName, String companyName) {
        return NO_LICENSE;
    }

    public int verify(String type, String key, String packageName, String appName, String companyName) {
        return NO_LICENSE;
    }

    /** Nothing is licensed, so nothing expires: 0. */
    public int getExpireStatus() {
        return 0;
    }

    public int getStatus() {
        return 0;
    }

    /** Results stay locked (1): there is no licence to release them. */
    public int getFlag(String type, String resultKey) {
        return 1;
    }
}
