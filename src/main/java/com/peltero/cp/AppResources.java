package com.peltero.cp;

/**
 * The app's resource ids under the names its screens use; each field is the R value.
 */
public final class AppResources {
    public static final class Array {
        public static final int message_cash_hint = R.array.message_cash_hint;
        public static final int message_cash_key = R.array.message_cash_key;
        public static final int message_pay_hint = R.array.message_pay_hint;
        public static final int message_pay_key = R.array.message_pay_key;
        public static final int message_profit_hint = R.array.message_profit_hint;
        public static final int message_profit_key = R.array.message_profit_key;
    }

    public static final class ColorRes {
        public static final int black00_trans8A = R.color.black00_trans8A;
        public static final int black_33 = R.color.black_33;
        public static final int colorAccent = R.color.colorAccent;
        public static final int colorPrimary = R.color.colorPrimary;
        public static final int full_transparent = R.color.full_transparent;
        public static final int main_tab_default = R.color.main_tab_default;
        public static final int shop_yellow = R.color.shop_yellow;
    }

    public static final class Drawable2 {
        public static final int i_code_login_0 = R.drawable.i_code_login_0;
        public static final int i_code_login_1 = R.drawable.i_code_login_1;
        public static final int i_pwd_login_0 = R.drawable.i_pwd_login_0;
        public static final int i_pwd_login_1 = R.drawable.i_pwd_login_1;
    }

    public static final class Id {
        public static final int btn_coupon_receive = R.id.btn_coupon_receive;
        public static final int btn_invite = R.id.btn_invite;
        public static final int btn_open_shop = R.id.btn_open_shop;
        public static final int btn_to_activity = R.id.btn_to_activity;
        public static final int coupon_amount = R.id.coupon_amount;
        public static final int iv_coupon_close = R.id.iv_coupon_close;
        public static final int iv_open_shop = R.id.iv_open_shop;
        public static final int main_fr_content = R.id.main_fr_content;
        public static final int main_item_iv = R.id.main_item_iv;
        public static final int main_item_title = R.id.main_item_title;
        public static final int main_iv_dot = R.id.main_iv_dot;
        public static final int msg_select_parent = R.id.msg_select_parent;
        public static final int rb_all = R.id.rb_all;
        public static final int rb_cash = R.id.rb_cash;
        public static final int rb_pay = R.id.rb_pay;
        public static final int tv_coupon_src = R.id.tv_coupon_src;
    }

    public static final class Layout {
        public static final int activity_login_new = R.layout.activity_login_new;
        public static final int activity_main = R.layout.activity_main;
        public static final int activity_splash = R.layout.activity_splash;
        public static final int dialog_activity_viewing = R.layout.dialog_activity_viewing;
        public static final int dialog_coupon_view = R.layout.dialog_coupon_view;
        public static final int dialog_invite_viewing = R.layout.dialog_invite_viewing;
        public static final int dialog_open_shop_guide_view = R.layout.dialog_open_shop_guide_view;
        public static final int dialog_shop_viewing = R.layout.dialog_shop_viewing;
        public static final int frag_msg_invite = R.layout.frag_msg_invite;
        public static final int frag_msg_op = R.layout.frag_msg_op;
        public static final int frag_msg_trade = R.layout.frag_msg_trade;
        public static final int item_desp = R.layout.item_desp;
        public static final int item_main = R.layout.item_main;
        public static final int item_message_header = R.layout.item_message_header;
        public static final int item_pay_message = R.layout.item_pay_message;
        public static final int item_profit_message = R.layout.item_profit_message;
        public static final int item_sys_message = R.layout.item_sys_message;
        public static final int load_bottomview = R.layout.load_bottomview;
        public static final int popup_msg = R.layout.popup_msg;
    }

    public static final class StringRes {
        public static final int message_loading_more = R.string.message_loading_more;
        public static final int message_pullup_loadmore = R.string.message_pullup_loadmore;
    }

    public static final class StringRes2 {
        public static final int login_send_verifycode = R.string.login_send_verifycode;
    }

    public static final class Style {
        public static final int Pop_anim_style = R.style.Pop_anim_style;
        public static final int sendCouponDialog = R.style.sendCouponDialog;
    }

    public static final class array {
        public static final int message_cash_hint = R.array.message_cash_hint;
        public static final int message_cash_key = R.array.message_cash_key;
        public static final int message_mall_hint = R.array.message_mall_hint;
        public static final int message_mall_key = R.array.message_mall_key;
        public static final int message_pay_hint = R.array.message_pay_hint;
        public static final int message_pay_key = R.array.message_pay_key;
        public static final int message_profit_hint = R.array.message_profit_hint;
        public static final int message_profit_hint_agent = R.array.message_profit_hint_agent;
        public static final int message_profit_key = R.array.message_profit_key;
    }

    public static final class color {
        public static final int black00_trans8A = R.color.black00_trans8A;
    }

    public static final class layout {
        public static final int item_desp = R.layout.item_desp;
        public static final int item_mall_message = R.layout.item_mall_message;
        public static final int item_pay_message = R.layout.item_pay_message;
        public static final int item_profit_message = R.layout.item_profit_message;
        public static final int item_sys_message = R.layout.item_sys_message;
    }
}
