package com.peltero.cp;

/**
 * The app's resource ids under the names its screens use; each field is the R value.
 */
public final class AppResources {
    public static final class Anim {
        public static final int push_to_up = R.anim.push_to_up;
    }

    public static final class AnimResources {
        public static final int push_to_up = R.anim.push_to_up;
    }

    public static final class ColorRes {
        public static final int black_33 = R.color.black_33;
        public static final int colorAccent = R.color.colorAccent;
        public static final int colorPrimary = R.color.colorPrimary;
        public static final int color_b1 = R.color.color_b1;
        public static final int full_transparent = R.color.full_transparent;
        public static final int grayC0_trans80 = R.color.grayC0_trans80;
        public static final int main_tab_default = R.color.main_tab_default;
        public static final int shop_yellow = R.color.shop_yellow;
    }

    public static final class Drawable2 {
        public static final int i_code_login_0 = R.drawable.i_code_login_0;
        public static final int i_code_login_1 = R.drawable.i_code_login_1;
        public static final int i_pwd_login_0 = R.drawable.i_pwd_login_0;
        public static final int i_pwd_login_1 = R.drawable.i_pwd_login_1;
        public static final int my_coupon_bac = R.drawable.my_coupon_bac;
        public static final int my_coupon_bac_gray = R.drawable.my_coupon_bac_gray;
    }

    public static final class Id {
        public static final int bindcard_recog = R.id.bindcard_recog;
        public static final int bindcard_send_verify = R.id.bindcard_send_verify;
        public static final int bindcard_step1_next = R.id.bindcard_step1_next;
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
        public static final int btn_close = R.id.btn_close;
        public static final int btn_coupon_receive = R.id.btn_coupon_receive;
        public static final int btn_d0 = R.id.btn_d0;
        public static final int btn_del = R.id.btn_del;
        public static final int btn_dot = R.id.btn_dot;
        public static final int btn_invite = R.id.btn_invite;
        public static final int btn_ok = R.id.btn_ok;
        public static final int btn_open_shop = R.id.btn_open_shop;
        public static final int btn_t1 = R.id.btn_t1;
        public static final int btn_to_activity = R.id.btn_to_activity;
        public static final int chanpay_fee_introduce = R.id.chanpay_fee_introduce;
        public static final int chanpay_fee_introduce_close = R.id.chanpay_fee_introduce_close;
        public static final int chanpay_trade_type_cash = R.id.chanpay_trade_type_cash;
        public static final int chanpay_trade_type_cash_wen = R.id.chanpay_trade_type_cash_wen;
        public static final int chanpay_trade_type_online = R.id.chanpay_trade_type_online;
        public static final int collect_location_permission_dialog_ok = R.id.collect_location_permission_dialog_ok;
        public static final int coupon_amount = R.id.coupon_amount;
        public static final int iv_coupon_close = R.id.iv_coupon_close;
        public static final int iv_open_shop = R.id.iv_open_shop;
        public static final int main_fr_content = R.id.main_fr_content;
        public static final int main_item_iv = R.id.main_item_iv;
        public static final int main_item_title = R.id.main_item_title;
        public static final int main_iv_dot = R.id.main_iv_dot;
        public static final int tv_coupon_src = R.id.tv_coupon_src;
    }

    public static final class Layout {
        public static final int activity_bindcard_list = R.layout.activity_bindcard_list;
        public static final int activity_bindcard_result = R.layout.activity_bindcard_result;
        public static final int activity_bindcard_step1 = R.layout.activity_bindcard_step1;
        public static final int activity_bindcard_step2 = R.layout.activity_bindcard_step2;
        public static final int activity_collect_chan_pay = R.layout.activity_collect_chan_pay;
        public static final int activity_collect_first = R.layout.activity_collect_first;
        public static final int activity_collect_jft = R.layout.activity_collect_jft;
        public static final int activity_collect_new = R.layout.activity_collect_new;
        public static final int activity_collect_result = R.layout.activity_collect_result;
        public static final int activity_collect_second = R.layout.activity_collect_second;
        public static final int activity_login_new = R.layout.activity_login_new;
        public static final int activity_main = R.layout.activity_main;
        public static final int activity_splash = R.layout.activity_splash;
        public static final int card_list_item = R.layout.card_list_item;
        public static final int collect_chan_pay_choose_trade_type = R.layout.collect_chan_pay_choose_trade_type;
        public static final int dialog_activity_viewing = R.layout.dialog_activity_viewing;
        public static final int dialog_coupon_view = R.layout.dialog_coupon_view;
        public static final int dialog_invite_viewing = R.layout.dialog_invite_viewing;
        public static final int dialog_open_shop_guide_view = R.layout.dialog_open_shop_guide_view;
        public static final int dialog_shop_viewing = R.layout.dialog_shop_viewing;
        public static final int item_chan_pay_fee_introduce = R.layout.item_chan_pay_fee_introduce;
        public static final int item_main = R.layout.item_main;
        public static final int keyboard_amount = R.layout.keyboard_amount;
        public static final int keyboard_amount2 = R.layout.keyboard_amount2;
        public static final int widget_chan_pay_fee_introduce = R.layout.widget_chan_pay_fee_introduce;
        public static final int widget_locaton_permission = R.layout.widget_locaton_permission;
    }

    public static final class StringRes2 {
        public static final int bindcard_complete_added = R.string.bindcard_complete_added;
        public static final int bindcard_not_supported = R.string.bindcard_not_supported;
        public static final int bindcard_please_getverify_first = R.string.bindcard_please_getverify_first;
        public static final int bindcard_process_error = R.string.bindcard_process_error;
        public static final int bindcard_step2_getverify = R.string.bindcard_step2_getverify;
        public static final int login_send_verifycode = R.string.login_send_verifycode;
        public static final int net_unavailable = R.string.net_unavailable;
    }

    public static final class Style {
        public static final int BottomShowDialog = R.style.BottomShowDialog;
        public static final int sendCouponDialog = R.style.sendCouponDialog;
    }

    public static final class drawable {
        public static final int my_coupon_bac = R.drawable.my_coupon_bac;
        public static final int my_coupon_bac_gray = R.drawable.my_coupon_bac_gray;
    }

    public static final class id {
        public static final int btn_change_settle_card_confirm = R.id.btn_change_settle_card_confirm;
        public static final int change_settle_card_view = R.id.change_settle_card_view;
        public static final int chanpay_trade_type_cash = R.id.chanpay_trade_type_cash;
        public static final int chanpay_trade_type_cash_wen = R.id.chanpay_trade_type_cash_wen;
        public static final int chanpay_trade_type_online = R.id.chanpay_trade_type_online;
        public static final int collect_location_permission_dialog_ok = R.id.collect_location_permission_dialog_ok;
    }

    public static final class layout {
        public static final int activity_change_settle_card = R.layout.activity_change_settle_card;
        public static final int collect_chan_pay_choose_trade_type = R.layout.collect_chan_pay_choose_trade_type;
        public static final int widget_locaton_permission = R.layout.widget_locaton_permission;
    }

    public static final class string {
        public static final int net_unavailable = R.string.net_unavailable;
    }

    public static final class style {
        public static final int BottomShowDialog = R.style.BottomShowDialog;
    }
}
