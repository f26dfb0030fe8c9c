/*
 * Runs the wallet's jobs from the app's main tabs through the wallet screens against the test
 * gateway. The jobs are linking a wallet account by SMS code, binding a card, paying a VIP order
 * with a picked card, listing the supported cards, and certifying a member by card. Each job
 * enters through a route, follows the started screens, types into fields and clicks. It then
 * checks what the screens show and the records the gateway, the app's stored user and the wallet
 * session now hold.
 */
package com.peltero.walletsdk;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.peltero.cp.R;
import com.peltero.cp.base.bean.UserInstance;
import com.peltero.cp.certify.ui.OpenWalletGuideActivity;
import com.peltero.cp.ui.BuyVipActivity;
import com.peltero.cp.ui.VipActivity;
import com.peltero.walletsdk.manager.SessionManager;
import com.peltero.walletsdk.model.helper.TransparentActivity;
import com.peltero.walletsdk.module.card.activity.BindCardActivity;
import com.peltero.walletsdk.module.card.activity.CardListActivity;
import com.peltero.walletsdk.module.card.activity.CardSupportActivity;
import com.peltero.walletsdk.module.home.activity.WalletHomeActivity;
import com.peltero.walletsdk.module.pay.activity.WalletPayActivity;
import com.peltero.walletsdk.module.setting.activity.PayPswSettingActivity;
import com.peltero.walletsdk.module.user.activity.CardCertActivity;
import com.peltero.walletsdk.module.user.activity.WalletLoginActivity;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubs.gateway.VipEndpoints;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The wallet's jobs, each from the app's start through the wallet's own presenters. */
public class WalletJobsTest extends WalletTestCase {
    @Test
    public void linksTheWalletWithAnSmsCodeFromTheOpenWalletScreen() {
        startOnMainTabs();
        // Where no wallet member has been linked yet, the open command with empty data lands on
        // the app's open-wallet guide.
        OpenWalletGuideActivity open = walletRoute("wallet_cmd_open", "", OpenWalletGuideActivity.class);
        click(open, R.id.open_wallet_wallet_login_layout);
        click(open, R.id.btn_open_wallet_submit);
        WalletLoginActivity login = next(WalletLoginActivity.class);
        type(login, R.id.wallet_login_phone, "13900000002");
        click(login, R.id.wallet_login_send);
        // The code typed is the one the gateway recorded for this phone when send was clicked.
        type(login, R.id.wallet_login_code, gateway.state.smsCodes.get("13900000002"));
        click(login, R.id.wallet_login_submit);

        // Linking writes the wallet member number both to the gateway's merchant and to the app's
        // stored auth info, and both linking screens close.
        assertEquals("80000001", merchant.walletMemberNo);
        assertEquals("80000001", UserInstance.get().getAuthUserInfo().getWalletMemberNo());
        assertTrue(UserInstance.get().getAuthUserInfo().isRelationWallet());
        assertTrue(login.isFinishing());
        assertTrue(open.isFinishing());
    }

    @Test
    public void bindsACardThatTheCardListThenShows() {
        startOnMainTabs();
        linkedMember("13900000002", true).put("payPassword", "135790");
        walletRoute("wallet_cmd_me", "", TransparentActivity.class);
        settle();
        WalletHomeActivity home = next(WalletHomeActivity.class);
        click(home, R.id.wallet_home_cards);
        CardListActivity list = next(CardListActivity.class);
        List<View> rows = rows(list);
        assertEquals(1, rows.size());
        // Before any card is bound, the list's single row is the one that leads on to adding a
        // card.
        rows.get(0).performClick();

        // the member's pay password is set: the password screen hands straight on to binding
        assertTrue(next(PayPswSettingActivity.class).isFinishing());
        BindCardActivity bind = next(BindCardActivity.class);
        // The number is typed with spaces; the card row later shows only its last four digits,
        // 0128.
        type(bind, R.id.bind_card_no, "6222 0212 3456 7890 128");
        click(bind, R.id.bind_card_check);
        // Checking the number fills in the bank and card type before any SMS is sent.
        assertEquals("中国工商银行 储蓄卡", text(bind, R.id.bind_card_bank));
        type(bind, R.id.bind_card_phone, "13900000002");
        click(bind, R.id.bind_card_send);
        type(bind, R.id.bind_card_code, gateway.state.smsCodes.get("13900000002"));
        click(bind, R.id.bind_card_confirm);

        assertTrue(bind.isFinishing());
        rows = rows(list);
        // The same list screen is read again after binding and now has two rows, with the new card
        // first.
        assertEquals(2, rows.size());
        assertEquals("中国工商银行", text(rows.get(0), R.id.wallet_card_bank));
        assertEquals("**** 0128 储蓄卡", text(rows.get(0), R.id.wallet_card_no));
    }

    @Test
    public void paysAVipOrderWithACardPickedFromTheList() {
        startOnMainTabs();
        linkedMember("13900000002", true);
        boundCard("MB1", "6222021234567890123", "中国工商银行", "DEBIT");
        Map<String, Object> product = new LinkedHashMap<>();
        product.put("productPatternId", "1");
        product.put("productPattern", "1个月");
        product.put("originalPrice", "36.00");
        product.put("months", 1);
        gateway.state.records("vip-products").add(product);
        ARouter.getInstance().build("/vip/OpenVIPVC").navigation(main);
        // The buy screen is held in a controller so its lifecycle can be driven once the wallet
        // payment is done.
        ActivityController<BuyVipActivity> buy = controller(nextStartedActivity());
        settle();
        click(buy.get(), R.id.vip_buy);

        // With a linked member, buying opens the wallet's pay screen for the 36.00 one-month
        // product.
        WalletPayActivity pay = next(WalletPayActivity.class);
        assertEquals("¥36.00", text(pay, R.id.wallet_pay_amount));
        click(pay, R.id.wallet_pay_card);
        Intent request = nextStartedActivity();
        CardListActivity list = launch(request);
        rows(list).get(0).performClick();
        // Robolectric does not deliver activity results by itself, so the card list's result
        // intent is passed to the pay screen by hand.
        shadowOf(pay).receiveResult(request, Activity.RESULT_OK, shadowOf(list).getResultIntent());
        // The chosen card shows its bank name and the last four digits of 6222021234567890123.
        assertEquals("中国工商银行 **** 0123", text(pay, R.id.wallet_pay_card));
        click(pay, R.id.wallet_pay_submit);

        Map<String, Object> order = gateway.state.records("vip-orders").get(0);
        Map<String, Object> payment = gateway.state.records("wallet-payments").get(0);
        assertEquals(order.get("orderId"), payment.get("orderId"));
        assertEquals("MB1", payment.get("mtBindId"));
        // The wallet payment succeeds and points at bound card MB1, yet the VIP order stays INIT
        // until the gateway marks it paid.
        assertEquals("TH_ORDER_SUCCESS", payment.get("orderStatus"));
        assertEquals("INIT", order.get("orderStatus"));
        assertTrue(pay.isFinishing());

        VipEndpoints.markPaid(gateway.state, (String) order.get("orderId"));
        buy.pause().stop();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        VipActivity centre = launch(nextStartedActivity());
        settle();
        // No membership was seeded here, so the one-month term runs from today.
        assertEquals("有效期至:" + LocalDate.now().plusMonths(1), text(centre, R.id.vip_time));
    }

    @Test
    public void showsTheSupportedCards() {
        startOnMainTabs();
        linkedMember("13900000002", true);
        walletRoute("wallet_cmd_me", "", TransparentActivity.class);
        settle();
        WalletHomeActivity home = next(WalletHomeActivity.class);
        click(home, R.id.wallet_home_support);
        CardSupportActivity support = next(CardSupportActivity.class);
        List<View> rows = rows(support);
        // Four supported cards are listed, and row 0 shows the first bank with its card type.
        assertEquals(4, rows.size());
        assertEquals("中国工商银行", text(rows.get(0), R.id.card_support_bank));
        assertEquals("储蓄卡", text(rows.get(0), R.id.card_support_type));
    }

    @Test
    public void certifiesTheMemberByCardWhenTheWalletIsOpened() {
        startOnMainTabs();
        // Passing false leaves the member uncertified, so opening the wallet sends it through card
        // certification.
        linkedMember("13900000002", false);
        walletRoute("wallet_cmd_open", "", TransparentActivity.class);
        settle();
        CardCertActivity cert = next(CardCertActivity.class);
        type(cert, R.id.card_cert_name, "张三");
        type(cert, R.id.card_cert_id_no, "110101199003077777");
        type(cert, R.id.card_cert_card_no, "6217001234567890122");
        click(cert, R.id.card_cert_check);
        assertEquals("中国建设银行 储蓄卡", text(cert, R.id.card_cert_bank));
        type(cert, R.id.card_cert_phone, "13900000002");
        click(cert, R.id.card_cert_send);
        type(cert, R.id.card_cert_code, gateway.state.smsCodes.get("13900000002"));
        click(cert, R.id.card_cert_confirm);

        assertTrue(cert.isFinishing());
        // Certification is recorded on the wallet session's user, and the checked card is stored
        // in the gateway's wallet-cards records.
        assertTrue(SessionManager.getInstance().getUserInfo().isCertificateSuccess());
        assertEquals("中国建设银行", gateway.state.records("wallet-cards").get(0).get("bankName"));
    }

}
