package com.vivo.ad.popup;

import android.media.MediaPlayer;
import android.view.View;

/**
 * The MediaPlayer failed: the player goes to its error state and tells its AdPlayer, once (openVideo reports its own failure).
 */
final class VideoErrorListener implements MediaPlayer.OnErrorListener {
    private final VideoPlayerView videoPlayer;

    VideoErrorListener(VideoPlayerView videoPlayer) {
        this.videoPlayer = videoPlayer;
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        // Read before the overwrite: a state already at -1 means the error was reported, so a
        // second error stays silent.
        boolean reported = this.videoPlayer.playState == -1;
        this.videoPlayer.playState = -1;
        this.videoPlayer.targetState = -1;
        if (this.videoPlayer.loadingView != null) {
            this.videoPlayer.loadingView.setVisibility(View.GONE);
        }
        if (!reported && this.videoPlayer.playerCallback != null) {
            this.videoPlayer.playerCallback.onError(what, extra, "media player error " + what + ", " + extra);
        }
        // Returning true marks the error handled, so the MediaPlayer does not also call its
        // completion listener.
        return true;
    }
}
