package com.peltero.cp.resources;

import com.peltero.cp.R;

/** Layout resource ids under the names the screens use; each field is the R value. */
public final class Layout {
    /**
     * Renaming either layout file means renaming its field here too.
     */
    public static final int list_open_shop_fee_item = R.layout.list_open_shop_fee_item;
    public static final int list_open_shop_fee_time_item = R.layout.list_open_shop_fee_time_item;
}
