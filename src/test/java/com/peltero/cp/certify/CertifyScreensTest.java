/*
 * Drives onboarding screens off the main path through CertifyTestCase's helpers against the stub
 * gateway state. idDone prepares a user whose ID step is already recorded, so the collect route
 * opens the open-shop screen. Each test then reads texts, started intents and the stub user's
 * fields. Permissions are granted in home() and may be taken back afterwards to reach the asking
 * branch.
 */
package com.peltero.cp.certify;

import android.Manifest;
import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.kernal.passportreader.sdk.CameraActivityB;
import com.peltero.cp.R;
import com.peltero.cp.base.BaseActivity;
import com.peltero.cp.certify.ui.CertifyNameActivity;
import com.peltero.cp.certify.ui.GuideActivity;
import com.peltero.cp.certify.ui.OpenInviteGuideActivity;
import com.peltero.cp.certify.ui.OpenShopGuideActivity;
import com.peltero.cp.certify.ui.OpenWalletGuideActivity;
import com.peltero.walletsdk.model.helper.TransparentActivity;
import com.peltero.cp.certify.ui.SupportBanksActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import stubs.gateway.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The onboarding screens off the main path, and the refusals along it. */
public class CertifyScreensTest extends CertifyTestCase {
    /**
     * These are only the bytes of the picture file that takePicture hands to the capture screen;
     * the card number being checked is typed with typeField beforehand.
     */
    private static final byte[] CARD = {1, 2, 3};

    /** A merchant whose ID step is done: the collect button leads to the open-shop screen. */
    private State.User idDone(String phone) {
        State.User user = loggedIn(phone);
        // This name reappears in the card camera's prompt that the first test asserts.
        user.name = "李四";
        user.auth = true;
        user.merchantInfo = new HashMap<>();
        // BASIC is the opStatus that confirming the ID data leaves in OnboardingTest, so this user
        // starts where that step ends.
        user.merchantInfo.put("opStatus", "BASIC");
        user.merchantInfo.put("legalName", user.name);
        return user;
    }

    /** Open shop shows the fee products; the card step refuses a bank that does not settle and a wrong number. */
    @Test
    public void openShopContinuesWithACardThatCanSettle() throws Exception {
        idDone("13800000021");
        // This record is added to the gateway's fee-products list; the open-shop screen shows its
        // feeProductName in brackets after the quick-pay label.
        Map<String, Object> wallet = new LinkedHashMap<>();
        wallet.put("feeProduct", "MT_WALLET");
        wallet.put("feeProductName", "钱包支付");
        gateway.state.records("fee-products").add(wallet);
        home();
        // The answer is ignored; the call is made so the refused route starts the open-shop
        // screen.
        passes("/collect/DealVC");
        OpenShopGuideActivity openShop = next();
        assertEquals("快捷支付(钱包支付)", text(openShop, R.id.item_open_shop_product_fee_name));
        assertEquals("继续绑定储蓄卡", text(openShop, R.id.open_shop_submit));
        click(openShop, R.id.open_shop_submit);
        CameraActivityB camera = next();
        assertEquals("请拍摄李四本人的储蓄卡", text(camera, R.id.tv_reject_recog));
        // The number is typed before the shot because the card is read from this field, not from
        // the picture bytes.
        typeField(camera, "cardNum", "6226301234567896");
        takePicture(camera, R.id.imbtn_takepic, CARD);
        assertEquals("暂不支持该银行的储蓄卡结算，请更换银行卡", dialogMessage());
        // The negative button of the refusal dialog leads to the list of banks that settle.
        dialogButton(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(SupportBanksActivity.class.getName(), nextStartedActivity().getComponent().getClassName());

        // A second number on the same camera is refused as a wrong number, not as a bank that
        // cannot settle.
        typeField(camera, "cardNum", "6222021234567890127");
        takePicture(camera, R.id.imbtn_takepic, CARD);
        assertEquals("银行卡号有误，请核对", dialogMessage());
    }

    /** A camera granted only when asked leads on to the merchant's step, as the button does. */
    @Test
    public void theCameraGrantedWhenAskedLeadsToTheCardStep() {
        idDone("13800000025");
        home();
        // home() granted the camera, so it is denied here to make the open-shop button ask for it.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        passes("/collect/DealVC");
        OpenShopGuideActivity openShop = next();
        click(openShop, R.id.open_shop_submit);
        ShadowActivity.PermissionsRequest asked = shadowOf(openShop).getLastRequestedPermission();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        // new int[n] is all zeros, which is PERMISSION_GRANTED, so every requested permission
        // reads as granted.
        openShop.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[asked.requestedPermissions.length]);
        assertEquals(CameraActivityB.class.getName(), nextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void guideMarksTheIdStepsDoneAndListsTheSettlingBanks() {
        idDone("13800000022");
        BaseActivity home = home();
        passes("/collect/DealVC");
        // Drains the open-shop intent, so the next started activity read below belongs to the
        // guide.
        nextStartedActivity();
        go(home, "/certify/MTCertifyExplainVC");
        GuideActivity guide = next();
        // The ID-front mark shows because idDone recorded the ID step.
        assertEquals(View.VISIBLE, guide.findViewById(R.id.cer_idfront_sel).getVisibility());
        assertEquals("继续绑定储蓄卡", text(guide, R.id.cer_btn_guide));
        click(guide, R.id.cer_btn_guide);
        assertEquals(CameraActivityB.class.getName(), nextStartedActivity().getComponent().getClassName());

        click(guide, R.id.tv_support_banks);
        SupportBanksActivity banks = next();
        RecyclerView list = (RecyclerView) banks.findViewById(R.id.cer_rcv_banks);
        // Without a measure and layout pass the RecyclerView creates no child views, and
        // getChildAt(0) would return null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals(4, list.getAdapter().getItemCount()); // the debit cards of settling banks, no credit card
        assertEquals("中国工商银行", ((TextView) list.getChildAt(0).findViewById(R.id.tv_bank_name)).getText().toString());
    }

    @Test
    public void theInvitationSendsAnUncertifiedUserThroughRealNameFirst() {
        State.User user = loggedIn("13800000025");
        BaseActivity home = home();
        go(home, "/certify/OpenInvitationVC");
        OpenInviteGuideActivity invite = next();
        // For an uncertified user this text status shows; the certified case in
        // CertifyInterceptorTest shows the image status instead.
        assertEquals(View.VISIBLE, invite.findViewById(R.id.tv_auth_status).getVisibility());
        click(invite, R.id.btn_open_invite_submit);
        CertifyNameActivity realName = next();
        type(realName, R.id.certify_name_et, "王五");
        type(realName, R.id.certify_name_idcard_number, "110101199003077774");
        // A successful real name leads straight on to the invitation: the wallet dialog shows, and
        // both flags are set without a second tap.
        click(realName, R.id.certify_name_submit);
        assertEquals("邀请奖励将发放至钱包，请先开通钱包", dialogMessage());
        assertTrue(user.auth && user.promoter);
    }

    @Test
    public void theAppAccountLinksTheWallet() {
        State.User user = certifiedMerchant("13800000026");
        BaseActivity home = home();
        assertNull(user.walletMemberNo);
        // The route is built by hand because it needs the wallet_cmd extra, which go() cannot add.
        ARouter.getInstance().build("/certify/OpenWalletVC").withString("wallet_cmd", "wallet_cmd_open").navigation(home);
        OpenWalletGuideActivity wallet = next();
        // The phone number keeps its first three and last four digits, and the four digits between
        // are masked.
        assertEquals("138****0026", text(wallet, R.id.open_wallet_phone_tv));
        click(wallet, R.id.btn_open_wallet_submit);
        assertNotNull(user.walletMemberNo);
        assertTrue(wallet.isFinishing());
        assertEquals("linked: the wallet module opens, not this screen again",
                TransparentActivity.class.getName(), nextStartedActivity().getComponent().getClassName());
    }
}
