package com.peltero.cp.shop.model;

/**
 * The merchant's own consultant (query_counselor_info): name, job number, phones, WeChat and its
 * QR code, photo and a short description; downLoadUrl is the app download link shown on the card
 * when there is no WeChat QR code.
 */
public class CustomerService {
    /**
     * No field has a setter; only parsing the response fills them.
     */
    private String nickName;
    private String jobNumber;
    private String phoneNumber;
    /**
     * This is kept apart from phoneNumber, so the card can show the mobile and the landline
     * separately.
     */
    private String landlineNumber;
    private String wechatNo;
    private String wxQrCodeUrl;
    private String downLoadUrl;
    private String profilePhotoUrl;
    private String description;

    public String getNickName() {
        return nickName;
    }

    public String getJobNumber() {
        return jobNumber;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getLandlineNumber() {
        return landlineNumber;
    }

    public String getWechatNo() {
        return wechatNo;
    }

    public String getWxQrCodeUrl() {
        return wxQrCodeUrl;
    }

    public String getDownLoadUrl() {
        return downLoadUrl;
    }

    public String getProfilePhotoUrl() {
        return profilePhotoUrl;
    }

    public String getDescription() {
        return description;
    }
}
