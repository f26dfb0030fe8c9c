/*
 * Drives the bind-card screens against stub gateway state. Each screen starts the next one by
 * intent; next(Class) returns that intent and show() opens it. stepTwo and sendCode bring a test
 * to step two and request an SMS code there. The stub's smsCodes, request list and collect-cards
 * records show what the gateway received.
 */
package com.peltero.cp.collect;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.peltero.cp.R;
import com.peltero.cp.collect.ui.BindCardListActivity;
import com.peltero.cp.collect.ui.BindCardResultActivity;
import com.peltero.cp.collect.ui.BindCardStep1Activity;
import com.peltero.cp.collect.ui.BindCardStep2Activity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Binding a card: its number, the bank's SMS code, the result, and the list that shows it. */
public class BindCardTest extends CollectTestCase {
    private static final String PHONE = "13800000041";

    @Test
    public void bindADebitCardWithTheSmsCodeAndSeeItInTheList() {
        collector(PHONE);
        BindCardListActivity list = open("/collect/BindCardListVC");
        RecyclerView cards = list.findViewById(R.id.bindcard_list_rcv);
        // The list holds one row before anything is bound; after binding it holds two, and the new
        // card is the second child.
        assertEquals(1, cards.getAdapter().getItemCount());
        click(list, R.id.bindcard_list_rl);
        BindCardStep1Activity step1 = show(next(BindCardStep1Activity.class));
        assertEquals("张三", text(step1, R.id.bindcard_tv_name));
        type(step1, R.id.bindcard_et_cardno, "6222021234567894");
        // The number is grouped in fours as it is typed: 16 digits make four groups.
        assertEquals("6222 0212 3456 7894", text(step1, R.id.bindcard_et_cardno));
        click(step1, R.id.bindcard_step1_next);

        BindCardStep2Activity step2 = show(next(BindCardStep2Activity.class));
        assertEquals("中国工商银行 储蓄卡", text(step2, R.id.bindcard_tv_cardtype));
        // The CVV2 block is hidden for this debit card; the credit card in the next test shows it.
        assertEquals(View.GONE, step2.findViewById(R.id.bindcard_fr_cvv2).getVisibility());
        sendCode(step2);
        // The code typed is the one the stub issued to PHONE when sendCode ran.
        type(step2, R.id.bindcard_et_verifycode, gateway.state.smsCodes.get(PHONE));
        click(step2, R.id.bindcard_step2_next);

        BindCardResultActivity result = show(next(BindCardResultActivity.class));
        assertEquals("已添加中国工商银行储蓄卡", text(result, R.id.bindcard_tv_status));
        click(result, R.id.bindcard_btn_complete);
        Intent back = next(BindCardListActivity.class);
        // The result screen returns with CLEAR_TOP, and bringBack delivers it to the same list
        // instance, so the cards view held above refreshes.
        assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        bringBack(list, back);
        assertEquals(2, cards.getAdapter().getItemCount());
        // Only the last four digits of the new card show.
        assertEquals("**** **** **** 7894", text(cards.getChildAt(1), R.id.tv_cardno));
        assertEquals(1, gateway.state.records("collect-cards").size());
    }

    @Test
    public void aCreditCardAlsoNeedsItsCvv2AndExpiry() {
        BindCardStep2Activity step2 = stepTwo("4367420010001237");
        assertEquals(View.VISIBLE, step2.findViewById(R.id.bindcard_fr_cvv2).getVisibility());
        type(step2, R.id.bindcard_et_phone, PHONE);
        // With only the phone typed, sending stays disabled for a credit card until both CVV2 and
        // expiry are filled.
        assertFalse(step2.findViewById(R.id.bindcard_send_verify).isEnabled());
        type(step2, R.id.bindcard_et_cvv2, "123");
        type(step2, R.id.bindcard_et_validdate, "0928");
        assertTrue(step2.findViewById(R.id.bindcard_send_verify).isEnabled());
    }

    @Test
    public void theCodeCanBeSentAgainAfterSixtySeconds() {
        BindCardStep2Activity step2 = stepTwo("6222021234567894");
        sendCode(step2);
        // Right after sending, the button counts down and cannot be tapped.
        assertEquals("59 s", text(step2, R.id.bindcard_send_verify));
        assertFalse(step2.findViewById(R.id.bindcard_send_verify).isEnabled());
        // Once 60000 ms have passed, the button's label is restored, and the second send reaches
        // the SMS endpoint with a new code.
        advance(60000);
        assertEquals("获取验证码", text(step2, R.id.bindcard_send_verify));
        String first = gateway.state.smsCodes.get(PHONE);
        sendCode(step2);
        assertEquals("/rest/v1.0/mt-tradecenter/yopbindcard/sendsms", gateway.requests.get(gateway.requests.size() - 1));
        assertFalse(first.equals(gateway.state.smsCodes.get(PHONE)));
    }

    @Test
    public void aWrongCodeBindsNothing() {
        BindCardStep2Activity step2 = stepTwo("6222021234567894");
        sendCode(step2);
        type(step2, R.id.bindcard_et_verifycode, "000000");
        click(step2, R.id.bindcard_step2_next);
        // A wrong code gets a dialog, starts no screen and stores no card.
        assertEquals("短信验证码错误", message(dialog()));
        assertNull(nextStartedActivity());
        assertTrue(gateway.state.records("collect-cards").isEmpty());
    }

    /** The OCR screen (bind-card mode) hands back the number it read; it is grouped as if typed. */
    @Test
    public void aScannedCardNumberFillsTheField() {
        collector(PHONE);
        BindCardStep1Activity step1 = open("/collect/BindCardStepOneVC");
        // The result is fed in as the scanner's return; its 19 digits are grouped 4-4-4-4-3, and
        // the next button becomes enabled.
        shadowOf(step1).callOnActivityResult(104, Activity.RESULT_OK, new Intent().putExtra("bankCardNo", "6217000010001234569"));
        assertEquals("6217 0000 1000 1234 569", text(step1, R.id.bindcard_et_cardno));
        assertTrue(step1.findViewById(R.id.bindcard_step1_next).isEnabled());
    }

    /**
     * Opens step one straight by its route and returns step two for the typed number.
     */
    private BindCardStep2Activity stepTwo(String cardNo) {
        collector(PHONE);
        BindCardStep1Activity step1 = open("/collect/BindCardStepOneVC");
        type(step1, R.id.bindcard_et_cardno, cardNo);
        click(step1, R.id.bindcard_step1_next);
        return show(next(BindCardStep2Activity.class));
    }

    private void sendCode(BindCardStep2Activity step2) {
        // The phone is typed first, because the send button acts on it.
        type(step2, R.id.bindcard_et_phone, PHONE);
        click(step2, R.id.bindcard_send_verify);
    }
}
