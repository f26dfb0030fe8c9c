package com.peltero.cp.resources;

import com.peltero.cp.R;

/** StringRes2 resource ids under the names the screens use; each field is the R value. */
public final class StringRes2 {
    public static final int net_unavailable = R.string.net_unavailable;
}
