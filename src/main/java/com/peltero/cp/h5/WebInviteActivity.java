/*
 * Registers an unchanged WebActivity under an ARouter path, so that route-based navigation can
 * open it.
 */
package com.peltero.cp.h5;

import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/webVerify/MTWebviewVC")
public class WebInviteActivity extends WebActivity {
}
