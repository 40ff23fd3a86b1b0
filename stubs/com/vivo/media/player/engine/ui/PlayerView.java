/* Stand-in for the repackaged video player's view: an empty frame that holds its player; it has no controls to hide. */
package com.vivo.media.player.engine.ui;

import android.content.Context;
import android.widget.FrameLayout;

import com.vivo.media.player.engine.VolumeController;

public class PlayerView extends FrameLayout {
    private VolumeController player;

    public PlayerView(Context context) {
        super(context);
    }

    public void hideControls() {
    }

    public void disableControls() {
    }

    public void setPlayer(VolumeController player) {
        this.player = player;
    }
}
