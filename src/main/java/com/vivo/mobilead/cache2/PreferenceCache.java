package com.vivo.mobilead.cache2;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.game.ads.StringDecoder;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.util.VADLog;

public class PreferenceCache {
    private static volatile PreferenceCache instance = null;
    private volatile Object lock = new Object();
    private SharedPreferences prefs;
    private String TAG = StringDecoder.decode("", "");

    private PreferenceCache() {
        if (this.prefs == null) {
            synchronized (this.lock) {
                if (this.prefs == null) {
                    this.prefs = VivoAdManager.getInstance().getCtx().getSharedPreferences(StringDecoder.decode("", ""), Context.MODE_PRIVATE);
                }
            }
        }
    }

    public static PreferenceCache getInstance() {
        if (instance == null) {
            synchronized (PreferenceCache.class) {
                if (instance == null) {
                    instance = new PreferenceCache();
                }
            }
        }
        return instance;
    }

    public final String getString(String key) {
        return this.prefs.getString(key, "");
    }

    public final void putString(String key, String value) {
        this.prefs.edit().putString(key, value).commit();
        VADLog.w(this.TAG, new StringBuilder(StringDecoder.decode("", "")).append(key).append(StringDecoder.decode("", "")).toString());
    }

    public final void clearCachedValue() {
        if (!TextUtils.isEmpty(this.prefs.getString(StringDecoder.decode("", ""), ""))) {
            this.prefs.edit().putString(StringDecoder.decode("", ""), "").commit();
            VADLog.w(this.TAG, StringDecoder.decode("", ""));
        }
    }
}
