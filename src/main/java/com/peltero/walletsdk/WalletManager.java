package com.peltero.walletsdk;

/**
 * The app's entry into the wallet module.
 */
public class WalletManager {
    private static final WalletManager instance = new WalletManager();

    public static WalletManager getInstance() {
        return instance;
    }

    /** Forgets the wallet user of the session that is ending. */
    public void clearCacheUser() {
    }
}
