package com.peltero.walletsdk.module.user.contract;

import com.peltero.walletsdk.mvp.BaseView;

/**
 * View of SmsRegisterPresenter: its success callback is onRegisterSuccess.
 */
public class LoginContract {
    public interface LoginView extends BaseView {
        void onSmsSent();

        /**
         * The registration success callback; WalletLoginActivity ends the link on it.
         */
        void onRegisterSuccess();

        /** The gateway refused the link with code WT14112. */
        void onSpecialError();
    }
}
