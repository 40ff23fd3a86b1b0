package com.vivo.ad.popup;

import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceHolder;

/**
 * SurfaceView回调处理
 */
final class VideoSurfaceCallback implements SurfaceHolder.Callback {
    final VideoPlayerView videoPlayer;

    VideoSurfaceCallback(VideoPlayerView player) {
        this.videoPlayer = player;
    }

    @Override
    public final void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        videoPlayer.surfaceWidth = width;
        videoPlayer.surfaceHeight = height;
        boolean playRequested = videoPlayer.targetState == 3;
        boolean sizeMatches = videoPlayer.videoWidth == width && videoPlayer.videoHeight == height;

        if (videoPlayer.mediaPlayer != null && playRequested && sizeMatches) {
            if (videoPlayer.seekPosition != 0) {
                videoPlayer.seekTo(videoPlayer.seekPosition);
            }
            videoPlayer.start();
        }

        new Handler(Looper.getMainLooper()).post(new SurfaceChangeRunnable(this));
    }

    @Override
    public final void surfaceCreated(SurfaceHolder holder) {
        videoPlayer.surfaceHolder = holder;
        videoPlayer.openVideo();
    }

    @Override
    public final void surfaceDestroyed(SurfaceHolder holder) {
        videoPlayer.surfaceHolder = null;
        videoPlayer.resumeOnSurface = true;
        videoPlayer.releasePlayer(true);
    }
}
