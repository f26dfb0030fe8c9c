package com.peltero.walletsdk.manager;

import com.peltero.walletsdk.model.user.UserInfo;

/**
 * The wallet member of this session: the user a login, a certification or a user-info query
 * returned, or only the member number the app linked its merchant to.
 */
public class SessionManager {
    private static final SessionManager instance = new SessionManager();
    private UserInfo user;

    public static SessionManager getInstance() {
        return instance;
    }

    /** The session user, or null before a member is known. */
    public UserInfo getUserInfo() {
        return user;
    }

    public void saveUser(UserInfo user) {
        this.user = user;
    }

    public String getMemberNo() {
        return user == null ? null : user.getMemberNo();
    }

    /** Keeps the user of that member; another member starts a new session user. */
    public void saveMemberNo(String memberNo) {
        // memberNo must not be null. The same member keeps the fields already saved; a different
        // one drops them.
        if (user == null || !memberNo.equals(user.getMemberNo())) {
            user = new UserInfo();
            user.setMemberNo(memberNo);
        }
    }

    public void clear() {
        user = null;
    }
}
