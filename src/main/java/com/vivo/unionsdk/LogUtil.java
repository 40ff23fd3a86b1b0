/*
 * Wraps android.util.Log with the tags that callers pass, and uses the fixed tag "UnionSdk" for
 * events. Debug lines print only while the public debug flag is true. Info, warning and error
 * lines always print. d(Event) logs an enum value as text such as "event START".
 */
package com.vivo.unionsdk;

import android.util.Log;

public final class LogUtil {

    private static final String TAG = "UnionSdk";

    // Debug output (d) and debug-only behaviour are on only while this is true
    public static boolean debug = false;

    public enum Event {
        START, PROMPT
    }

    private LogUtil() {
    }

    /**
     * This goes through d(String, String), so event lines also obey the debug flag.
     */
    public static void d(Event event) {
        d(TAG, "event " + event);
    }

    public static void d(String tag, String msg) {
        if (debug) {
            Log.d(tag, msg);
        }
    }

    public static void d(String tag, String msg, Throwable tr) {
        if (debug) {
            Log.d(tag, msg, tr);
        }
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void w(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void w(String tag, String msg, Throwable tr) {
        Log.w(tag, msg, tr);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void e(String tag, String msg, Throwable tr) {
        Log.e(tag, msg, tr);
    }
}
