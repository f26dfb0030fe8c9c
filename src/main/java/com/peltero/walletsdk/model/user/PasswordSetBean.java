/*
 * Holds one member status string, stored by the setter and returned unchanged by the getter, with
 * no reading of its value.
 */
package com.peltero.walletsdk.model.user;

import com.peltero.walletsdk.model.base.BaseModel;

public class PasswordSetBean extends BaseModel {

    private String memberStatus;

    public String getMemberStatus() {
        return memberStatus;
    }

    public void setMemberStatus(String memberStatus) {
        this.memberStatus = memberStatus;
    }
}
