/*
 * Logs in through the stub gateway in four ways: by password, by SMS code, by code for a phone the
 * gateway lacks, and on the older SMS screen. Each test ends on the main screen, and
 * assertLoggedIn checks the result for PHONE. The code paths get their code from sendCode, which
 * is given the screen's send button and the phone.
 */
package com.peltero.cp.user;

import android.content.Intent;
import android.view.View;

import com.peltero.cp.R;
import com.peltero.cp.main.MainActivity;
import com.peltero.cp.user.ui.LoginActivity;
import com.peltero.cp.user.ui.LoginNewActivity;
import com.peltero.cp.user.ui.SetPwdActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class LoginTest extends UserTestCase {
    @Test
    public void logInWithThePassword() {
        // The gateway knows PHONE with this password before the app starts.
        gateway.state.addUser(PHONE, "abc12345");
        LoginNewActivity login = startApp();
        type(login, R.id.et_user_login_phone, PHONE);
        type(login, R.id.et_user_login_pwd, "abc12345");
        click(login, R.id.btn_user_login);
        started(MainActivity.class);
        // The login screen finishes once the main screen has been started.
        assertTrue(login.isFinishing());
        assertLoggedIn(PHONE);
    }

    @Test
    public void logInWithACode() {
        gateway.state.addUser(PHONE, "abc12345");
        LoginNewActivity login = startApp();
        // The code toggle swaps the password input for the code input.
        click(login, R.id.cb_tv_login_code);
        assertEquals(View.VISIBLE, login.findViewById(R.id.rl_login_input_code).getVisibility());
        assertEquals(View.GONE, login.findViewById(R.id.rl_login_input_pwd).getVisibility());
        type(login, R.id.et_user_login_phone, PHONE);
        String code = sendCode(login, R.id.btn_user_send_code, PHONE);
        assertFalse("the send button waits out its countdown", login.findViewById(R.id.btn_user_send_code).isEnabled());
        type(login, R.id.et_user_login_smscode, code);
        click(login, R.id.btn_user_login);
        started(MainActivity.class);
        assertLoggedIn(PHONE);
    }

    /** A phone the gateway did not know logs in by code, then must set a password (LOGIN_PASSWORD). */
    @Test
    public void aCodeLoginWithoutAPasswordSetsOneFirst() {
        LoginNewActivity login = startApp();
        click(login, R.id.cb_tv_login_code);
        type(login, R.id.et_user_login_phone, PHONE);
        type(login, R.id.et_user_login_smscode, sendCode(login, R.id.btn_user_send_code, PHONE));
        click(login, R.id.btn_user_login);
        Intent next = started(SetPwdActivity.class);
        // This extra tells the set-password screen that it is setting the first login password.
        assertEquals("LOGIN_PASSWORD", next.getStringExtra("nav_send_key_set_pwd_type"));
        SetPwdActivity setPwd = launch(next);
        type(setPwd, R.id.et_user_set_pwd, "abc12345");
        click(setPwd, R.id.btn_set_pwd_next);
        started(MainActivity.class);
        assertTrue(login.isFinishing());
        // Both the login screen and the set-password screen close once the main screen starts.
        assertTrue(setPwd.isFinishing());
        // The new password is stored on the gateway's user record for PHONE.
        assertEquals("abc12345", gateway.state.users.get(PHONE).password);
        assertLoggedIn(PHONE);
    }

    /** The older SMS screen, which a notification opens for a logged-out user; its layout drives the presenter. */
    @Test
    public void logInOnTheOlderScreen() {
        gateway.state.addUser(PHONE, "abc12345");
        LoginActivity login = open("/user/LoginOldVC", LoginActivity.class);
        // The send button stays disabled until a phone is typed.
        assertFalse(login.findViewById(R.id.btn_send_verify).isEnabled());
        type(login, R.id.et_username, PHONE);
        assertTrue(login.findViewById(R.id.btn_send_verify).isEnabled());
        type(login, R.id.et_verifycode, sendCode(login, R.id.btn_send_verify, PHONE));
        // The confirm button becomes enabled once both the phone and the code are filled in.
        assertTrue(login.findViewById(R.id.btn_confirm).isEnabled());
        click(login, R.id.btn_confirm);
        started(MainActivity.class);
        assertTrue(login.isFinishing());
        assertLoggedIn(PHONE);
    }
}
