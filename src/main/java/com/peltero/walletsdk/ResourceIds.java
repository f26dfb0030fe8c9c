/*
 * Gives the wallet code R-style names (id, layout, string) for the app's resources, one constant
 * for each resource, all copied from R and none computed. A resource added to a wallet screen
 * needs a matching line here before the wallet code can name it this way.
 */
package com.peltero.walletsdk;

import com.peltero.cp.R;

/** The wallet's resource ids under the names its screens use; each field is the R value. */
public final class ResourceIds {
    /**
     * View ids are grouped by the prefix of their screen: bind card, card certification, card
     * support, pay password and wallet screens.
     */
    public static final class id {
        /**
         * Bind-card screen fields: bank, agreement check, code, confirm, card number, phone and
         * send.
         */
        public static final int bind_card_bank = R.id.bind_card_bank;
        public static final int bind_card_check = R.id.bind_card_check;
        public static final int bind_card_code = R.id.bind_card_code;
        public static final int bind_card_confirm = R.id.bind_card_confirm;
        public static final int bind_card_no = R.id.bind_card_no;
        public static final int bind_card_phone = R.id.bind_card_phone;
        public static final int bind_card_send = R.id.bind_card_send;
        /**
         * Card-certification fields: the bind-card set plus ID number and name.
         */
        public static final int card_cert_bank = R.id.card_cert_bank;
        public static final int card_cert_card_no = R.id.card_cert_card_no;
        public static final int card_cert_check = R.id.card_cert_check;
        public static final int card_cert_code = R.id.card_cert_code;
        public static final int card_cert_confirm = R.id.card_cert_confirm;
        public static final int card_cert_id_no = R.id.card_cert_id_no;
        public static final int card_cert_name = R.id.card_cert_name;
        public static final int card_cert_phone = R.id.card_cert_phone;
        public static final int card_cert_send = R.id.card_cert_send;
        /**
         * Card-support ids, for the bank name and type views.
         */
        public static final int card_support_bank = R.id.card_support_bank;
        public static final int card_support_type = R.id.card_support_type;
        /**
         * Pay password ids: the entry, the repeat and the submit button.
         */
        public static final int pay_psw = R.id.pay_psw;
        public static final int pay_psw_again = R.id.pay_psw_again;
        public static final int pay_psw_submit = R.id.pay_psw_submit;
        /**
         * The only id without a screen prefix. It is a list id that any of these layouts may
         * share.
         */
        public static final int recyclerView = R.id.recyclerView;
        /**
         * Wallet home, login and pay ids, grouped by their second word.
         */
        public static final int wallet_card_bank = R.id.wallet_card_bank;
        public static final int wallet_card_no = R.id.wallet_card_no;
        public static final int wallet_home_cards = R.id.wallet_home_cards;
        public static final int wallet_home_support = R.id.wallet_home_support;
        public static final int wallet_login_code = R.id.wallet_login_code;
        public static final int wallet_login_phone = R.id.wallet_login_phone;
        public static final int wallet_login_send = R.id.wallet_login_send;
        public static final int wallet_login_submit = R.id.wallet_login_submit;
        public static final int wallet_pay_amount = R.id.wallet_pay_amount;
        public static final int wallet_pay_card = R.id.wallet_pay_card;
        public static final int wallet_pay_submit = R.id.wallet_pay_submit;
    }

    /**
     * Layouts: the activity_ entries are whole screens, and the item_ entries are list rows.
     */
    public static final class layout {
        public static final int activity_bind_card = R.layout.activity_bind_card;
        public static final int activity_card_cert = R.layout.activity_card_cert;
        public static final int activity_card_list = R.layout.activity_card_list;
        public static final int activity_card_support = R.layout.activity_card_support;
        public static final int activity_pay_psw_setting = R.layout.activity_pay_psw_setting;
        public static final int activity_wallet_home = R.layout.activity_wallet_home;
        public static final int activity_wallet_login = R.layout.activity_wallet_login;
        public static final int activity_wallet_pay = R.layout.activity_wallet_pay;
        /**
         * Card rows, with a separate row used for adding a card.
         */
        public static final int item_card_support = R.layout.item_card_support;
        public static final int item_wallet_card = R.layout.item_wallet_card;
        public static final int item_wallet_card_add = R.layout.item_wallet_card_add;
    }

    /**
     * Only two strings are mapped: a bank title and a bank-list failure message.
     */
    public static final class string {
        public static final int bank_title = R.string.bank_title;
        public static final int get_bank_list_failed = R.string.get_bank_list_failed;
    }
}
