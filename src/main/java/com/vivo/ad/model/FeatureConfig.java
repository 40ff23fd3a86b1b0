package com.vivo.ad.model;

import com.vivo.ad.dialog.DisplayUtil;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * A switch of the ad from the server: state 1 is on.
 */
public final class FeatureConfig implements Serializable {
    private final int state;

    FeatureConfig(JSONObject json) {
        this.state = DisplayUtil.optInt("state", json);
    }

    static FeatureConfig from(JSONObject json) {
        // A null JSON gives a null config rather than one with a default state, so callers must
        // check for null.
        return json == null ? null : new FeatureConfig(json);
    }

    public int getState() {
        return this.state;
    }
}
