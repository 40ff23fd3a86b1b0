package com.vivo.ad.popup;

import android.graphics.Color;
import android.view.View;

import com.game.ads.StringDecoder;
import com.vivo.media.player.engine.PlaybackException;
import com.vivo.media.player.engine.Player;
import com.vivo.mobilead.util.VADLog;

final class PlayerStateListener implements Player.EventListener {

    private VideoPlayerView2 videoView;

    PlayerStateListener(VideoPlayerView2 videoView) {
        this.videoView = videoView;
    }

    @Override
    public final void onPositionChanged() {
    }

    @Override
    public final void onPlayerError(final PlaybackException error) {
        VADLog.e(StringDecoder.decode("",
                ""), StringDecoder.decode(
                "", ""), error);
        if (videoView.playerCallback != null) {
            videoView.playState = -1;
            videoView.playerCallback.onError(0, 99, error.getMessage());
        }

    }

    @Override
    public final void onLoadingChanged(final boolean isLoading) {
        VADLog.d(StringDecoder.decode("",
                ""), StringDecoder.decode("",
                "") + isLoading);
        if (isLoading) {
            videoView.showProgress();
        } else {
            if (videoView.progressBar != null) {
                videoView.progressBar.setVisibility(View.GONE);
            }
            videoView.playerView.setBackgroundColor(Color.TRANSPARENT);
        }
    }

    @Override
    public final void onPlayerStateChanged(final boolean playWhenReady, final int playbackState) {
        VADLog.d(StringDecoder.decode("", ""),
                StringDecoder.decode("", "") +
                        playWhenReady + StringDecoder.decode("",
                        "") + playbackState + StringDecoder.decode(
                        "", "") + videoView.playState);
        if (videoView.playerCallback != null && playWhenReady) {
            if (Player.STATE_READY == playbackState) {
                if (videoView.playState != 2 && videoView.playState != 3) {
                    videoView.playerCallback.onPrepared();
                    videoView.playState = 2;
                } else if (videoView.playState != 3) {
                    videoView.playState = 3;
                }
            }
            if (videoView.progressBar != null) {
                videoView.progressBar.setVisibility(View.GONE);
            }
            videoView.playerView.setBackgroundColor(Color.TRANSPARENT);
        }

        if (videoView.playerCallback != null && 4 == playbackState) {
            videoView.playState = 5;
            videoView.playerCallback.onStop();
        }
        VADLog.d(StringDecoder.decode("", ""),
                StringDecoder.decode("", "") +
                        playWhenReady + StringDecoder.decode("",
                        "") + playbackState + StringDecoder.decode(
                        "", "") + videoView.playState);
    }

}
