/*
 * Pins the plain input and money helpers with fixed examples. They cover phone and SMS-code
 * patterns, new-password rules and their message, money formatting and comparison, date comparison
 * and padding, and the order in which trade records sort.
 */
package com.peltero.cp.utils;

import com.peltero.cp.AppTestCase;
import com.peltero.cp.trade.query.model.TradeComparator;
import com.peltero.cp.trade.query.model.TradeList;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The input and money rules the screens rest on. */
public class UtilRulesTest extends AppTestCase {
    @Test
    public void phoneAndCodeRules() {
        assertTrue(RegexUtil.isPhone("13800000001"));
        // Ten digits fails, and so does a letter in the eleventh place; only the eleven-digit
        // string passes.
        assertFalse(RegexUtil.isPhone("1380000000"));
        assertFalse(RegexUtil.isPhone("1380000000a"));
        // Codes of four to six digits pass; three and seven fail at either edge.
        assertTrue(RegexUtil.isAuth4("1234"));
        assertTrue(RegexUtil.isAuth4("123456"));
        assertFalse(RegexUtil.isAuth4("123"));
        assertFalse(RegexUtil.isAuth4("1234567"));
    }

    @Test
    public void newPasswordMixesDigitsAndLetters() {
        assertTrue(RegexUtil.isPwd3("abc123").first);
        assertFalse(RegexUtil.isPwd3("123456").first);
        assertFalse(RegexUtil.isPwd3("abcdef").first);
        // The length limits are six to sixteen: four characters and seventeen characters both fail
        // even though they mix letters and digits.
        assertFalse(RegexUtil.isPwd3("ab12").first);
        assertFalse(RegexUtil.isPwd3("abc123abc123abc12").first);
        assertEquals("请输入密码", RegexUtil.isPwd3("").second);
        assertTrue(RegexUtil.authOrderNum("A1"));
        assertFalse(RegexUtil.authOrderNum("123"));
    }

    @Test
    public void wholeAmountsDropTheirZeroCents() {
        // Only a .00 tail is dropped; 3.50 and 0.50 keep both decimals.
        assertEquals("3", StringUtil.dealMoney("3.00"));
        assertEquals("3.50", StringUtil.dealMoney("3.50"));
        assertEquals("0.50", StringUtil.dealMoney("0.50"));
        // Numbers are compared by value, so 1.0 and 1.00 are equal; a zero amount does not count
        // as above zero.
        assertEquals(0, StringUtil.compareNumber("1.0", "1.00"));
        assertFalse(StringUtil.compareWithZero("0.00"));
        assertTrue(StringUtil.isBlank(" \t"));
    }

    @Test
    public void timesCompareAndDatesNormalise() throws Exception {
        assertTrue(DateUtil.compareTime("2024-01-01 10:00:00", "2024-01-01 10:00:00"));
        assertFalse(DateUtil.compareTime("2024-01-01 09:59:59", "2024-01-01 10:00:00"));
        // A single-digit month and day are padded to two places.
        assertEquals("2020-01-05", DateUtil.parse2("2020-1-5"));
    }

    @Test
    public void recordsStillCashingComeBeforeCashedOnes() {
        TradeList.OrderListBean cashed = new TradeList.OrderListBean();
        cashed.setCashStatus("SUCCESS");
        TradeList.OrderListBean cashing = new TradeList.OrderListBean();
        cashing.setCashStatus("PROCESSING");
        List<TradeList.OrderListBean> records = new ArrayList<>(Arrays.asList(cashed, cashing));
        // PROCESSING sorts before SUCCESS even though it was added after it.
        Collections.sort(records, new TradeComparator());
        assertEquals(Arrays.asList(cashing, cashed), records);
    }
}
