package com.peltero.cp.utils;

import org.junit.Test;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class IdCardValidateUtilTest {
    @Test
    public void eighteenDigitNumbersNeedRegionDateAndCheckDigit() {
        assertTrue(IdCardValidateUtil.isValidatedAllIdcard("44030619850615123X"));
        assertTrue(IdCardValidateUtil.isValidatedAllIdcard("44030619850615123x"));
        assertTrue(IdCardValidateUtil.isValidatedAllIdcard("110101199003077774"));
        assertFalse("check digit", IdCardValidateUtil.isValidatedAllIdcard("110101199003077777"));
        assertFalse("no such day", IdCardValidateUtil.isValidatedAllIdcard("110101199002300006"));
        assertFalse("no such region", IdCardValidateUtil.isValidatedAllIdcard("990101199003077778"));
        assertFalse("letter inside", IdCardValidateUtil.isValidatedAllIdcard("1101011990030777X4"));
    }

    @Test
    public void fifteenDigitNumbersNeedRegionAndDate() {
        assertTrue(IdCardValidateUtil.isValidatedAllIdcard("110101900307777"));
        assertFalse(IdCardValidateUtil.isValidatedAllIdcard("110101901307777"));
        assertFalse(IdCardValidateUtil.isValidatedAllIdcard("11010190030777"));
        assertFalse(IdCardValidateUtil.isValidatedAllIdcard(null));
    }
}
