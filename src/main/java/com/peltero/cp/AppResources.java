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
        public static final int gray_cc = R.color.gray_cc;
        public static final int main_tab_default = R.color.main_tab_default;
        public static final int my_coupon_receive = R.color.my_coupon_receive;
        public static final int shop_yellow = R.color.shop_yellow;
        public static final int white = R.color.white;
    }

    public static final class Drawable2 {
        public static final int i_code_login_0 = R.drawable.i_code_login_0;
        public static final int i_code_login_1 = R.drawable.i_code_login_1;
        public static final int i_pwd_login_0 = R.drawable.i_pwd_login_0;
        public static final int i_pwd_login_1 = R.drawable.i_pwd_login_1;
        public static final int shape_gray_divier = R.drawable.shape_gray_divier;
    }

    public static final class Id {
        public static final int btn_coupon_receive = R.id.btn_coupon_receive;
        public static final int btn_invite = R.id.btn_invite;
        public static final int btn_open_shop = R.id.btn_open_shop;
        public static final int btn_to_activity = R.id.btn_to_activity;
        public static final int buy_vip_pay_way_feerate = R.id.buy_vip_pay_way_feerate;
        public static final int buy_vip_pay_way_icon = R.id.buy_vip_pay_way_icon;
        public static final int buy_vip_pay_way_name = R.id.buy_vip_pay_way_name;
        public static final int chanpay_fee_introduce = R.id.chanpay_fee_introduce;
        public static final int chanpay_fee_introduce_close = R.id.chanpay_fee_introduce_close;
        public static final int coupon_amount = R.id.coupon_amount;
        public static final int item_my_goods_add = R.id.item_my_goods_add;
        public static final int item_my_goods_check = R.id.item_my_goods_check;
        public static final int item_my_goods_minus = R.id.item_my_goods_minus;
        public static final int item_my_goods_name = R.id.item_my_goods_name;
        public static final int item_my_goods_num = R.id.item_my_goods_num;
        public static final int item_my_goods_photo = R.id.item_my_goods_photo;
        public static final int item_my_goods_purchase_price = R.id.item_my_goods_purchase_price;
        public static final int item_my_goods_supplier = R.id.item_my_goods_supplier;
        public static final int iv_coupon_close = R.id.iv_coupon_close;
        public static final int iv_open_shop = R.id.iv_open_shop;
        public static final int main_fr_content = R.id.main_fr_content;
        public static final int main_item_iv = R.id.main_item_iv;
        public static final int main_item_title = R.id.main_item_title;
        public static final int main_iv_dot = R.id.main_iv_dot;
        public static final int tv_coupon_amount = R.id.tv_coupon_amount;
        public static final int tv_coupon_content = R.id.tv_coupon_content;
        public static final int tv_coupon_desc = R.id.tv_coupon_desc;
        public static final int tv_coupon_receive = R.id.tv_coupon_receive;
        public static final int tv_coupon_src = R.id.tv_coupon_src;
        public static final int tv_coupon_valid = R.id.tv_coupon_valid;
    }

    public static final class Layout {
        public static final int activity_buy_vip = R.layout.activity_buy_vip;
        public static final int activity_buy_vip_history = R.layout.activity_buy_vip_history;
        public static final int activity_coupon_unreceive = R.layout.activity_coupon_unreceive;
        public static final int activity_login_new = R.layout.activity_login_new;
        public static final int activity_main = R.layout.activity_main;
        public static final int activity_my_coupon = R.layout.activity_my_coupon;
        public static final int activity_my_good = R.layout.activity_my_good;
        public static final int activity_splash = R.layout.activity_splash;
        public static final int activity_vip = R.layout.activity_vip;
        public static final int dialog_activity_viewing = R.layout.dialog_activity_viewing;
        public static final int dialog_coupon_view = R.layout.dialog_coupon_view;
        public static final int dialog_invite_viewing = R.layout.dialog_invite_viewing;
        public static final int dialog_open_shop_guide_view = R.layout.dialog_open_shop_guide_view;
        public static final int dialog_shop_viewing = R.layout.dialog_shop_viewing;
        public static final int item_bottom = R.layout.item_bottom;
        public static final int item_buy_vip_fee_info_list = R.layout.item_buy_vip_fee_info_list;
        public static final int item_buy_vip_history_list = R.layout.item_buy_vip_history_list;
        public static final int item_chan_pay_fee_introduce = R.layout.item_chan_pay_fee_introduce;
        public static final int item_main = R.layout.item_main;
        public static final int item_my_coupon_list = R.layout.item_my_coupon_list;
        public static final int item_my_goods = R.layout.item_my_goods;
        public static final int item_receive_list = R.layout.item_receive_list;
        public static final int item_vip_pay_way = R.layout.item_vip_pay_way;
        public static final int widget_chan_pay_fee_introduce = R.layout.widget_chan_pay_fee_introduce;
    }

    public static final class StringRes2 {
        public static final int login_send_verifycode = R.string.login_send_verifycode;
        public static final int me_coupon_receive = R.string.me_coupon_receive;
        public static final int my_goods_title = R.string.my_goods_title;
        public static final int net_unavailable = R.string.net_unavailable;
        public static final int trade_loading_more = R.string.trade_loading_more;
        public static final int trade_pullup_loadmore = R.string.trade_pullup_loadmore;
        public static final int user_coupon = R.string.user_coupon;
        public static final int vip_buy_history_nodata = R.string.vip_buy_history_nodata;
        public static final int vip_buy_title = R.string.vip_buy_title;
        public static final int vip_center_title = R.string.vip_center_title;
        public static final int vip_center_title_right = R.string.vip_center_title_right;
        public static final int vip_success_state = R.string.vip_success_state;
    }

    public static final class Style {
        public static final int BottomShowDialog = R.style.BottomShowDialog;
        public static final int sendCouponDialog = R.style.sendCouponDialog;
    }

    public static final class string {
        public static final int net_unavailable = R.string.net_unavailable;
    }

    public static final class style {
        public static final int BottomShowDialog = R.style.BottomShowDialog;
    }
}
