package com.vivo.mobilead.model;

import java.util.HashMap;
import java.util.Map;

/**
 * The SDK settings the config server sent: numbers and texts by name.
 */
public final class ConfigModel {
    private final Map<String, Object> values = new HashMap<>();

    public void put(String key, Object value) {
        this.values.put(key, value);
    }

    public Map<String, Object> getValues() {
        // The live map, not a copy; changes to it change the model.
        return this.values;
    }
}
