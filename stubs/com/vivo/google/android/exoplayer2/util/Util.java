/* Stand-in for the repackaged video player's Util: only the SDK level that the SDK reads. */
package com.vivo.google.android.exoplayer2.util;

import android.os.Build;

public final class Util {
    public static final int SDK_INT = Build.VERSION.SDK_INT;

    private Util() {
    }
}
