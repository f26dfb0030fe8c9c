package com.peltero.walletsdk;

import com.peltero.walletsdk.module.home.activity.WalletHomeActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class WalletJobsTest extends WalletTestCase {
    @Test
    public void probe() {
        startOnMainTabs();
        linkedMember("13900000002", true);
        WalletHomeActivity home = walletRoute("wallet_cmd_me", "", WalletHomeActivity.class);
        assertEquals("我的钱包", text(home, com.peltero.cp.R.id.tv_head_title));
    }
}
