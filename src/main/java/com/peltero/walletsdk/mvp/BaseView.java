package com.peltero.walletsdk.mvp;

/**
 * What every wallet view offers its presenter.
 */
public interface BaseView {
    /**
     * These are the two calls any presenter can make on any view, whatever its contract.
     */
    void showLoadingDialog();

    void hideLoadingDialog();
}
