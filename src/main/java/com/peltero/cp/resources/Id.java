/*
 * Gathers the view ids of the open-shop product fee rows as int constants copied from R.id, so
 * screens reach them through this one class. Each value is whatever the build assigns in R, and
 * the names follow the R names unchanged.
 */
package com.peltero.cp.resources;

import com.peltero.cp.R;

/** Id resource ids under the names the screens use; each field is the R value. */
public final class Id {
    public static final int item_open_shop_product_fee = R.id.item_open_shop_product_fee;
    public static final int item_open_shop_product_fee_name = R.id.item_open_shop_product_fee_name;
    public static final int item_open_shop_product_fee_time = R.id.item_open_shop_product_fee_time;
    public static final int item_open_shop_product_fee_time_bottom_line = R.id.item_open_shop_product_fee_time_bottom_line;
    public static final int item_open_shop_product_fee_time_name = R.id.item_open_shop_product_fee_time_name;
    public static final int item_open_shop_product_fee_wen = R.id.item_open_shop_product_fee_wen;
    public static final int item_open_shop_product_fee_wen2 = R.id.item_open_shop_product_fee_wen2;
}
