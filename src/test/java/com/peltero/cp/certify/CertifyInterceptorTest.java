/*
 * Checks how the route interceptors answer each kind of route. passes() reports whether a path
 * gets through, and the started intents and shown screens show where a refused route sends the
 * user.
 */
package com.peltero.cp.certify;

import android.view.View;

import com.peltero.cp.R;
import com.peltero.cp.certify.ui.CertifyNameActivity;
import com.peltero.cp.certify.ui.OpenInviteGuideActivity;
import com.peltero.cp.certify.ui.OpenWalletGuideActivity;

import org.junit.Test;

import stubs.gateway.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The route gate's branches besides the shop check (which OnboardingTest goes through). */
public class CertifyInterceptorTest extends CertifyTestCase {
    /** A certified merchant opens the invitation feature where a promoter route sends it. */
    @Test
    public void promoterRoutesPassOnceTheInvitationIsOpened() {
        State.User user = certifiedMerchant("13800000011");
        home();
        // The first check is refused, and it starts the invitation screen that next() then shows.
        assertFalse(passes("/webVerify/MTWebviewVC"));
        OpenInviteGuideActivity invite = next();
        assertEquals(View.VISIBLE, invite.findViewById(R.id.iv_auth_status).getVisibility());
        // Submitting makes the stub user a promoter and ends on the open-the-wallet dialog.
        click(invite, R.id.btn_open_invite_submit);
        assertEquals("邀请奖励将发放至钱包，请先开通钱包", dialogMessage());
        assertTrue(user.promoter);
        // The same path now passes, since only user.promoter changed between the two checks.
        assertTrue(passes("/webVerify/MTWebviewVC"));
    }

    @Test
    public void certifyRoutesNeedTheRealName() {
        State.User user = loggedIn("13800000012");
        home();
        assertFalse(passes("/invitation/MyInvitersVC"));
        assertEquals(CertifyNameActivity.class.getName(), nextStartedActivity().getComponent().getClassName());
        // Setting auth on the gateway's user record is enough for the route to pass, with no
        // screen in between.
        user.auth = true;
        assertTrue(passes("/invitation/MyInvitersVC"));
    }

    @Test
    public void theWalletRouteOffersToOpenTheWalletUntilOneIsLinked() {
        loggedIn("13800000013");
        home();
        assertFalse(passes("/invite/walletPre"));
        assertEquals(OpenWalletGuideActivity.class.getName(), nextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void otherRoutesPassWithoutAsking() {
        loggedIn("13800000014");
        home();
        assertTrue(passes("/certify/OpenShopVC"));
        // The gateway recorded no request at all, so neither home() nor this check asked the
        // server.
        assertTrue(gateway.requests.isEmpty());
    }
}
