package com.vivo.mobilead.manager;

import com.vivo.mobilead.model.ConfigModel;

import java.util.Iterator;

import org.json.JSONObject;

/**
 * Turns the config server's data into the SDK's settings.
 */
public final class AdManager {
    private static final AdManager instance = new AdManager();

    private AdManager() {
    }

    public static AdManager getInstance() {
        return instance;
    }

    /** Every value of the data, by its name; no data gives no values. */
    public ConfigModel parseConfig(JSONObject data) {
        ConfigModel model = new ConfigModel();
        if (data != null) {
            // Key order is not defined, which does not matter because the model is a map.
            Iterator<String> keys = data.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                // opt keeps each value's JSON type for ConfigManager.onGet; a JSON null arrives as
                // JSONObject.NULL.
                model.put(key, data.opt(key));
            }
        }
        return model;
    }
}
