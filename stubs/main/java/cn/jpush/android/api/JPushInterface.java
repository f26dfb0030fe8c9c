/*
 * Stand-in for the JPush push SDK (not served). There is no push service on these machines, so
 * nothing is registered; a test delivers a notification to the app's receiver the way the
 * service would.
 */
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    public static void init(Context context) {
    }
}
