/*
 * Holds shared string constants: broadcast action names, intent, bundle and preference keys,
 * message types, server result codes, and payment and certification status values. As interface
 * fields they are implicitly public static final compile-time constants, so their values are
 * copied into every class that uses them and a change only takes effect once those classes are
 * recompiled.
 */
package com.peltero.cp.utils;

public interface ConstantConfig {
    //跳转到活动界面
    String BROAD_CAST_GOTO_ACTIVITY = "broad_cast_goto_activity";
    //登录超期，退出登录
    String BROAD_CAST_LOG_OUT = "broad_cast_log_out";
    //邀请返现
    String BROAD_CAST_INVITE = "broad_cast_invite";
    //商城刷新
    String BROAD_CAST_SHOP_REFRESH = "broad_cast_shop_refresh";
    //钱包账户刷新
    String BROAD_CAST_CASH = "broad_cast_cash";
    //我的页面数据刷新
    String BROAD_CAST_ME_REFRESH = "broad_cast_me_refresh";
    //我的券包数据刷新
    String BROAD_CAST_ME_COUPON_REFRESH = "broad_cast_me_coupon_refresh";
    //商城选品弹框
    String BROAD_CAST_SHOP_SELECT_ALERT = "broad_cast_shop_select_alert";
    //极速收款刷新
    String BROAD_CAST_COLLECT_NEW = "broad_cast_collect_new";
    /**
     * A broadcast action like those above; every broadcast value here is distinct, so a receiver
     * can filter on it alone.
     */
    String BROAD_CAST_SHOP_VIP_ALERT = "broad_cast_shop_vip_alert";
    //商城会员信息刷新
    String BROAD_CAST_SHOP_VIP_REFRESH = "broad_cast_shop_vip_refresh";
    //更新公司列表
    String BROAD_CAST_REFRESH_COMPANY_LIST = "broad_cast_refresh_company_list";
    //推送的消息刷新小红点
    String BROAD_CAST_MSG = "broad_cast_msg";
    //关闭小红点
    String BROAD_CAST_CLOSE_RED = "broad_cast_close_red";

    //消息类型
    String MSG_TYPE_CASH = "CASH";
    /**
     * Message type codes next to MSG_TYPE_CASH, compared as the exact uppercase strings.
     */
    String MSG_TYPE_MALL = "MALL";
    String MSG_TYPE_OP = "OP";
    String MSG_TYPE_PAY = "PAY";
    String MSG_TYPE_PROFIT = "PROFIT";

    //接口返回码
    String C10018 = "C10018";
    /**
     * Result codes whose values equal their own constant names.
     */
    String C10019 = "C10019";
    String C10020 = "C10020";
    String C10021 = "C10021";

    //日限额超限
    String OVER_LIMIT = "OVER_LIMIT";

    //用户钱包开通状态
    //未开通，未关联
    String MT_WALLET_UPDATE = "MT_WALLET_UPDATE";
    //已开通，未关联
    String MT_WALLET = "MT_WALLET";


    //本地限额文件的名字
    String LIMIT_INFO_FILE = "limit.txt";

    /**
     * A pair of values for a service on/off state.
     */
    String SERVICE_OPEN = "service_open";
    String SERVICE_CLOSE = "service_close";

    //降级后的电话获取地址
    String SERVICE_GUIDE = "service_guide";


    //预约请求的参数
    String INTENT_BIZ_OPEN = "intent_biz_open";

    //当前用户信息
    String MAIN_USER_INFO = "main_user_info";
    /**
     * Keys for the current shop, membership and update data, grouped with MAIN_USER_INFO.
     */
    String MAIN_SHOP_INFO = "main_shop_info";
    String MAIN_SHOP_VIP = "main_shop_vip";
    String MAIN_UPDATE_INFO = "main_update_info";
    String MAIN_VIP_INFO = "main_vip_info";
    //重置密码/忘记密码/设置支付密码的场景（初始化数据）
    String PWD_INIT_DATA = "pwd_init_data";

    //跳转登录 验证登录的场景 从忘记密码跳转过去
    String FORGET_PWD_FROM_LOGIN = "FORGET_PWD_FROM_LOGIN";
    /**
     * Counterpart of FORGET_PWD_FROM_LOGIN; the value equals the name.
     */
    String FORGET_PWD_FROM_MODIFY = "FORGET_PWD_FROM_MODIFY";
    String KEY_TRADE_BEAN = "key_trade_bean";
    String KEY_SEND_AUTH_TYPE = "key_send_auth_type";
    //对象实例存储的key
    String KEY_TRADE_STR = "key_trade_str";
    //广播
    String KEY_TRADE_REF = "key_trade_refresh";
    //预约返回的时候获取参数的key
    String KEY_COLLECT_AMOUNT = "key_collect_amount";

    /**
     * Used together with KEY_COLLECT_AMOUNT.
     */
    String KEY_COLLECT_TYPE = "key_collect_type";
    //极速收款弹框的key
    String COLLECT_DIALOG = "collect_dialog";
    //忘记密码的时候传递的类型，是初始化还是修改密码
    String FORGET_PWD_TYPE = "forget_pwd_type";
    //top bar 过来的。
    String ORDER_ENTRANCE = "ORDER_ENTRANCE";
    /**
     * These values begin with the text of ORDER_ENTRANCE, so a prefix check with startsWith
     * matches all three.
     */
    String ORDER_ENTRANCE_SHOP = "ORDER_ENTRANCE_SHOP";
    String ORDER_ENTRANCE_ME = "ORDER_ENTRANCE_ME";
    //主页order过来的选中order的相关参数
    String INTENT_ORDER_INDEX = "intent_order_index";
    String FRAG_REWARD_INDEX = "frag_reward_index";

    /**
     * Coupon states are numeric strings and must be compared with equals; they are declared out of
     * numeric order, with 1001 last.
     */
    String COUPON_RECEIVED = "1002";
    String COUPON_EXPIRE_REMIND = "1003";
    String COUPON_UNRECEIVE = "1001";

    //服务器返回错误码：未登录
    String TOKEN_INVALID = "99001023";

    /**
     * Authentication scene values, each different so an equals check can tell them apart.
     */
    String AUTH_TYPE_INVITE = "APPLY_PROMOTER";
    String AUTH_TYPE_WALLET = "AUTHENTICATION_RELATE_WALLET";
    String AUTH_TYPE_AUTH = "AUTHENTICATION";

    //H5地址
    String H5_ADDRESS = "H5_ADDRESS";

    //该外卡不支持快捷支付
    String MER20070 = "MER20070";
    //不存在用户画像
    String MER10101 = "MER10101";
    //仅获取用户实名认证信息,userApi返回user、 auth
    String AUTH_USER_INFO = "auth_user_info";
    /**
     * Plain key names, lowercase like the other intent keys.
     */
    String MALL_TOKEN = "mall_token";
    String IS_COLLECT = "is_collect";

    String ALIPAY_XIANXIA = "ALIPAY_XIANXIA";

    String SHOP_CMD = "shop_cmd";
    //收银台购买成功后跳转到首页的收款页
    String SHOP_CMD_HOME_COLLECT = "shop_cmd_home_collect";

    /**
     * IMG_CUT_SUFFIX itself ends with IMG_FULL_SUFFIX, so a name ending in "_cut.jpg" also matches
     * ".jpg"; test for the cut suffix first.
     */
    String IMG_CUT_SUFFIX = "_cut.jpg";
    String IMG_FULL_SUFFIX = ".jpg";

    /**
     * 忘记密码
     */
    String TYPE_SET_PWD_FORGET = "FORGET_PASSWORD";
    /**
     * 个人首次设置密码
     */
    String TYPE_SET_PWD_INIT = "LOGIN_PASSWORD";
    /**
     * 修改密码
     */
    String TYPE_SET_PWD_MODIFY = "MODIFY_PASSWORD";
    /**
     * 支付标准费率
     */
    String PAY_STANDARD = "PAY_STANDARD";
    /**
     * 快捷支付标准费率
     */
    String QUICK_PAY_STANDARD = "QUICK_PAY_STANDARD";
    /**
     * 扫码支付
     */
    String FACE_TO_FACE = "FACE";
    /**
     * 银联-快捷费率
     */
    String UPOP_FEE = "upop_fee";
    /**
     * 银联-高费率
     */
    String UPOP_HIGH_FEE = "upop_high_fee";
    /**
     * 任务完成通知
     */
    String TASK_COMPLETE_NOTIFY = "A1001";
    /**
     * Holds the same value as TASK_COMPLETE_NOTIFY, so the two constants are interchangeable in
     * comparisons.
     */
    String TASK_COMPLETE_NOTIFY_NEW = "A1001";
    /**
     * 正面收款特征值
     */
    String COLLECT_FRONT_TO_NET = "TR15000";
    /**
     * Codes with the same TR prefix as the merchant codes further down.
     */
    String COLLECT_FRONT_TO_BIND = "TR15001";
    String ONLINE = "ONLINE";
    String CASH_RECEIPT = "FLAT_ACCOUNT";
    String UPOP = "UPOP";
    //银联二维码类型
    String VAL_COLLECT_D0 = "D0";
    /**
     * Paired with VAL_COLLECT_D0 as the two QR code types.
     */
    String VAL_COLLECT_T1 = "T1";
    String QUICK_PAY = "QUICK_PAY";

    String PREF_LIMIT_DATE = "pref_limit_date";
    /**
     * Unlike PREF_LIMIT_DATE, these two values end with an underscore, as does
     * PREF_CERTIFY_RESULT_JSON_KEY below.
     */
    String PREF_BINDCARD_UNIQUENO = "bindcard_uniqueno_pref_key_";
    String PREF_LOCATION_KEY = "pref_location_key_";
    /**
     * 设置密码类型
     */
    String NAV_SEND_KEY_SET_PWD_TYPE = "nav_send_key_set_pwd_type";
    /**
     * 手机号
     */
    String NAV_SEND_KEY_PHONE = "nav_send_key_phone";
    String WALLET_PAY_PARAMS = "wallet_pay_params";
    String INTENT_CARD_BIN_PARAM = "CardBinInfo";
    //获取当前选择的收款码类型
    String WALLET_CMD = "wallet_cmd";
    /**
     * Each command value starts with the WALLET_CMD value followed by an underscore.
     */
    String WALLET_CMD_PAY = "wallet_cmd_pay";
    String WALLET_CMD_SCAN = "wallet_cmd_scan";
    String WALLET_CMD_ME = "wallet_cmd_me";
    String WALLET_CMD_OPEN = "wallet_cmd_open";
    //切換到掃碼
    String WALLET_PAY_ENTRANCE = "wallet_pay_ectrance";
    //切換到快收
    String WALLET_PAY_ENTRANCE_COLLECT = "wallet_pay_ectrance_collect";
    //切換到訂單
    String WALLET_PAY_ENTRANCE_ORDER = "wallet_pay_ectrance_order";
    //切換到mall
    String WALLET_PAY_ENTRANCE_MALL = "wallet_pay_ectrance_mall";
    //切換到我的會員
    String WALLET_PAY_ENTRANCE_VIP = "wallet_pay_ectrance_vip";
    /**
     * 消息来源
     */
    String ROUTER_KEY_MSG_SOURCE = "ROUTER_KEY_MSG_SOURCE";
    /**
     * 微信好友
     */
    String WECHAT_FRIEND = "wechat_friend";
    /**
     * 微信朋友圈
     */
    String WECHAT_CIRCLE = "wechat_circle";

    /**
     * Uppercase, unlike the lowercase WECHAT_FRIEND and WECHAT_CIRCLE values.
     */
    String WECHAT_MINI_PROGRAM = "WECHAT_MINI_PROGRAM";
    //商户认证中
    String MERCHANT_VERTIFY_ING = "TR10025";
    //没有码牌
    String NO_MERCHANT = "TR10024";
    /**
     * A status value equal to its name.
     */
    String CANNOT_USE = "CANNOT_USE";
    //充钱进入的是内部账户
    String CHARGE_INNER = "INNER";
    //移动端认证
    String CERTIFY_INIT = "INIT";
    //商户认证通过
    String CERTIFY_COMPLETED = "COMPLETED";
    //基本信息待提交
    String CERTIFY_BASIC = "BASIC";
    //证件待审核
    String CERTIFY_INREVIEW = "INREVIEW";
    //结算信息待维护
    String CERTIFY_SETTLED = "SETTLED";

    //极速收款，也就是刷卡的码牌
    String COLLECT_PRODUCT_INFO = "collect_product_info";
    //图片传递到ocr
    String IDCARDTYPEFRONT = "idCardTypeFront";
    /**
     * OCR image type keys in camel case, matching IDCARDTYPEFRONT.
     */
    String IDCARDTYPEBACK = "idCardTypeBack";
    String IDCARDTYPEBANK = "idCardTypeBank";
    String IDCARDTYPEHAND = "idCardTypeHand";

    /**
     * Intent extra names, also in camel case.
     */
    String INTENT_BIND_CARD_BEAN = "bindCardBean";
    String INTENT_COLLECT_CONFIRM = "collectConfirm";

    //身份证正面缓存
    String IDCARD_IMG_FRONT = "idcard_img_front";
    //身份证反面缓存
    String IDCARD_IMG_BACK = "idcard_img_back";
    //手持身份证缓存
    String HANDLE_IDCARD_IMG = "handle_idcard_img";
    //银行卡正面
    String BANKCARD_IMG_FRONT = "bankcard_img";

    //进入商城，商品直接定位到某个商品
    String INTENT_GOODS_ORDERNO = "intent_goods_orderno";

    /**
     * Company codes in uppercase, compared as exact strings.
     */
    String YEEPAY_COMPANY = "YEEPAY";
    String CHANPAY_COMPANY = "CHANPAY";
    String JFTPAY_COMPANY = "JFTPAY";
    //当前公司信息
    String SP_KE_CURRENT_COMPANY_CODE = "sp_ke_current_company_code";
    /**
     * Preference keys for the current company, sharing the prefix of SP_KE_CURRENT_COMPANY_CODE.
     */
    String SP_KE_CURRENT_COMPANY_NAME = "sp_ke_current_company_name";
    String SP_KE_CURRENT_COMPANY_NEEDBANKPHONE = "sp_ke_current_company_needbankphone";
    /**
     * These two values equal their constant names.
     */
    String SP_ACT_SHOW_KEY = "SP_ACT_SHOW_KEY";
    String SP_ACT_SHOW_RED_KEY = "SP_ACT_SHOW_RED_KEY";
    String SP_KEY_PROMOTTYPE = "promotType";

    //首页广告获取
    String HOME_AD = "ad";
    /**
     * Home section type names, matched case-sensitively, such as gridRectangle.
     */
    String HOME_LIST = "list";
    String HOME_GRID_GRIDRECTANGLE = "gridRectangle";
    String HOME_GRID_OVAL = "gridOval";

    //人民币符号
    String QIAN = "¥ ";
    /**
     * QIAN carries a trailing space and QIAN2 does not, so an amount of 12.00 is shown as "¥
     * 12.00" with the first and "¥12.00" with the second.
     */
    String QIAN2 = "¥";


    /**
     * 身份证正面信息json key
     */
    String PREF_IDCARD_JSON_KEY = "ocr_idcard_pref_key";
    /**
     * 手持身份证信息json key
     */
    String PREF_HANDLE_IDCARD_JSON_KEY = "handle_idcard_pref_key";
    /**
     * 银行卡正面信息json key
     */
    String PREF_BANKCARD_JSON_KEY = "ocr_bankcard_pref_key";
    /**
     * 认证信息json key
     */
    String PREF_CERTIFY_RESULT_JSON_KEY = "certify_result_pref_key_";


}
