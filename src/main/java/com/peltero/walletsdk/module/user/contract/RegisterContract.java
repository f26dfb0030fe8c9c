package com.peltero.walletsdk.module.user.contract;

import com.peltero.walletsdk.mvp.BaseView;

/**
 * View of SmsLoginPresenter: its success callback is onLoginSuccess.
 */
public class RegisterContract {
    public interface RegisterView extends BaseView {
        void onSmsSent();

        /**
         * The login success callback; WalletLoginActivity ends the link on it, as on registration.
         */
        void onLoginSuccess();

        /** The gateway refused the link with code WT14112. */
        void onSpecialError();
    }
}
