/*
 * Builds short space-joined strings from Build and the PackageManager. They describe the device
 * (manufacturer and model), the host app (package name and version name) and the system (release
 * and build display ID).
 */
package com.vivo.unionsdk;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

public final class DeviceUtil {

    private DeviceUtil() {
    }

    public static String getDeviceInfo() {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    public static String getAppInfo(Context context) {
        String packageName = context.getPackageName();
        try {
            return packageName + " " + context.getPackageManager().getPackageInfo(packageName, 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // When the package info cannot be found, only the package name is returned, without a
            // version.
            return packageName;
        }
    }

    public static String getSystemInfo() {
        return Build.VERSION.RELEASE + " " + Build.DISPLAY;
    }
}
