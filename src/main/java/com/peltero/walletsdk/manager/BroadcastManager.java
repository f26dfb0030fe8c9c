/*
 * Sends a bound card to receivers in this process through LocalBroadcastManager, under one action
 * string. A screen registers its receiver with register and removes it with unregister. Each
 * sendCardUpdate reaches every receiver registered at that moment, with the card put in as a
 * Serializable extra.
 */
package com.peltero.walletsdk.manager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

import com.peltero.walletsdk.model.card.CardInfo;

/**
 * Tells the wallet's open screens, inside the app only, that a card was bound; the card rides
 * under "card_info_value".
 */
public class BroadcastManager {
    private static final String ACTION_CARD_UPDATE = "com.peltero.walletsdk.CARD_UPDATE";
    /**
     * Created once, eagerly. It holds no state, since each call fetches the LocalBroadcastManager
     * for the Context it is given.
     */
    private static final BroadcastManager instance = new BroadcastManager();

    public static BroadcastManager getInstance() {
        return instance;
    }

    public void register(Context context, BroadcastReceiver receiver) {
        LocalBroadcastManager.getInstance(context).registerReceiver(receiver, new IntentFilter(ACTION_CARD_UPDATE));
    }

    public void unregister(Context context, BroadcastReceiver receiver) {
        LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver);
    }

    public void sendCardUpdate(Context context, CardInfo cardInfo) {
        Intent intent = new Intent(ACTION_CARD_UPDATE);
        intent.putExtra("card_info_value", cardInfo);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }
}
