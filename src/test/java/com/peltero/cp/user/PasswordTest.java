/*
 * Covers both password paths that end in the shared set-password screen. The forgotten path starts
 * from the login screen and is checked by SMS code. The changed path starts by route for a
 * logged-in user, who first gives the current password. The set-password screen learns which case
 * it is from the nav_send_key_set_pwd_type extra. Each test proves the result by logging in with
 * the new password.
 */
package com.peltero.cp.user;

import android.content.Intent;
import android.widget.TextView;

import com.peltero.cp.R;
import com.peltero.cp.main.MainActivity;
import com.peltero.cp.user.ui.ForgetPwdActivity;
import com.peltero.cp.user.ui.LoginNewActivity;
import com.peltero.cp.user.ui.ModifyPwdActivity;
import com.peltero.cp.user.ui.SetPwdActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class PasswordTest extends UserTestCase {
    /** From the login screen: the SMS code is checked, a new password set (FORGET_PASSWORD), and it logs in. */
    @Test
    public void forgottenPassword() {
        gateway.state.addUser(PHONE, "abc12345");
        LoginNewActivity login = startApp();
        // The phone is typed before tapping forget password. The same login screen is used at the
        // end, so this phone is still there for the new login.
        type(login, R.id.et_user_login_phone, PHONE);
        click(login, R.id.tv_forget_pwd);
        ForgetPwdActivity forget = launch(started(ForgetPwdActivity.class));
        type(forget, R.id.et_user_forget_smscode, sendCode(forget, R.id.btn_user_send_code, PHONE));
        click(forget, R.id.btn_forget_next);
        Intent next = started(SetPwdActivity.class);
        assertEquals("FORGET_PASSWORD", next.getStringExtra("nav_send_key_set_pwd_type"));
        SetPwdActivity setPwd = launch(next);
        type(setPwd, R.id.et_user_set_pwd, "xyz98765");
        click(setPwd, R.id.btn_set_pwd_next);
        assertEquals("修改成功", toast());
        // Both password screens finish while the login screen stays open beneath them, ready for
        // the new password.
        assertTrue(forget.isFinishing());
        assertTrue(setPwd.isFinishing());
        assertFalse(login.isFinishing());

        type(login, R.id.et_user_login_pwd, "xyz98765");
        click(login, R.id.btn_user_login);
        started(MainActivity.class);
        assertLoggedIn(PHONE);
    }

    /** A logged-in user gives the current password, sets a new one (MODIFY_PASSWORD) and logs in with it. */
    @Test
    public void changePassword() {
        loggedIn(PHONE);
        ModifyPwdActivity modify = open("/user/ModifyPasswordVC", ModifyPwdActivity.class);
        // The masked phone keeps its first three and last four digits.
        assertEquals("138****0001", ((TextView) modify.findViewById(R.id.tv_modify_phone)).getText().toString());
        // The current password, which is checked before a new one may be set.
        type(modify, R.id.et_user_modify_pwd, "abc12345");
        click(modify, R.id.btn_modify_pwd_next);
        Intent next = started(SetPwdActivity.class);
        assertEquals("MODIFY_PASSWORD", next.getStringExtra("nav_send_key_set_pwd_type"));
        SetPwdActivity setPwd = launch(next);
        type(setPwd, R.id.et_user_set_pwd, "new12345");
        click(setPwd, R.id.btn_set_pwd_next);
        assertTrue(modify.isFinishing());
        assertTrue(setPwd.isFinishing());

        // The login screen opened afterwards fills in the phone by itself.
        LoginNewActivity login = open("/user/LoginVC", LoginNewActivity.class);
        assertEquals(PHONE, ((TextView) login.findViewById(R.id.et_user_login_phone)).getText().toString());
        type(login, R.id.et_user_login_pwd, "new12345");
        click(login, R.id.btn_user_login);
        started(MainActivity.class);
        assertLoggedIn(PHONE);
    }
}
