/*
 * Tests of the dialogs and overlays the main screen raises: a gifted-coupon popup, the open-shop
 * prompt that the shop page asks for, and the customer-service bubble on the me tab. The coupon
 * tests keep the record map they add to the gateway, so they can read the status it sets on a
 * claim or change it behind the app's back.
 */
package com.peltero.cp.main;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.peltero.cp.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import stubs.gateway.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class MainPopupsTest extends MainScreenTestCase {
    @Test
    public void aGiftedCouponIsOfferedOnTheHomeTabAndClaimed() {
        State.User me = loggedIn("13800000001");
        // Status 0 marks the present as unclaimed. A successful claim is expected to set it to 1.
        Map<String, Object> present = present(me, "501", "20", "李四的小店");

        openMain();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("李四的小店", ((TextView) dialog.findViewById(R.id.tv_coupon_src)).getText().toString());
        // Only the start of the amount text is compared: the yen sign, a space and 20.
        assertTrue(((TextView) dialog.findViewById(R.id.coupon_amount)).getText().toString().startsWith("\u00A5 20"));
        dialog.findViewById(R.id.btn_coupon_receive).performClick();
        settle();
        assertEquals("领取成功", ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());
        assertEquals(1, present.get("status"));
    }

    @Test
    public void aCouponClaimedElsewhereMeanwhileKeepsThePopupOpenWithTheReason() {
        State.User me = loggedIn("13800000001");
        Map<String, Object> present = present(me, "502", "5", "王五");
        openMain();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Setting the status to 1 after the popup is up acts as a claim made elsewhere. The claim
        // then fails, a reason is toasted and the dialog stays open.
        present.put("status", 1);
        dialog.findViewById(R.id.btn_coupon_receive).performClick();
        settle();
        assertEquals("优惠券已领取或已过期", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
    }

    @Test
    public void theOpenShopPromptNeedsTheShopPageAndAShopNotOpenYet() {
        loggedIn("13800000001");
        MainActivity main = openMain();
        // A freshly logged-in merchant gets no dialog at start; the prompt waits for
        // h5ShowOpenShop.
        assertNull(ShadowDialog.getLatestDialog());
        // The shop page asks for the prompt through the bridge once it has loaded.
        main.h5ShowOpenShop(true);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.btn_open_shop).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void aMerchantWhoseShopIsOpenIsNotPrompted() {
        // With a certified merchant, the same h5ShowOpenShop(true) call raises no dialog.
        certifiedMerchant("13800000001");
        MainActivity main = openMain();
        main.h5ShowOpenShop(true);
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void theCustomerServiceBubbleTucksAwayOnMeAndLeavesWithIt() {
        loggedIn("13800000001");
        MainActivity main = openMain();
        openTab(main, ME);
        // The bubble is looked up on the window's decor view by its tag, not inside the tab's
        // fragment.
        View bubble = main.getWindow().getDecorView().findViewWithTag("service_guide");
        View guide = bubble.findViewById(R.id.customer_service_guide);
        // After 3500 ms the guide tucks away (tag service_close). A tap opens it again, and
        // another 3500 ms closes it.
        advance(3500);
        assertEquals("service_close", guide.getTag());
        guide.performClick();
        assertEquals("service_open", guide.getTag());
        advance(3500);
        assertEquals("service_close", guide.getTag());

        // Going back to the home tab takes the bubble off the window.
        openTab(main, HOME);
        assertEquals(null, main.getWindow().getDecorView().findViewWithTag("service_guide"));
    }

    /**
     * Adds an unclaimed coupon record for the receiver and returns that same map. Later puts on it
     * change what the gateway answers.
     */
    private Map<String, Object> present(State.User receiver, String id, String amount, String from) {
        Map<String, Object> present = new HashMap<>();
        present.put("couponPresentId", id);
        present.put("couponAmount", amount);
        present.put("promoterMerchantName", from);
        present.put("receiverMerchantNo", receiver.merchantNo);
        present.put("status", 0);
        gateway.state.records("coupon-presents").add(present);
        return present;
    }
}
