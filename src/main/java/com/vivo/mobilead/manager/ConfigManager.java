/*
 * Keeps the SDK settings in a preference file that init opens, so init must run before any getter
 * or put. As the config listener, onGet receives the server's model, writes each value with the
 * put that fits its type, and then marks the settings loaded. Getters read those keys with a
 * default for values not yet stored.
 */
package com.vivo.mobilead.manager;

import android.content.Context;
import android.text.TextUtils;

import com.vivo.mobilead.model.ConfigModel;
import com.vivo.mobilead.request.ConfigListener;
import com.vivo.mobilead.util.VADLog;
import com.vivo.storage.PreferenceStore;

import java.util.Map;
import java.util.UUID;

/**
 * The SDK's settings: the config server's values, kept in the app's preferences.
 */
public final class ConfigManager extends PreferenceStore implements ConfigListener {
    private static final String PREFS_NAME = "vivo_ad_config";
    /**
     * Created lazily with a double check; volatile keeps other threads from seeing a half-built
     * instance.
     */
    private static volatile ConfigManager instance;
    /**
     * Volatile so a thread polling isLoaded sees the write made in onGet.
     */
    private volatile boolean loaded;

    private ConfigManager() {
    }

    public static ConfigManager getInstance() {
        if (instance == null) {
            synchronized (ConfigManager.class) {
                if (instance == null) {
                    instance = new ConfigManager();
                }
            }
        }
        return instance;
    }

    public void init(Context context) {
        open(context, PREFS_NAME);
    }

    /** True once the config server's values have arrived. */
    public boolean isLoaded() {
        return this.loaded;
    }

    /** Seconds between two banner ads. */
    public int getDefaultRefreshInterval() {
        return getInt("refreshInterval", 30);
    }

    /** The id sent where the device has none: made once, then kept. */
    public String getFallbackId() {
        String id = getString("fallbackId", null);
        // An empty stored id counts as missing; the new id is written back, so later calls return
        // the same value.
        if (TextUtils.isEmpty(id)) {
            id = UUID.randomUUID().toString();
            putString("fallbackId", id);
        }
        return id;
    }

    public String getServerUrl() {
        return getString("serverUrl", "");
    }

    public String getFallbackUrl() {
        return getString("fallbackUrl", "");
    }

    @Override
    public void onGet(ConfigModel model) {
        if (model == null) {
            return;
        }
        // Integer, Long and Boolean keep their type; anything else is stored as its String.valueOf
        // text, e.g. 1.5 becomes "1.5" and null becomes "null".
        for (Map.Entry<String, Object> entry : model.getValues().entrySet()) {
            Object value = entry.getValue();
            if (value instanceof Integer) {
                putInt(entry.getKey(), (Integer) value);
            } else if (value instanceof Long) {
                putLong(entry.getKey(), (Long) value);
            } else if (value instanceof Boolean) {
                putBoolean(entry.getKey(), (Boolean) value);
            } else {
                putString(entry.getKey(), String.valueOf(value));
            }
        }
        // Set only after every value is written; onFail leaves it false, so ParamReplacer's retry
        // asks for the settings again.
        this.loaded = true;
    }

    @Override
    public void onFail(int errorCode, String errorMsg) {
        VADLog.w("ConfigManager", "config not loaded: " + errorCode + " " + errorMsg);
    }
}
