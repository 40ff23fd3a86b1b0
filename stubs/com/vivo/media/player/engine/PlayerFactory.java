/* Stand-in for the repackaged video player's factory: makes the stand-in player. */
package com.vivo.media.player.engine;

import android.content.Context;

import com.vivo.media.player.engine.selection.TrackSelector;

public final class PlayerFactory {
    private PlayerFactory() {
    }

    public static VolumeController newPlayer(Context context, TrackSelector trackSelector) {
        return new VolumeController();
    }
}
