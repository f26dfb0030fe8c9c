package com.kernal.bankcard;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The licence modes of the auth-mode file (AuthConfigParser), one entry per licensed project type
 * (the bank-card recogniser is type "14"), and the checks made against them. Results: 0 licensed,
 * -10090 licensed but past the expiry date, -10401 no licence for the type, -10601 the licence is
 * another's (key, package, app name or company differ).
 */
public class AuthConfig {
    static final int EXPIRED = -10090;
    static final int NO_LICENSE = -10401;
    static final int MISMATCH = -10601;

    public String version = "";
    public String expiryDate = "";
    public String[] projectIds = new String[0];
    public String[] packageNames = new String[0];
    public String[] appNames = new String[0];
    public String[] companyNames = new String[0];
    public String[] licenseKeys = new String[0];
    /** Per project: "local" (licensed on this device as it is) or "app" (licensed to an app). */
    String[] modes = new String[0];
    /** Per project: the SIM serial stands for the device. */
    boolean[] simBound = new boolean[0];
    /** Per project: the key recognition results are released with, or null. */
    String[] locks = new String[0];

    private int indexOf(String type) {
        for (int i = 0; i < projectIds.length; i++) {
            if (projectIds[i].equals(type)) {
                return i;
            }
        }
        return -1;
    }

    private boolean hasMode(String type, String mode) {
        int i = indexOf(type);
        return i >= 0 && mode.equals(modes[i]);
    }

    public boolean isEnabled(String type) {
        return hasMode(type, "local");
    }

    public boolean needsDeviceId(String type) {
        int i = indexOf(type);
        return i >= 0 && simBound[i];
    }

    public boolean hasLicense(String type) {
        int i = indexOf(type);
        return i >= 0 && !licenseKeys[i].isEmpty();
    }

    public boolean requiresAppInfo(String type) {
        return hasMode(type, "app");
    }

    public boolean isValid(String type) {
        return hasMode(type, "app");
    }

    public boolean hasFlag(String type) {
        int i = indexOf(type);
        return i >= 0 && locks[i] != null;
    }

    /** 0 when the key is the licence key of the type. */
    public int checkLicense(String type, String key) {
        int i = indexOf(type);
        if (i < 0) {
            return NO_LICENSE;
        }
        return licenseKeys[i].equals(key) ? 0 : MISMATCH;
    }

    /** 0 when the type is licensed with this key to this package, app name and company, and not expired. */
    public int checkAppLicense(String type, String key, String packageName, String appName, String companyName) {
        int i = indexOf(type);
        if (i < 0 || !"app".equals(modes[i])) {
            return NO_LICENSE;
        }
        if (!licenseKeys[i].equals(key) || !packageNames[i].equals(packageName)
                || !appNames[i].equals(appName) || !companyNames[i].equals(companyName)) {
            return MISMATCH;
        }
        return getExpireStatus() == 1 ? EXPIRED : 0;
    }

    public int verify(String type, String key, String packageName, String appName, String companyName) {
        return checkAppLicense(type, key, packageName, appName, companyName);
    }

    /** 1 when the expiry date has passed (an unreadable date counts as passed), else 0. */
    public int getExpireStatus() {
        if (expiryDate.isEmpty()) {
            return 0;
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        format.setLenient(false);
        try {
            Date lastDay = format.parse(expiryDate);
            return format.format(new Date()).compareTo(format.format(lastDay)) > 0 ? 1 : 0;
        } catch (ParseException e) {
            return 1;
        }
    }

    public int getStatus() {
        return getExpireStatus();
    }

    /** 0 when recognition results of the type may be handed out with this key, else 1. */
    public int getFlag(String type, String resultKey) {
        int i = indexOf(type);
        return i < 0 || locks[i] == null || locks[i].equals(resultKey) ? 0 : 1;
    }
}
