package com.vivo.ad.model;

import com.vivo.ad.dialog.DisplayUtil;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * Extra display settings of the ad: its layout mode.
 */
public final class AdExtraInfo implements Serializable {
    private final int mode;

    /**
     * Made only from the ad's "extraInfo" object, and only when that object is present.
     */
    AdExtraInfo(JSONObject json) {
        this.mode = DisplayUtil.optInt("mode", json);
    }

    public int getMode() {
        return this.mode;
    }
}
