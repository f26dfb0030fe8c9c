package com.peltero.cp.resources;

import com.peltero.cp.R;

/** StringRes2 resource ids under the names the screens use; each field is the R value. */
public final class StringRes2 {
    /**
     * These are ids, not text. Resolve them with getString before showing them.
     */
    public static final int invite_look_wallet_hint = R.string.invite_look_wallet_hint;
    public static final int invite_open_wallet_hint = R.string.invite_open_wallet_hint;
    public static final int net_unavailable = R.string.net_unavailable;
}
