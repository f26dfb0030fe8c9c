/*
 * Drives the newer collect screen against stub gateway state. A test picks the sales and pay way,
 * types an amount, reads the fee and coupon lines, submits, and checks the trade that lastTrade
 * returns. CollectEndpoints.pay marks a trade paid, so the result screen or the coupon's use can
 * follow. It also covers the settlement-card change screen, the front check for a missing card,
 * and deleting inside a grouped amount. The helpers at the end choose face to face, pick a pay way
 * by its view tag, and build a coupon record in the gateway's map form.
 */
package com.peltero.cp.collect;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.peltero.cp.R;
import com.peltero.cp.base.bean.MyGood;
import com.peltero.cp.base.bean.UserInstance;
import com.peltero.cp.collect.ui.BindCardStep1Activity;
import com.peltero.cp.collect.ui.CollectNewActivity;
import com.peltero.cp.collect.ui.CollectResultActivity;
import com.peltero.cp.mall.ui.MyGoodActivity;
import com.peltero.cp.shop.ui.ChangeSettleCardActivity;
import com.peltero.walletsdk.module.pay.activity.WalletPayActivity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

import stubs.gateway.CollectEndpoints;
import stubs.gateway.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CollectNewTest extends CollectTestCase {
    @Test
    public void faceToFaceCollectShowsTheQrCodeThenSuccessOncePaid() {
        collector("13800000001");
        CollectNewActivity collect = openCollect();
        faceToFace(collect);
        typeAmount(collect, R.id.collect_new_input_amount, "100");
        // With no coupon on record, the coupon line says none is available.
        assertEquals("手续费：2.60元", text(collect, R.id.collect_new_fee_tv));
        assertEquals("无可用", text(collect, R.id.collect_new_coupon_price));

        click(collect, R.id.collect_pay_submit);
        // Submitting shows the amount in a dialog and stores the trade as INIT with the fee shown
        // before.
        assertEquals("¥ 100.00", text(dialog(), R.id.gathering_money));
        Map<String, Object> trade = lastTrade(gateway.state);
        assertEquals(Arrays.asList("FACE", "UPOP", "INIT", "2.60"),
                Arrays.asList(trade.get("salesWay"), trade.get("payWay"), trade.get("status"), trade.get("fee")));

        // Marking the trade paid in the stub is what lets the screen go on to the result.
        CollectEndpoints.pay(gateway.state, (String) trade.get("uniqueTradeNo"));
        CollectResultActivity result = show(next(CollectResultActivity.class));
        assertEquals("¥ 100.00", text(result, R.id.collect_result_price));
    }

    @Test
    public void collectWithACouponAndGoods() {
        State.User user = collector("13800000002");
        // The coupon's minAmount of 50.00 is below the amount typed, so it applies.
        gateway.state.records("coupons").add(coupon(user, "501", "50.00"));
        CollectNewActivity collect = openCollect();
        payWay(collect, "UPOP");
        typeAmount(collect, R.id.collect_new_input_amount, "100");
        assertEquals("费率降至0.20%", text(collect, R.id.collect_new_coupon_price));
        // The fee is 0.20% of 100 plus the 2.00 fixed part: 0.20 + 2.00 = 2.20. The rate line for
        // this way shows that fixed part when the fee is over the limit.
        assertEquals("手续费：2.20元", text(collect, R.id.collect_new_fee_tv));

        MyGood.GoodsInfo tea = new MyGood.GoodsInfo();
        tea.setGoodsId("G1");
        tea.setGoodsNum(2);
        tea.setPurchasePrice("30.00");
        click(collect, R.id.collect_new_product_price);
        Intent picker = next(MyGoodActivity.class);
        // Returns the picked goods with code 164, as the goods screen would.
        shadowOf(collect).receiveResult(picker, 164,
                new Intent().putExtra("checkGoodsList", new ArrayList<>(Arrays.asList(tea))));
        // One goods entry of quantity 2 at 30.00 gives a cost of 60.00; the count is of entries,
        // not of units.
        assertEquals("已选1件商品,总成本价¥60.00", text(collect, R.id.collect_new_product_price));

        click(collect, R.id.collect_pay_submit);
        Map<String, Object> trade = lastTrade(gateway.state);
        assertEquals("501", trade.get("couponRecordId"));
        assertEquals("2.20", trade.get("fee"));
        // The goods go to the gateway as a JSON string.
        assertTrue(((String) trade.get("goodsList")).contains("\"goodsId\":\"G1\""));
        CollectEndpoints.pay(gateway.state, (String) trade.get("uniqueTradeNo"));
        // Paying the trade marks its coupon as used.
        assertEquals(true, gateway.state.records("coupons").get(0).get("used"));
    }

    /** Cash reconciliation in the wallet: the merchant pays the trade in its linked wallet. */
    @Test
    public void theWalletWayHandsTheTradeToTheWallet() {
        State.User user = collector("13800000010");
        // With a wallet linked, the trade goes straight to WalletPayActivity, not to the
        // open-wallet guide as in CollectFirstTest.
        user.walletMemberNo = "W" + user.merchantNo;
        CollectNewActivity collect = open("/collect/DealVC");
        typeAmount(collect, R.id.collect_new_input_amount, "100");
        click(collect, R.id.collect_pay_submit);
        Map<String, Object> trade = lastTrade(gateway.state);
        // With nothing chosen, DealVC records FLAT_ACCOUNT and MT_WALLET.
        assertEquals(Arrays.asList("FLAT_ACCOUNT", "MT_WALLET", "INIT"),
                Arrays.asList(trade.get("salesWay"), trade.get("payWay"), trade.get("status")));
        Intent pay = next(WalletPayActivity.class);
        assertTrue(pay.getStringExtra("pay_params").contains((String) trade.get("uniqueTradeNo")));
    }

    /** Online, the trade goes to the customer as a WeChat mini-program link named after the shop. */
    @Test
    public void sharingOnlineCreatesTheTradeTheLinkOpens() {
        collector("13800000009");
        CollectNewActivity collect = open("/collect/DealVC");
        click(collect, R.id.collect_new_choose_trade_type_layout);
        dialog().findViewById(R.id.trade_type_online).performClick();
        typeAmount(collect, R.id.collect_new_input_amount, "100");
        click(collect, R.id.collect_pay_submit);
        Map<String, Object> trade = lastTrade(gateway.state);
        assertEquals(Arrays.asList("ONLINE", "MT_WALLET", "INIT"),
                Arrays.asList(trade.get("salesWay"), trade.get("payWay"), trade.get("status")));
        // The shop's info is fetched for the link.
        assertTrue(gateway.requests.contains("/rest/v1.0/mt-merchant/shop/queryShopInfo"));
    }

    /** Mended: unchecking the coupon labelled the coupon row "选择商品", the goods row's word. */
    @Test
    public void uncheckingTheCouponAsksForACouponAgain() {
        State.User user = collector("13800000003");
        gateway.state.records("coupons").add(coupon(user, "502", "50.00"));
        CollectNewActivity collect = open("/collect/DealVC");
        typeAmount(collect, R.id.collect_new_input_amount, "100");
        click(collect, R.id.collect_new_choose_coupon);
        // The coupon starts applied at this amount, so tapping its row unchecks it; settle lets
        // the screen update.
        tapRow((RecyclerView) dialog().findViewById(R.id.collect_new_select_coupon_recy), 0);
        settle();
        assertEquals("选择优惠券", text(collect, R.id.collect_new_coupon_price));
        // Without the coupon the fee is 0.38% of 100 plus 2.00 = 2.38.
        assertEquals("手续费：2.38元", text(collect, R.id.collect_new_fee_tv));
    }

    @Test
    public void anAmountOverThePayWaysLimitIsRefused() {
        collector("13800000004");
        CollectNewActivity collect = open("/collect/DealVC");
        typeAmount(collect, R.id.collect_new_input_amount, "60000");
        assertEquals("已超过最高限额,请重新输入", toast());
        // Over the limit, the fee line shows the rate formula instead of an amount, and submitting
        // stores no trade.
        assertEquals("手续费：0.38% + 2.00元", text(collect, R.id.collect_new_fee_tv));
        click(collect, R.id.collect_pay_submit);
        assertTrue(gateway.state.records("trades").isEmpty());
    }

    @Test
    public void aLargeAmountPaysTheHigherRate() {
        collector("13800000005");
        CollectNewActivity collect = open("/collect/DealVC");
        faceToFace(collect);
        typeAmount(collect, R.id.collect_new_input_amount, "20000");
        assertEquals("手续费：162.00元", text(collect, R.id.collect_new_fee_tv));
        // The amount received is 20000 − 162 = 19,838.00.
        assertTrue(text(collect, R.id.collect_new_pay_amount_tv).endsWith("¥19,838.00"));
    }

    /** Mended: a failed front check was compared with the old front-check path, so no dialog showed. */
    @Test
    public void withoutAnyCardTheFrontCheckAsksToBindOne() {
        State.User user = collector("13800000006");
        // Without a settlement account number, opening DealVC fails the front check.
        user.merchantInfo.remove("settleBankAccountNo");
        CollectNewActivity collect = open("/collect/DealVC");
        assertEquals("使用收款功能需要您先绑定支付银行卡", message(dialog()));
        // The positive button goes on to bind a card and sets the withdraw flag.
        press(DialogInterface.BUTTON_POSITIVE);
        next(BindCardStep1Activity.class);
        assertTrue(UserInstance.gotoWithDraw);
    }

    @Test
    public void changingTheSettlementCardShowsTheNewCard() {
        collector("13800000007");
        CollectNewActivity collect = open("/collect/DealVC");
        click(collect, R.id.collect_new_change_settle_card);
        Intent request = next(ChangeSettleCardActivity.class);
        ChangeSettleCardActivity change = show(request);
        assertEquals("张三", text(change, R.id.activity_change_settle_card_name));
        ((EditText) change.findViewById(R.id.change_settle_card_bank_card)).setText("6217000010001234569");
        click(change, R.id.btn_change_settle_card_confirm);
        assertEquals(View.VISIBLE, change.findViewById(R.id.change_settle_card_success).getVisibility());
        // Advancing 1000 ms lets the success view close the screen by itself.
        advance(1000);
        assertTrue(change.isFinishing());
        assertEquals(166, shadowOf(change).getResultCode());
        // The change screen's result, code 166 with its intent, is handed back to the collect
        // screen, which shows the new bank and last four digits.
        shadowOf(collect).receiveResult(request, 166, shadowOf(change).getResultIntent());
        assertEquals("到账银行卡：中国建设银行(4569)", text(collect, R.id.collect_new_bank));
        assertEquals("6217000010001234569", gateway.state.users.get("13800000007").merchantInfo.get("settleBankAccountNo"));
    }

    @Test
    public void aCreditCardCannotBecomeTheSettlementCard() {
        collector("13800000008");
        ChangeSettleCardActivity change = open("/shop/MTChangeSettleCardVC");
        ((EditText) change.findViewById(R.id.change_settle_card_bank_card)).setText("4367420010001237");
        click(change, R.id.btn_change_settle_card_confirm);
        assertEquals("该银行卡不支持结算，请更换储蓄卡", message(dialog()));
        // The refused credit card leaves the stored settlement number at SETTLE_CARD.
        assertEquals(SETTLE_CARD, gateway.state.users.get("13800000008").merchantInfo.get("settleBankAccountNo"));
    }

    @Test
    public void deletingTheFirstDigitOfAGroupedAmountKeepsTheRest() {
        collector("13800000011");
        CollectNewActivity collect = openCollect();
        click(collect, R.id.collect_new_input_amount);
        for (char c : "1234".toCharArray()) {
            click(collect, key(c));
        }
        EditText amount = collect.findViewById(R.id.collect_new_input_amount);
        // The amount is grouped with a comma.
        assertEquals("1,234", amount.getText().toString());
        // With the cursor after the first digit, delete removes that digit: "1,234" becomes "234",
        // with the cursor at 0.
        amount.setSelection(1);
        click(collect, R.id.btn_del);
        assertEquals("234", amount.getText().toString());
        assertEquals(0, amount.getSelectionStart());
    }

    private void faceToFace(CollectNewActivity collect) {
        click(collect, R.id.collect_new_choose_trade_type_layout);
        dialog().findViewById(R.id.trade_type_face_to_face).performClick();
        settle();
    }

    private void payWay(CollectNewActivity collect, String code) {
        LinearLayout ways = collect.findViewById(R.id.collect_new_pay_way_layout);
        ways.findViewWithTag(code).performClick();
        settle();
    }

    /**
     * The record has the fields the coupon line reads: a 0.20% fee discount, a minimum amount, an
     * expiry well ahead, and used=false.
     */
    private static Map<String, Object> coupon(State.User user, String id, String minAmount) {
        Map<String, Object> coupon = new java.util.LinkedHashMap<>();
        coupon.put("couponRecordId", id);
        coupon.put("merchantNo", user.merchantNo);
        coupon.put("couponType", "FEE");
        coupon.put("discount", "0.20");
        coupon.put("discountQuota", "0.20%");
        coupon.put("minAmount", minAmount);
        coupon.put("expireDate", "2099-12-31");
        coupon.put("used", false);
        return coupon;
    }
}
