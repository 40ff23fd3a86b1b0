package com.game.ads;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

/**
 * The host app's icon and name, as the package manager knows them.
 */
public final class AppInfo {
    private AppInfo() {
    }

    /** The icon of an installed app, or null. */
    public static Drawable getAppIcon(String packageName, Context context) {
        try {
            return context.getPackageManager().getApplicationIcon(packageName);
        } catch (PackageManager.NameNotFoundException e) {
            // Packages that are not installed give null rather than an exception.
            return null;
        }
    }

    /** The system's icon for apps that have none. */
    public static Drawable getDefaultIcon(Context context) {
        return context.getPackageManager().getDefaultActivityIcon();
    }

    /**
     * The label of the calling app itself, not of some other package.
     */
    public static CharSequence getAppName(Context context) {
        ApplicationInfo info = context.getApplicationInfo();
        return context.getPackageManager().getApplicationLabel(info);
    }
}
