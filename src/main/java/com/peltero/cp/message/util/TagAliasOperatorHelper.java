package com.peltero.cp.message.util;

import android.content.Context;

import java.util.Set;

import cn.jpush.android.api.JPushInterface;

/**
 * Sets and clears this device's alias and tags at the push service. Each operation carries a new
 * sequence number, by which the service tells its answers apart.
 */
public class TagAliasOperatorHelper {
    private static final TagAliasOperatorHelper instance = new TagAliasOperatorHelper();
    /**
     * Starts at 0, so the first operation carries 1. Every method is synchronized, so two calls
     * from different threads never take the same number.
     */
    private int sequence;

    public static TagAliasOperatorHelper getInstance() {
        return instance;
    }

    public synchronized void setAlias(Context context, String alias) {
        JPushInterface.setAlias(context, ++sequence, alias);
    }

    public synchronized void deleteAlias(Context context) {
        JPushInterface.deleteAlias(context, ++sequence);
    }

    public synchronized void setTags(Context context, Set<String> tags) {
        JPushInterface.setTags(context, ++sequence, tags);
    }
}
