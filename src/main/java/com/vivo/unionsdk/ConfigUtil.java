package com.vivo.unionsdk;

import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.vivo.ad.dialog.DisplayUtil;

public final class ConfigUtil {

    /**
     * Held only in memory, so every process starts with it false.
     */
    private static boolean tipSuppressed = false;

    private ConfigUtil() {
    }

    // A manifest boolean attribute ("true" or "false"); defaultValue when it is not given
    public static boolean isEnabled(String value, boolean defaultValue) {
        // Only "true", in any case, gives true. Any other non-empty text, such as "yes" or "1",
        // gives false, not defaultValue.
        return TextUtils.isEmpty(value) ? defaultValue : Boolean.parseBoolean(value);
    }

    // When set, the SDK shows no status toasts and does not open the remote service's activity
    public static boolean isTipSuppressed() {
        return tipSuppressed;
    }

    public static void setTipSuppressed(boolean suppressed) {
        tipSuppressed = suppressed;
    }

    // Version code of the installed package, -1 when it is not installed
    public static int getVersionCode(Context context, String packageName) {
        return DisplayUtil.getVersionCode(context, packageName);
    }

    public static int getConfig(Context context, String packageName) {
        // Returns the same value as getVersionCode despite the name.
        return getVersionCode(context, packageName);
    }

    // Screen configuration for reports: width x height in pixels and density
    public static String getConfig(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // A 1080x2340 screen at 440 dpi gives "1080x2340@440".
        return metrics.widthPixels + "x" + metrics.heightPixels + "@" + metrics.densityDpi;
    }
}
