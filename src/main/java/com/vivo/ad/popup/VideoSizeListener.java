package com.vivo.ad.popup;

import android.media.MediaPlayer;

/**
 * The video's size became known or changed: the surface takes it and the video is fitted to its parent again.
 */
final class VideoSizeListener implements MediaPlayer.OnVideoSizeChangedListener {
    private final VideoPlayerView videoPlayer;

    VideoSizeListener(VideoPlayerView videoPlayer) {
        this.videoPlayer = videoPlayer;
    }

    @Override
    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
        this.videoPlayer.videoWidth = mp.getVideoWidth();
        this.videoPlayer.videoHeight = mp.getVideoHeight();
        // Width and height are 0 while there is no video or its size is not known yet; the surface
        // and layout are then left as they are.
        if (this.videoPlayer.videoWidth != 0 && this.videoPlayer.videoHeight != 0) {
            this.videoPlayer.surfaceView.getHolder().setFixedSize(this.videoPlayer.videoWidth, this.videoPlayer.videoHeight);
            this.videoPlayer.adjustVideoSize();
            this.videoPlayer.requestLayout();
        }
    }
}
