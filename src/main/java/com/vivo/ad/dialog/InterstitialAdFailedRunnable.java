/*
 * When run, hands the stored error to the owner's reportError, so that the failure report can be
 * queued as a task and run later.
 */
package com.vivo.ad.dialog;

import com.vivo.ad.model.AdError;

/**
 * Tells the app that the interstitial ad failed.
 */
final class InterstitialAdFailedRunnable implements Runnable {
    private InterstitialAdImpl owner;
    private AdError error;

    InterstitialAdFailedRunnable(InterstitialAdImpl owner, AdError error) {
        this.owner = owner;
        this.error = error;
    }

    @Override
    public final void run() {
        this.owner.reportError(this.error);
    }
}
