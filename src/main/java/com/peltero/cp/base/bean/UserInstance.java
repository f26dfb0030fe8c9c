/*
 * Keeps one process-wide cache of the logged-in user's data, with each item stored as a named
 * string through FileUtil.getPres and putPres and the limit data also kept in a file. Getters load
 * lazily: while a field is null they read the stored string, parse it with JsonConverter and keep
 * the result. Setters write the raw string to storage first and then refresh or null the cached
 * field. Merchant info and the getVal/setVal values use keys ending in the current user's merchant
 * number, so setUserInfo must run before them when the user changes. Update info is keyed by the
 * app's VERSION_ID meta-data.
 */
package com.peltero.cp.base.bean;

import android.content.pm.PackageManager;

import com.peltero.cp.base.MyApplication;
import com.peltero.cp.utils.BizUtil;
import com.peltero.cp.utils.FileUtil;
import com.peltero.cp.utils.JsonConverter;
import com.peltero.cp.utils.LogUtil;
import com.peltero.cp.utils.StringUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 用户数据；<br/>
 * 单例
 */
public class UserInstance {

	/**
	 * Created eagerly when the class loads; get() returns this same instance every time, and the
	 * private constructor stops any other from being made.
	 */
	private static final UserInstance s_userInstance = new UserInstance();

	public static boolean gotoWithDraw = false;
	public static boolean gotoVipBuy = false;

	public static Map<String, Boolean> refreshMap = new HashMap<>();

	public static UserInstance get()
	{
		return s_userInstance;
	}

	/**
	 * A null field means not loaded yet, so each getter re-reads storage until a non-empty value
	 * has been parsed.
	 */
	private UserInfo userInfo;
	private MerchantInfo merchantInfo;
	private AuthUserInfo authUserInfo;
	private VipInfo vipInfo;
	private String mallToken;
	private CollectProduct collectProduct;
	private LimitInfo limitInfo;
	private UpdateInfo updateInfo;

	/**
	 * 获取内嵌的版本号
	 *
	 * @return 版本号
	 */
	public static String getVersionId()
	{
		// Reads the VERSION_ID entry from the application's manifest meta-data; if the package
		// lookup fails it returns an empty string, which get/setUpdateInfo then use as their
		// preference key.
		String versionId;
        try{
			versionId = MyApplication.instance.getPackageManager()
					.getApplicationInfo(MyApplication.instance.getPackageName(),
							PackageManager.GET_META_DATA).metaData
					.getString("VERSION_ID");
		}catch(PackageManager.NameNotFoundException e){
			e.printStackTrace();
			versionId = "";
		}
		return versionId;
	}

	private UserInstance()
	{
		userInfo = null;
	}

	/**
	 * 清空缓存的用户数据
	 */
	public void clearData(){
		// Each setter here gets an empty string, which is stored and, for the parsing setters,
		// nulls the cached field. User info and update info are left untouched, so getUserInfo
		// still supplies the merchant number and setMerchantInfo clears the current merchant's
		// key. setLimitInfo also stamps the current time, as it does on every call.
		setCollectProduct("");
		setMerchantInfo("");
		setVipInfo("");
		setAuthUserInfo("");
		setShopVip("");
		setMallToken("");
		setLimitInfo("");
		setShopInfo("");
	}

	/**
	 * 获取实名认证结果
	 */
	public AuthUserInfo getAuthUserInfo()
	{
		// 登录用户的实名认证结果
		if (authUserInfo == null)
		{
			// An empty stored value leaves the field null, so the next call reads storage again
			// instead of caching the miss.
			String strUserInfo = FileUtil.getPres(MyApplication.instance,
					"auth_user_info");
			LogUtil.i("getAuthUserInfo " + strUserInfo);
			if (StringUtil.isEmpty(strUserInfo))
			{
				authUserInfo = null;
			} else
			{
				authUserInfo = JsonConverter.fromJson(strUserInfo,
						AuthUserInfo.class);
			}
		}
		return authUserInfo;
	}

	public CollectProduct getCollectProduct(){
		if (collectProduct == null) {
			// Returns null on an empty store without caching, so later calls retry the read.
			String obj = FileUtil.getPres(MyApplication.instance, "collect_product_info");
			LogUtil.i("collectProduct = null " + obj);
			if (StringUtil.isEmpty(obj)) {
				return null;
			}
			collectProduct = JsonConverter.fromJson(obj,
					CollectProduct.class);
		}
		return collectProduct;
	}

	public LimitInfo getLimitInfo(){
		// The date preference holds the millisecond time written by setLimitInfo; if it is missing
		// nothing is read, and a non-numeric value makes Long.parseLong throw
		// NumberFormatException.
		String data = FileUtil.getPres(MyApplication.instance, "pref_limit_date");
		if(StringUtil.isNotEmpty(data)){
			long preData = Long.parseLong(data);
			// Once BizUtil.isBeyondSeven reports true for the saved and current times, null is
			// returned until setLimitInfo writes a new stamp; the cached limitInfo itself is not
			// cleared.
			if (BizUtil.isBeyondSeven(preData, System.currentTimeMillis())){
				LogUtil.i("限额数据已过期");
				return null;
			}else{
				LogUtil.i("限额数据未过期");
				if (limitInfo == null) {
					// Loaded from limit.txt once and then served from memory for as long as the
					// stamp passes the check above.
					limitInfo = FileUtil.getData(MyApplication.instance, "limit.txt", LimitInfo.class);
				}
				return limitInfo;
			}
		}
		return null;
	}

	public String getMallToken() {
		// An empty stored token returns null and is not cached.
		if (mallToken == null) {
			String token = FileUtil.getPres(MyApplication.instance, "mall_token");
			if (StringUtil.isEmpty(token)) {
				return null;
			}
			mallToken = token;
		}
		return mallToken;
	}

	/**
	 * 获取商户认证结果
	 */
	public MerchantInfo getMerchantInfo()
	{
		// 登录用户的商户认证结果
		if (merchantInfo == null)
		{
			// Builds the key from the merchant number. getUserInfo substitutes a blank UserInfo
			// when nothing is stored, so a missing merchant number turns into the suffix "null"
			// through string concatenation. For merchant number M1 the key is
			// certify_result_pref_key_M1.
			String retInfo = FileUtil.getPres(MyApplication.instance,
					"certify_result_pref_key_" + getUserInfo().getMerchantNo());
			if (StringUtil.isEmpty(retInfo))
			{
				// A fresh MerchantInfo is returned on a miss but not cached, so the next call
				// reads storage again.
				return new MerchantInfo();
			}
			merchantInfo = JsonConverter.fromJson(retInfo, MerchantInfo.class);
		}

		return merchantInfo;
	}

	public String getMerchantInfoStr()
	{
		// Same key as getMerchantInfo, but returns the stored JSON unparsed and bypasses the
		// cache.
		return FileUtil.getPres(MyApplication.instance,
				"certify_result_pref_key_" + getUserInfo().getMerchantNo());
	}

	/**
	 * 店铺信息
	 */
	public String getShopInfo()
	{
		// Not cached; each call reads storage.
		return FileUtil.getPres(MyApplication.instance, "main_shop_info");
	}

	public String getShopVip(){
		return FileUtil.getPres(MyApplication.instance, "main_shop_vip");
	}

	public UpdateInfo getUpdateInfo() {
		if (updateInfo == null){
			LogUtil.i("UpdateInfo is null ");
			// Stored update info is keyed by the VERSION_ID value, so a build with a different
			// VERSION_ID starts without it.
			String strUpdateInfo = FileUtil.getPres(MyApplication.instance, getVersionId());
			LogUtil.i("pre strUpdateInfo " + MyApplication.instance, getVersionId() + " " + strUpdateInfo);
			if (StringUtil.isEmpty(strUpdateInfo)){
				try {
					// With nothing stored, the default comes from the PAGE_CONFIG_VERSION manifest
					// meta-data parsed as JSON. Any exception on this path, including the log
					// call's dereference of a null parse result, leaves an empty UpdateInfo
					// instead of null.
					String pageConfigVersionStr = MyApplication.instance
							.getPackageManager()
							.getApplicationInfo(
									MyApplication.instance.getPackageName(),
									PackageManager.GET_META_DATA).metaData
							.getString("PAGE_CONFIG_VERSION");
					LogUtil.i("metaData pageConfigVersionStr  " + pageConfigVersionStr);
					updateInfo = JsonConverter.fromJson(pageConfigVersionStr, UpdateInfo.class);
					LogUtil.i("getUpdateInfo success " + updateInfo.getPageConfigInfo());
				} catch (Exception e) {
					e.printStackTrace();
					updateInfo = new UpdateInfo();
					LogUtil.i("getUpdateInfo Exception " + e.toString());
				}
			}else {
				LogUtil.i("本地UpdateInfo 为空");
				updateInfo = JsonConverter.fromJson(strUpdateInfo, UpdateInfo.class);
			}
		}
		return updateInfo;
	}

	/**
	 * 获取登录用户的用户信息
	 */
	public UserInfo getUserInfo()
	{
		// 登录用户的用户信息
		if (userInfo == null)
		{
			// An empty stored value produces a blank UserInfo that is cached rather than null.
			// This lets the key-building methods chain getMerchantNo directly.
			String retInfo = FileUtil.getPres(MyApplication.instance,
					"main_user_info");
			if (StringUtil.isEmpty(retInfo))
			{
				userInfo = new UserInfo();
			} else
			{
				userInfo = JsonConverter.fromJson(retInfo, UserInfo.class);
			}
		}
		return userInfo;
	}

	public String getVal(String key){
		// The key is the given prefix followed by the merchant number, e.g. prefix tip_ with
		// merchant M1 reads tip_M1; a null result is turned into an empty string.
		String value = FileUtil.getPres(MyApplication.instance, key + getUserInfo().getMerchantNo());
		return value == null ? "" : value;
	}

	public VipInfo getVipInfo() {
		if (vipInfo == null){
			// As with the other lazy getters, an empty store returns null without caching.
			String obj = FileUtil.getPres(MyApplication.instance, "main_vip_info");
			if (StringUtil.isEmpty(obj)){
				return null;
			}else {
				vipInfo = JsonConverter.fromJson(obj, VipInfo.class);
			}
		}
		return vipInfo;
	}

	/**
	 * 设置实名认证结果
	 */
	public AuthUserInfo setAuthUserInfo(String retInfo)
	{
		// The raw string is persisted before parsing, so an empty value both clears storage and
		// nulls the cache.
		LogUtil.i("setAuthUserInfo " + retInfo);
		FileUtil.putPres(MyApplication.instance, "auth_user_info",
				retInfo);
		if (StringUtil.isEmpty(retInfo))
		{
			authUserInfo = null;
		} else
		{
			authUserInfo = JsonConverter.fromJson(retInfo,
					AuthUserInfo.class);
		}
		return authUserInfo;
	}

	public CollectProduct setCollectProduct(String retInfo){
		LogUtil.i("setCollectProduct " + retInfo);
		FileUtil.putPres(MyApplication.instance, "collect_product_info", retInfo);
		if (StringUtil.isEmpty(retInfo)){
			collectProduct = null;
		}else {
			collectProduct = JsonConverter.fromJson(retInfo,
					CollectProduct.class);
		}
		return collectProduct;
	}

	public LimitInfo setLimitInfo(String limitInfoStr){
		// FileUtil.saveData writes the string to limit.txt, and its returned object becomes the
		// cache. The current time in milliseconds is then saved as the stamp getLimitInfo checks.
		limitInfo = FileUtil.saveData(MyApplication.instance, "limit.txt", limitInfoStr, LimitInfo.class);
		String now = System.currentTimeMillis() + "";
		FileUtil.putPres(MyApplication.instance, "pref_limit_date", now);
		return limitInfo;
	}

	public String setMallToken(String token) {
		// The token is stored as given, but an empty one is cached as null.
		FileUtil.putPres(MyApplication.instance, "mall_token", token);
		if (StringUtil.isEmpty(token)) {
			mallToken = null;
		} else {
			mallToken = token;
		}
		return mallToken;
	}

	/**
	 * 设置商户认证结果
	 */
	public void setMerchantInfo(String retInfo)
	{
		// The key uses the merchant number of the user held now, so after switching users call
		// setUserInfo first or the data lands under the previous merchant's key.
		FileUtil.putPres(
				MyApplication.instance,
				"certify_result_pref_key_" + getUserInfo().getMerchantNo(), retInfo);
		if (StringUtil.isEmpty(retInfo))
		{
			merchantInfo = null;
		} else
		{
			merchantInfo = JsonConverter.fromJson(retInfo, MerchantInfo.class);
		}
	}

	public void setShopInfo(String shopInfo){
		FileUtil.putPres(MyApplication.instance, "main_shop_info", shopInfo);
	}

	public void setShopVip(String shopInfo){
		FileUtil.putPres(MyApplication.instance, "main_shop_vip", shopInfo);
	}

	/**
	 * An empty string is persisted, but the previously cached updateInfo is kept and returned.
	 */
	public UpdateInfo setUpdateInfo(String strUpdateInfo){
		FileUtil.putPres(MyApplication.instance, getVersionId(), strUpdateInfo);
		if (!StringUtil.isEmpty(strUpdateInfo)){
			updateInfo = JsonConverter.fromJson(strUpdateInfo, UpdateInfo.class);
		}
		return updateInfo;
	}

	/**
	 * 设置用户信息
	 */
	public UserInfo setUserInfo(String retInfo)
	{
		// Clearing with an empty string nulls the cache; the next getUserInfo then builds a blank
		// UserInfo from the empty store.
		FileUtil.putPres(MyApplication.instance, "main_user_info",
				retInfo);
		if (StringUtil.isEmpty(retInfo))
		{
			userInfo = null;
		} else
		{
			userInfo = JsonConverter.fromJson(retInfo, UserInfo.class);
		}
		return userInfo;
	}

	public void setVal(String key, String value){
		// Counterpart of getVal, writing under the same prefix-plus-merchant-number key.
		FileUtil.putPres(MyApplication.instance, key + getUserInfo().getMerchantNo(), value);
	}

	public VipInfo setVipInfo(String retInfo) {
		FileUtil.putPres(MyApplication.instance, "main_vip_info",
				retInfo);
		if (StringUtil.isEmpty(retInfo))
		{
			vipInfo = null;
		} else
		{
			vipInfo = JsonConverter.fromJson(retInfo, VipInfo.class);
		}
		return vipInfo;
	}
}
