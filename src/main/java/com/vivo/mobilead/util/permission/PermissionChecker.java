package com.vivo.mobilead.util.permission;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.game.ads.StringDecoder;
import com.vivo.mobilead.util.VADLog;

public final class PermissionChecker {
    private static String TAG = StringDecoder.decode("", "");

    public static void checkPermissions(Context context) {
        PackageManager packageManager = context.getPackageManager();
        String packageName = context.getPackageName();
        String[] permissions = PermissionList.PERMISSIONS;
        int length = permissions.length;
        for (int i = 0; i < length; i++) {
            String permission = permissions[i];
            if (!hasPermission(permission, context)) {
                VADLog.i(TAG, StringDecoder.decode("", ""));
                throw new IllegalStateException(new StringBuilder(StringDecoder.decode("", "")).append(permission).append(StringDecoder.decode("", "")).toString());
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && PackageManager.PERMISSION_DENIED == packageManager.checkPermission(permission, packageName)) {
                VADLog.i(TAG, new StringBuilder(StringDecoder.decode("", "")).append(permission).toString());
            }
        }
    }

    public static boolean checkActivityExists(Context context, String activityName) {
        Intent intent = new Intent();
        PackageManager packageManager = context.getPackageManager();
        intent.setClassName(context.getPackageName(), activityName);
        if (packageManager.resolveActivity(intent, 0) == null) {
            new StringBuilder().append(activityName).append(StringDecoder.decode("", ""));
            throw new IllegalStateException(new StringBuilder(StringDecoder.decode("", "")).append(activityName).append(StringDecoder.decode("", "")).toString());
        }
        return true;
    }

    private static boolean hasPermission(String permission, Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS);
            if (packageInfo.requestedPermissions != null) {
                for (String requested : packageInfo.requestedPermissions) {
                    if (requested.equals(permission)) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
