package com.vivo.mobilead.util;

import android.content.Context;

/**
 * System facts of the device for the request parameters.
 */
public final class SystemInfo {
    private SystemInfo() {
    }

    public static String getUserAgent(Context context) {
        // The context is unused; this returns the same value as DeviceUtils.getUserAgent.
        return DeviceUtils.getUserAgent();
    }
}
