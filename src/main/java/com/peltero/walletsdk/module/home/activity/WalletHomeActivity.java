/*
 * Shows the wallet page with two entries. One opens the card list for a result under REQUEST_CARD;
 * the other opens the list of supported cards. This page adds only its title and these two click
 * handlers to what the base activity provides.
 */
package com.peltero.walletsdk.module.home.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.peltero.walletsdk.ResourceIds;
import com.peltero.walletsdk.base.BaseActivity;
import com.peltero.walletsdk.module.card.activity.CardListActivity;
import com.peltero.walletsdk.module.card.activity.CardSupportActivity;

/**
 * The wallet page: the member's bound cards and the cards the wallet supports.
 */
public class WalletHomeActivity extends BaseActivity {
    /**
     * The request code the card list is started with. This class has no onActivityResult of its
     * own.
     */
    private static final int REQUEST_CARD = 1;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, WalletHomeActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ResourceIds.layout.activity_wallet_home);
    }

    @Override
    public void initView() {
    }

    @Override
    public void bindData() {
        setHeadTitle("我的钱包");
    }

    @Override
    public void bindListener() {
        findViewById(ResourceIds.id.wallet_home_cards).setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Opened for a result with false as the last argument, the same call the pay
                // screen makes when picking a card.
                CardListActivity.start(WalletHomeActivity.this, REQUEST_CARD, false);
            }
        });
        findViewById(ResourceIds.id.wallet_home_support).setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                CardSupportActivity.start(WalletHomeActivity.this);
            }
        });
    }
}
