package com.vivo.mobilead.util;

import com.vivo.ad.dialog.DisplayUtil;

/**
 * Errors that the host app should see whatever the SDK's log settings.
 */
public final class VOpenLog {
    private VOpenLog() {
    }

    public static void e(String tag, String msg) {
        // Takes the same DisplayUtil.logError path as VADLog.e.
        DisplayUtil.logError(tag, msg);
    }
}
