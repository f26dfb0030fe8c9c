/*
 * Stand-in for com.kernal.bankcard.lisence.CDKey of the OCR vendor's licence library (not served),
 * which checks an activation code against the machine code and serial number. The vendor's scheme is
 * not here, so no activation code is taken.
 */
package com.kernal.bankcard.lisence;

public class CDKey {
    public boolean checkjhm(String activationCode, String machineCode, String serialNumber) {
        return false;
    }
}
