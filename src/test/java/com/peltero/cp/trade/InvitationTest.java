/*
 * Drives the invitation screens against the stub gateway. openInvitees seeds a certified promoter,
 * two invitees, one paid trade by the certified invitee and a single coupon class, then opens the
 * invitee list from the shop tab. sendCoupon taps a row's coupon button and returns the confirm
 * dialog. The first test follows a present from that dialog to the row's sent mark, to the
 * gateway's coupon-presents record and to the presented list. The second removes the coupon class
 * while the dialog is open and checks that nothing changes.
 */
package com.peltero.cp.trade;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.peltero.cp.R;
import com.peltero.cp.invite.ui.MyInvitationActivity;
import com.peltero.cp.invite.ui.PresentCouponListActivity;
import com.peltero.cp.utils.view.stickyheaderview.StickyRecyclerHeadersDecoration;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.LinkedHashMap;
import java.util.Map;

import stubs.gateway.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class InvitationTest extends TradeAreaTestCase {
    private State.User promoter;
    /**
     * The certified invitee. Both tests use row 1 for zhao because zhao joined a day before the
     * other invitee, and the newer invitee is listed first.
     */
    private State.User zhao;

    /** A promoter with two invitees, one certified who traded, and a coupon class on offer. */
    private RecyclerView openInvitees() {
        promoter = certifiedMerchant("13800000200");
        zhao = invitee(promoter, "13900000001", "赵六", LocalDate.now().minusDays(2) + " 09:00:00");
        // This invitee has no name, so it stays uncertified. It joined a day after zhao, so it
        // takes row 0 and makes the header count one uncertified friend.
        invitee(promoter, "13900000002", null, LocalDate.now().minusDays(1) + " 09:00:00");
        trade(zhao, "T201", "300.00", "PAY_STANDARD", LocalDate.now().minusDays(1) + " 10:00:00");
        // The discountsAmount 50.00 is what the confirm dialog shows as the total and what the
        // presented list shows as 50元.
        Map<String, Object> coupon = new LinkedHashMap<>();
        coupon.put("couponIds", "C1,C2");
        coupon.put("discountsAmount", "50.00");
        gateway.state.records("coupon-classify").add(coupon);
        startOnShopTab();
        MyInvitationActivity invitees = open("/invitation/MyInvitersVC");
        return invitees.findViewById(R.id.rcv_invite);
    }

    /** Taps the row's coupon button and returns the confirm dialog. */
    private Dialog sendCoupon(RecyclerView list, int position) {
        row(list, position).findViewById(R.id.tv_send_coupon).performClick();
        settle();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void twoInviteesAndACouponPresentedShowsAsSentAndInThePresentedList() {
        RecyclerView list = openInvitees();
        assertEquals(2, list.getAdapter().getItemCount());
        // The sticky header is drawn by the list's first item decoration, not by an adapter row,
        // so the item count above is 2 for two invitees.
        View header = ((StickyRecyclerHeadersDecoration) list.getItemDecorationAt(0)).getHeaderView(list, 0);
        assertEquals("未实名好友：1人", text(header, R.id.tv_header_total));
        View newest = row(list, 0);
        // With no name, only the masked phone shows: its first three and last four digits.
        assertEquals("139****0002", text(newest, R.id.tv_person_info));
        assertEquals(View.GONE, newest.findViewById(R.id.tv_cerify_status).getVisibility());
        View certified = row(list, 1);
        assertEquals("赵六(139****0001)", text(certified, R.id.tv_person_info));
        assertEquals(View.VISIBLE, certified.findViewById(R.id.tv_cerify_status).getVisibility());
        assertEquals(View.VISIBLE, certified.findViewById(R.id.tv_withdraw_status).getVisibility());
        assertEquals(View.VISIBLE, certified.findViewById(R.id.tv_send_coupon).getVisibility());

        Dialog dialog = sendCoupon(list, 1);
        assertEquals("送好友 赵六 优惠券", text(dialog, R.id.send_name));
        assertEquals("50.00元", text(dialog, R.id.send_all_money));
        dialog.findViewById(R.id.send_submit).performClick();
        settle();
        assertEquals("已赠送", ShadowToast.getTextOfLatestToast());
        // The dialog is checked as closed only after advance(600), so it is expected to close
        // after a delay rather than at the moment of the toast.
        advance(600);
        assertFalse(dialog.isShowing());
        assertEquals(View.VISIBLE, row(list, 1).findViewById(R.id.layout_sended).getVisibility());
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.tv_send_coupon).getVisibility());
        assertEquals(zhao.merchantNo, gateway.state.records("coupon-presents").get(0).get("receiverMerchantNo"));

        PresentCouponListActivity presented = open("/invitation/PresentCouponListVC");
        RecyclerView records = presented.findViewById(R.id.rcv_present_coupon_list);
        assertEquals(1, records.getAdapter().getItemCount());
        View record = row(records, 0);
        // The coupon class's 50.00 shows here without decimals.
        assertEquals("50元", text(record, R.id.item_present_coupon_all_money));
        assertEquals("赠：赵六", text(record, R.id.item_present_coupon_user_name));
        // The present date shows as today's ISO date with its dashes turned into dots.
        assertEquals(LocalDate.now().toString().replace("-", "."), text(record, R.id.item_present_coupon_product_time));
    }

    @Test
    public void aPresentThatFailsLeavesTheDialogOpenToTryAgain() {
        RecyclerView list = openInvitees();
        Dialog dialog = sendCoupon(list, 1);
        // The coupon class is withdrawn while the dialog is open.
        gateway.state.records("coupon-classify").clear();
        dialog.findViewById(R.id.send_submit).performClick();
        settle();
        // When the present fails, the dialog and its submit button stay usable, the row still
        // offers the coupon, and no present reaches the gateway.
        assertTrue(dialog.isShowing());
        assertTrue(dialog.findViewById(R.id.send_submit).isEnabled());
        assertEquals(View.VISIBLE, row(list, 1).findViewById(R.id.tv_send_coupon).getVisibility());
        assertTrue(gateway.state.records("coupon-presents").isEmpty());
    }
}
