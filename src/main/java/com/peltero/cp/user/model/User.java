package com.peltero.cp.user.model;

/**
 * What the user types on the older SMS login screen: the phone (userName) and the SMS code. That
 * screen's layout binds its two fields to these properties both ways.
 */
public class User {
    /**
     * Both stay null until a bound field or a setter writes them, so readers must allow null.
     */
    private String userName;
    private String verifyCode;

    public String getUserName() {
        return userName;
    }

    public String getVerifyCode() {
        return verifyCode;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }
}
