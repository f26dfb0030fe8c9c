package com.peltero.walletsdk.module.user.contract;

import com.peltero.walletsdk.mvp.BaseView;

/**
 * View callbacks for certifying the member with a bank card and an SMS code.
 */
public class VerifyContract {
    /**
     * Adds to BaseView only the two success steps of certification: order created, then confirmed.
     */
    public interface VerifyView extends BaseView {
        /** The certification order exists and its SMS code went out (also after a resend). */
        void onCertCreated();

        void onCertConfirmed();
    }
}
