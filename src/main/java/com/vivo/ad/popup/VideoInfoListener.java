package com.vivo.ad.popup;

import android.media.MediaPlayer;

import com.vivo.mobilead.util.VADLog;

/**
 * Logs the MediaPlayer's infos (buffering, first frame); they change nothing.
 */
final class VideoInfoListener implements MediaPlayer.OnInfoListener {
    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        VADLog.d("VideoPlayerView", "info " + what + ", " + extra);
        // Returning false marks the info as not handled; nothing else acts on it.
        return false;
    }
}
