/*
 * Seeds the test gateway's state with a wallet member linked to the merchant, and sometimes a
 * bound card. Each test then types into and clicks through the wallet screens. It asserts the
 * toast shown, the screen started next, and that no link, SMS code or gateway record was made
 * where the flow refuses.
 */
package com.peltero.walletsdk;

import android.Manifest;

import com.peltero.cp.R;
import com.peltero.walletsdk.listener.OnLinkWalletResultListener;
import com.peltero.walletsdk.model.helper.TransparentActivity;
import com.peltero.walletsdk.module.card.activity.BindCardActivity;
import com.peltero.walletsdk.module.card.activity.CardListActivity;
import com.peltero.walletsdk.module.home.activity.WalletHomeActivity;
import com.peltero.walletsdk.module.pay.activity.WalletPayActivity;
import com.peltero.walletsdk.module.setting.activity.PayPswSettingActivity;
import com.peltero.walletsdk.module.user.activity.CardCertActivity;
import com.peltero.walletsdk.module.user.activity.WalletLoginActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The wallet's refusals and branches. */
public class WalletRulesTest extends WalletTestCase {
    /**
     * One slot that the login listener fills with the member number it is handed. JUnit makes a
     * new instance for each test, so it starts null and stays null while no wallet is linked.
     */
    private final String[] linked = new String[1];

    /**
     * Starts the wallet login for the merchant and expects the login screen next. It enters the
     * phone and asks for an SMS code, leaving the code and submit steps to the caller.
     */
    private WalletLoginActivity login(String phone) {
        WalletManager.getInstance().loginWallet(main, merchant.merchantNo, "1000000001", new OnLinkWalletResultListener() {
            @Override
            public void linkWalletResult(String memberNo) {
                linked[0] = memberNo;
            }
        });
        WalletLoginActivity login = next(WalletLoginActivity.class);
        type(login, R.id.wallet_login_phone, phone);
        click(login, R.id.wallet_login_send);
        return login;
    }

    @Test
    public void aWalletOfAnotherMerchantIsNotLinked() {
        startOnMainTabs();
        Map<String, Object> member = linkedMember("13900000002", true);
        // Moves the seeded member to another merchant number, so the link step is expected to
        // refuse it.
        member.put("merchantNo", "99999");
        // Clears the link that linkedMember set, so the assertion below shows that the refused
        // login set none.
        merchant.walletMemberNo = null;
        WalletLoginActivity login = login("13900000002");
        // The code the gateway state holds for this phone after the send click above.
        type(login, R.id.wallet_login_code, gateway.state.smsCodes.get("13900000002"));
        click(login, R.id.wallet_login_submit);

        assertEquals("该钱包已关联其他商户", ShadowToast.getTextOfLatestToast());
        assertNull(linked[0]);
        assertNull(merchant.walletMemberNo);
        assertFalse(login.isFinishing());
    }

    @Test
    public void aWrongSmsCodeLinksNothing() {
        startOnMainTabs();
        WalletLoginActivity login = login("13900000002");
        // Picks a code that surely differs from the one sent: 111111 when the sent code is 000000,
        // else 000000.
        type(login, R.id.wallet_login_code, "000000".equals(gateway.state.smsCodes.get("13900000002")) ? "111111" : "000000");
        click(login, R.id.wallet_login_submit);

        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertNull(linked[0]);
        // This test seeds no member, so an empty list shows the failed login created none.
        assertTrue(gateway.state.records("wallet-members").isEmpty());
    }

    @Test
    public void anUncertifiedMemberIsSentToCertifyBeforeBinding() {
        BindCardActivity bind = bindScreen(false);
        type(bind, R.id.bind_card_no, "6222021234567890123");
        click(bind, R.id.bind_card_check);

        assertTrue(bind.isFinishing());
        // The bind screen closes and hands over to certification instead of checking the card.
        assertEquals(CardCertActivity.class.getName(), nextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aCardBoundAlreadyIsRefused() {
        BindCardActivity bind = bindScreen(true);
        boundCard("MB1", "6222021234567890123", "中国工商银行", "DEBIT");
        type(bind, R.id.bind_card_no, "6222021234567890123");
        click(bind, R.id.bind_card_check);

        assertEquals("该卡已绑定", ShadowToast.getTextOfLatestToast());
        // No bank is filled in for the refused card.
        assertEquals("", text(bind, R.id.bind_card_bank));
    }

    @Test
    public void aNumberChangedAfterItsCheckIsNotOrderedWithTheCheckedBank() {
        BindCardActivity bind = bindScreen(true);
        // The number is checked with spaces, then a different number is typed before the SMS send.
        // The send must be refused, and no code is stored for the phone.
        type(bind, R.id.bind_card_no, "6222 0212 3456 7890 128");
        click(bind, R.id.bind_card_check);
        type(bind, R.id.bind_card_no, "6228 4812 3456 7890 128");
        type(bind, R.id.bind_card_phone, "13900000002");
        click(bind, R.id.bind_card_send);

        assertEquals("请先确认银行卡号", ShadowToast.getTextOfLatestToast());
        assertNull(gateway.state.smsCodes.get("13900000002"));
    }

    /** The bind-card screen of a member linked to the wallet, opened from the main tabs. */
    private BindCardActivity bindScreen(boolean certified) {
        startOnMainTabs();
        linkedMember("13900000002", certified);
        // Passes the member number that linkedMember seeds.
        WalletManager.getInstance().init(RuntimeEnvironment.getApplication(), "", "80000099");
        BindCardActivity.start(main);
        return next(BindCardActivity.class);
    }

    @Test
    public void aMemberWithAPayPasswordGoesStraightToBinding() {
        startOnMainTabs();
        // With a pay password stored, the pay-password screen is expected to finish at once and
        // start binding.
        linkedMember("13900000002", true).put("payPassword", "135790");
        walletRoute("wallet_cmd_open", "", TransparentActivity.class);
        settle();
        click(next(WalletHomeActivity.class), R.id.wallet_home_cards);
        // The first laid-out row of the card list is clicked, and the pay-password screen is
        // expected next.
        rows(next(CardListActivity.class)).get(0).performClick();
        PayPswSettingActivity psw = next(PayPswSettingActivity.class);

        assertTrue(psw.isFinishing());
        assertEquals(BindCardActivity.class.getName(), nextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void payingNeedsACard() {
        startOnMainTabs();
        linkedMember("13900000002", true);
        WalletPayActivity pay = walletRoute("wallet_cmd_pay", "{\"orderId\":\"V1001\"}", WalletPayActivity.class);
        click(pay, R.id.wallet_pay_submit);

        assertEquals("请选择银行卡", ShadowToast.getTextOfLatestToast());
        // The refused pay leaves no payment record.
        assertTrue(gateway.state.records("wallet-payments").isEmpty());
    }

    @Test
    public void scanningAsksForTheCamera() {
        startOnMainTabs();
        linkedMember("13900000002", true);
        TransparentActivity camera = walletRoute("wallet_cmd_scan", "", TransparentActivity.class);
        // Answers the screen's own camera request, reusing its request code, with -1, which is
        // PackageManager.PERMISSION_DENIED.
        camera.onRequestPermissionsResult(shadowOf(camera).getLastRequestedPermission().requestCode,
                new String[]{Manifest.permission.CAMERA}, new int[]{-1});
        assertEquals("请允许使用相机", ShadowToast.getTextOfLatestToast());
        assertTrue(camera.isFinishing());

        // Granting the camera beforehand lets the scan route pass the permission step and reach
        // the unsupported-scan toast.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        walletRoute("wallet_cmd_scan", "", TransparentActivity.class);
        assertEquals("暂不支持扫码付款", ShadowToast.getTextOfLatestToast());
    }
}
