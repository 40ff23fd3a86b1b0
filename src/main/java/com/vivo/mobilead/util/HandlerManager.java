package com.vivo.mobilead.util;

import android.os.Handler;
import android.os.Looper;

/**
 * Holds the banner's handler on the main thread; the banner clears it on refresh, attach and close.
 */
public final class HandlerManager {
    private static volatile HandlerManager instance;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private HandlerManager() {
    }

    public static HandlerManager getInstance() {
        if (instance == null) {
            synchronized (HandlerManager.class) {
                if (instance == null) {
                    instance = new HandlerManager();
                }
            }
        }
        return instance;
    }

    public Handler getHandler() {
        return this.handler;
    }
}
