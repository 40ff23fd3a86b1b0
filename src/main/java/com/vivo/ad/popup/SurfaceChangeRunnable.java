package com.vivo.ad.popup;

/**
 * Posted when the surface changed: fits the video to its parent once the change is laid out.
 */
final class SurfaceChangeRunnable implements Runnable {
    private final VideoSurfaceCallback callback;

    SurfaceChangeRunnable(VideoSurfaceCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        // Resize before requesting layout, so the next layout pass uses the new video size.
        this.callback.videoPlayer.adjustVideoSize();
        this.callback.videoPlayer.requestLayout();
    }
}
