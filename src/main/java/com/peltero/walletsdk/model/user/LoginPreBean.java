/*
 * Holds a single member number string.
 */
package com.peltero.walletsdk.model.user;

import com.peltero.walletsdk.model.base.BaseModel;

public class LoginPreBean extends BaseModel {

    /**
     * Package-private rather than private, so classes in the same package can reach it without the
     * accessors.
     */
    String memberNo;

    public String getMemberNo() {
        return memberNo;
    }

    public void setMemberNo(String memberNo) {
        this.memberNo = memberNo;
    }
}
