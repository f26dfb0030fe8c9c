/*
 * Stand-in for com.kernal.bankcard.lisence.WintoneLSCXMLInformation of the OCR vendor's licence
 * library (not served): a licence as read from the device's licence file (activation code, serial
 * number, device).
 */
package com.kernal.bankcard.lisence;

public class WintoneLSCXMLInformation {
    public String anoString;
    public String snoString;
    public String deviceIdString;
}
