package com.peltero.walletsdk.util;

public class WalletFormatter {
    /** The text without its spaces, as a card number typed in groups of four. */
    public static String stripSpaces(String text) {
        // Only plain spaces are removed: "6222 0202" gives "62220202", and tabs stay. Null stays
        // null.
        return text == null ? null : text.replace(" ", "");
    }
}
