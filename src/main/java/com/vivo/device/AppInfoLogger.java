package com.vivo.device;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.game.ads.StringDecoder;

public final class AppInfoLogger {

    private static String logTag = StringDecoder.decode("", "");

    private static String logPrefix = StringDecoder.decode("", "");

    private static String packageName = "";

    private static String versionName = "";

    private static int versionCode = -1;

    public static void logAppInfo(Context context) {
        log(logTag, StringDecoder.decode("", ""));
        PackageManager packageManager = context.getPackageManager();
        if (packageManager != null) {
            try {
                packageName = context.getPackageName();
                PackageInfo info = packageManager.getPackageInfo(packageName, 0);
                if (info != null) {
                    versionCode = info.versionCode;
                    versionName = info.versionName;
                }
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
        log(StringDecoder.decode("", ""), StringDecoder.decode("", "") + StringDecoder.decode("", "") + packageName + StringDecoder.decode("", "") + versionName + StringDecoder.decode("", "") + versionCode);
    }

    private static void log(String tag, String msg) {
        StringBuilder sb = new StringBuilder();
        sb.append(logPrefix).append(tag);
    }
}
