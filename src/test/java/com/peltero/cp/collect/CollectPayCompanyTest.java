/*
 * Robolectric tests of the collect screens of a pay company. Each screen is opened by router path
 * with the company code as an extra. The tests check the account and fee shown, the trade the
 * gateway records on submit, the refusal of an amount under the minimum, and the dialog for a shop
 * not yet open. Users are set up by phone number through the helpers of CollectTestCase and read
 * back from gateway.state.
 */
package com.peltero.cp.collect;

import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.peltero.cp.R;
import com.peltero.cp.collect.ui.CollectChanPayActivity;
import com.peltero.cp.collect.ui.CollectJFTActivity;
import com.peltero.cp.utils.ConstantConfig;

import org.junit.Test;

import java.util.Arrays;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Collecting through the pay company the web page names (SmartPay and JFT screens). */
public class CollectPayCompanyTest extends CollectTestCase {

    @Test
    public void smartPayCollectsThroughItsCompany() {
        // Sets up a merchant able to collect; its merchantNo is read back from the gateway's user
        // record below.
        collector("13800000031");
        CollectChanPayActivity pay = open(ARouter.getInstance().build("/collect/SmartPayVC")
                .withString("sp_ke_current_company_code", ConstantConfig.CHANPAY_COMPANY));
        // The account shown must end in "C" followed by that merchant number.
        assertTrue(text(pay, R.id.collect_chan_pay_account).endsWith("支付账户：C" + gateway.state.users.get("13800000031").merchantNo));
        click(pay, R.id.chanpay_fee_introduce);
        RecyclerView fees = (RecyclerView) dialog().findViewById(R.id.chanpay_fee_introduce);
        // The fee explanation dialog lists 0.55% as its first row.
        assertEquals("0.55%", ((TextView) fees.getChildAt(0).findViewById(R.id.item_chan_pay_fee_tv)).getText().toString());

        typeAmount(pay, R.id.collect_chan_pay_input_amount, "100");
        click(pay, R.id.collect_pay_submit);
        // The trade has no payment yet, so it stays INIT; the amount 100 is recorded with two
        // decimals.
        Map<String, Object> trade = lastTrade(gateway.state);
        assertEquals(Arrays.asList("100.00", ConstantConfig.CHANPAY_COMPANY, "QUICK_PAY", "FLAT_ACCOUNT", "INIT"),
                Arrays.asList(trade.get("amount"), trade.get("payCompany"), trade.get("payWay"),
                        trade.get("salesWay"), trade.get("status")));
    }

    @Test
    public void aCompanyThatOnlySharesOnlineCollectsOnline() {
        // The merchant's own "salesWays" field narrows the offer to ONLINE. The screen then offers
        // sharing to WeChat and the trade records ONLINE.
        collector("13800000033").fields.put("salesWays", "ONLINE");
        CollectChanPayActivity pay = open(ARouter.getInstance().build("/collect/SmartPayVC")
                .withString("sp_ke_current_company_code", ConstantConfig.CHANPAY_COMPANY));
        assertEquals("分享至微信收款", text(pay, R.id.collect_chan_pay_trade_type));
        typeAmount(pay, R.id.collect_chan_pay_input_amount, "100");
        click(pay, R.id.collect_pay_submit);
        assertEquals("ONLINE", lastTrade(gateway.state).get("salesWay"));
    }

    @Test
    public void jftQuotesTheFeeAndRefusesAnAmountUnderTheMinimum() {
        collector("13800000032");
        CollectJFTActivity pay = open(ARouter.getInstance().build("/collect/MTJFTPayVC")
                .withString("sp_ke_current_company_code", "JFT"));
        // 5 is under the 10.00 minimum. A toast appears on entry, and the submit that follows
        // records no trade.
        typeAmount(pay, R.id.collect_jft_input_amount, "5");
        assertEquals("低于最低限额10.00，请重新输入", toast());
        click(pay, R.id.collect_pay_submit);
        assertTrue(gateway.state.records("trades").isEmpty());

        // Focuses the amount and deletes the single digit before the next amount is typed.
        click(pay, R.id.collect_jft_input_amount);
        click(pay, R.id.btn_del);
        typeAmount(pay, R.id.collect_jft_input_amount, "200");
        // The fee is 200 × 0.55% = 1.10, and the amount shown is 200 − 1.10 = 198.90.
        assertEquals("手续费：1.10元", text(pay, R.id.collect_jft_fee_tv));
        assertTrue(text(pay, R.id.collect_jft_amount_tv).endsWith("¥198.90"));
        click(pay, R.id.collect_pay_submit);
        assertEquals("JFT", lastTrade(gateway.state).get("payCompany"));
    }

    /** Mended: the "open the business first" dialog never showed (failed URL compared with the old path). */
    @Test
    public void aShopNotOpenIsAskedToOpenTheBusiness() {
        // Only logged in, not set up to collect, so the screen opens with the dialog asking to
        // open the business; its negative button finishes the screen.
        loggedIn("13800000033");
        CollectChanPayActivity pay = open(ARouter.getInstance().build("/collect/SmartPayVC")
                .withString("sp_ke_current_company_code", ConstantConfig.CHANPAY_COMPANY));
        assertEquals("使用本服务，需要您提交个人信息完成业务开通", message(dialog()));
        press(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(pay.isFinishing());
    }
}
