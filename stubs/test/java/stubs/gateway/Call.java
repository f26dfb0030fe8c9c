// Part of the stand-in for the payment gateway, which cannot be had here (see Gateway.java).
package stubs.gateway;

import java.util.Map;

/** One request as an endpoint sees it: its (decrypted) parameters and its token. */
public class Call {
    public static final String TOKEN_INVALID = "99001023";
    public final Gateway gateway;
    public final Map<String, String> params;
    public final String token;

    Call(Gateway gateway, Map<String, String> params, String token) {
        this.gateway = gateway;
        this.params = params;
        this.token = token;
    }

    public State state() {
        return gateway.state;
    }

    /** The parameter, or "" when it was not sent. */
    public String param(String name) {
        String value = params.get(name);
        return value == null ? "" : value;
    }

    /** The parameter; a refusal when it is missing or blank. */
    public String require(String name) throws Fail {
        String value = param(name);
        if (value.isEmpty()) {
            throw new Fail("MT10001", "参数" + name + "不能为空");
        }
        return value;
    }

    /** The user whose session the token names; the token-invalid refusal otherwise. */
    public State.User user() throws Fail {
        State.User user = token == null ? null : state().sessions.get(token);
        if (user == null) {
            throw new Fail(TOKEN_INVALID, "登录已失效，请重新登录");
        }
        return user;
    }
}
