package com.vivo.device;

import android.text.TextUtils;

import com.game.ads.StringDecoder;

public final class Logger {

    private static String logTag = StringDecoder.decode("", "");

    private static boolean isDebugEnabled;

    private static boolean isInfoEnabled;

    private static boolean isErrorEnabled;

    static {
        String value = DeviceIdentifier.getProperty(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        isDebugEnabled = value.equals(StringDecoder.decode("", ""));
        isInfoEnabled = true;
        isErrorEnabled = true;
    }

    public static void setTag(String tag) {
        if (!TextUtils.isEmpty(tag)) {
            logTag = tag;
        }
    }

    public static void logDebug(String tag, String msg) {
        if (isDebugEnabled) {
            StringBuilder sb = new StringBuilder();
            sb.append(logTag).append(tag);
        }
    }

    public static void logException(String tag, String msg, Throwable tr) {
        if (isErrorEnabled) {
            StringBuilder sb = new StringBuilder();
            sb.append(logTag).append(tag);
        }
    }

    public static void logInfo(String tag, String msg) {
        if (isInfoEnabled) {
            StringBuilder sb = new StringBuilder();
            sb.append(logTag).append(tag);
        }
    }

    public static void logError(String tag, String msg) {
        if (isErrorEnabled) {
            StringBuilder sb = new StringBuilder();
            sb.append(logTag).append(tag);
        }
    }
}
