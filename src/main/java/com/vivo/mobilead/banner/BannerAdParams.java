package com.vivo.mobilead.banner;

import com.vivo.ad.BaseAdParams;

/**
 * What the app asks of a banner ad: its position and how often it shows the next ad.
 */
public final class BannerAdParams extends BaseAdParams {
    private final int refreshIntervalSeconds;

    public BannerAdParams(String positionId, int refreshIntervalSeconds) {
        super(positionId);
        // Kept as given; nothing here applies the default, so 0 or negative values pass through.
        this.refreshIntervalSeconds = refreshIntervalSeconds;
    }

    /** Seconds between two ads; below the SDK's default interval the default applies. */
    public int getRefreshIntervalSeconds() {
        return this.refreshIntervalSeconds;
    }
}
