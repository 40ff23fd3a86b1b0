/* Stand-in for the repackaged video player's playback error. */
package com.vivo.media.player.engine;

public class PlaybackException extends Exception {
    public PlaybackException(String message) {
        super(message);
    }
}
