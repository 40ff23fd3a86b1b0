package com.vivo.ad.dialog;

/**
 * Dialog回调时上报当前广告，并通知广告已展示。
 *
 */
final class AdActionHandler implements AdDialog.SizeListener {
    private InterstitialAdImpl owner;

    AdActionHandler(InterstitialAdImpl ownerInstance) {
        owner = ownerInstance;
    }

    @Override
    public final void onBoundsChanged(int x, int y, int width, int height) {
        //上报曝光
        owner.reportExposure(owner.currentAd, x, y, width, height);
        owner.notifyAdShown();
    }
}
