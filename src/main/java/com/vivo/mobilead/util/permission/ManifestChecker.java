package com.vivo.mobilead.util.permission;

import android.content.Context;
import android.content.pm.PackageManager;

import com.game.ads.StringDecoder;
import com.vivo.mobilead.util.VADLog;

public class ManifestChecker {
    private static volatile ManifestChecker instance = null;

    private ManifestChecker() {
    }

    public static ManifestChecker getInstance() {
        if (instance == null) {
            synchronized (ManifestChecker.class) {
                if (instance == null) {
                    instance = new ManifestChecker();
                }
            }
        }
        return instance;
    }

    public static void verifyManifest(Context context) {
        PermissionChecker.checkPermissions(context);
        PermissionChecker.checkActivityExists(context, StringDecoder.decode("", ""));
        try {
            int metaValue = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData.getInt(StringDecoder.decode("", ""), 0);
            VADLog.i(StringDecoder.decode("", ""), new StringBuilder(StringDecoder.decode("", "")).append(metaValue).toString());
            if (metaValue == 0) {
                VADLog.i(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                throw new IllegalStateException(StringDecoder.decode("", ""));
            }
            // only the meta-data value 3201 is accepted
            if (metaValue != 3201) {
                VADLog.i(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                throw new IllegalStateException(StringDecoder.decode("", ""));
            }
        } catch (NullPointerException e) {
            VADLog.i(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            throw new IllegalStateException(StringDecoder.decode("", ""));
        } catch (PackageManager.NameNotFoundException e) {
            VADLog.i(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            throw new IllegalStateException(StringDecoder.decode("", ""));
        }
    }
}
