/*
 * Holds one static Listener that callers can replace or fetch; it stays null until set.
 */
package com.peltero.cp.base;

public class SDKListener {

    private static Listener s_listener;

    public static Listener getListener() {
        return s_listener;
    }

    public static void setListener(Listener l) {
        s_listener = l;
    }

    public interface Listener {

        void callback(int code);

    }
}
