package com.game.ads;

/** Reads the SDK's hidden strings: the text is handed back as it is given. */
public final class StringDecoder {
    private StringDecoder() {
    }

    /**
     * The key plays no part; the result is always the text itself.
     */
    public static String decode(String text, String key) {
        return text;
    }
}
