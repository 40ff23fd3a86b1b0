package com.vivo.ad.popup;

/**
 * What a video player tells the video ad about its playback.
 */
public interface AdPlayer {
    /** Loading or playback failed; code 99 is a fatal player error. */
    void onError(int type, int code, String message);

    /** The video is prepared and its duration is known. */
    void onPrepared();

    /** The first start of playback. */
    void onStart();

    /** Playback runs (again). */
    void onResume();

    /** Playback reached the end. */
    void onStop();
}
