/*
 * Stores one encoded string under a single key in a private SharedPreferences file. Saving
 * overwrites any earlier string and clearing removes it, so at most one is held. getInstance keeps
 * one instance and rebuilds it when a different application context is passed. Writes use apply,
 * so they reach disk in the background, while reads made right after already see the new value.
 */
package com.vivo.unionsdk;

import android.content.Context;
import android.content.SharedPreferences;

// Keeps the one pending order, encoded by ParamUtil, until its result is known
public final class OrderParamStore {

    private static final String PREFS_NAME = "unionsdk_order";
    private static final String KEY_PARAMS = "order_params";

    private static OrderParamStore instance;

    private final Context context;
    private final SharedPreferences prefs;

    private OrderParamStore(Context context) {
        this.context = context;
        this.prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static synchronized OrderParamStore getInstance(Context context) {
        Context appContext = context.getApplicationContext();
        // The contexts are compared by identity, so repeated calls from the same app reuse the
        // same instance.
        if (instance == null || instance.context != appContext) {
            instance = new OrderParamStore(appContext);
        }
        return instance;
    }

    public String getParams() {
        // Returns null when nothing has been saved, or after clearParams.
        return this.prefs.getString(KEY_PARAMS, null);
    }

    public void saveParams(String params) {
        this.prefs.edit().putString(KEY_PARAMS, params).apply();
    }

    public void clearParams() {
        this.prefs.edit().remove(KEY_PARAMS).apply();
    }
}
