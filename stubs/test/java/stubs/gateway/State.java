// Part of the stand-in for the payment gateway, which cannot be had here (see Gateway.java).
package stubs.gateway;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * The backend's memory: users and their sessions, and what each area records. Areas keep their own
 * records as JSON-like maps in `records`, keyed by a name of their choosing.
 */
public class State {
    /** The newest app version the backend offers, or null when the app is up to date. */
    public Map<String, Object> appVersion;
    public final Map<String, User> users = new LinkedHashMap<>();
    public final Map<String, User> sessions = new LinkedHashMap<>();
    /** The SMS code last sent to each phone. */
    public final Map<String, String> smsCodes = new LinkedHashMap<>();
    /** Usage events counted: "pageName/eventName". */
    public final List<String> counts = new ArrayList<>();
    public final Map<String, List<Map<String, Object>>> records = new LinkedHashMap<>();
    /** Files served by GET at their path, such as an update package. */
    public final Map<String, byte[]> files = new LinkedHashMap<>();
    private int nextMerchantNo = 10001;

    public List<Map<String, Object>> records(String name) {
        List<Map<String, Object>> list = records.get(name);
        if (list == null) {
            list = new ArrayList<>();
            records.put(name, list);
        }
        return list;
    }

    /** A new user with that phone and password (null for none), with a merchant number of its own. */
    public User addUser(String phone, String password) {
        User user = new User();
        user.phone = phone;
        user.password = password;
        user.merchantNo = String.valueOf(nextMerchantNo++);
        user.inviteCode = "I" + user.merchantNo;
        users.put(phone, user);
        return user;
    }

    /** Opens a session for the user and returns its token. */
    public String login(User user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, user);
        return token;
    }

    public static class User {
        public String phone;
        public String password;
        public String merchantNo;
        /** The real name, once real-name authentication passed. */
        public String name = "";
        public String idCardNo = "";
        public boolean auth;
        public boolean promoter;
        public String inviteCode;
        /** The wallet member this merchant is linked to, or null. */
        public String walletMemberNo;
        /** The shop: null before one is opened, then SETTLED while under review, then COMPLETED. */
        public String shopStatus;
        /** The merchant's onboarding record (opStatus, ID and settlement data); null before one exists. */
        public Map<String, Object> merchantInfo;
        /** Anything else an area keeps about this user or its merchant. */
        public final Map<String, Object> fields = new LinkedHashMap<>();
    }
}
