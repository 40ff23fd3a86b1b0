package com.vivo.ad.popup;

import android.media.MediaPlayer;
import android.view.View;

/**
 * The MediaPlayer played the video to its end: the player is done and tells its AdPlayer.
 */
final class VideoCompletionListener implements MediaPlayer.OnCompletionListener {
    private final VideoPlayerView videoPlayer;

    VideoCompletionListener(VideoPlayerView videoPlayer) {
        this.videoPlayer = videoPlayer;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // The current and the target state both become 5, so the two agree that playback is over.
        this.videoPlayer.playState = 5;
        this.videoPlayer.targetState = 5;
        if (this.videoPlayer.loadingView != null) {
            this.videoPlayer.loadingView.setVisibility(View.GONE);
        }
        // A missing callback is allowed; the end is then only recorded in the states.
        if (this.videoPlayer.playerCallback != null) {
            this.videoPlayer.playerCallback.onStop();
        }
    }
}
