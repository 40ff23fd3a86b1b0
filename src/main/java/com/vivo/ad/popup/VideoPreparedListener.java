package com.vivo.ad.popup;

import android.graphics.Color;
import android.media.MediaPlayer;
import android.view.View;

/**
 * 视频准备完成监听器实现
 */
final class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
    private VideoPlayerView videoPlayer;

    VideoPreparedListener(VideoPlayerView view) {
        this.videoPlayer = view;
    }

    @Override
    public final void onPrepared(MediaPlayer mp) {
        if (videoPlayer.loadingView != null) {
            videoPlayer.loadingView.setVisibility(View.GONE);
        }

        videoPlayer.surfaceView.setBackgroundColor(Color.TRANSPARENT);
        videoPlayer.playState = 2;
        if (videoPlayer.playerCallback != null) {
            videoPlayer.playerCallback.onPrepared();
        }

        videoPlayer.videoWidth = mp.getVideoWidth();
        videoPlayer.videoHeight = mp.getVideoHeight();
        videoPlayer.adjustVideoSize();

        if (videoPlayer.seekPosition != 0) {
            videoPlayer.seekTo(videoPlayer.seekPosition);
        }

        if (videoPlayer.videoWidth != 0 && videoPlayer.videoHeight != 0) {
            videoPlayer.surfaceView.getHolder().setFixedSize(videoPlayer.videoWidth, videoPlayer.videoHeight);

            // 尺寸匹配时才开始播放，否则等待 surfaceChanged 回调
            if (videoPlayer.surfaceWidth == videoPlayer.videoWidth && videoPlayer.surfaceHeight == videoPlayer.videoHeight
                    && videoPlayer.targetState == 3) {
                videoPlayer.start();
            }
        } else if (videoPlayer.targetState == 3) {
            videoPlayer.start();
        }
    }
}
