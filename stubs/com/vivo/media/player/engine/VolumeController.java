/*
 * Stand-in for the repackaged video player (the player itself). It decodes nothing: it keeps its state, volume, position
 * and listeners, and reports to its listeners the changes it is asked for. A prepared source is ready at once; its
 * length is unknown (0).
 */
package com.vivo.media.player.engine;

import com.vivo.media.player.engine.source.ExtractorMediaSource;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class VolumeController {
    private final List<Player.EventListener> listeners = new CopyOnWriteArrayList<>();
    private int playbackState = Player.STATE_IDLE;
    private boolean playWhenReady;
    private float volume = 1f;
    private long position;

    VolumeController() {
    }

    public void setVolume(float volume) {
        this.volume = volume;
    }

    public void addListener(Player.EventListener listener) {
        this.listeners.add(listener);
    }

    public void removeListener(Player.EventListener listener) {
        this.listeners.remove(listener);
    }

    public void prepare(ExtractorMediaSource source) {
        this.position = 0;
        this.playbackState = Player.STATE_READY;
        for (Player.EventListener listener : this.listeners) {
            listener.onLoadingChanged(false);
            listener.onPlayerStateChanged(this.playWhenReady, this.playbackState);
        }
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        if (this.playWhenReady != playWhenReady) {
            this.playWhenReady = playWhenReady;
            for (Player.EventListener listener : this.listeners) {
                listener.onPlayerStateChanged(playWhenReady, this.playbackState);
            }
        }
    }

    public long getCurrentPosition() {
        return this.position;
    }

    public long getDuration() {
        return 0;
    }

    public void seekTo(long positionMs) {
        this.position = positionMs;
        for (Player.EventListener listener : this.listeners) {
            listener.onPositionChanged();
        }
    }

    public void release() {
        this.playbackState = Player.STATE_IDLE;
        this.playWhenReady = false;
    }
}
