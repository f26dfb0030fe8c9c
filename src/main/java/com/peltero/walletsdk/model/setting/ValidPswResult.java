/*
 * Carries a token, a business number and a member number as strings. It also declares
 * Serializable, so instances can go through Java serialization as far as BaseModel's state
 * permits.
 */
package com.peltero.walletsdk.model.setting;

import com.peltero.walletsdk.model.base.BaseModel;

import java.io.Serializable;

public class ValidPswResult extends BaseModel implements Serializable {

    private String token;
    private String bizNo;
    private String memberNo;

    public String getBizNo() {
        return bizNo;
    }

    public String getMemberNo() {
        return memberNo;
    }

    public String getToken() {
        return token;
    }

    public void setBizNo(String bizNo) {
        this.bizNo = bizNo;
    }

    public void setMemberNo(String memberNo) {
        this.memberNo = memberNo;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
