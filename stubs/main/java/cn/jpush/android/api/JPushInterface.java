/*
 * Stand-in for the JPush push SDK (not served). There is no push service on these machines, so
 * nothing is registered with a server; the alias and tags this device asks for are kept in the
 * SDK's preferences on the device, and a test delivers a notification to the app's receiver the
 * way the service would.
 */
package cn.jpush.android.api;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

public class JPushInterface {
    private static final String PREFERENCES = "cn.jpush.android";

    /**
     * Does nothing; the real SDK starts its push service here.
     */
    public static void init(Context context) {
    }

    public static void setAlias(Context context, int sequence, String alias) {
        preferences(context).edit().putString("alias", alias).apply();
    }

    public static void deleteAlias(Context context, int sequence) {
        preferences(context).edit().remove("alias").apply();
    }

    public static void setTags(Context context, int sequence, Set<String> tags) {
        preferences(context).edit().putStringSet("tags", new HashSet<>(tags)).apply();
    }

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }
}
