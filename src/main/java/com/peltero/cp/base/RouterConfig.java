/*
 * Holds the route path strings as compile-time constants, grouped by feature under the commented
 * headers. Each path is a group segment followed by a screen name. Interface fields are implicitly
 * public static final, so callers can read them directly or implement the interface to use them
 * unqualified. Some paths repeat a string or use a group other than their header suggests, so
 * editing one value can change where more than one constant leads.
 */
package com.peltero.cp.base;

/**
 * 路由常量
 */
public interface RouterConfig {

    /*------------------------app-------------------------------*/
    String APP_LAUNCH = "/app/MTLaunchVC";
    String APP_MAIN = "/app/CloudTabbarVC";
    /*------------------------HOME-------------------------------*/
    String HOME_FRAG = "/home/HomeVC";

    /*------------------------MALL-------------------------------*/
    String MALL_FRAG = "/mall/MTMallWebviewVC";
    /**
     * WEB_ACT_LOGIN, WEB_FRAG and WEB_ACT_INVITE end in the same screen name but differ in their
     * group segment, so they are three distinct paths.
     */
    String WEB_ACT_LOGIN = "/webact/MTWebviewVC";
    String WEB_ACT = "/webact/MTStaticWebVC";
    /**
     * Shares its screen name with MALL_FRAG but sits in the /webact group, so it is a different
     * path.
     */
    String WEB_MALL_ACT = "/webact/MTMallWebviewVC";
    String WEB_FRAG = "/webfrag/MTWebviewVC";
    String WEB_ACT_INVITE = "/webVerify/MTWebviewVC";

    String WEB_MALL = "/webact/MTWebMallVC";
    /**
     * Same string as MALL_FRAG, so both constants resolve to one destination and changing either
     * value splits them.
     */
    String WEB_MALL_FRAG = "/mall/MTMallWebviewVC";
    String WEB_GOODS_ACT = "/webact/MTGoodsWebviewVC";
    String MALL_MY_GOODS = "/mall/MTShippingListVC";

    /*------------------------MESSAGE-------------------------------*/
    String MSG_FRAG = "/message/MTNotificationManagerVC";

    /*------------------------ME-------------------------------*/
    String ME_FRAG = "/me/AccountVC";
    String ME_LEVEL = "/me/MTAccountLevelVC";
    String ME_MY_ACCOUNT = "/me/MTMyAccountVC";
    String ME_SETTING = "/me/SettingVC";
    String ME_COUPON = "/me/CouponListVC";
    String ME_COUPON_UNRECEIVE = "/me/CouponUnClaimedVC";

    /*------------------------salesman-------------------------------*/
    String SALES_JOBS = "/salesman/MTSalesGoalsVC";

    /*VIP*/
    String VIP_BUY = "/vip/OpenVIPVC";
    String VIP_HISTORY = "/vip/VIPBillsVC";
    String VIP_CENTER = "/vip/VIPCenterVC";


    /*------------------------user-------------------------------*/
    String USER_FORGET_PWD = "/user/ForgetLoginPasswordVC";
    String USER_SET_PWD = "/user/ResetPasswordVC";
    String USER_REGISTER = "/user/RegisterVC";
    String USER_MODIFY_PWD = "/user/ModifyPasswordVC";
    /**
     * USER_LOGIN and USER_LOGIN_NEW are separate paths, so callers pick which login screen opens
     * by which constant they use.
     */
    String USER_LOGIN = "/user/LoginOldVC";
    String USER_LOGIN_NEW = "/user/LoginVC";

    /*------------------------invitation-------------------------------*/
    String INVITATION_LIST = "/invitation/MyInvitersVC";
    String INVITATION_REWARDS = "/invitation/RewardsDetailVC";
    String INVITATION_REWARD_LIST = "/invitation/RewardsDetailListVC";
    String INVITATION_PRESENT_COUPON_LIST = "/invitation/PresentCouponListVC";

    /**
     * Listed with the invitation routes but uses the /webact group.
     */
    String WEB_POSTER = "/webact/InvitePostersVC";

    /*------------------------shop-------------------------------*/
    String SHOP_RECEIVABLES_SERVICE = "/shop/MTShopReceivablesServicesVC";
    /**
     * Keep the name as spelled; renaming it changes every reference.
     */
    String SHAOP_FRAG = "/shop/MTMyShopVC";
    String SHOP_INFO = "/shop/MTShopInfoVC";
    String SHOP_SET_ORDER_INFO = "/shop/MTSetOrderInfoVC";
    String SHOP_ORDER = "/shop/MTTradeLogManagerVC";
    String QRCODE_GATHERING = "/shop/QRCodeCollectVC";
    String SHOP_CERTIFY_INFO = "/shop/MTShopCertifyInfoVC";
    String SHOP_NAME = "/shop/MTShopNameVC";
    String SHOP_CUSTOMER_SERVICE = "/shop/MyExclusiveConsultantVC";
    String SHOP_CHANGE_SETTLE_CARD = "/shop/MTChangeSettleCardVC";
    /**
     * Unlike its neighbours, this screen name has no VC suffix.
     */
    String GOODS_MANAGE = "/shop/GoodsManage";


    /**
     * Opening a shop from the web flow uses the /webact group rather than /shop.
     */
    String WEB_ACT_OPEN_SHOP = "/webact/MTWebVerifyVC";


    /*------------------------收钱-------------------------------*/
    String COLLECT_JFT = "/collect/MTJFTPayVC";
    String COLLECT_NEW_CHANPAY = "/collect/SmartPayVC";
    String COLLECT_NEW = "/collect/DealVC";
    String COLLECT_SECOND = "/collect/PaymentVC";
    String COLLECT_FIRST = "/collect/CollectionVC";
    String COLLECT_RESULT = "/collect/MTMakeDealSuccessVC";
    /**
     * The card-binding routes live in the /collect group, not a group of their own.
     */
    String BINDCARD_LIST = "/collect/BindCardListVC";
    String BINDCARD_RESULT = "/collect/BindCardResultVC";
    String BINDCARD_STEP1 = "/collect/BindCardStepOneVC";
    String BINDCARD_STEP2 = "/collect/BindCardStepTwoVC";

    /*------------------------实名认证流程-------------------------------*/
    String OPEN_SHOP = "/certify/OpenShopVC";//开通店铺
    String INVITE_OPEN_GUIDE = "/certify/OpenInvitationVC";//邀请码开通流程 OpenInvitationVC
    String WALLET_OPEN_GUIDE = "/certify/OpenWalletVC";//钱包开通流程
    /**
     * Listed with the certification routes but uses the /invite group.
     */
    String WALLET_OPEN_PRE = "/invite/walletPre";//开通钱包前置页面

    String CERTIFY_NAME = "/certify/CertificationVC";
    /**
     * This path and the next use lowercase names without the VC suffix, unlike most routes here.
     */
    String CERTIFY_CONFIRM_BANK = "/certify/bank_confirm";//确认银行信息
    String CERTIFY_HAND_ID = "/certify/hand_id";
    String CERTIFY_CONFIRM_ID = "/certify/MTCertifyOpenVC";
    String CERTIFY_RESULT = "/certify/MTCertifyAuditVC";//审核结果展示

    String CERTIFY_SUPPORT_BANKS = "/certify/supportBanks";
    /**
     * The OCR capture screens use their own /ocr group even though they sit under the
     * certification header.
     */
    String CERTIFY_OCR_BANK = "/ocr/MTCertifyBankCardVC";
    String CERTIFY_OCR_ID = "/ocr/MTCertifyIdVC";
    String CERTIFY_GUIDE = "/certify/MTCertifyExplainVC";// 实名认证引导




    /**
     * The /msg group is separate from the /message group used by MSG_FRAG.
     */
    String MSG_NEW = "/msg/MsgNew";
    /*------------------------tarde_detail 流水-------------------------------*/

    String TRADE_DETAIL = "/trade/EssayDetailVC";
    String TRADE_LIST = "/trade/EssayTradeVC";



}
