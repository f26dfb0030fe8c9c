package com.peltero.cp.h5;

public class WebOpenShopActivity extends WebActivity {
}
