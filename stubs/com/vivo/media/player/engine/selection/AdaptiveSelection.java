/* Stand-in for the repackaged video player's adaptive track selection and its factory. */
package com.vivo.media.player.engine.selection;

import com.vivo.media.player.engine.upstream.BandwidthMeter;

public class AdaptiveSelection {
    public static class Factory {
        public Factory(BandwidthMeter bandwidthMeter) {
        }
    }
}
