/*
 * Built by AdItem from the ad's "app" object, with every field fixed at construction. The package
 * name drives AdBase.openAd: a non-empty name launches the app when it is installed and opens the
 * ad's link when it is not. The two click flags are kept as raw numbers for the callers to
 * compare.
 */
package com.vivo.ad.model;

import com.vivo.ad.dialog.DisplayUtil;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * The app an ad promotes, and how clicks on it act: flag 1 makes a click on the button or on the ad act directly.
 */
public final class AdModel implements Serializable {
    /**
     * Read as a long, so ids beyond the int range keep their value.
     */
    private final long adId;
    private final String packageName;
    private final String subtitle;
    private final String extra;
    private final String sourceTag;
    private final int buttonClickFlag;
    private final int areaClickFlag;

    AdModel(JSONObject json) {
        this.adId = DisplayUtil.optLong("adId", json);
        this.packageName = DisplayUtil.optString("packageName", json);
        this.subtitle = DisplayUtil.optString("subtitle", json);
        this.extra = DisplayUtil.optString("extra", json);
        this.sourceTag = DisplayUtil.optString("sourceTag", json);
        this.buttonClickFlag = DisplayUtil.optInt("buttonClickFlag", json);
        this.areaClickFlag = DisplayUtil.optInt("areaClickFlag", json);
    }

    public long getAdId() {
        return this.adId;
    }

    /**
     * An empty or missing name makes AdBase.openAd treat the ad as having no app.
     */
    public String getPackageName() {
        return this.packageName;
    }

    public String getSubtitle() {
        return this.subtitle;
    }

    public String getExtra() {
        return this.extra;
    }

    public String getSourceTag() {
        return this.sourceTag;
    }

    public int getButtonClickFlag() {
        return this.buttonClickFlag;
    }

    public int getAreaClickFlag() {
        return this.areaClickFlag;
    }
}
