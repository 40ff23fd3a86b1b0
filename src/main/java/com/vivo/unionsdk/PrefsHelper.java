/*
 * Reads and writes two strings, the channel and the device ID, in a private SharedPreferences file
 * opened through the application context. getPrefs builds a new helper on each call, but every
 * helper uses the same named file, so a value set through one is seen by the others. Getters
 * return null for a value never set, and setters save with apply in the background.
 */
package com.vivo.unionsdk;

import android.content.Context;
import android.content.SharedPreferences;

public final class PrefsHelper {

    private static final String PREFS_NAME = "unionsdk_prefs";
    private static final String KEY_CHANNEL = "channel";
    private static final String KEY_DEVICE_ID = "device_id";

    private final SharedPreferences prefs;

    private PrefsHelper(Context context) {
        this.prefs = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static PrefsHelper getPrefs(Context context) {
        return new PrefsHelper(context);
    }

    public String getChannel() {
        return this.prefs.getString(KEY_CHANNEL, null);
    }

    public void setChannel(String channel) {
        this.prefs.edit().putString(KEY_CHANNEL, channel).apply();
    }

    public String getDeviceId() {
        return this.prefs.getString(KEY_DEVICE_ID, null);
    }

    public void setDeviceId(String deviceId) {
        this.prefs.edit().putString(KEY_DEVICE_ID, deviceId).apply();
    }
}
