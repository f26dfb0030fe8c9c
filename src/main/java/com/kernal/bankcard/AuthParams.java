package com.kernal.bankcard;

/**
 * What an app hands AuthService.AuthBinder.authorize: the serial number for the online activation,
 * or the licence files and keys of the offline ways.
 */
public class AuthParams {
    /**
     * Public fields with no checks; any of them may be null.
     */
    public String serialNumber;
    public String dateAuthFile;
    public String licenseKey;
    public String authCode;
    public String licenseFile;
    public String extraKey;
    public String extraInfo;
}
