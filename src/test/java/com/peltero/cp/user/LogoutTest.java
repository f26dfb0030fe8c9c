/*
 * Logs out from the settings screen of a logged-in user, once normally and once after the gateway
 * has dropped every session. Both tests end on the login screen with no access token held locally.
 */
package com.peltero.cp.user;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.peltero.cp.R;
import com.peltero.cp.base.bean.UserInstance;
import com.peltero.cp.me.ui.SettingActivity;
import com.peltero.cp.user.ui.LoginNewActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class LogoutTest extends UserTestCase {
    @Test
    public void logOutFromTheSettings() {
        loggedIn(PHONE);
        SettingActivity settings = open("/me/SettingVC", SettingActivity.class);
        click(settings, R.id.btn_confirm);
        LoginNewActivity login = launch(started(LoginNewActivity.class));
        assertTrue(settings.isFinishing());
        // Logging out ends the gateway's session as well as clearing the local token.
        assertTrue("the gateway ended the session", gateway.state.sessions.isEmpty());
        assertNull(UserInstance.get().getUserInfo().getAccessToken());
        // The login screen comes back with the phone already filled in.
        assertEquals(PHONE, ((TextView) login.findViewById(R.id.et_user_login_phone)).getText().toString());
    }

    /** A session the gateway no longer knows (99001023): the user is told and sent to log in again. */
    @Test
    public void anEndedSessionLeadsBackToTheLogin() {
        loggedIn(PHONE);
        SettingActivity settings = open("/me/SettingVC", SettingActivity.class);
        // Clearing the gateway's sessions makes the logout request's session unknown, which brings
        // up the expired-login dialog.
        gateway.state.sessions.clear();
        click(settings, R.id.btn_confirm);
        assertEquals("登录已失效，请重新登录", dialogMessage());
        ((AlertDialog) dialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        started(LoginNewActivity.class);
        assertTrue(settings.isFinishing());
        assertNull(UserInstance.get().getUserInfo().getAccessToken());
    }
}
