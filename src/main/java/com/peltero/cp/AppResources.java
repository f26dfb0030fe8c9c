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

    public static final class IdRes {
        public static final int cer_btn_guide = R.id.cer_btn_guide;
    }

    public static final class Layout {
        public static final int activity_certify_name = R.layout.activity_certify_name;
        public static final int activity_certify_status = R.layout.activity_certify_status;
        public static final int activity_confirm_bank = R.layout.activity_confirm_bank;
        public static final int activity_confirm_id = R.layout.activity_confirm_id;
        public static final int activity_guide01 = R.layout.activity_guide01;
        public static final int activity_login_new = R.layout.activity_login_new;
        public static final int activity_main = R.layout.activity_main;
        public static final int activity_open_invite = R.layout.activity_open_invite;
        public static final int activity_open_shop_step1 = R.layout.activity_open_shop_step1;
        public static final int activity_open_wallet = R.layout.activity_open_wallet;
        public static final int activity_splash = R.layout.activity_splash;
        public static final int activity_support_banks = R.layout.activity_support_banks;
        public static final int dialog_activity_viewing = R.layout.dialog_activity_viewing;
        public static final int dialog_coupon_view = R.layout.dialog_coupon_view;
        public static final int dialog_invite_viewing = R.layout.dialog_invite_viewing;
        public static final int dialog_open_shop_guide_view = R.layout.dialog_open_shop_guide_view;
        public static final int dialog_shop_viewing = R.layout.dialog_shop_viewing;
        public static final int item_main = R.layout.item_main;
    }

    public static final class StringRes2 {
        public static final int cer_bankcard_continue = R.string.cer_bankcard_continue;
        public static final int cer_confirm_warnings = R.string.cer_confirm_warnings;
        public static final int cer_dialog_not_support = R.string.cer_dialog_not_support;
        public static final int cer_dialog_retake = R.string.cer_dialog_retake;
        public static final int cer_dialog_support_banks = R.string.cer_dialog_support_banks;
        public static final int cer_dialog_use_debit = R.string.cer_dialog_use_debit;
        public static final int cer_please_input_bankcard = R.string.cer_please_input_bankcard;
        public static final int cer_please_select_bankname = R.string.cer_please_select_bankname;
        public static final int invite_look_wallet_hint = R.string.invite_look_wallet_hint;
        public static final int invite_open_wallet_hint = R.string.invite_open_wallet_hint;
        public static final int login_send_verifycode = R.string.login_send_verifycode;
        public static final int net_unavailable = R.string.net_unavailable;
        public static final int ocr_debit_suffix = R.string.ocr_debit_suffix;
        public static final int ocr_please_retry = R.string.ocr_please_retry;
        public static final int ocr_please_take = R.string.ocr_please_take;
        public static final int pay_pro_head = R.string.pay_pro_head;
        public static final int pay_pro_head1 = R.string.pay_pro_head1;
    }

    public static final class Style {
        public static final int sendCouponDialog = R.style.sendCouponDialog;
    }

    public static final class id {
        public static final int btn_cer_confirm = R.id.btn_cer_confirm;
        public static final int cer_card_photo = R.id.cer_card_photo;
    }

    public static final class string {
        public static final int net_unavailable = R.string.net_unavailable;
    }
}
