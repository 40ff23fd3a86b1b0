package com.vivo.unionsdk.c;

import android.content.Context;

public final class ManifestLoader {

    private ManifestLoader() {
    }

    // Checks the host app's manifest against the SDK's requirements in the background
    public static void load(Context context) {
        // Returns at once; no result comes back to the caller.
        new ManifestChecker(context).execute(new Void[0]);
    }
}
