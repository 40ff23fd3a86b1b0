package com.vivo.mobilead.listener;

/**
 * The host's handler of a click on an ad's action (the action button of the video ad's dialog).
 */
public interface AdClickCallback {
    /**
     * Four coordinates of the click: the raw pair first, then the other pair.
     */
    void onAdClick(int rawX, int rawY, int x, int y);
}
