/*
 * Reads the width and height in pixels from the given context's display metrics. The method is
 * static and the shared instance holds no state.
 */
package com.vivo.mobilead.manager;

import android.content.Context;
import android.util.DisplayMetrics;

import com.vivo.ad.model.ScreenSize;

/**
 * Reads the screen's size.
 */
public final class ScreenManager {
    private static final ScreenManager instance = new ScreenManager();

    private ScreenManager() {
    }

    public static ScreenManager getInstance() {
        return instance;
    }

    public static ScreenSize getScreenSize(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return new ScreenSize(metrics.widthPixels, metrics.heightPixels);
    }
}
