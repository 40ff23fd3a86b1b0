package com.game.ads;

import android.app.Activity;

/**
 * What the game gives the SDK: the splash ad position, and the activity the splash opens when it is done.
 */
public final class AdSdk {
    /**
     * Both stay null until the game sets them.
     */
    public static String positionId;
    public static Class<? extends Activity> mainActivityClass;

    private AdSdk() {
    }
}
