/*
 * Checks the refusals on the account screens. Some are input rules that the login, old-login and
 * register screens enforce before any request leaves. Others are gateway refusals of a wrong
 * password or SMS code, shown as toasts. Each case asserts the toast text and then that no
 * request, SMS code or next screen followed, so a check moved after the network call would fail
 * here.
 */
package com.peltero.cp.user;

import com.peltero.cp.R;
import com.peltero.cp.user.ui.LoginActivity;
import com.peltero.cp.user.ui.LoginNewActivity;
import com.peltero.cp.user.ui.RegisterActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** What the account presenters refuse themselves, and the gateway's refusals they show. */
public class UserErrorsTest extends UserTestCase {
    /**
     * Login endpoint path, searched for in gateway.requests to prove that a refused login never
     * reached the gateway.
     */
    private static final String LOGIN = "/rest/v1.0/mt-merchant/app-user/login";

    @Test
    public void anEmptyOrMalformedPhoneIsNotSent() {
        LoginNewActivity login = startApp();
        click(login, R.id.btn_user_login);
        assertEquals("请输入手机号", toast());
        // Seven digits is too short for a phone, so the format message is expected here rather
        // than the empty-phone one.
        type(login, R.id.et_user_login_phone, "1380000");
        click(login, R.id.btn_user_login);
        assertEquals("手机号格式有误", toast());
        // Switches to code login; sending a code applies the same phone-format check, and the
        // empty smsCodes map shows that no SMS was issued.
        click(login, R.id.cb_tv_login_code);
        click(login, R.id.btn_user_send_code);
        assertEquals("手机号格式有误", toast());
        assertFalse(gateway.requests.contains(LOGIN));
        assertTrue(gateway.state.smsCodes.isEmpty());

        LoginActivity old = open("/user/LoginOldVC", LoginActivity.class);
        type(old, R.id.et_username, "1380000");
        click(old, R.id.btn_send_verify);
        assertEquals("请输入正确的手机号", toast());
        type(old, R.id.et_username, PHONE);
        // The phone now passes but the code has four digits, and this screen wants six.
        type(old, R.id.et_verifycode, "1234");
        click(old, R.id.btn_confirm);
        assertEquals("请输入6位短信验证码", toast());
        assertFalse(gateway.requests.contains(LOGIN));
    }

    @Test
    public void aWrongPasswordShowsTheGatewaysMessage() {
        gateway.state.addUser(PHONE, "abc12345");
        LoginNewActivity login = startApp();
        type(login, R.id.et_user_login_phone, PHONE);
        type(login, R.id.et_user_login_pwd, "abc99999");
        click(login, R.id.btn_user_login);
        assertEquals("登录密码错误", toast());
        assertFalse(login.isFinishing());
        assertNull(nextStartedActivity());
    }

    @Test
    public void aWrongCodeShowsTheGatewaysMessage() {
        gateway.state.addUser(PHONE, "abc12345");
        LoginNewActivity login = startApp();
        click(login, R.id.cb_tv_login_code);
        type(login, R.id.et_user_login_phone, PHONE);
        String code = sendCode(login, R.id.btn_user_send_code, PHONE);
        // Whatever code was sent, the typed one differs from it: a sent 000000 gets 111111, and
        // anything else gets 000000.
        type(login, R.id.et_user_login_smscode, code.equals("000000") ? "111111" : "000000");
        click(login, R.id.btn_user_login);
        assertEquals("短信验证码错误", toast());
        assertNull(nextStartedActivity());
    }

    @Test
    public void aWeakNewPasswordIsRefused() {
        LoginNewActivity login = startApp();
        click(login, R.id.ll_user_register);
        RegisterActivity register = launch(started(RegisterActivity.class));
        type(register, R.id.et_user_register_phone, PHONE);
        type(register, R.id.et_user_register_smscode, "123456");
        // Eight digits and no letters, so the mixed-characters rule refuses it before the register
        // request is sent.
        type(register, R.id.et_user_register_pwd, "12345678");
        click(register, R.id.btn_user_register);
        assertEquals("密码须为6-16位数字和字符的组合", toast());
        assertFalse(gateway.requests.contains("/rest/v1.0/mt-merchant/app-user/register"));
    }
}
