package com.vivo.ad.popup;

import android.content.Context;
import android.widget.RelativeLayout;

/**
 * The video player behind the video ad: plays one video and tells its AdPlayer how playback goes.
 */
public abstract class BaseVideoView extends RelativeLayout {
    /**
     * Package-private so that this package's MediaPlayer listeners can report through it; it may
     * be null, and they check before each call.
     */
    AdPlayer playerCallback;

    public BaseVideoView(Context context) {
        super(context);
    }

    public abstract void setPlayerListener(AdPlayer listener);

    /** Opens the video at the given address. */
    public abstract void setVideoPath(String path);

    /** Plays now, or as soon as the video is prepared. */
    public abstract void start();

    /** Pauses and keeps the position. */
    public abstract void pause();

    /** Plays again from the kept position. */
    public abstract void resume();

    /** Releases the player and the audio focus. */
    public abstract void stop();

    public abstract boolean isPlaying();

    /** Milliseconds. */
    public abstract int getDuration();

    /** Milliseconds. */
    public abstract int getCurrentPosition();

    /** Fits the video to its parent again, after a change of the screen. */
    public abstract void adjustLayout();
}
