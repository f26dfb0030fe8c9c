/*
 * Exercises the coupon screens against records seeded in the gateway. It covers the owned-coupon
 * list with paging, claiming a coupon another merchant gifted, and a claim refused because the
 * session was dropped. The list screen stays open while the claim screen works, so its unclaimed
 * total can be read again after claiming on the second screen.
 */
package com.peltero.cp.vip;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.peltero.cp.R;
import com.peltero.cp.me.ui.CouponUnReceiveActivity;
import com.peltero.cp.me.ui.MyCouponActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import stubs.gateway.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

public class CouponTest extends VipAreaTestCase {

    @Test
    public void myCouponsListAndLoadMoreAtTheEnd() {
        State.User user = merchantOnMainScreen("13800000011");
        // Twelve coupons with ids 201 to 212. Only the first carries the expiry prompt and only
        // the twelfth is a FEE coupon, so each end of the list shows a different case.
        for (int i = 1; i <= 12; i++) {
            gateway.state.records("coupons").add(record("couponRecordId", String.valueOf(200 + i),
                    "merchantNo", user.merchantNo, "couponType", i == 12 ? "FEE" : "DISCOUNT",
                    "discountQuota", "8.0折", "productTypeDesc", "VIP会员折扣券 " + i,
                    "discountProductDesc", "开通12个月VIP可用", "expireDate", "2026-12-31", "expirePrompt", i == 1 ? 1 : 0));
        }
        gift(user);
        MyCouponActivity coupons = launch(open("/me/CouponListVC"));
        settle();
        // The top line reports the gift's couponAmount of 50.
        assertEquals("您有 50 元待领取的优惠券", text(coupons, R.id.my_coupon_top_price));
        RecyclerView list = (RecyclerView) coupons.findViewById(R.id.rcv_my_coupon);
        // The first page holds ten rows; the last two arrive only after scrolling to the end.
        assertEquals(10, list.getAdapter().getItemCount());
        View first = row(list, 0);
        assertEquals("折扣券", text(first, R.id.item_my_coupon_type));
        assertEquals("2026-12-31过期", text(first, R.id.item_my_coupon_time));
        // expirePrompt 1 on the first record makes the imminent-expiry mark visible.
        assertEquals(View.VISIBLE, first.findViewById(R.id.item_my_coupon_imminent_expiry).getVisibility());

        scrollToEnd(list);
        settle();
        // Position 11 is the twelfth record, now loaded, and it carries the fee-type label.
        View last = row(list, 11);
        assertEquals("VIP会员折扣券 12", text(last, R.id.item_my_coupon_name));
        assertEquals("降费券", text(last, R.id.item_my_coupon_type));
    }

    @Test
    public void aGiftedCouponIsClaimedFromTheUnclaimedLine() {
        State.User user = merchantOnMainScreen("13800000012");
        gift(user);
        MyCouponActivity coupons = launch(open("/me/CouponListVC"));
        settle();
        coupons.findViewById(R.id.my_coupon_top).performClick();
        CouponUnReceiveActivity claim = launch(nextStartedActivity());
        settle();
        RecyclerView list = (RecyclerView) claim.findViewById(R.id.rcv_coupon_unreceive);
        View gift = row(list, 0);
        assertEquals("李四的小店 送", text(gift, R.id.tv_coupon_src));
        assertEquals("立即领取", text(gift, R.id.tv_coupon_receive));

        gift.findViewById(R.id.tv_coupon_receive).performClick();
        settle();
        assertEquals("已领取", text(row(list, 0), R.id.tv_coupon_receive));
        assertEquals("领取成功", ShadowToast.getTextOfLatestToast());
        // The coupon list behind reloads on the refresh broadcast: nothing is left to claim.
        assertEquals("您有 0 元待领取的优惠券", text(coupons, R.id.my_coupon_top_price));
    }

    @Test
    public void aClaimThatFailsLeavesTheRowUnclaimed() {
        gift(merchantOnMainScreen("13800000013"));
        CouponUnReceiveActivity claim = launch(open("/me/CouponUnClaimedVC"));
        settle();
        RecyclerView list = (RecyclerView) claim.findViewById(R.id.rcv_coupon_unreceive);
        // Clearing every session makes the claim request fail on an unknown token. The row must
        // then keep its claim button, and the alert shows the invalid-token message.
        gateway.state.sessions.clear();
        row(list, 0).findViewById(R.id.tv_coupon_receive).performClick();
        settle();
        assertEquals("立即领取", text(row(list, 0), R.id.tv_coupon_receive));
        assertNotEquals("领取成功", ShadowToast.getTextOfLatestToast());
        assertEquals(claim.getString(com.peltero.cp.base.R.string.user_token_invalid), message(latestAlert()));
    }

    /** Another merchant presented this one with two discount coupons worth 50 yuan. */
    private void gift(State.User user) {
        // status 0 leaves the present unclaimed; receiverMerchantNo ties it to the given merchant.
        gateway.state.records("coupon-presents").add(record("couponPresentId", "P0001", "couponAmount", 50.0,
                "couponNum", 2, "productTypeDesc", "VIP会员折扣券", "expireDateDesc", "领取后30天内有效",
                "promoterMerchantName", "李四的小店", "receiverMerchantNo", user.merchantNo, "status", 0));
    }
}
