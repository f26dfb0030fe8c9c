package com.calmeto.sdk.util.yop.client;

/**
 * Hands the client's log lines to the logger the app registers; silent until one is.
 */
public class YopLogger {
    /**
     * Nothing is logged unless enabled is true and a logger is set. Lines are dropped, not queued.
     */
    private static boolean enabled;
    private static Loger loger;

    public static void initLogger(boolean enable, Loger l) {
        enabled = enable;
        loger = l;
    }

    public static void i(String tag, String msg) {
        if (enabled && loger != null) {
            loger.i(tag, msg);
        }
    }

    public static void w(String tag, String msg) {
        if (enabled && loger != null) {
            loger.w(tag, msg);
        }
    }

    public interface Loger {
        void i(String tag, String msg);

        void w(String tag, String msg);
    }
}
