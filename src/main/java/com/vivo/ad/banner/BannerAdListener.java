package com.vivo.ad.banner;

import com.vivo.ad.model.AdError;

/**
 * The app's listener of a banner ad.
 */
public interface BannerAdListener {
    /**
     * Called once the banner's ad is loaded and can be shown.
     */
    public void onAdReady();

    public void onAdShow();

    public void onAdClick();

    public void onAdClose();

    public void onAdFailed(AdError adError);
}
