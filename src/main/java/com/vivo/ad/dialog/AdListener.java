package com.vivo.ad.dialog;

import com.vivo.ad.model.AdError;

/**
 * The app's listener of an interstitial ad.
 */
public interface AdListener {
    public void onAdReady();

    public void onAdShow();

    public void onAdOpened();

    public void onAdClick();

    public void onAdClose();

    public void onAdFailed(AdError adError);
}
