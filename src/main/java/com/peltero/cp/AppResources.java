package com.peltero.cp;

/**
 * The app's resource ids under the names its screens use; each field is the R value.
 */
public final class AppResources {
    public static final class ColorRes {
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
        public static final int my_head_login = R.drawable.my_head_login;
        public static final int my_head_unlogin = R.drawable.my_head_unlogin;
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
        public static final int web_err_home_banner = R.id.web_err_home_banner;
    }

    public static final class Layout {
        public static final int activity_login_new = R.layout.activity_login_new;
        public static final int activity_main = R.layout.activity_main;
        public static final int activity_my_account = R.layout.activity_my_account;
        public static final int activity_setting = R.layout.activity_setting;
        public static final int activity_splash = R.layout.activity_splash;
        public static final int dialog_activity_viewing = R.layout.dialog_activity_viewing;
        public static final int dialog_coupon_view = R.layout.dialog_coupon_view;
        public static final int dialog_invite_viewing = R.layout.dialog_invite_viewing;
        public static final int dialog_open_shop_guide_view = R.layout.dialog_open_shop_guide_view;
        public static final int dialog_shop_viewing = R.layout.dialog_shop_viewing;
        public static final int item_main = R.layout.item_main;
        public static final int me_frag_me = R.layout.me_frag_me;
    }

    public static final class LayoutRes {
        public static final int home_frag_home = R.layout.home_frag_home;
        public static final int home_frag_menu1 = R.layout.home_frag_menu1;
        public static final int home_frag_menu2 = R.layout.home_frag_menu2;
    }

    public static final class StringRes2 {
        public static final int home_msg_one = R.string.home_msg_one;
        public static final int home_msg_two = R.string.home_msg_two;
        public static final int login_send_verifycode = R.string.login_send_verifycode;
    }

    public static final class Style {
        public static final int sendCouponDialog = R.style.sendCouponDialog;
    }
}
