/*
 * Drives the older collect screens: keys() taps the keypad button for each character, and the
 * tests check the second screen's figures and the trade the gateway records. clockAt moves the
 * JVM's default time zone so the device's hour becomes the one asked for. restoreZone puts back
 * the zone captured when the test instance was made, so no test leaks its clock into another.
 */
package com.peltero.cp.collect;

import android.app.Activity;
import android.content.Intent;

import com.peltero.cp.R;
import com.peltero.cp.base.bean.UserInstance;
import com.peltero.cp.certify.ui.OpenWalletGuideActivity;
import com.peltero.cp.collect.ui.CollectFirstActivity;
import com.peltero.cp.collect.ui.CollectSecondActivity;

import org.junit.After;
import org.junit.Test;

import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.Arrays;
import java.util.Map;
import java.util.TimeZone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The older collect flow: the amount in capitals, then the fee and the order paid in the wallet. */
public class CollectFirstTest extends CollectTestCase {
    /**
     * Captured per test instance, because clockAt changes the default zone for the whole JVM.
     */
    private final TimeZone zone = TimeZone.getDefault();

    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
    }

    @Test
    public void normalSettlementShowsTheFeeThenOrdersPaymentInTheWallet() {
        collector("13800000021");
        CollectFirstActivity first = open("/collect/CollectionVC");
        keys(first, "100");
        assertEquals("1佰0拾0元0角0分", text(first, R.id.tv_amount_caps));
        click(first, R.id.btn_t1);

        CollectSecondActivity second = show(next(CollectSecondActivity.class));
        // The amount received is the amount less the fee: 100.00 − 0.55 = 99.45.
        assertEquals(Arrays.asList("¥ 100.00", "¥ 0.55", "¥ 99.45", "中国工商银行(3446)", "下个工作日到账"),
                Arrays.asList(text(second, R.id.collect_pay_amount), text(second, R.id.collect_total_fee),
                        text(second, R.id.collect_receive_amount), text(second, R.id.collect_receive_bank),
                        text(second, R.id.collect_receive_time)));
        click(second, R.id.collect_go_pay);
        Map<String, Object> order = lastTrade(gateway.state);
        assertEquals(Arrays.asList("100.00", "0.55", "T1", "INIT"),
                Arrays.asList(order.get("amount"), order.get("fee"), order.get("payMode"), order.get("status")));
        assertTrue(second.isFinishing());
        // Submitting flags the trade list route for a refresh.
        assertTrue(UserInstance.refreshMap.get("/trade/EssayTradeVC"));
        // The wallet takes the order; this merchant has not linked one, so it is offered first.
        Intent wallet = next(OpenWalletGuideActivity.class);
        // The order goes to the wallet guide in pay mode, with the trade number inside its pay
        // parameters.
        assertEquals("wallet_cmd_pay", wallet.getStringExtra("wallet_cmd"));
        assertTrue(wallet.getStringExtra("wallet_pay_params").contains((String) order.get("uniqueTradeNo")));
    }

    @Test
    public void amountsOutsideFiveToFiftyThousandAreRefused() {
        collector("13800000022");
        CollectFirstActivity first = open("/collect/CollectionVC");
        keys(first, "4.99");
        click(first, R.id.btn_t1);
        assertEquals("最低限额为5元", toast());
        // "4.99" took four keys, so four deletes clear the field before the next amount.
        for (int i = 0; i < 4; i++) {
            click(first, R.id.btn_del);
        }
        keys(first, "50000.01");
        click(first, R.id.btn_t1);
        assertEquals("最高限额为50000元", toast());
        // Neither refused amount starts a screen.
        assertNull(nextStartedActivity());
    }

    @Test
    public void quickSettlementOnlyInItsHours() {
        collector("13800000023");
        CollectFirstActivity first = open("/collect/CollectionVC");
        keys(first, "100");
        // At hour 21 the quick way is refused; at hour 8 it is accepted and costs 2.60 on 100
        // instead of 0.55.
        clockAt(21);
        click(first, R.id.btn_d0);
        assertTrue(message(dialog()).startsWith("快速到账条件：交易时间为8:00〜21:00。"));
        assertNull(nextStartedActivity());

        clockAt(8);
        click(first, R.id.btn_d0);
        CollectSecondActivity second = show(next(CollectSecondActivity.class));
        assertEquals("¥ 2.60", text(second, R.id.collect_total_fee));
        assertEquals("快速到账", text(second, R.id.collect_receive_time));
    }

    private void keys(Activity activity, String amount) {
        for (char c : amount.toCharArray()) {
            // key(c) gives the keypad button for a digit; the dot has its own button.
            click(activity, c == '.' ? R.id.btn_dot : key(c));
        }
    }

    /** Puts the device's clock at that hour of the day, by its time zone. */
    private static void clockAt(int hour) {
        // For example, with UTC at hour 3 and hour 21 wanted, floorMod(18, 24) = 18, which is over
        // 12 and so becomes −6. That gives GMT-06:00, where the local hour is 21.
        int offset = Math.floorMod(hour - ZonedDateTime.now(ZoneOffset.UTC).getHour(), 24);
        // %+03d gives a sign and two digits, so −6 becomes "-06" and 5 becomes "+05".
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+03d:00", offset > 12 ? offset - 24 : offset)));
    }
}
