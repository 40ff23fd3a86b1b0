package com.vivo.mobilead.util;

import android.os.Handler;
import android.os.Looper;

/**
 * Holds the banners' handler on the main thread; each banner posts and removes its own refresh task on it.
 */
public final class HandlerManager {
    private static volatile HandlerManager instance;
    /**
     * Bound to the main looper, so posted tasks run on the UI thread whichever thread posts them.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    private HandlerManager() {
    }

    public static HandlerManager getInstance() {
        // The field is volatile, so no thread can see a half-built instance through this unlocked
        // check.
        if (instance == null) {
            synchronized (HandlerManager.class) {
                if (instance == null) {
                    instance = new HandlerManager();
                }
            }
        }
        return instance;
    }

    /**
     * Every banner shares this handler, so remove one task by its own Runnable, never everything
     * on the handler.
     */
    public Handler getHandler() {
        return this.handler;
    }
}
