/*
 * Routes "/webact/MTWebVerifyVC" to an unchanged WebActivity.
 */
package com.peltero.cp.h5;

import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/webact/MTWebVerifyVC")
public class WebOpenShopActivity extends WebActivity {
}
