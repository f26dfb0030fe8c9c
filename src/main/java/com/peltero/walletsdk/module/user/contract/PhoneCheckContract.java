package com.peltero.walletsdk.module.user.contract;

import com.peltero.walletsdk.mvp.BaseView;

/**
 * View callbacks for looking up the wallet member of a phone number.
 */
public class PhoneCheckContract {
    /**
     * WalletLoginActivity treats null the same as empty: both lead to registration.
     */
    public interface PhoneCheckView extends BaseView {
        /** The member number of the phone; empty when the phone has no wallet yet. */
        void onMemberNoFound(String memberNo);
    }
}
