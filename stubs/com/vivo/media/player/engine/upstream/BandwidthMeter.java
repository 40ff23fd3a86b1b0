/* Stand-in for the repackaged video player's bandwidth meter: the stand-in player loads nothing, so it measures nothing. */
package com.vivo.media.player.engine.upstream;

public class BandwidthMeter {
}
