/*
 * Passes each log call, from verbose to error, to the matching DisplayUtil method with the
 * caller's tag and message unchanged. Holds no state and adds no filtering of its own.
 */
package com.vivo.mobilead.util;

import com.vivo.ad.dialog.DisplayUtil;

/**
 * The SDK's log: every level goes to the tagged log of DisplayUtil.
 */
public final class VADLog {
    private VADLog() {
    }

    public static void v(String tag, String msg) {
        DisplayUtil.logVerbose(tag, msg);
    }

    public static void d(String tag, String msg) {
        DisplayUtil.logDebug(tag, msg);
    }

    public static void i(String tag, String msg) {
        DisplayUtil.logInfo(tag, msg);
    }

    public static void w(String tag, String msg) {
        DisplayUtil.logWarn(tag, msg);
    }

    public static void e(String tag, String msg) {
        DisplayUtil.logError(tag, msg);
    }

    /**
     * The throwable is handed on so its stack trace can be logged along with the message.
     */
    public static void e(String tag, String msg, Throwable tr) {
        DisplayUtil.logError(tag, msg, tr);
    }
}
