/*
 * Mirrors the generated R class of this package as int fields grouped into static nested classes,
 * one group per resource type, with some types spread over several groups whose names differ only
 * in case or suffix. R is used without an import, so it resolves to com.peltero.cp.R, and moving
 * this class to another package needs an import. Each field is final and set from its R field, so
 * it holds exactly that id and can go wherever the id is expected. A resource name removed from
 * the app's resources makes this file fail to compile. Every field is static, so no instance is
 * ever needed to read one.
 */
package com.peltero.cp;

/**
 * The app's resource ids under the names its screens use; each field is the R value.
 */
public final class AppResources {
    /**
     * Holds the id of an animation resource, the form taken by AnimationUtils.loadAnimation and
     * Activity.overridePendingTransition. AnimResources below exposes the same name from the same
     * R field, so the two are always equal and either may be read.
     */
    public static final class Anim {
        public static final int push_to_up = R.anim.push_to_up;
    }

    /**
     * Repeats Anim.push_to_up with the same value. Code that compares an id it was given against
     * either field gets the same answer.
     */
    public static final class AnimResources {
        public static final int push_to_up = R.anim.push_to_up;
    }

    /**
     * Ids of array resources, not the arrays themselves. The contents are read through Resources
     * with the getter that matches the array's element type, such as getStringArray, or through
     * obtainTypedArray. All six names here also appear in the lowercase array group further down,
     * with equal values.
     */
    public static final class Array {
        public static final int message_cash_hint = R.array.message_cash_hint;
        public static final int message_cash_key = R.array.message_cash_key;
        public static final int message_pay_hint = R.array.message_pay_hint;
        public static final int message_pay_key = R.array.message_pay_key;
        public static final int message_profit_hint = R.array.message_profit_hint;
        public static final int message_profit_key = R.array.message_profit_key;
    }

    /**
     * Colour resource ids, not colour values. A field must go through Resources.getColor or
     * ContextCompat.getColor to become an ARGB int. Passing the id straight to a setter that takes
     * a colour, such as setTextColor(int), would treat the id's number as the colour.
     * black00_trans8A is repeated in the lowercase color group.
     */
    public static final class ColorRes {
        public static final int black00_trans8A = R.color.black00_trans8A;
        public static final int black_33 = R.color.black_33;
        public static final int cer_blue_supportbanks = R.color.cer_blue_supportbanks;
        public static final int colorAccent = R.color.colorAccent;
        public static final int colorPrimary = R.color.colorPrimary;
        public static final int color_b1 = R.color.color_b1;
        public static final int color_good = R.color.color_good;
        public static final int full_transparent = R.color.full_transparent;
        public static final int grayC0_trans80 = R.color.grayC0_trans80;
        public static final int gray_cc = R.color.gray_cc;
        public static final int main_tab_default = R.color.main_tab_default;
        public static final int my_coupon_receive = R.color.my_coupon_receive;
        public static final int shop_yellow = R.color.shop_yellow;
        public static final int tran_gray_medium = R.color.tran_gray_medium;
        public static final int white = R.color.white;
    }

    /**
     * Drawable resource ids for setImageResource, setBackgroundResource or
     * ContextCompat.getDrawable. The lowercase drawable group repeats my_coupon_bac and
     * my_coupon_bac_gray with equal values. That group also adds shop_icon, which this group
     * lacks.
     */
    public static final class Drawable2 {
        public static final int d0_icon = R.drawable.d0_icon;
        public static final int div_hor = R.drawable.div_hor;
        public static final int i_code_login_0 = R.drawable.i_code_login_0;
        public static final int i_code_login_1 = R.drawable.i_code_login_1;
        public static final int i_pwd_login_0 = R.drawable.i_pwd_login_0;
        public static final int i_pwd_login_1 = R.drawable.i_pwd_login_1;
        public static final int i_share_micro = R.drawable.i_share_micro;
        public static final int i_shop_unopen = R.drawable.i_shop_unopen;
        public static final int i_shop_view = R.drawable.i_shop_view;
        public static final int ic_wechat_icon = R.drawable.ic_wechat_icon;
        public static final int invite_expired = R.drawable.invite_expired;
        public static final int invite_received = R.drawable.invite_received;
        public static final int invite_unclaimed = R.drawable.invite_unclaimed;
        public static final int my_coupon_bac = R.drawable.my_coupon_bac;
        public static final int my_coupon_bac_gray = R.drawable.my_coupon_bac_gray;
        public static final int my_head_login = R.drawable.my_head_login;
        public static final int my_head_unlogin = R.drawable.my_head_unlogin;
        public static final int shape_gray_divier = R.drawable.shape_gray_divier;
        public static final int shop_customer_service_head = R.drawable.shop_customer_service_head;
        public static final int t1_icon = R.drawable.t1_icon;
    }

    /**
     * View ids from R.id. An Android id is one app-wide number per name, not one per layout.
     * findViewById with one of these therefore finds whichever view carries that id in the
     * hierarchy it searches, and returns null if the inflated layout has none.
     * chanpay_trade_type_cash, chanpay_trade_type_cash_wen, chanpay_trade_type_online and
     * collect_location_permission_dialog_ok also appear in the lowercase id group with equal
     * values.
     */
    public static final class Id {
        public static final int ActivationProgram = R.id.ActivationProgram;
        public static final int bindcard_recog = R.id.bindcard_recog;
        public static final int bindcard_send_verify = R.id.bindcard_send_verify;
        public static final int bindcard_step1_next = R.id.bindcard_step1_next;
        /**
         * btn_00 through btn_09 are ten separate resources whose numbers the resource compiler
         * assigns. Nothing guarantees they are consecutive or ordered, so code should not compute
         * one from another by arithmetic on btn_00.
         */
        public static final int btn_00 = R.id.btn_00;
        public static final int btn_01 = R.id.btn_01;
        public static final int btn_02 = R.id.btn_02;
        public static final int btn_03 = R.id.btn_03;
        public static final int btn_04 = R.id.btn_04;
        public static final int btn_05 = R.id.btn_05;
        public static final int btn_06 = R.id.btn_06;
        public static final int btn_07 = R.id.btn_07;
        public static final int btn_08 = R.id.btn_08;
        public static final int btn_09 = R.id.btn_09;
        public static final int btn_cancel_share = R.id.btn_cancel_share;
        public static final int btn_close = R.id.btn_close;
        public static final int btn_coupon_receive = R.id.btn_coupon_receive;
        public static final int btn_d0 = R.id.btn_d0;
        public static final int btn_del = R.id.btn_del;
        public static final int btn_dot = R.id.btn_dot;
        public static final int btn_good_send = R.id.btn_good_send;
        public static final int btn_invite = R.id.btn_invite;
        public static final int btn_ok = R.id.btn_ok;
        public static final int btn_open_shop = R.id.btn_open_shop;
        public static final int btn_t1 = R.id.btn_t1;
        public static final int btn_to_activity = R.id.btn_to_activity;
        public static final int buy_vip_pay_way_feerate = R.id.buy_vip_pay_way_feerate;
        public static final int buy_vip_pay_way_icon = R.id.buy_vip_pay_way_icon;
        public static final int buy_vip_pay_way_name = R.id.buy_vip_pay_way_name;
        public static final int chanpay_fee_introduce = R.id.chanpay_fee_introduce;
        public static final int chanpay_fee_introduce_close = R.id.chanpay_fee_introduce_close;
        public static final int chanpay_trade_type_cash = R.id.chanpay_trade_type_cash;
        public static final int chanpay_trade_type_cash_wen = R.id.chanpay_trade_type_cash_wen;
        public static final int chanpay_trade_type_online = R.id.chanpay_trade_type_online;
        /**
         * Whether any field here may serve as a switch case label depends on R. A final field set
         * from an expression is a compile-time constant only when that expression is one, so these
         * count as constants exactly when their R fields do.
         */
        public static final int collect_location_permission_dialog_ok = R.id.collect_location_permission_dialog_ok;
        public static final int coupon_amount = R.id.coupon_amount;
        public static final int customer_service_save_card_bottom_tv = R.id.customer_service_save_card_bottom_tv;
        public static final int customer_service_save_card_description = R.id.customer_service_save_card_description;
        public static final int customer_service_save_card_head = R.id.customer_service_save_card_head;
        public static final int customer_service_save_card_job_number = R.id.customer_service_save_card_job_number;
        public static final int customer_service_save_card_landline_number = R.id.customer_service_save_card_landline_number;
        public static final int customer_service_save_card_logo = R.id.customer_service_save_card_logo;
        public static final int customer_service_save_card_name = R.id.customer_service_save_card_name;
        public static final int customer_service_save_card_phone_number = R.id.customer_service_save_card_phone_number;
        public static final int customer_service_save_card_qr_code = R.id.customer_service_save_card_qr_code;
        public static final int customer_service_save_card_wechat = R.id.customer_service_save_card_wechat;
        public static final int et_goods_deliver = R.id.et_goods_deliver;
        public static final int et_goods_no = R.id.et_goods_no;
        public static final int h5_web_err = R.id.h5_web_err;
        public static final int item_goods_check = R.id.item_goods_check;
        public static final int item_goods_name = R.id.item_goods_name;
        public static final int item_goods_num = R.id.item_goods_num;
        public static final int item_my_goods_add = R.id.item_my_goods_add;
        public static final int item_my_goods_check = R.id.item_my_goods_check;
        public static final int item_my_goods_minus = R.id.item_my_goods_minus;
        public static final int item_my_goods_name = R.id.item_my_goods_name;
        public static final int item_my_goods_num = R.id.item_my_goods_num;
        public static final int item_my_goods_photo = R.id.item_my_goods_photo;
        public static final int item_my_goods_purchase_price = R.id.item_my_goods_purchase_price;
        public static final int item_my_goods_supplier = R.id.item_my_goods_supplier;
        public static final int item_order_amount = R.id.item_order_amount;
        public static final int item_order_date = R.id.item_order_date;
        public static final int item_order_goods = R.id.item_order_goods;
        public static final int item_order_no = R.id.item_order_no;
        public static final int item_order_payer = R.id.item_order_payer;
        public static final int item_order_send = R.id.item_order_send;
        public static final int item_order_status = R.id.item_order_status;
        public static final int item_qrcode_popup_pay_fee = R.id.item_qrcode_popup_pay_fee;
        public static final int item_qrcode_popup_pay_name = R.id.item_qrcode_popup_pay_name;
        public static final int item_sended_name = R.id.item_sended_name;
        public static final int item_sended_num = R.id.item_sended_num;
        public static final int item_sended_way = R.id.item_sended_way;
        public static final int iv_close = R.id.iv_close;
        public static final int iv_coupon_close = R.id.iv_coupon_close;
        public static final int iv_img = R.id.iv_img;
        public static final int iv_open_shop = R.id.iv_open_shop;
        public static final int iv_qrcode = R.id.iv_qrcode;
        public static final int iv_save_head = R.id.iv_save_head;
        public static final int iv_save_qrcode = R.id.iv_save_qrcode;
        public static final int iv_self = R.id.iv_self;
        public static final int iv_share_friendcir = R.id.iv_share_friendcir;
        public static final int iv_share_friends = R.id.iv_share_friends;
        public static final int iv_share_more = R.id.iv_share_more;
        public static final int iv_user_head = R.id.iv_user_head;
        public static final int main_fr_content = R.id.main_fr_content;
        public static final int main_item_iv = R.id.main_item_iv;
        public static final int main_item_title = R.id.main_item_title;
        public static final int main_iv_dot = R.id.main_iv_dot;
        public static final int msg_select_parent = R.id.msg_select_parent;
        public static final int phone_dialog_cancle = R.id.phone_dialog_cancle;
        public static final int phone_dialog_landline_number = R.id.phone_dialog_landline_number;
        public static final int phone_dialog_phone_number = R.id.phone_dialog_phone_number;
        public static final int qrcode_popup_fee_rate_content = R.id.qrcode_popup_fee_rate_content;
        public static final int rb_all = R.id.rb_all;
        public static final int rb_cash = R.id.rb_cash;
        public static final int rb_pay = R.id.rb_pay;
        public static final int rl_send_parent = R.id.rl_send_parent;
        public static final int sale_iv_auth = R.id.sale_iv_auth;
        public static final int sale_iv_trx = R.id.sale_iv_trx;
        public static final int sale_iv_vip = R.id.sale_iv_vip;
        public static final int sale_iv_wallet = R.id.sale_iv_wallet;
        public static final int save_layout = R.id.save_layout;
        public static final int send_all_money = R.id.send_all_money;
        public static final int send_cancle = R.id.send_cancle;
        public static final int send_name = R.id.send_name;
        public static final int send_product_name = R.id.send_product_name;
        public static final int send_submit = R.id.send_submit;
        public static final int serialdialogEdittext = R.id.serialdialogEdittext;
        public static final int share_layout = R.id.share_layout;
        public static final int sp_goods_company = R.id.sp_goods_company;
        public static final int tackPic_btn_main = R.id.tackPic_btn_main;
        public static final int tv_cancle_qrcode_dialog = R.id.tv_cancle_qrcode_dialog;
        public static final int tv_coupon_amount = R.id.tv_coupon_amount;
        public static final int tv_coupon_content = R.id.tv_coupon_content;
        public static final int tv_coupon_desc = R.id.tv_coupon_desc;
        public static final int tv_coupon_receive = R.id.tv_coupon_receive;
        public static final int tv_coupon_src = R.id.tv_coupon_src;
        public static final int tv_coupon_valid = R.id.tv_coupon_valid;
        public static final int tv_goods_channel = R.id.tv_goods_channel;
        public static final int tv_invite_user_name = R.id.tv_invite_user_name;
        public static final int tv_mer_date = R.id.tv_mer_date;
        public static final int tv_mer_name = R.id.tv_mer_name;
        public static final int tv_sale_mer_date = R.id.tv_sale_mer_date;
        public static final int tv_sale_mer_sum = R.id.tv_sale_mer_sum;
        public static final int tv_sale_trx_date = R.id.tv_sale_trx_date;
        public static final int tv_sale_trx_sum = R.id.tv_sale_trx_sum;
        public static final int tv_save_name = R.id.tv_save_name;
        public static final int tv_trade_amount = R.id.tv_trade_amount;
        public static final int tv_trade_status = R.id.tv_trade_status;
        public static final int tv_trade_time = R.id.tv_trade_time;
        public static final int tv_trade_type = R.id.tv_trade_type;
        public static final int tv_trx_amount = R.id.tv_trx_amount;
        public static final int tv_trx_cate = R.id.tv_trx_cate;
        public static final int tv_trx_date = R.id.tv_trx_date;
        public static final int tv_trx_name = R.id.tv_trx_name;
        public static final int tv_type_self = R.id.tv_type_self;
        public static final int tv_type_send = R.id.tv_type_send;
        public static final int web_err_home_banner = R.id.web_err_home_banner;
        public static final int wv = R.id.wv;
    }

    /**
     * Holds one view id, cer_btn_guide, which no other id group in this class repeats.
     */
    public static final class IdRes {
        public static final int cer_btn_guide = R.id.cer_btn_guide;
    }

    /**
     * Layout resource ids for setContentView, LayoutInflater.inflate and similar calls. Six of
     * these names also appear in the lowercase layout group, and item_invite_bottom also appears
     * in LayoutRes. Each repeat reads the same R field, so both copies always hold one value.
     */
    public static final class Layout {
        public static final int activity_bindcard_list = R.layout.activity_bindcard_list;
        public static final int activity_bindcard_result = R.layout.activity_bindcard_result;
        public static final int activity_bindcard_step1 = R.layout.activity_bindcard_step1;
        public static final int activity_bindcard_step2 = R.layout.activity_bindcard_step2;
        public static final int activity_buy_vip = R.layout.activity_buy_vip;
        public static final int activity_buy_vip_history = R.layout.activity_buy_vip_history;
        public static final int activity_certify_name = R.layout.activity_certify_name;
        public static final int activity_certify_status = R.layout.activity_certify_status;
        public static final int activity_collect_chan_pay = R.layout.activity_collect_chan_pay;
        public static final int activity_collect_first = R.layout.activity_collect_first;
        public static final int activity_collect_jft = R.layout.activity_collect_jft;
        public static final int activity_collect_new = R.layout.activity_collect_new;
        public static final int activity_collect_result = R.layout.activity_collect_result;
        public static final int activity_collect_second = R.layout.activity_collect_second;
        public static final int activity_confirm_bank = R.layout.activity_confirm_bank;
        public static final int activity_confirm_id = R.layout.activity_confirm_id;
        public static final int activity_coupon_unreceive = R.layout.activity_coupon_unreceive;
        public static final int activity_forget_pwd = R.layout.activity_forget_pwd;
        public static final int activity_guide01 = R.layout.activity_guide01;
        public static final int activity_invitation = R.layout.activity_invitation;
        public static final int activity_login = R.layout.activity_login;
        public static final int activity_login_new = R.layout.activity_login_new;
        public static final int activity_main = R.layout.activity_main;
        public static final int activity_modify_pwd = R.layout.activity_modify_pwd;
        public static final int activity_my_account = R.layout.activity_my_account;
        public static final int activity_my_coupon = R.layout.activity_my_coupon;
        public static final int activity_my_good = R.layout.activity_my_good;
        public static final int activity_open_invite = R.layout.activity_open_invite;
        public static final int activity_open_shop_step1 = R.layout.activity_open_shop_step1;
        public static final int activity_open_wallet = R.layout.activity_open_wallet;
        public static final int activity_present_coupon_list = R.layout.activity_present_coupon_list;
        public static final int activity_register = R.layout.activity_register;
        public static final int activity_reward_details = R.layout.activity_reward_details;
        public static final int activity_reward_list = R.layout.activity_reward_list;
        public static final int activity_sale_jobs = R.layout.activity_sale_jobs;
        public static final int activity_set_pwd = R.layout.activity_set_pwd;
        public static final int activity_setting = R.layout.activity_setting;
        public static final int activity_splash = R.layout.activity_splash;
        public static final int activity_support_banks = R.layout.activity_support_banks;
        public static final int activity_trade_detail = R.layout.activity_trade_detail;
        public static final int activity_trade_list = R.layout.activity_trade_list;
        public static final int activity_vip = R.layout.activity_vip;
        public static final int bankcard_main = R.layout.bankcard_main;
        public static final int card_list_item = R.layout.card_list_item;
        public static final int collect_chan_pay_choose_trade_type = R.layout.collect_chan_pay_choose_trade_type;
        public static final int customer_service_call_phone_dialog = R.layout.customer_service_call_phone_dialog;
        public static final int customer_service_save_card = R.layout.customer_service_save_card;
        public static final int dialog_activity_viewing = R.layout.dialog_activity_viewing;
        public static final int dialog_coupon_view = R.layout.dialog_coupon_view;
        public static final int dialog_good_send = R.layout.dialog_good_send;
        public static final int dialog_img = R.layout.dialog_img;
        public static final int dialog_invite_viewing = R.layout.dialog_invite_viewing;
        public static final int dialog_open_shop_guide_view = R.layout.dialog_open_shop_guide_view;
        public static final int dialog_shop_viewing = R.layout.dialog_shop_viewing;
        public static final int dialog_webview = R.layout.dialog_webview;
        public static final int frag_msg_invite = R.layout.frag_msg_invite;
        public static final int frag_msg_op = R.layout.frag_msg_op;
        public static final int frag_msg_trade = R.layout.frag_msg_trade;
        public static final int frag_order_all = R.layout.frag_order_all;
        public static final int frag_order_collect = R.layout.frag_order_collect;
        public static final int frag_order_complete = R.layout.frag_order_complete;
        public static final int frag_order_confirm = R.layout.frag_order_confirm;
        public static final int frag_order_send = R.layout.frag_order_send;
        public static final int frag_reward = R.layout.frag_reward;
        public static final int frag_sale_merchant = R.layout.frag_sale_merchant;
        public static final int frag_sale_trade = R.layout.frag_sale_trade;
        public static final int frag_sale_vip = R.layout.frag_sale_vip;
        public static final int frag_unreward = R.layout.frag_unreward;
        public static final int h5_act_h5 = R.layout.h5_act_h5;
        public static final int item_bottom = R.layout.item_bottom;
        public static final int item_buy_vip_fee_info_list = R.layout.item_buy_vip_fee_info_list;
        public static final int item_buy_vip_history_list = R.layout.item_buy_vip_history_list;
        public static final int item_chan_pay_fee_introduce = R.layout.item_chan_pay_fee_introduce;
        public static final int item_desp = R.layout.item_desp;
        public static final int item_goods_select = R.layout.item_goods_select;
        public static final int item_goods_sended = R.layout.item_goods_sended;
        public static final int item_invite_bottom = R.layout.item_invite_bottom;
        public static final int item_invite_header = R.layout.item_invite_header;
        public static final int item_invite_list = R.layout.item_invite_list;
        public static final int item_main = R.layout.item_main;
        public static final int item_message_header = R.layout.item_message_header;
        public static final int item_my_coupon_list = R.layout.item_my_coupon_list;
        public static final int item_my_goods = R.layout.item_my_goods;
        public static final int item_pay_message = R.layout.item_pay_message;
        public static final int item_present_coupon_list = R.layout.item_present_coupon_list;
        public static final int item_profit_message = R.layout.item_profit_message;
        public static final int item_qrcode_popup_fee_rate_content = R.layout.item_qrcode_popup_fee_rate_content;
        public static final int item_receive_list = R.layout.item_receive_list;
        public static final int item_reward_header = R.layout.item_reward_header;
        public static final int item_reward_list = R.layout.item_reward_list;
        public static final int item_shop_order = R.layout.item_shop_order;
        public static final int item_sys_message = R.layout.item_sys_message;
        public static final int item_trade_list = R.layout.item_trade_list;
        public static final int item_vip_pay_way = R.layout.item_vip_pay_way;
        public static final int keyboard_amount = R.layout.keyboard_amount;
        public static final int keyboard_amount2 = R.layout.keyboard_amount2;
        public static final int list_sale_mer_content = R.layout.list_sale_mer_content;
        public static final int list_sale_merchant = R.layout.list_sale_merchant;
        public static final int list_sale_trx = R.layout.list_sale_trx;
        public static final int list_sale_trx_content = R.layout.list_sale_trx_content;
        public static final int load_bottomview = R.layout.load_bottomview;
        public static final int me_frag_me = R.layout.me_frag_me;
        public static final int popup_msg = R.layout.popup_msg;
        public static final int qrcode_popup = R.layout.qrcode_popup;
        public static final int save_qrcode_view = R.layout.save_qrcode_view;
        public static final int serialdialog = R.layout.serialdialog;
        public static final int share_popup = R.layout.share_popup;
        public static final int shop_keyboard_amount = R.layout.shop_keyboard_amount;
        public static final int widget_chan_pay_fee_introduce = R.layout.widget_chan_pay_fee_introduce;
        public static final int widget_locaton_permission = R.layout.widget_locaton_permission;
        public static final int widget_send_coupon_dialog = R.layout.widget_send_coupon_dialog;
    }

    /**
     * Five layout ids. Only item_invite_bottom is shared with Layout; the home_frag layouts and
     * item_total_rewarded are reachable only through this group.
     */
    public static final class LayoutRes {
        public static final int home_frag_home = R.layout.home_frag_home;
        public static final int home_frag_menu1 = R.layout.home_frag_menu1;
        public static final int home_frag_menu2 = R.layout.home_frag_menu2;
        public static final int item_invite_bottom = R.layout.item_invite_bottom;
        public static final int item_total_rewarded = R.layout.item_total_rewarded;
    }

    /**
     * The ic_launcher id in the mipmap type. It is loaded like a drawable, through
     * setImageResource or getDrawable.
     */
    public static final class Mipmap {
        public static final int ic_launcher = R.mipmap.ic_launcher;
    }

    /**
     * String resource ids. TextView.setText(int) and Context.getString resolve them to the text
     * for the current locale. Turning one into text with String.valueOf would show the id's number
     * instead.
     */
    public static final class StringRes {
        public static final int message_loading_more = R.string.message_loading_more;
        public static final int message_pullup_loadmore = R.string.message_pullup_loadmore;
    }

    /**
     * String ids. Any of these whose text holds format specifiers must be read through
     * getString(id, args) so the arguments get filled in. net_unavailable is repeated in the
     * lowercase string group.
     */
    public static final class StringRes2 {
        public static final int bindcard_complete_added = R.string.bindcard_complete_added;
        public static final int bindcard_not_supported = R.string.bindcard_not_supported;
        public static final int bindcard_please_getverify_first = R.string.bindcard_please_getverify_first;
        public static final int bindcard_process_error = R.string.bindcard_process_error;
        public static final int bindcard_step2_getverify = R.string.bindcard_step2_getverify;
        public static final int cancel = R.string.cancel;
        public static final int cer_bankcard_continue = R.string.cer_bankcard_continue;
        public static final int cer_confirm_warnings = R.string.cer_confirm_warnings;
        public static final int cer_dialog_not_support = R.string.cer_dialog_not_support;
        public static final int cer_dialog_retake = R.string.cer_dialog_retake;
        public static final int cer_dialog_support_banks = R.string.cer_dialog_support_banks;
        public static final int cer_dialog_use_debit = R.string.cer_dialog_use_debit;
        public static final int cer_please_input_bankcard = R.string.cer_please_input_bankcard;
        public static final int cer_please_select_bankname = R.string.cer_please_select_bankname;
        public static final int home_msg_one = R.string.home_msg_one;
        public static final int home_msg_two = R.string.home_msg_two;
        public static final int invite_list_nodata_loadmore = R.string.invite_list_nodata_loadmore;
        public static final int invite_list_title = R.string.invite_list_title;
        public static final int invite_look_wallet_hint = R.string.invite_look_wallet_hint;
        public static final int invite_open_wallet_hint = R.string.invite_open_wallet_hint;
        public static final int invite_person_prefix = R.string.invite_person_prefix;
        public static final int invite_present_coupon_product_name = R.string.invite_present_coupon_product_name;
        public static final int invite_present_list_title = R.string.invite_present_list_title;
        public static final int invite_reward_list_title = R.string.invite_reward_list_title;
        public static final int invite_reward_nodata = R.string.invite_reward_nodata;
        public static final int invite_reward_title = R.string.invite_reward_title;
        public static final int invite_tab_rewarded = R.string.invite_tab_rewarded;
        public static final int invite_tab_unreward = R.string.invite_tab_unreward;
        public static final int invite_unreward_nodata_loadmore = R.string.invite_unreward_nodata_loadmore;
        public static final int login_confirm_warnings = R.string.login_confirm_warnings;
        public static final int login_send_verifycode = R.string.login_send_verifycode;
        public static final int me_coupon_receive = R.string.me_coupon_receive;
        public static final int my_goods_title = R.string.my_goods_title;
        /**
         * This id equals string.net_unavailable, since both read the same R field.
         */
        public static final int net_unavailable = R.string.net_unavailable;
        public static final int network_unused = R.string.network_unused;
        public static final int ocr_debit_suffix = R.string.ocr_debit_suffix;
        public static final int ocr_please_retry = R.string.ocr_please_retry;
        public static final int ocr_please_take = R.string.ocr_please_take;
        public static final int online_activation = R.string.online_activation;
        public static final int pay_pro_head = R.string.pay_pro_head;
        public static final int pay_pro_head1 = R.string.pay_pro_head1;
        public static final int please_connect_network = R.string.please_connect_network;
        public static final int register_pro_head = R.string.register_pro_head;
        public static final int sale_jobs_title = R.string.sale_jobs_title;
        public static final int sale_tab_merchant = R.string.sale_tab_merchant;
        public static final int sale_tab_trade = R.string.sale_tab_trade;
        public static final int sale_tab_vip = R.string.sale_tab_vip;
        public static final int trade_loading_more = R.string.trade_loading_more;
        public static final int trade_pullup_loadmore = R.string.trade_pullup_loadmore;
        public static final int trade_query_list_detail = R.string.trade_query_list_detail;
        public static final int user_coupon = R.string.user_coupon;
        public static final int user_present_coupon_use = R.string.user_present_coupon_use;
        public static final int vip_buy_history_nodata = R.string.vip_buy_history_nodata;
        public static final int vip_buy_title = R.string.vip_buy_title;
        public static final int vip_center_title = R.string.vip_center_title;
        public static final int vip_center_title_right = R.string.vip_center_title_right;
        public static final int vip_success_state = R.string.vip_success_state;
    }

    /**
     * Style resource ids, passed where a constructor or setter takes a theme or style resource,
     * such as Dialog(Context, int) or PopupWindow.setAnimationStyle. BottomShowDialog is repeated
     * in the lowercase style group.
     */
    public static final class Style {
        public static final int BottomShowDialog = R.style.BottomShowDialog;
        public static final int Pop_anim_style = R.style.Pop_anim_style;
        public static final int sendCouponDialog = R.style.sendCouponDialog;
    }

    /**
     * Holds the same six ids as Array, plus message_mall_hint, message_mall_key and
     * message_profit_hint_agent, which only this group exposes. Java names are case-sensitive, so
     * Array and array are distinct classes. The lowercase group names match R's own nested class
     * names, so a reference such as R.array.x still compiles when rewritten as
     * AppResources.array.x.
     */
    public static final class array {
        public static final int message_cash_hint = R.array.message_cash_hint;
        public static final int message_cash_key = R.array.message_cash_key;
        /**
         * The message_mall ids and message_profit_hint_agent exist only here, so code that needs
         * them must use this lowercase group.
         */
        public static final int message_mall_hint = R.array.message_mall_hint;
        public static final int message_mall_key = R.array.message_mall_key;
        public static final int message_pay_hint = R.array.message_pay_hint;
        public static final int message_pay_key = R.array.message_pay_key;
        public static final int message_profit_hint = R.array.message_profit_hint;
        public static final int message_profit_hint_agent = R.array.message_profit_hint_agent;
        public static final int message_profit_key = R.array.message_profit_key;
    }

    /**
     * Repeats ColorRes.black00_trans8A. It is still an id that has to be resolved through
     * Resources before it can be used as a colour.
     */
    public static final class color {
        public static final int black00_trans8A = R.color.black00_trans8A;
    }

    /**
     * shop_icon is reachable only through this group. The other two names equal their Drawable2
     * copies.
     */
    public static final class drawable {
        public static final int my_coupon_bac = R.drawable.my_coupon_bac;
        public static final int my_coupon_bac_gray = R.drawable.my_coupon_bac_gray;
        public static final int shop_icon = R.drawable.shop_icon;
    }

    /**
     * Seventeen view ids. chanpay_trade_type_cash, chanpay_trade_type_cash_wen,
     * chanpay_trade_type_online and collect_location_permission_dialog_ok repeat Id. The rest,
     * such as the item_shop_service and set_order_info_select ids, exist only here.
     */
    public static final class id {
        public static final int btn_cer_confirm = R.id.btn_cer_confirm;
        public static final int btn_change_settle_card_confirm = R.id.btn_change_settle_card_confirm;
        public static final int cer_card_photo = R.id.cer_card_photo;
        public static final int change_settle_card_view = R.id.change_settle_card_view;
        public static final int chanpay_trade_type_cash = R.id.chanpay_trade_type_cash;
        public static final int chanpay_trade_type_cash_wen = R.id.chanpay_trade_type_cash_wen;
        public static final int chanpay_trade_type_online = R.id.chanpay_trade_type_online;
        public static final int collect_location_permission_dialog_ok = R.id.collect_location_permission_dialog_ok;
        public static final int item_shop_service_dash_line = R.id.item_shop_service_dash_line;
        public static final int item_shop_service_limit_layout = R.id.item_shop_service_limit_layout;
        public static final int item_shop_service_limit_view = R.id.item_shop_service_limit_view;
        public static final int item_shop_service_pay_way_fee = R.id.item_shop_service_pay_way_fee;
        public static final int item_shop_service_pay_way_icon = R.id.item_shop_service_pay_way_icon;
        public static final int item_shop_service_pay_way_name = R.id.item_shop_service_pay_way_name;
        public static final int item_shop_service_singleLimitAmount = R.id.item_shop_service_singleLimitAmount;
        public static final int set_order_info_select_close = R.id.set_order_info_select_close;
        public static final int set_order_info_select_coupon_recy = R.id.set_order_info_select_coupon_recy;
    }

    /**
     * Fourteen layout ids. collect_chan_pay_choose_trade_type, item_desp, item_pay_message,
     * item_profit_message, item_sys_message and widget_locaton_permission repeat Layout. The
     * others, among them frag_shop and the set_order_info_select_coupon layouts, exist only here.
     */
    public static final class layout {
        public static final int activity_change_settle_card = R.layout.activity_change_settle_card;
        public static final int activity_customer_service = R.layout.activity_customer_service;
        public static final int collect_chan_pay_choose_trade_type = R.layout.collect_chan_pay_choose_trade_type;
        public static final int frag_shop = R.layout.frag_shop;
        public static final int item_desp = R.layout.item_desp;
        public static final int item_mall_message = R.layout.item_mall_message;
        public static final int item_pay_message = R.layout.item_pay_message;
        public static final int item_profit_message = R.layout.item_profit_message;
        public static final int item_set_order_info_select_coupon_list = R.layout.item_set_order_info_select_coupon_list;
        public static final int item_set_order_info_select_coupon_list_header = R.layout.item_set_order_info_select_coupon_list_header;
        public static final int item_shop_service_pay_way = R.layout.item_shop_service_pay_way;
        public static final int item_sys_message = R.layout.item_sys_message;
        public static final int set_order_info_select_coupon = R.layout.set_order_info_select_coupon;
        public static final int widget_locaton_permission = R.layout.widget_locaton_permission;
    }

    /**
     * Repeats StringRes2.net_unavailable. The value is a string id, so it has to be read through
     * getString or setText(int).
     */
    public static final class string {
        public static final int net_unavailable = R.string.net_unavailable;
    }

    /**
     * Repeats Style.BottomShowDialog with the same value. Each nested class is initialised on its
     * own first use, so reading this group does not initialise Style.
     */
    public static final class style {
        public static final int BottomShowDialog = R.style.BottomShowDialog;
    }
}
