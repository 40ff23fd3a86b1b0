/* Stand-in for the repackaged video player's track selector. */
package com.vivo.media.player.engine.selection;

public class TrackSelector {
    public TrackSelector(AdaptiveSelection.Factory trackSelectionFactory) {
    }
}
