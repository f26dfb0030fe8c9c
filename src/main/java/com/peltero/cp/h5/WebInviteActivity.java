package com.peltero.cp.h5;

public class WebInviteActivity extends WebActivity {
}
