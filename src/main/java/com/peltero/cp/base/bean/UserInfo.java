/*
 * Holds the logged-in merchant or operator's session and profile as plain fields with getters and
 * setters, and does no checking or conversion of its own. UserInstance builds it by parsing the
 * JSON saved under the main_user_info preference with JsonConverter and caches it. When nothing is
 * saved, UserInstance uses a blank instance instead. Its merchant number is appended to several
 * preference keys in UserInstance, so which merchant's data those keys read and write depends on
 * the instance held there.
 */
package com.peltero.cp.base.bean;

/**
 * 用户信息
 */
public class UserInfo {

	/**
	 * 商户/操作员AccessToken
	 */
	private String accessToken;
	/**
     * 返回信息码
     */
	private String code;
	/**
     * token 过期日期
     */
	private String expiration;
	/**
	 * 是否设置过登录密码
	 */
	private boolean hasPassword;
	/**
	 * 邀请码
	 */
	private String inviteCode;
	/**
	 * 商户名称
	 */
	private String merchantName;
	/**
	 * 商户号
	 */
	private String merchantNo;
	/**
	 * 商户类型
	 */
	private String merchantType;
	/**
	 * 代理商编号
	 */
	private String parentMerchantNo;
	/**
	 * 手机号
	 */
	private String phoneNumber;
	/**
	 * 商户/操作员RefreshToken
	 */
	private String refreshToken;
	/**
	 * 注册来源
	 */
	private String registerSource;
	/**
	 * 状态
	 */
	private String status;
	/**
	 * 头像URL
	 */
	private String userPhoto;
	/**
	 * 钱包号
	 */
	private String walletNo;

	/**
	 * 商户/操作员AccessToken
	 */
	public String getAccessToken() {
		return accessToken;
	}

	/**
	 * 返回信息码
	 */
	public String getCode() {
		return code;
	}

	/**
	 * token 过期日期
	 */
	public String getExpiration() {
		// The expiration is kept as the raw string; nothing in this class parses it or compares it
		// with the current time.
		return expiration;
	}

	/**
	 * Unlike the other accessors this pair has no doc comment; it returns the invite code exactly
	 * as set, null until a value is supplied.
	 */
	public String getInviteCode() {
		return inviteCode;
	}

	/**
	 * 商户名称
	 */
	public String getMerchantName() {
		return merchantName;
	}

	/**
	 * 商户号
	 */
	public String getMerchantNo() {
		return merchantNo;
	}

	/**
	 * 商户类型
	 */
	public String getMerchantType() {
		return merchantType;
	}

	/**
	 * 代理商编号
	 */
	public String getParentMerchantNo() {
		return parentMerchantNo;
	}

	/**
	 * 手机号
	 */
	public String getPhoneNumber() {
		return phoneNumber;
	}

	/**
	 * 商户/操作员RefreshToken
	 */
	public String getRefreshToken() {
		return refreshToken;
	}

	/**
	 * 注册来源
	 */
	public String getRegisterSource() {
		return registerSource;
	}

	/**
	 * 状态
	 */
	public String getStatus() {
		return status;
	}

	/**
	 * 头像URL
	 */
	public String getUserPhoto() {
		return userPhoto;
	}

	/**
	 * 钱包号
	 */
	public String getWalletNo() {
		return walletNo;
	}

	/**
	 * 是否设置过登录密码
	 */
	public boolean isHasPassword() {
		// Defaults to false, so a blank UserInfo, such as the one UserInstance creates when
		// nothing is stored, reports that no password has been set.
		return hasPassword;
	}

	/**
	 * 商户/操作员AccessToken
	 */
	public void setAccessToken(String accessToken) {
		this.accessToken = accessToken;
	}

	/**
	 * 返回信息码
	 */
	public void setCode(String code) {
		this.code = code;
	}

	/**
	 * token 过期日期
	 */
	public void setExpiration(String expiration) {
		this.expiration = expiration;
	}

	/**
	 * 是否设置过登录密码
	 */
	public void setHasPassword(boolean hasPassword) {
		this.hasPassword = hasPassword;
	}

	/**
	 * Stores the value as given; nothing here validates or trims it.
	 */
	public void setInviteCode(String inviteCode) {
		this.inviteCode = inviteCode;
	}

	/**
	 * 商户名称
	 */
	public void setMerchantName(String merchantName) {
		this.merchantName = merchantName;
	}

	/**
	 * 商户号
	 */
	public void setMerchantNo(String merchantNo) {
		this.merchantNo = merchantNo;
	}

	/**
	 * 商户类型
	 */
	public void setMerchantType(String merchantType) {
		this.merchantType = merchantType;
	}

	/**
	 * 代理商编号
	 */
	public void setParentMerchantNo(String parentMerchantNo) {
		this.parentMerchantNo = parentMerchantNo;
	}

	/**
	 * 手机号
	 */
	public void setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}

	/**
	 * 商户/操作员RefreshToken
	 */
	public void setRefreshToken(String refreshToken) {
		this.refreshToken = refreshToken;
	}

	/**
	 * 注册来源
	 */
	public void setRegisterSource(String registerSource) {
		this.registerSource = registerSource;
	}

	/**
	 * 状态
	 */
	public void setStatus(String status) {
		this.status = status;
	}

	/**
	 * 头像URL
	 */
	public void setUserPhoto(String userPhoto) {
		this.userPhoto = userPhoto;
	}

	/**
	 * 钱包号
	 */
	public void setWalletNo(String walletNo) {
		this.walletNo = walletNo;
	}
}
