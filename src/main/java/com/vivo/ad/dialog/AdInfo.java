/*
 * Holds what the interstitial dialog shows; the caller fills it through the setters before the
 * dialog is created. AdDialog reads only the title, the description, the icon and the image, and
 * whether an image is set decides between its big-image layout and its icon card.
 */
package com.vivo.ad.dialog;

import android.graphics.Bitmap;

/**
 * What the interstitial dialog shows of its ad.
 */
public final class AdInfo {
    private String title;
    private String desc;
    private boolean video;
    private boolean interactive;
    private String sourceType;
    private String clickUrl;
    private String landingUrl;
    private String deepLinkUrl;
    private boolean playable;
    private boolean autoPlay;
    private int adType;
    /**
     * Used only on the card, so it matters only when no image is set.
     */
    private Bitmap icon;
    /**
     * When this is null the dialog falls back to the card, so the icon, title and description
     * should then be set, or the card shows empty views.
     */
    private Bitmap image;

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return this.title;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getDesc() {
        return this.desc;
    }

    public void setVideo(boolean video) {
        this.video = video;
    }

    public void setInteractive(boolean interactive) {
        this.interactive = interactive;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public void setClickUrl(String clickUrl) {
        this.clickUrl = clickUrl;
    }

    public void setLandingUrl(String landingUrl) {
        this.landingUrl = landingUrl;
    }

    public void setDeepLinkUrl(String deepLinkUrl) {
        this.deepLinkUrl = deepLinkUrl;
    }

    public void setPlayable(boolean playable) {
        this.playable = playable;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public void setAdType(int adType) {
        this.adType = adType;
    }

    public void setIcon(Bitmap icon) {
        this.icon = icon;
    }

    public Bitmap getIcon() {
        return this.icon;
    }

    public void setImage(Bitmap image) {
        this.image = image;
    }

    public Bitmap getImage() {
        return this.image;
    }
}
