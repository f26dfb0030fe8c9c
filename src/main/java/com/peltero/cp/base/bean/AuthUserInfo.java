/*
 * Holds one user's authentication and merchant-link state as plain fields: identity strings,
 * merchant numbers, a wallet member number and several yes/no flags. Nothing is computed or
 * checked here. Every getter returns the field as last set, and every setter overwrites it. Until
 * set, String fields are null and boolean fields are false. The class is Serializable, so an
 * instance can be written out and read back whole.
 */
package com.peltero.cp.base.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives the serialization id from the class shape.
 * Adding, removing or retyping a field therefore makes previously serialized instances fail to
 * load.
 */
public class AuthUserInfo implements Serializable{
    /**
     * 邀请码
     *
     * */
    private String inviteCode;
    /**
     * 是否开通线上店
     *
     * */
    private boolean openShop;
    /**
     * 注册人姓名
     * */
    private String userName;
    /**
     * 注册人身份证
     * */
    private String idCard;
    /**
     * 是否推广员
     * */
    private boolean promoter;
    /**
     * Read through isAuth and written through setAuth; false until set, like the other flags.
     */
    private boolean auth;
    /**
     * 响应码
     * */
    private String code;
    /**
     * 商户号(二代)
     * */
    private String merchantNo;
    /**
     * 商户号(一代)
     * */
    private String parentMerchantNo;
    /**
     * 是否具有提现能力
     * */
    private boolean withdrawAbility;
    /**
     * 是否关联钱包
     * */
    private boolean relationWallet;
    /**
     * 钱包会员号
     * */
    private String walletMemberNo;

    public String getCode() {
        return code;
    }

    public String getIdCard() {
        return idCard;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public String getMerchantNo() {
        return merchantNo;
    }

    public String getParentMerchantNo() {
        return parentMerchantNo;
    }

    public String getUserName() {
        return userName;
    }

    public String getWalletMemberNo() {
        return walletMemberNo;
    }


    /**
     * Boolean fields use is-prefixed getters while their setters use set, so the pairs are
     * isAuth/setAuth, isOpenShop/setOpenShop and so on.
     */
    public boolean isAuth() {
        return auth;
    }

    public boolean isOpenShop() {
        return openShop;
    }

    public boolean isPromoter() {
        return promoter;
    }

    public boolean isRelationWallet() {
        return relationWallet;
    }

    public boolean isWithdrawAbility() {
        return withdrawAbility;
    }

    public void setAuth(boolean auth) {
        this.auth = auth;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public void setMerchantNo(String merchantNo) {
        this.merchantNo = merchantNo;
    }

    public void setOpenShop(boolean openShop) {
        this.openShop = openShop;
    }

    public void setParentMerchantNo(String parentMerchantNo) {
        this.parentMerchantNo = parentMerchantNo;
    }

    public void setPromoter(boolean promoter) {
        this.promoter = promoter;
    }

    public void setRelationWallet(boolean relationWallet) {
        this.relationWallet = relationWallet;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setWalletMemberNo(String walletMemberNo) {
        this.walletMemberNo = walletMemberNo;
    }

    public void setWithdrawAbility(boolean withdrawAbility) {
        this.withdrawAbility = withdrawAbility;
    }
}
