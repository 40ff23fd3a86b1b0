/*
 * Receives a splash ad's click, dismissal, display and no-ad events.
 */
package com.vivo.ad.splash;

import com.vivo.ad.model.AdError;

public interface SplashAdListener {
    public void onADClicked();

    public void onADDismissed();

    public void onADPresent();

    public void onNoAD(AdError adError);
}
