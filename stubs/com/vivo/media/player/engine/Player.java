/* Stand-in for the repackaged video player's Player: its playback states and the listener of its events. */
package com.vivo.media.player.engine;

public interface Player {
    int STATE_IDLE = 1;
    int STATE_READY = 3;

    interface EventListener {
        void onPositionChanged();

        void onPlayerError(PlaybackException error);

        void onLoadingChanged(boolean isLoading);

        void onPlayerStateChanged(boolean playWhenReady, int playbackState);
    }
}
