package com.peltero.cp.h5;

public class WebLoginActivity extends WebActivity {
}
