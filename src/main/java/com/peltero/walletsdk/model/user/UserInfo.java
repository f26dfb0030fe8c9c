/*
 * Holds a member's profile and tokens. Three fields (member number, certificate number and phone
 * number) are kept as given to their setters and decrypted with AesUtil each time their getters
 * run. The other fields are returned as stored. The member status string drives four boolean
 * checks, each comparing it to one exact value.
 */
package com.peltero.walletsdk.model.user;

import android.text.TextUtils;

import com.peltero.walletsdk.model.base.BaseModel;
import com.peltero.walletsdk.util.AesUtil;

/**
 * 用户信息实体类
 */

public class UserInfo extends BaseModel {

    /**
     * Setters store values without encrypting them. Decryption happens only inside getMemberNo,
     * getCertificateNo and getPhoneNumber, on every call.
     */
    private String memberNo;
    private String accessToken;
    private String refreshToken;
    private String expiration;
    private String name;
    private String certificateNo;
    private String phoneNumber;
    private String memberStatus;

    private boolean isShow;

    public String getAccessToken() {
        return accessToken;
    }

    public String getCertificateNo() {
        // stored encrypted; falls back to the raw value when decryption fails
        String result = null;
        // Null or empty text skips decryption and leaves result null, so the stored value (null or
        // "") is returned below.
        if (!TextUtils.isEmpty(certificateNo)) {
            try {
                result = AesUtil.decryptAes(certificateNo, "AES_KEY_PLACEHOLDER");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // A null result covers three cases, and each returns the stored text as-is: empty input, a
        // thrown exception, or decryptAes itself returning null.
        if (result == null) {
            return certificateNo;
        }
        return result;
    }

    public String getExpiration() {
        return expiration;
    }

    public String getMemberNo() {
        // stored encrypted; falls back to the raw value when decryption fails
        String result = null;
        if (!TextUtils.isEmpty(memberNo)) {
            try {
                result = AesUtil.decryptAes(memberNo, "AES_KEY_PLACEHOLDER");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (result == null) {
            return memberNo;
        }
        return result;
    }

    public String getMemberStatus() {
        return memberStatus;
    }

    public String getName() {
        return name;
    }

    /**
     * Same steps as getMemberNo: a non-empty value is decrypted, and otherwise the stored value is
     * returned.
     */
    public String getPhoneNumber() {
        // stored encrypted; falls back to the raw value when decryption fails
        String result = null;
        if (!TextUtils.isEmpty(phoneNumber)) {

            try {
                result = AesUtil.decryptAes(phoneNumber, "AES_KEY_PLACEHOLDER");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (result == null) {
            return phoneNumber;
        }

        return result;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    /**
     * The literal is the receiver, so a null status makes all four checks false. For example,
     * "INIT" makes only isInitSuccess true.
     */
    public boolean isCertificateSuccess() {
        return "CERTIFICATE_SUCCESS".equals(memberStatus);

    }

    public boolean isInitSuccess() {
        return "INIT".equals(memberStatus);
    }

    public boolean isRegisterSuccess() {
        return "REGISTER_SUCCESS".equals(memberStatus);
    }

    public boolean isSecuritySuccess() {
        return "SECURITY_SUCCESS".equals(memberStatus);
    }

    /**
     * Returns the isShow flag, which is false until setShow is called.
     */
    public boolean isShow() {
        return isShow;
    }


    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    /**
     * Stored as given; decryption happens on each getCertificateNo call, not here.
     */
    public void setCertificateNo(String certificateNo) {

        this.certificateNo = certificateNo;
    }

    public void setExpiration(String expiration) {
        this.expiration = expiration;
    }

    public void setMemberNo(String memberNo) {

        this.memberNo = memberNo;
    }

    public void setMemberStatus(String memberStatus) {
        this.memberStatus = memberStatus;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Stored as given; getPhoneNumber decrypts it on each read.
     */
    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public void setShow(boolean show) {
        isShow = show;
    }
}
