// Part of the stand-in for the payment gateway, which cannot be had here (see Gateway.java).
package stubs.gateway;

import java.security.SecureRandom;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * User accounts: the login SMS, login by code or password, registration, the SMS code check,
 * setting and changing the password, the password check and logout. Users live in State.users,
 * sessions in State.sessions, the code last sent to each phone in State.smsCodes (used once).
 * A password may be set without a session only right after the step that allows it: an SMS login
 * of a user who has none (LOGIN_PASSWORD) or a checked SMS code (FORGET_PASSWORD); those steps are
 * kept in records("user-password-grants").
 */
public class UserEndpoints implements Gateway.Endpoints {
    private final SecureRandom random = new SecureRandom();

    @Override
    public void register(Gateway gateway) {
        gateway.on("/rest/v1.0/mt-merchant/user/login/sms/send", this::sendSms);
        gateway.on("/rest/v1.0/mt-merchant/app-user/login", this::login);
        gateway.on("/rest/v1.0/mt-merchant/app-user/register", this::register);
        gateway.on("/rest/v1.0/mt-merchant/app-user/check-sms-code", this::checkSmsCode);
        gateway.on("/rest/v1.0/mt-merchant/app-user/modify-password", this::setPassword);
        gateway.on("/rest/v1.0/mt-merchant/app-user/check-user-password", this::checkPassword);
        gateway.on("/rest/v1.0/mt-merchant/user/logout", this::logout);
    }

    /** Sends a new 6-digit code to the phone; the test reads it from State.smsCodes. */
    private Map<String, Object> sendSms(Call call) throws Fail {
        String phone = phone(call);
        call.state().smsCodes.put(phone, String.format("%06d", random.nextInt(1000000)));
        return null;
    }

    /** SMS: a phone not known yet gets an account without a password. PASSWORD: the stored one. */
    private Map<String, Object> login(Call call) throws Fail {
        String phone = phone(call);
        String type = call.require("loginType");
        State.User user = call.state().users.get(phone);
        if ("SMS".equals(type)) {
            useCode(call, phone);
            if (user == null) {
                user = call.state().addUser(phone, null);
            }
            if (user.password == null) {
                grant(call, phone, "LOGIN_PASSWORD");
            }
        } else if ("PASSWORD".equals(type)) {
            String password = call.require("password");
            if (user == null) {
                throw new Fail("MER10011", "该手机号未注册");
            }
            if (user.password == null) {
                throw new Fail("MER10013", "尚未设置登录密码，请使用验证码登录");
            }
            if (!user.password.equals(password)) {
                throw new Fail("MER10012", "登录密码错误");
            }
        } else {
            throw new Fail("MT10001", "不支持的登录方式");
        }
        return userInfo(call, user);
    }

    private Map<String, Object> register(Call call) throws Fail {
        String phone = phone(call);
        if (call.state().users.containsKey(phone)) {
            throw new Fail("MER10010", "该手机号已注册，请直接登录");
        }
        useCode(call, phone);
        State.User user = call.state().addUser(phone, call.require("password"));
        return userInfo(call, user);
    }

    /** A right code for a known phone lets that phone set a new password once (FORGET_PASSWORD). */
    private Map<String, Object> checkSmsCode(Call call) throws Fail {
        String phone = phone(call);
        if (!call.state().users.containsKey(phone)) {
            throw new Fail("MER10011", "该手机号未注册");
        }
        useCode(call, phone);
        grant(call, phone, "FORGET_PASSWORD");
        return null;
    }

    private Map<String, Object> setPassword(Call call) throws Fail {
        String phone = phone(call);
        String password = call.require("password");
        String type = call.require("type");
        State.User user;
        if ("MODIFY_PASSWORD".equals(type)) {
            user = call.user();
            if (!user.phone.equals(phone)) {
                throw new Fail("MER10017", "手机号与登录账号不符");
            }
        } else if ("LOGIN_PASSWORD".equals(type) || "FORGET_PASSWORD".equals(type)) {
            if (!takeGrant(call, phone, type)) {
                throw new Fail("MER10014", "LOGIN_PASSWORD".equals(type) ? "请先使用验证码登录" : "请先验证短信验证码");
            }
            user = call.state().users.get(phone);
        } else {
            throw new Fail("MT10001", "不支持的密码类型");
        }
        user.password = password;
        return null;
    }

    private Map<String, Object> checkPassword(Call call) throws Fail {
        State.User user = call.user();
        if (user.password == null || !user.password.equals(call.require("password"))) {
            throw new Fail("MER10016", "当前密码错误");
        }
        return null;
    }

    /** Ends the session the token names. */
    private Map<String, Object> logout(Call call) throws Fail {
        call.user();
        call.state().sessions.remove(call.token);
        return null;
    }

    private static String phone(Call call) throws Fail {
        String phone = call.require("loginName");
        if (!phone.matches("1[0-9]{10}")) {
            throw new Fail("MER10001", "手机号格式有误");
        }
        return phone;
    }

    /** The code must be the one last sent to the phone; once it matched it is used up. */
    private static void useCode(Call call, String phone) throws Fail {
        String code = call.require("smsCode");
        String sent = call.state().smsCodes.get(phone);
        if (sent == null || !sent.equals(code)) {
            throw new Fail("MER10021", "短信验证码错误");
        }
        call.state().smsCodes.remove(phone);
    }

    private static void grant(Call call, String phone, String type) {
        Map<String, Object> grant = new LinkedHashMap<>();
        grant.put("phone", phone);
        grant.put("type", type);
        call.state().records("user-password-grants").add(grant);
    }

    private static boolean takeGrant(Call call, String phone, String type) {
        List<Map<String, Object>> grants = call.state().records("user-password-grants");
        for (Iterator<Map<String, Object>> it = grants.iterator(); it.hasNext(); ) {
            Map<String, Object> grant = it.next();
            if (phone.equals(grant.get("phone")) && type.equals(grant.get("type"))) {
                it.remove();
                return true;
            }
        }
        return false;
    }

    /** What a login or registration answers and the app stores: the user with a new session. */
    private static Map<String, Object> userInfo(Call call, State.User user) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("accessToken", call.state().login(user));
        reply.put("merchantNo", user.merchantNo);
        reply.put("parentMerchantNo", call.param("parentMerchantNo"));
        reply.put("phoneNumber", user.phone);
        reply.put("hasPassword", user.password != null);
        reply.put("inviteCode", user.inviteCode);
        reply.put("merchantName", user.name);
        return reply;
    }
}
