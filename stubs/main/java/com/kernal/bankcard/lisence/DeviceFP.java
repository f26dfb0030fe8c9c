/*
 * Stand-in for com.kernal.bankcard.lisence.DeviceFP of the OCR vendor's licence library (not served):
 * the device a licence was found for; none until a licence is read.
 */
package com.kernal.bankcard.lisence;

public class DeviceFP {
    public String deviceid;
}
