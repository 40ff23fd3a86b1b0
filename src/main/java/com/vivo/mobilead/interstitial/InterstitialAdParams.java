package com.vivo.mobilead.interstitial;

import com.vivo.ad.BaseAdParams;

/**
 * What the app asks of an interstitial ad.
 */
public final class InterstitialAdParams extends BaseAdParams {
    /**
     * Takes only the position id, unlike the splash ad's builder.
     */
    public InterstitialAdParams(String positionId) {
        super(positionId);
    }
}
