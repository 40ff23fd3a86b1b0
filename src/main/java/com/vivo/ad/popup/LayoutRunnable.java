package com.vivo.ad.popup;

/**
 * Posted when the player's width changed: fits the video again once the new size is laid out.
 */
final class LayoutRunnable implements Runnable {
    private final VideoPlayerView owner;

    LayoutRunnable(VideoPlayerView owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // Fit first, then ask for layout, so the fitted size is measured and drawn.
        this.owner.adjustLayout();
        this.owner.requestLayout();
    }
}
