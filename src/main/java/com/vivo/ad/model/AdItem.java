/*
 * Turns one ad object of the server's JSON into fixed fields, all read once in the constructor.
 * Nested "material", "app" and "extraInfo" objects become AdMaterial, AdModel and AdExtraInfo, or
 * null when they are absent. The four feature settings go through FeatureConfig.from. The tracking
 * addresses are kept as JSON text and parsed again on each getMonitorUrls call. The only state
 * that changes after construction is the ReportState, which is shared by every holder of the same
 * item.
 */
package com.vivo.ad.model;

import com.vivo.ad.dialog.DisplayUtil;
import com.vivo.mobilead.model.report.ReportEvent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One ad of the server's answer: how it looks, what a click does, and where its reports go.
 */
public final class AdItem implements Serializable {
    /**
     * Not read from JSON: every item starts with its own fresh ReportState, and getReportState
     * hands out that same instance each time.
     */
    private final ReportState reportState = new ReportState();
    private final String requestId;
    private final int adStyle;
    private final int interactionType;
    private final int actionType;
    private final int templateType;
    private final String sourceType;
    private final String url;
    private final String clickUrl;
    private final String deepLinkUrl;
    private final String linkUrl;
    private final String linkPackage;
    private final String linkName;
    private final boolean video;
    private final boolean interactive;
    private final boolean appStyle;
    private final boolean buttonStyle;
    private final AdMaterial material;
    private final AdModel adModel;
    private final AdExtraInfo extraInfo;
    private final FeatureConfig installedSetting;
    private final FeatureConfig buttonSetting;
    private final FeatureConfig playableConfig;
    private final FeatureConfig autoPlayConfig;
    private final String monitorUrls;

    /**
     * Absent keys get whatever DisplayUtil's opt readers return for a missing value.
     */
    public AdItem(JSONObject json) throws JSONException {
        this.requestId = DisplayUtil.optString("requestId", json);
        this.adStyle = DisplayUtil.optInt("adStyle", json);
        this.interactionType = DisplayUtil.optInt("interactionType", json);
        this.actionType = DisplayUtil.optInt("actionType", json);
        this.templateType = DisplayUtil.optInt("templateType", json);
        this.sourceType = DisplayUtil.optString("sourceType", json);
        this.url = DisplayUtil.optString("url", json);
        this.clickUrl = DisplayUtil.optString("clickUrl", json);
        this.deepLinkUrl = DisplayUtil.optString("deepLinkUrl", json);
        this.linkUrl = DisplayUtil.optString("linkUrl", json);
        this.linkPackage = DisplayUtil.optString("linkPackage", json);
        this.linkName = DisplayUtil.optString("linkName", json);
        // A flag is true only when its number is exactly 1; 0, 2 or any other value reads false.
        this.video = DisplayUtil.optInt("video", json) == 1;
        this.interactive = DisplayUtil.optInt("interactive", json) == 1;
        this.appStyle = DisplayUtil.optInt("appStyle", json) == 1;
        this.buttonStyle = DisplayUtil.optInt("buttonStyle", json) == 1;
        JSONObject materialJson = DisplayUtil.optJsonObject("material", json);
        // Null when the ad has no "material" object, so callers must check before use.
        this.material = materialJson == null ? null : new AdMaterial(materialJson);
        JSONObject appJson = DisplayUtil.optJsonObject("app", json);
        this.adModel = appJson == null ? null : new AdModel(appJson);
        JSONObject extraJson = DisplayUtil.optJsonObject("extraInfo", json);
        this.extraInfo = extraJson == null ? null : new AdExtraInfo(extraJson);
        // FeatureConfig.from receives null when the key is absent; what it returns then is up to
        // it.
        this.installedSetting = FeatureConfig.from(DisplayUtil.optJsonObject("installedSetting", json));
        this.buttonSetting = FeatureConfig.from(DisplayUtil.optJsonObject("buttonSetting", json));
        this.playableConfig = FeatureConfig.from(DisplayUtil.optJsonObject("playableConfig", json));
        this.autoPlayConfig = FeatureConfig.from(DisplayUtil.optJsonObject("autoPlayConfig", json));
        JSONObject monitors = DisplayUtil.optJsonObject("monitorUrls", json);
        // Stored as text because org.json's JSONObject is not Serializable and this class is.
        this.monitorUrls = monitors == null ? null : monitors.toString();
    }

    public ReportState getReportState() {
        return this.reportState;
    }

    /** The tracking addresses the server gave for an event, or an empty list. */
    public List<String> getMonitorUrls(ReportEvent event) {
        // The event's constant name is the key: for {"CLICK":["u1","u2"]} and ReportEvent.CLICK
        // the result is [u1, u2]. A missing key, missing monitors or bad JSON give an empty list,
        // so callers such as AdBase.reportMonitor can loop without a null check.
        try {
            List<String> urls = this.monitorUrls == null ? null
                    : DisplayUtil.optStringList(event.name(), new JSONObject(this.monitorUrls));
            return urls == null ? new ArrayList<String>() : urls;
        } catch (JSONException e) {
            return new ArrayList<>();
        }
    }

    public String getRequestId() {
        return this.requestId;
    }

    /** 20 is the icon, title and description style; others show the big image. */
    public int getAdStyle() {
        return this.adStyle;
    }

    public int getInteractionType() {
        return this.interactionType;
    }

    /** 1 opens the page in the SDK's web view, 2 in the browser. */
    public int getActionType() {
        return this.actionType;
    }

    public int getTemplateType() {
        return this.templateType;
    }

    public String getSourceType() {
        return this.sourceType;
    }

    public String getUrl() {
        return this.url;
    }

    public String getClickUrl() {
        return this.clickUrl;
    }

    /**
     * AdBase.performClickAction tries this link first whenever it is non-empty.
     */
    public String getDeepLinkUrl() {
        return this.deepLinkUrl;
    }

    /**
     * AdBase.loadExtra preloads this page before a click.
     */
    public String getLinkUrl() {
        return this.linkUrl;
    }

    public String getLinkPackage() {
        return this.linkPackage;
    }

    public String getLinkName() {
        return this.linkName;
    }

    public boolean isVideo() {
        return this.video;
    }

    public boolean isInteractive() {
        return this.interactive;
    }

    public boolean isAppStyle() {
        return this.appStyle;
    }

    public boolean isButtonStyle() {
        return this.buttonStyle;
    }

    public AdMaterial getMaterial() {
        return this.material;
    }

    /**
     * Null when there is no "app" object; AdBase.openAd then hands the click to
     * DisplayUtil.handleAdClick.
     */
    public AdModel getAdModel() {
        return this.adModel;
    }

    public AdExtraInfo getExtraInfo() {
        return this.extraInfo;
    }

    public FeatureConfig getInstalledSetting() {
        return this.installedSetting;
    }

    public FeatureConfig getButtonSetting() {
        return this.buttonSetting;
    }

    public FeatureConfig getPlayableConfig() {
        return this.playableConfig;
    }

    public FeatureConfig getAutoPlayConfig() {
        return this.autoPlayConfig;
    }
}
