package com.peltero.cp;

/**
 * The app's resource ids under the names its screens use; each field is the R value.
 */
public final class AppResources {
    public static final class ColorRes {
        public static final int black_33 = R.color.black_33;
        public static final int cer_blue_supportbanks = R.color.cer_blue_supportbanks;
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
        public static final int tv_coupon_src = R.id.tv_coupon_src;
    }

    public static final class Layout {
        public static final int activity_forget_pwd = R.layout.activity_forget_pwd;
        public static final int activity_login = R.layout.activity_login;
        public static final int activity_login_new = R.layout.activity_login_new;
        public static final int activity_main = R.layout.activity_main;
        public static final int activity_modify_pwd = R.layout.activity_modify_pwd;
        public static final int activity_register = R.layout.activity_register;
        public static final int activity_set_pwd = R.layout.activity_set_pwd;
        public static final int activity_setting = R.layout.activity_setting;
        public static final int activity_splash = R.layout.activity_splash;
        public static final int dialog_activity_viewing = R.layout.dialog_activity_viewing;
        public static final int dialog_coupon_view = R.layout.dialog_coupon_view;
        public static final int dialog_invite_viewing = R.layout.dialog_invite_viewing;
        public static final int dialog_open_shop_guide_view = R.layout.dialog_open_shop_guide_view;
        public static final int dialog_shop_viewing = R.layout.dialog_shop_viewing;
        public static final int item_main = R.layout.item_main;
    }

    public static final class StringRes2 {
        public static final int login_confirm_warnings = R.string.login_confirm_warnings;
        public static final int login_send_verifycode = R.string.login_send_verifycode;
        public static final int register_pro_head = R.string.register_pro_head;
    }

    public static final class Style {
        public static final int sendCouponDialog = R.style.sendCouponDialog;
    }
}
