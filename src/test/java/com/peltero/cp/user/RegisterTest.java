/*
 * Drives registration from the login screen to the main screen against the test gateway. It checks
 * that the phone typed at login carries over, and that the SMS code the gateway sent is accepted.
 * It then checks that the new account's password and session end up in the gateway's state.
 */
package com.peltero.cp.user;

import android.widget.TextView;

import com.peltero.cp.R;
import com.peltero.cp.main.MainActivity;
import com.peltero.cp.user.ui.LoginNewActivity;
import com.peltero.cp.user.ui.RegisterActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class RegisterTest extends UserTestCase {
    @Test
    public void registerWithTheCodeTheGatewaySent() {
        LoginNewActivity login = startApp();
        type(login, R.id.et_user_login_phone, PHONE);
        click(login, R.id.ll_user_register);
        RegisterActivity register = launch(started(RegisterActivity.class));
        assertEquals(PHONE, ((TextView) register.findViewById(R.id.et_user_register_phone)).getText().toString());
        type(register, R.id.et_user_register_smscode, sendCode(register, R.id.btn_user_send_code, PHONE));
        type(register, R.id.et_user_register_pwd, "abc12345");
        click(register, R.id.btn_user_register);
        started(MainActivity.class);
        // Both the login and register screens must be finishing once the main screen starts, so
        // neither is left behind it.
        assertTrue(login.isFinishing());
        assertTrue(register.isFinishing());
        assertEquals("abc12345", gateway.state.users.get(PHONE).password);
        assertLoggedIn(PHONE);
    }
}
